package app.core;

/**
 * One image picked for upload: the local file it comes from (also the key the upload helper finds
 * it by), the url the server gave it once uploaded, and its upload status (the helper sets 3 on
 * success and 7 on failure, and never retries an item at 2).
 */
public class ImageBean {
    private final String filePath;
    private volatile String url;
    private volatile int status;

    public ImageBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
