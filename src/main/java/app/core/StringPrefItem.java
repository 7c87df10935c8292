/*
 * ConfigItem subtype that adds a public String value.
 */
package app.core;

public class StringPrefItem extends ConfigItem {
    public String value;
}
