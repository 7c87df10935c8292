/*
 * An immutable holder for a single string value.
 */
package app.core;

public class StringHolder {

    public final String value;

    public StringHolder(String v) {
        this.value = v;
    }

}
