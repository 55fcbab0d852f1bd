package com.garlavia.Models.chapters.filter;

import java.io.Serializable;
import java.util.Objects;

/**
 * One choice of a filter and whether it is picked. Two options with the same value are equal, so
 * a list keeps each value once.
 */
public class Options implements Serializable {

    private String value;
    private boolean selected;

    public Options() {
    }

    public Options(String value) {
        this.value = value;
    }

    public Options(String value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && Objects.equals(value, ((Options) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
