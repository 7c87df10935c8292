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
}
