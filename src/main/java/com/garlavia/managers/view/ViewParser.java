/*
 * Turns a list of form field models into display views, one inflated text_field_template per
 * field. checkForFieldListType keeps the models whose visibility matches the requested screen and
 * passes them to getParseViewList. getParseViewList inflates a fresh template for each model,
 * which rebinds the shared fieldTitle and fieldValue fields to that template, and then fills it
 * through a setter chosen by the field type. Because the bound fields point at the most recently
 * inflated view, each setter must run right after inflateTemplate for the same model. The setters
 * also record the shown text on the model through setParsedValue.
 */
package com.garlavia.managers.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.field.FieldsModel;
import com.garlavia.Models.style.StyleModel;
import com.garlavia.R;
import com.garlavia.managers.BaseManager;
import com.garlavia.utility.htmlTextView.HtmlTagHandler;
import com.garlavia.utility.htmlTextView.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

public class ViewParser extends BaseManager {

    /**
     * Created lazily by getDefaultInstance and kept in a static field, so every caller shares the
     * same bound-field state.
     */
    private static ViewParser viewParser;
    /**
     * Holds the binding made by the latest inflateTemplate call; each call replaces it.
     */
    private Unbinder unbinder;
    /**
     * Value and title views of the most recently inflated template; the setters write into these.
     */
    @BindView(R.id.field_value)
    HtmlTextView fieldValue;
    @BindView(R.id.field_title)
    TextView fieldTitle;

    public static ViewParser getDefaultInstance() {
        if (viewParser == null) {
            viewParser = new ViewParser();
        }
        return viewParser;
    }

    /**
     * The flags are checked in the order info, review, all, so only the first true one applies.
     * With isForAll, a model must be visible in both info and review. Returns null when no flag is
     * set or the list is null or empty. Otherwise it returns getParseViewList's result, which is
     * empty when nothing passes the filter and null when context is null.
     */
    public List<View> checkForFieldListType(List<FieldsModel> fieldsModels, boolean isForInfo, boolean isForReview, boolean isForAll, Context context) {
        List<FieldsModel> fieldsModelListTemp = new ArrayList<>();
        if (isForInfo) {
            if (fieldsModels != null && fieldsModels.size() != 0) {
                for (FieldsModel model : fieldsModels) {
                    if (model.getVisibility().isInInfo()) {
                        fieldsModelListTemp.add(model);
                    }
                }
                return getParseViewList(fieldsModelListTemp, context);
            }
        } else if (isForReview) {
            if (fieldsModels != null && fieldsModels.size() != 0) {
                for (FieldsModel model : fieldsModels) {
                    if (model.getVisibility().isInReview()) {
                        fieldsModelListTemp.add(model);
                    }
                }
                return getParseViewList(fieldsModelListTemp, context);
            }
        } else if (isForAll) {
            if (fieldsModels != null && fieldsModels.size() != 0) {
                for (FieldsModel model : fieldsModels) {
                    if (model.getVisibility().isInReview() && model.getVisibility().isInInfo()) {
                        fieldsModelListTemp.add(model);
                    }
                }
                return getParseViewList(fieldsModelListTemp, context);
            }
        }
        return null;
    }

    /**
     * Returns null for a null context. Each model gets its own template tagged with that model.
     * The view is kept only when the model is marked for the consumer app, its type matches a case
     * below and the setter reports a usable value. Unknown types jump to the next model through
     * continue, so isValidField is always assigned before it is read. Output order follows input
     * order.
     */
    public List<View> getParseViewList(List<FieldsModel> fieldsModels, Context context) {
        if (context == null) {
            return null;
        }
        View view;
        boolean isValidField = false;
        ArrayList<View> fields = new ArrayList<>();
        for (int index = 0; index < fieldsModels.size(); index++) {
            FieldsModel fieldsModel = fieldsModels.get(index);
            // Inflating first points fieldTitle and fieldValue at this view, and the setters below
            // depend on that.
            view = inflateTemplate(context);
            if (view != null) {
                view.setTag(fieldsModel);
                if (fieldsModel.getVisibility().isConsumerApp()) {
                    // Matching is case-sensitive, so "TEXT" falls to default and the field is
                    // dropped. textArea and EDITOR show only the value, and SWITCH shows true and
                    // false as Yes and No.
                    switch (fieldsModel.getType()) {
                        case "text":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "textArea":
                            isValidField = setDescription(fieldsModel);
                            break;
                        case "DROPDOWN":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "SHORT_ANSWER":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "DATE/TIME":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "EDITOR":
                            isValidField = setDescription(fieldsModel);
                            break;
                        case "CHECK_BOX":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "multiChoice":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "PHONE_NUMBER":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "ADDRESS":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "RADIO":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "PRICE_RANGE":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "LONG_ANSWER":
                            isValidField = setTitleAndDescription(fieldsModel);
                            break;
                        case "SWITCH":
                            isValidField = setSwitch(fieldsModel);
                            break;
                        default:
                            continue;
                    }
                    if (isValidField) {
                        fields.add(view);
                    }
                }
            }
        }
        return fields;
    }

    /**
     * Inflated with no parent, so the template root's layout params are not applied until the
     * caller adds the view.
     */
    private View inflateTemplate(Context context) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(R.layout.text_field_template, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The label is upper-cased and suffixed with " :", so "color" becomes "COLOR :". In the value
     * every "||" becomes ",", so "red||blue" is shown and stored as "red,blue". Returns true only
     * when that text is non-empty. A missing value returns false without changing fieldValue's
     * visibility.
     */
    private boolean setTitleAndDescription(FieldsModel fieldsModel) {
        if (fieldsModel.getLabel() != null && fieldsModel.getLabel().length() > 0) {
            fieldTitle.setText(String.format("%s :", fieldsModel.getLabel().toUpperCase()));
            fieldTitle.setVisibility(View.VISIBLE);
            setStyle(fieldTitle, fieldsModel.getStyle());
        } else {
            fieldTitle.setVisibility(View.GONE);
        }
        if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null) {
            String fieldText = fieldsModel.getValueModel().getValue().replace("||", ",");
            if (fieldText.length() > 0) {
                // The text is rendered as HTML with HtmlTagHandler and is also passed to setHtml
                // on the same view.
                Spanned spanned = Html.fromHtml(fieldText, null, new HtmlTagHandler());
                fieldValue.setText(spanned);
                fieldValue.setHtml(fieldText);
                fieldValue.setVisibility(View.VISIBLE);
                fieldsModel.setParsedValue(fieldText);
            } else {
                fieldValue.setVisibility(View.GONE);
            }
            return fieldText.length() > 0;
        }
        return false;
    }

    /**
     * Applies a color string that Color.parseColor accepts, such as "#FF0000". An unparseable
     * string is ignored, and the view keeps its current color.
     */
    private void setStyle(TextView textView, StyleModel styleModel) {
        if (styleModel != null && styleModel.getColor() != null) {
            try {
                textView.setTextColor(Color.parseColor(styleModel.getColor()));
            } catch (Exception e) {
            }
            return;
        }
    }

    /**
     * The title is always hidden. The value is used as is, without the "||" replacement done for
     * titled fields. A missing value drops the field.
     */
    private boolean setDescription(FieldsModel fieldsModel) {
        fieldTitle.setVisibility(View.GONE);
        if (fieldsModel.getValueModel() == null || fieldsModel.getValueModel().getValue() == null) {
            return false;
        }
        String fieldText = fieldsModel.getValueModel().getValue();
        // Parsed before the length check; for an empty string the result is discarded and the
        // field is dropped.
        Spanned spanned = Html.fromHtml(fieldText, null, new HtmlTagHandler());
        if (fieldText.length() > 0) {
            fieldValue.setText(spanned);
            fieldValue.setHtml(fieldText);
            fieldValue.setVisibility(View.VISIBLE);
            fieldsModel.setParsedValue(fieldText);
            return true;
        }
        return false;
    }

    /**
     * "true" and "false" are matched ignoring case and shown as "Yes" and "No". Any other
     * non-empty value is shown as HTML. An empty or missing value drops the field.
     */
    private boolean setSwitch(FieldsModel fieldsModel) {
        // Both views start visible, and the title is hidden again below when there is no label.
        fieldTitle.setVisibility(View.VISIBLE);
        fieldValue.setVisibility(View.VISIBLE);
        if (fieldsModel.getLabel() != null && fieldsModel.getLabel().length() > 0) {
            fieldTitle.setText(String.format("%s :", fieldsModel.getLabel().toUpperCase()));
            fieldTitle.setVisibility(View.VISIBLE);
            setStyle(fieldTitle, fieldsModel.getStyle());
        } else {
            fieldTitle.setVisibility(View.GONE);
        }
        if (fieldsModel.getValueModel() == null || fieldsModel.getValueModel().getValue() == null) {
            return false;
        }
        String fieldText = fieldsModel.getValueModel().getValue();
        if (fieldText.length() > 0) {
            if (fieldText.equalsIgnoreCase("true")) {
                fieldsModel.setParsedValue("Yes");
                fieldValue.setText("Yes");
            } else if (fieldText.equalsIgnoreCase("false")) {
                fieldsModel.setParsedValue("No");
                fieldValue.setText("No");
            } else {
                fieldsModel.setParsedValue(fieldText);
                // Other text goes through setHtml only, while the true and false branches use
                // plain setText.
                fieldValue.setHtml(fieldText);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the raw value, or "" when there is no value model or the value is null or empty.
     */
    public String getFieldValue(FieldsModel fieldsModel) {
        if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null
                && fieldsModel.getValueModel().getValue().length() > 0) {
            return fieldsModel.getValueModel().getValue();
        }
        return "";
    }
}
