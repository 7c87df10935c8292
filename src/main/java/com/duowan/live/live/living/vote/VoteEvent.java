/*
 * Declares BitmapRegion, a public holder pairing a Bitmap with the RectF region it belongs to;
 * both constructors set these two fields.
 */
package com.duowan.live.live.living.vote;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface VoteEvent {

    class BitmapRegion {
        public Bitmap bitmap;
        public RectF rect;

        public BitmapRegion(int resid, Bitmap bitmap, RectF rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }

        public BitmapRegion(int resid, Bitmap bitmap, RectF rect, int type) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
