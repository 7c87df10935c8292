/*
 * Keeps cover-related state as shared static properties. CoverModule fills the two maps keyed by
 * gid, and other code reads them. coverWidth and coverHeight override get() so that an unset value
 * falls back first to coverSize and then to a fixed default. The two rn URL strings hold fixed
 * query strings for single and multi cover.
 */
package com.dallevex.live.cover;

import android.graphics.Bitmap;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.MapProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

import java.util.List;

import app.core.ReportRecord;
import app.core.StatusInfo2;

public class CoverProperties {
    /**
     * Filled by CoverModule.queryCoverInfo under the request gid and emptied on logout.
     */
    public static final MapProperty<Long, ReportRecord> coverInfo = new MapProperty<>("coverInfoProperty");
    /**
     * Holds each gid's list already sorted by hit_score, highest first, and is emptied on logout
     * with coverInfo.
     */
    public static final MapProperty<Long, List<StatusInfo2>> multiCoverInfo = new MapProperty<>("MultiCoverInfoProperty");
    public static final Property<Bitmap> coverBitmap = new Property<>(null, "coverBitmap");
    public static final StringProperty coverSize = new StringProperty("", "coverSize", true);
    /**
     * A stored value of 0 counts as unset. get() then uses coverSize.getSplitInt(0) when it is -1
     * or more, so a parsed 0 is returned as is, and 1280 otherwise.
     */
    public static final Property<Integer> coverWidth = new Property<Integer>(0) {

        @Override
        public synchronized Integer get() {
            // Any non-zero value that was set wins over coverSize.
            if (mValue != 0) {
                return mValue;
            } else {
                int coverWidth = getCoverSize().getSplitInt(0);
                if (coverWidth > -1) {
                    return coverWidth;
                } else {
                    return 1280;
                }
            }

        }
    };
    /**
     * Mirrors coverWidth but reads getSplitInt(1) and falls back to 720.
     */
    public static final Property<Integer> coverHeight = new Property<Integer>(0) {

        @Override
        public synchronized Integer get() {
            if (mValue != 0) {
                return mValue;
            } else {
                int coverHeight = getCoverSize().getSplitInt(1);
                if (coverHeight > -1) {
                    return coverHeight;
                } else {
                    return 720;
                }
            }

        }
    };
    public static final BooleanProperty useRNCover = new BooleanProperty(false, "useRNCover");
    public static final StringProperty rnCoverUrl = new StringProperty("?hyaction=newrn&rnmodule=live-LiveCover&rnentry=LiveSingleCover&rntitle=LiveCover&hideBar=true&rnbusi=live-BaseSDK", "rnCoverUrl");
    public static final StringProperty rnMultiCoverUrl = new StringProperty("?hyaction=newrn&rnmodule=live-LiveCover&rnentry=LiveMultiCover&rntitle=LiveCover&hideBar=true&rnbusi=live-BaseSDK", "rnMultiCoverUrl");

    /**
     * Both size getters read coverSize through this accessor.
     */
    public static StringProperty getCoverSize() {
        return coverSize;
    }

}
