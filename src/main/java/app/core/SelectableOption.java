/*
 * Holds a key-value pair with a selected flag that starts false; key and value come from the
 * constructor and are read through getters.
 */
package app.core;

public class SelectableOption {
    public String key;
    public String value;
    public boolean selected;

    public SelectableOption(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
