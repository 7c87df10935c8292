package app.core;

public class ShowEmoticonDialogEvent {

    public final String value;

    public ShowEmoticonDialogEvent(String value) {
        this.value = value;
    }
}
