package app.core;

/**
 * 横屏输入框收起时输入的文字（可能为空）
 */
public class InputTextEvent {
    public final String text;

    public InputTextEvent(String text) {
        this.text = text;
    }
}
