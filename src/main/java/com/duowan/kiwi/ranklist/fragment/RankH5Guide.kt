/*
 * Defines the guide page URLs and opens a guide URL as a web dialog with a given height.
 */
package com.duowan.kiwi.ranklist.fragment

import android.content.Context
import com.duowan.ark.ArkValue
import com.duowan.hybrid.webview.ui.OakWebDialogFragment

const val FM_ROOM_RANK_GUIDE_URL = "https://guide.example/23191/mobile/index.html"
const val FM_ACCOMPANY_ROOM_RANK_GUIDE_URL = "https://guide.example/23189/mobile/index.html"
const val BEAUTY_ROOM_RANK_GUIDE_URL = "https://guide.example/23193/mobile/index.html"
const val WEEK_RANK_GUIDE_URL = "https://guide.example/23087/mobile/index.html"

/**
 * Computed once, when the file is first used. For example, a long side of 2340 and a short side of
 * 1080 give 2340 − 610 = 1730.
 */
val immerseWebGuideHeight: Int = ArkValue.gLongSide - (ArkValue.gShortSide / 1.77f).toInt()


fun startGuidePage(context: Context, webHeight: Int, url: String) {
        // `false` is passed through unchanged, and `webHeight` sets the dialog's height.
        OakWebDialogFragment.show(context, url, false, webHeight)
}
