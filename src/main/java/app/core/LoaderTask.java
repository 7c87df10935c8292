package app.core;

import android.text.TextUtils;

/**
 * What one loader downloads and how far it got. The loader is found by its key: the local path
 * when one is set, else the url. States: 1 queued, 3 loading, 4 cancelled, 8 finished.
 */
public class LoaderTask {

    private final String url;
    private final String path;
    private volatile int state;
    /** Set only by loaders that have neither url nor path up front; then it is the key. */
    private String id;

    LoaderTask(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getKey() {
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(url) && id != null) {
            return id;
        }
        return TextUtils.isEmpty(path) ? url : path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class Builder {
        private String url;
        private String path;
        private String id;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setFilePath(String path) {
            return setPath(path);
        }

        public Builder setSavePath(String path) {
            return setPath(path);
        }

        public LoaderTask build() {
            LoaderTask task = new LoaderTask(url, path);
            task.id = id;
            return task;
        }
    }
}
