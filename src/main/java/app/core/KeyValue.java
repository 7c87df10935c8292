/*
 * Mutable string pair. The no-arg constructor starts both fields as empty strings, while the
 * two-arg constructor stores whatever it is given, including null.
 */
package app.core;

public class KeyValue
{
    private  String  key = new String();
    private  String  value = new String();

    public KeyValue() {
        super();
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public KeyValue(final String key, final String value) {
        super();
        this.setKey(key);
        this.setValue(value);
    }
}
