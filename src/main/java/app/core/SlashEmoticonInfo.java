package app.core;

/**
 * One emoticon found in a text by IEmoticonModule.slash: its span and the first and last character
 * index it covers. Type 2 is a plain span, type 3 an animated webp span.
 */
public class SlashEmoticonInfo {
    public int type;
    public Object span;
    public int start;
    public int end;
}
