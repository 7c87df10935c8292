package app.core;

/**
 * Config item carrying label, url and code strings, each defaulting to empty rather than null.
 */
public class ExtraInfo extends ConfigItem {
    public String label = "";
    public String url = "";
    public String code = "";
}
