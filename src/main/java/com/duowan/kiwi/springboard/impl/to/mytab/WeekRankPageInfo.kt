/*
 * Springboard info whose inner start ignores both URIs and always opens the
 * mypitaya/mycontribution route.
 */
package com.duowan.kiwi.springboard.impl.to.mytab

import android.content.Context
import android.net.Uri
import app.core.KRouterCore
import app.core.SpringBoardInfo

class WeekRankPageInfo(uri: Uri, originalUri: Uri) : SpringBoardInfo(uri, originalUri) {
    override fun startInner(context: Context?) {
        KRouterCore.builderFromString("mypitaya/mycontribution").start(context)
    }

}
