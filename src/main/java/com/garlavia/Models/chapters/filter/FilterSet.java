package com.garlavia.Models.chapters.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One filter of a chapter list, built from a filterable field: its label, field type and the
 * options the user picks from (the first one is "All").
 */
public class FilterSet implements Serializable {

    private String propertyName;
    private String label;
    private int position;
    private String type;
    private ArrayList<Options> options;

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Options> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Options> options) {
        this.options = options;
    }
}
