/*
 * Declares only an empty nested callback interface, so both are marker types.
 */
package com.duowan.live;

public interface IStickerGift {

    interface IGiftDataSourceCallback {
    }
}
