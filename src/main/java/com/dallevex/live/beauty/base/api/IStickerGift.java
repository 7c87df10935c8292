/*
 * Declares lookups for prop names, icons and gift drawables, and asynchronous gift list requests.
 */
package com.dallevex.live.beauty.base.api;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.core.GiftTypeSelectedEvent;

public interface IStickerGift {

    Drawable getLivingSmallPropDraw(int type);

    String getPropName(int type);

    String getBasicPropIconPath(int propId, boolean isOpen);

    Drawable getGiftDrawable(int propId, int count);

    /**
     * Scopes the request to a LifecycleOwner, while the overload below takes a View for showing
     * errors.
     */
    void reqGiftDataSource(int type, LifecycleOwner owner, IGiftDataSourceCallback callback);

    void reqGiftDataSource(int type, View errorTarget, IGiftDataSourceCallback callback);

    interface IGiftDataSourceCallback {

        /**
         * Receives the gift entries together with a total count.
         */
        void success(List<GiftTypeSelectedEvent> sources, int total);

        void error();
    }
}
