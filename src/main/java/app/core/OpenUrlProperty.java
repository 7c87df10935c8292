package app.core;

/**
 * 请求指定 webId 的 webview 打开 url
 */
public class OpenUrlProperty {
    public final String webId;
    public final String url;
    public final String fileTitle;
    public final String fileIcon;
    public final String content;
    public final boolean shouldOpen;

    public OpenUrlProperty(String webId, String url, String fileTitle, String fileIcon, String content, boolean shouldOpen) {
        this.webId = webId;
        this.url = url;
        this.fileTitle = fileTitle;
        this.fileIcon = fileIcon;
        this.content = content;
        this.shouldOpen = shouldOpen;
    }
}
