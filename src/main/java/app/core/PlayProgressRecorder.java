package app.core;

import android.util.LruCache;

/**
 * Play positions of URL sources, kept for the process so a later play of the same URL resumes where
 * the last one stopped. At most 50 URLs are kept; the least recently used goes first.
 */
public class PlayProgressRecorder {
    public final LruCache<String, Long> positions = new LruCache<>(50);

    public static PlayProgressRecorder getInstance() {
        return Holder.INSTANCE;
    }

    public void savePosition(String url, long position) {
        if (url != null) {
            positions.put(url, position);
        }
    }

    public void removePosition(String url) {
        if (url != null) {
            positions.remove(url);
        }
    }

    /**
     * -1 when nothing is recorded for the URL.
     */
    public long getPlayProgress(String url) {
        Long position = url == null ? null : positions.get(url);
        return position == null ? -1 : position;
    }

    public static final class Holder {
        public static final PlayProgressRecorder INSTANCE = new PlayProgressRecorder();
    }
}
