package app.core;

/**
 * Sent through ArkUtils by MultiLineSwitcher with the text of the toast for a bitrate switch;
 * LiveCommonUI shows it as a top toast.
 */
public class ShowTopToastEvent {
    public CharSequence text;

    public ShowTopToastEvent(CharSequence text) {
        this.text = text;
    }

}
