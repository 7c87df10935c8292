/*
 * Groups the raffle data holders. RaffleData feeds banner items typed Winner or Result,
 * RaffleAwardData holds an award's text and URL, and RaffleAwardNotice wraps award data for
 * delivery.
 */
package com.duowan.kiwi.match.api.data;

import android.graphics.Bitmap;

public class RaffleModel {

    public enum Type {
        Winner,
        Result
    }

    /**
     * This class has no constructor, so its public fields are filled by direct assignment and stay
     * null until they are set.
     */
    public static class RaffleData {
        public Bitmap mBitmap;
        public String mContent;
        public String mImageUrl;
        public Type mType;

        /**
         * Only the URL is dropped, so mBitmap keeps any image that is already held.
         */
        public void clearImage() {
            this.mImageUrl = null;
        }

        public String getContent() {
            return this.mContent;
        }

        public Bitmap getBitmap() {
            return this.mBitmap;
        }

        public Type getType() {
            return this.mType;
        }

        public String getImageUrl() {
            return this.mImageUrl;
        }
    }

    public static class RaffleAwardData {
        public String mAwardUrl;
        public String mContent;

        public RaffleAwardData(String content, String awardUrl) {
            this.mContent = content;
            this.mAwardUrl = awardUrl;
        }

        public String getContent() {
            return this.mContent;
        }

        public String getAwardUrl() {
            return this.mAwardUrl;
        }
    }

    public static class RaffleAwardNotice {
        /**
         * The field is final, so a notice keeps the award data object it was built with, although
         * that object's own fields stay public and mutable.
         */
        public final RaffleAwardData mRaffleData;

        public RaffleAwardNotice(RaffleAwardData raffleAwardData) {
            this.mRaffleData = raffleAwardData;
        }
    }
}
