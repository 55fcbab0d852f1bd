/*
 * Shows a list of Options as rows with a name and a checkbox, and changes their selected flags in
 * place when a row is tapped, so any holder of the same list sees the new selection. A tap travels
 * from the ViewHolder's click listener to onOptionTapped, which rewrites the flags and then
 * redraws every row.
 */
package com.garlavia.modules.filter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.Models.chapters.filter.Options;
import com.garlavia.R;

import java.util.ArrayList;

/**
 * The options of one filter set as a checklist. Option 0 ("All") is selected exactly when no other
 * option is, which is how FilterModel and the cache queries read a set.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private ArrayList<Options> options;

    public FilterAdapter(ArrayList<Options> options) {
        this.options = options;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_option_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.optionName.setText(options.get(position).getValue());
        holder.checkBox.setChecked(options.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no holder is bound and no tap can reach
        // onOptionTapped.
        return options == null ? 0 : options.size();
    }

    /**
     * Example with [All, Beach, Museum] and All selected: tapping Beach selects Beach and clears
     * All. Tapping Beach again leaves nothing else selected, so All turns back on. Tapping All
     * selects it and clears every other option.
     */
    private void onOptionTapped(int position) {
        if (position == 0) {
            for (int i = 0; i < options.size(); i++) options.get(i).setSelected(i == 0);
        } else {
            options.get(position).setSelected(!options.get(position).isSelected());
            boolean isAnySelected = false;
            for (int i = 1; i < options.size(); i++) isAnySelected |= options.get(i).isSelected();
            options.get(0).setSelected(!isAnySelected);
        }
        // One tap can change option 0 together with the tapped row, so all rows are redrawn.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_option_name)
        TextView optionName;
        @BindView(R.id.filter_check_box)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION shows up when the row is being removed or the adapter has
                    // changed before layout. Such a tap is ignored.
                    if (position != RecyclerView.NO_POSITION) onOptionTapped(position);
                }
            });
        }
    }
}
