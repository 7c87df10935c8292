package com.dallevex.mint.common.imagecollect;

/**
 * The media SDK's (mint) image-collect source of beauty-kit facts, handed to an ImageCollect by
 * the beauty render wrapper; the beauty kit adds nothing to it here.
 */
public interface BeautyInfoProvider {
}
