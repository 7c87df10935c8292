package com.dallevex.mint.common.imagecollect;

/**
 * The media SDK's (mint) image-collect source of camera facts, handed to an ImageCollect; the
 * camera adds nothing to it here.
 */
public interface CameraInfoProvider {
}
