/*
 * Holds named filter groups, each with its own list of Options, plus flags that callers set and
 * read. A LinkedHashMap keeps the groups in the order they were added. clearFilter resets each
 * group so that only its first option is selected. isSelectedExceptFirst reports whether any
 * option after the first in any group is selected, so the first option of each group works as its
 * default.
 */
package com.garlavia.Models.chapters.filter;

import android.os.Parcel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class FilterModel implements Serializable {

    /**
     * Iteration in clearFilter and isSelectedExceptFirst follows the order in which groups were
     * put into this map.
     */
    Map<String, FilterSet> filterSets = new LinkedHashMap<>();
    boolean isClear = false;
    boolean isFilter = false;
    boolean isSelected = false;

    public FilterModel() {
    }

    /**
     * Fills filterSets from a Parcel, using FilterSet's class loader to rebuild the values; the
     * three flags keep their defaults.
     */
    protected FilterModel(Parcel in) {
        in.readMap(filterSets, FilterSet.class.getClassLoader());
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public boolean getFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public Map<String, FilterSet> getFilterSets() {
        return filterSets;
    }

    public void setFilterSets(Map<String, FilterSet> filterSets) {
        this.filterSets = filterSets;
    }

    /**
     * Example: a group with options A, B and C, where C is selected, ends with A selected and B
     * and C cleared. A null or empty map, null groups and groups with a null option list are
     * skipped.
     */
    public void clearFilter() {
        if (filterSets != null && filterSets.size() > 0) {
            for (Map.Entry<String, FilterSet> pair : filterSets.entrySet()) {
                FilterSet filterSet = pair.getValue();
                if (filterSet != null && filterSet.getOptions() != null) {
                    // Reset for every group, so exactly the first option of each group is treated
                    // as the first.
                    boolean isFirst = true;
                    for (Options options : filterSet.getOptions()) {
                        if (isFirst) {
                            isFirst = false;
                            options.setSelected(true);
                        } else {
                            options.setSelected(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns at the first selected option found after the first one of any group. Example: A
     * unselected and B selected gives true, while only A selected gives false.
     */
    public boolean isSelectedExceptFirst() {
        if (filterSets != null && filterSets.size() > 0) {
            for (Map.Entry<String, FilterSet> pair : filterSets.entrySet()) {
                FilterSet filterSet = pair.getValue();
                if (filterSet != null && filterSet.getOptions() != null) {
                    boolean isFirst = true;
                    for (Options options : filterSet.getOptions()) {
                        if (isFirst) {
                            isFirst = false;
                        } else {
                            if (options.isSelected()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Also the result when filterSets is null or empty.
        return false;
    }
}
