package app.core;

/**
 * Named flag with a selected state.
 */
public class StringFlag {
    // status string
    public String name;

    // true 表示 被选中
    public boolean enabled;

    public StringFlag(String name, boolean selected) {
        this.name = name;
        this.enabled = selected;
    }
}
