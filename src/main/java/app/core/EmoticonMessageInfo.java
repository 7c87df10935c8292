package app.core;

/**
 * Mutable holder with no logic. position starts at 0.
 */
public class EmoticonMessageInfo {
    public int status;

    public BaseBanner body;

    public boolean finished;

    public boolean keepAlive;

    public String method;

    public String uri;

    public int position = 0;

    /** Address of the emoticon's animated image, played once by the Fresco binder. */
    public String animatedUrl;

    /** Address of the still image shown once the animation has played. */
    public String staticUrl;

    /** Set when the animation has played, so a rebound row shows the still image. */
    public boolean animationFinished;
}
