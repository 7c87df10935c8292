package app.core;

public class TextHolder6 {

    public final String text;

    public TextHolder6(String text) {
        this.text = text;
    }
}
