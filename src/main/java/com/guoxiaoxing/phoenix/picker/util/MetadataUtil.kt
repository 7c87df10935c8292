/*
 * Reads display sizes of images from EXIF tags and of videos from MediaMetadataRetriever. In both
 * cases width and height are swapped when the stored rotation turns the picture sideways. A failed
 * image read yields ImageFixedSize(0, 0), and a video whose data source cannot be set yields null.
 * Video fields are parsed with 0 passed as the fallback value.
 */
package com.guoxiaoxing.phoenix.picker.util

import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.DecimalUtils

object MetadataUtil {

    const val TAG = "MetadataUtil"

    /**
     * Missing tags read as 0. Orientation 6 or 8 is a quarter-turn EXIF orientation, so a
     * 4000x3000 image with orientation 6 is reported as 3000x4000.
     */
    @JvmStatic
    fun getImageFixedSize(imagePath: String): ImageFixedSize {
        return try {
            val exif = ExifInterface(imagePath)
            val width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            val height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            if (orientation == 6 || orientation == 8) {
                ImageFixedSize(height, width)
            } else {
                ImageFixedSize(width, height)
            }
        } catch (e: Exception) {
            KLog.error(TAG, e)
            ImageFixedSize(0, 0)
        }
    }

    /**
     * get video metadata
     */
    @JvmStatic
    fun getVideoMetadata(filePath: String?): VideoMetadata? {
        // The retriever is released on the failure path and after extraction, so it is not held on
        // either path.
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
        } catch (e: Exception) {
            KLog.error(TAG, "$filePath is invalid file", e)
            mmr.release()
            return null
        }

        val width = DecimalUtils.safelyParseInt(
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
            0
        )
        val height = DecimalUtils.safelyParseInt(
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
            0
        )
        val rotation = DecimalUtils.safelyParseInt(
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION),
            0
        )
        val duration = DecimalUtils.safelyParseInt(
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION),
            0
        )
        // Released here, once all four values have been extracted as strings.
        mmr.release()
        val actualWidth: Int
        val actualHeight: Int
        // Only 90 and 270 swap, so 1920x1080 with rotation 90 becomes 1080x1920, while rotation
        // 180 keeps 1920x1080.
        if (90 == rotation || 270 == rotation) {
            actualWidth = height
            actualHeight = width
        } else {
            actualWidth = width
            actualHeight = height
        }
        KLog.debug(
            TAG,
            "getVideoMetadata->filePath:%s, width=%d, height=%d, rotation=%d, duration=%d",
            filePath,
            actualWidth,
            actualHeight,
            rotation,
            duration
        )
        // Width and height are the swapped values, while rotation is returned as read.
        return VideoMetadata(actualWidth, actualHeight, duration, rotation)
    }

}
