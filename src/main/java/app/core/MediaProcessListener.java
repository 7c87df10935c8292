package app.core;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

/**
 * Callbacks for a media processing job: progress is reported in the range 0 to 100.
 */
public interface MediaProcessListener {
    /**
     * @param progress 0-100
     */
    void onProgress(int progress);

    /**
     * called on success
     */
    void onSuccess(MediaEntity entity);

    /**
     * Called with the entity once it has been saved.
     */
    void onSaved(MediaEntity entity);

    /**
     * called on fail
     */
    void onFailed(String message);
}
