package app.core;

public class FragmentNeedRemoveEvent {

    public final String text;

    public FragmentNeedRemoveEvent(String text) {
        this.text = text;
    }
}
