package app.core

import com.duowan.ark.util.KLog

/**
 * Told when a video page comes back to the front (the moment video preview calls it from onResume).
 */
object VideoResumeHelper {

    private const val TAG = "VideoResumeHelper"

    @JvmStatic
    fun onResume() {
        KLog.info(TAG, "video page resumed")
    }
}
