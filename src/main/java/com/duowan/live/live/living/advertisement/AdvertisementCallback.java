/*
 * Defines the event that carries the advertisement result: a GameAdvertisement, or null when none
 * was obtained.
 */
package com.duowan.live.live.living.advertisement;

import com.duowan.HUYA.GameAdvertisement;

public interface AdvertisementCallback {


    class AdvertisementResult {

        public GameAdvertisement advertisement;

        /**
         * The advertisement may be null; listeners must check it before use.
         */
        public AdvertisementResult(GameAdvertisement advertisement) {
            this.advertisement = advertisement;
        }

    }
}
