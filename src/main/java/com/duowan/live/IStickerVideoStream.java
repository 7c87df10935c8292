/*
 * Declares no members, so it serves only as a marker type.
 */
package com.duowan.live;

public interface IStickerVideoStream {
}
