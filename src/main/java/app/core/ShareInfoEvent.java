package app.core;

/**
 * The page's share settings, set from js (HYShare.setShareInfo) for the web page's share button.
 */
public class ShareInfoEvent {
    public final boolean isShow;
    public final String title;
    public final String content;
    public final String shareUrl;
    public final String imageUrl;

    public ShareInfoEvent(boolean isShow, String title, String content, String shareUrl, String imageUrl) {
        this.isShow = isShow;
        this.title = title;
        this.content = content;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
    }
}
