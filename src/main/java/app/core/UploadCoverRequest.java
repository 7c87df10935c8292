package app.core;

import android.graphics.Bitmap;

/**
 * Asks CoverModule to upload a cover image for a channel; answered by UploadCoverResponse.
 * index is the cover slot, sent only when positive.
 */
public class UploadCoverRequest {
    public final Bitmap bitmap;
    public final long gid;
    public final String md5;
    public final int index;

    public UploadCoverRequest(Bitmap bitmap, long gid, String md5, int index) {
        this.bitmap = bitmap;
        this.gid = gid;
        this.md5 = md5;
        this.index = index;
    }
}
