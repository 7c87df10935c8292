package app.core;

/**
 * Prefix label drawn before a barrage's text: its text, text colour and box style.
 */
public class BarrageExtraInfo {
    public String text;
    public int textColor;

    public static class Config {
        public int paddingLeft;
        public int paddingRight;
        public int marginRight;
        public int backgroundColor;
        public int borderWidth;
        public int radius;
        public int height;
        public int type;
    }
}
