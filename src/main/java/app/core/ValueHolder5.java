package app.core;

public class ValueHolder5 {

    public final String value;

    public ValueHolder5(String value) {
        this.value = value;
    }
}
