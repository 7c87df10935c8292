package app.core;

/**
 * A barrage shown on screen that the user can tap: its text and sender, whether it may be
 * repeated (sent again by the user), and whether its report popup is showing.
 */
public class ViewHost {
    public final long senderUid;
    public final String senderNick;
    public final String text;
    public final boolean repeatable;
    public boolean popupShowing;
    /** Where the barrage stands in its view (left, top) and its size, in pixels. */
    public float x;
    public float y;
    public float width;
    public float height;
    /** Keeps the report popup at the barrage's left edge instead of centring it. */
    public boolean keepPosition;

    public ViewHost(long senderUid, String senderNick, String text, boolean repeatable) {
        this.senderUid = senderUid;
        this.senderNick = senderNick;
        this.text = text;
        this.repeatable = repeatable;
    }

    public void setPopupShowing(boolean popupShowing) {
        this.popupShowing = popupShowing;
    }
}
