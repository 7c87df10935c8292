/*
 * Pairs one danmaku item with an image to draw for it: the constructor records the URI, size and a
 * weak link to the view, and onResourceReady later stores the loaded bitmap and asks that view, if
 * still alive, to redraw the item.
 */
package com.dallevex.ciku.danmaku.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dallevex.ciku.master.flame.danmaku.controller.IDanmakuView;

import java.lang.ref.WeakReference;

import app.core.DanmakuItem;

public class DanmakuImageWare {

    public String imageUri;
    public Bitmap bitmap;
    public DanmakuItem danmaku;
    public int id;
    public WeakReference<IDanmakuView> danmakuViewRef;
    public int height;
    public int width;

    public DanmakuImageWare(String imageUri, DanmakuItem danmaku, int width, int height, IDanmakuView danmakuView) {
        if (danmaku == null) {
            throw new IllegalArgumentException("danmaku may not be null");
        }
        this.danmaku = danmaku;
        // Wares built for the same item get the same id.
        id = danmaku.hashCode();
        // Weak, so this object does not keep the view alive; get() returns null once it is
        // collected.
        danmakuViewRef = new WeakReference<>(danmakuView);
        this.imageUri = imageUri;
        this.width = width;
        this.height = height;
    }


        public void onResourceReady(@NonNull Bitmap resource) {
            // Set before the redraw request so the redraw can use the new bitmap.
            bitmap = resource;
            IDanmakuView danmakuView = danmakuViewRef.get();
            if (danmakuView != null) {
                danmakuView.invalidateDanmaku(danmaku, true);
            }
        }

    public int getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
