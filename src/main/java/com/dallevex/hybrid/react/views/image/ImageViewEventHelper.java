/*
 * Adds four image events (download success, download failure, play complete, play failure) beside
 * React Native's standard image load events, and builds the table that binds each event name to
 * its JavaScript handler name. NewImageLoadEvent carries a type code from 1 to 4 plus an optional
 * URI, size and error text, and on dispatch turns them into the payload for the view's handler.
 * The name from eventNameForType is the same key under which
 * getExportedCustomDirectEventTypeConstants registers that event, so the two must stay in step.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.image.ImageLoadEvent;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class ImageViewEventHelper {
    public static final String ON_DOWNLOAD_SUCCESS = "onDownloadSuccess";
    public static final String ON_DOWNLOAD_FAILED = "onDownloadFailed";
    public static final String ON_PLAY_COMPLETE = "onPlayComplete";
    public static final String ON_PLAY_FAILED = "onPlayFailed";

    public static class NewImageLoadEvent extends Event<NewImageLoadEvent> {
        /**
         * dispatch compares mEventType with the literals 1 to 4, so these codes have to keep their
         * values.
         */
        public static final int ON_DOWNLOAD_SUCCESS = 1;
        public static final int ON_DOWNLOAD_FAILED = 2;
        public static final int ON_PLAY_COMPLETE = 3;
        public static final int ON_PLAY_FAILED = 4;

        public int mEventType;
        public final int mWidth;
        public final int mHeight;

        @Nullable
        public final String mImageError;

        @Nullable
        public final String mImageUri;

        /**
         * Used when there is nothing to report but the type: no URI, size 0 by 0 and no error
         * text.
         */
        public NewImageLoadEvent(int viewId, int eventType) {
            this(viewId, eventType, null, 0, 0, null);
        }

        public NewImageLoadEvent(
                int viewId,
                int eventType,
                @Nullable String imageUri,
                int width,
                int height,
                @Nullable String error
        ) {
            super(viewId);
            mEventType = eventType;
            mImageUri = imageUri;
            mWidth = width;
            mHeight = height;
            mImageError = error;
        }

        @Override
        public String getEventName() {
            return eventNameForType(mEventType);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            // The payload stays null when there is no URI and the type is neither 1 nor 3; for
            // example a type 2 failure without a URI is sent with no payload, so its error text is
            // not delivered.
            WritableMap event = null;
            // A type 3 event without a URI still gets a map, which is empty; with a URI it holds
            // only "uri".
            if (mImageUri != null || mEventType == 1 || mEventType == 3) {
                event = Arguments.createMap();
                if (mImageUri != null) {
                    event.putString("uri", mImageUri);
                }

                // A success payload carries width and height and, when known, repeats the URI
                // under "url" as well as "uri".
                if (mEventType == 1) {
                    WritableMap target = Arguments.createMap();
                    event.putDouble("width", mWidth);
                    event.putDouble("height", mHeight);
                    if (mImageUri != null) {
                        event.putString("url", mImageUri);
                    }
                } else if (mEventType == 2 || mEventType == 4) {
                    // Failure payloads always hold an "error" entry, whose value is null when no
                    // error text was given.
                    event.putString("error", mImageError);
                }
            }

            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
        }

        public static String eventNameForType(int eventType) {
            switch (eventType) {
                case ON_DOWNLOAD_SUCCESS: {
                    return ImageViewEventHelper.ON_DOWNLOAD_SUCCESS;
                }
                case ON_DOWNLOAD_FAILED: {
                    return ImageViewEventHelper.ON_DOWNLOAD_FAILED;
                }
                case ON_PLAY_COMPLETE: {
                    return ImageViewEventHelper.ON_PLAY_COMPLETE;
                }
                case ON_PLAY_FAILED: {
                    return ImageViewEventHelper.ON_PLAY_FAILED;
                }
            }
            // Any code outside 1 to 4 gets an empty name.
            return "";
        }
    }

    /**
     * Returns a new map on each call: the four standard events keep the keys ImageLoadEvent gives
     * them and map to onLoadStart, onLoad, onError and onLoadEnd, while each added event uses its
     * own name as both key and registration name, for example "onDownloadSuccess" to
     * "onDownloadSuccess".
     */
    public static synchronized Map<String, Map<String, String>> getExportedCustomDirectEventTypeConstants() {
        Map<String, Map<String, String>> map = new HashMap<>();
        MapUtils.put(map, ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD_START), MapBuilder.of("registrationName", "onLoadStart"));
        MapUtils.put(map, ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD), MapBuilder.of("registrationName", "onLoad"));
        MapUtils.put(map, ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_ERROR), MapBuilder.of("registrationName", "onError"));
        MapUtils.put(map, ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD_END), MapBuilder.of("registrationName", "onLoadEnd"));

        MapUtils.put(map, NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_DOWNLOAD_SUCCESS), MapBuilder.of("registrationName", ON_DOWNLOAD_SUCCESS));
        MapUtils.put(map, NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_DOWNLOAD_FAILED), MapBuilder.of("registrationName", ON_DOWNLOAD_FAILED));
        MapUtils.put(map, NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_PLAY_COMPLETE), MapBuilder.of("registrationName", ON_PLAY_COMPLETE));
        MapUtils.put(map, NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_PLAY_FAILED), MapBuilder.of("registrationName", ON_PLAY_FAILED));
        return map;
    }
}
