/*
 * Holds a mutable string key and value. The copy constructor and copyFrom take the other pair's
 * values through the setters, so reassigning a field on either pair later leaves the other
 * unchanged.
 */
package app.core;

public class KeyValuePair4 {
    /**
     * Both fields start as empty strings, but the two-argument constructor may overwrite them with
     * null.
     */
    public String key = new String();
    public String value = new String();

    public KeyValuePair4() {

    }

    public KeyValuePair4(final String key, final String value) {
        this();
        setKey(key);
        setValue(value);
    }

    public KeyValuePair4(KeyValuePair4 other) {
        this();
        copyFrom(other);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void copyFrom(final KeyValuePair4 other) {
        setKey(other.getKey());
        setValue(other.getValue());
    }

    public void setKey(final String val) {
        key = val;
    }

    public void setValue(final String val) {
        value = val;
    }


}
