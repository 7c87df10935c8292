/*
 * Handles the "multimediaplayerpage" router action by forwarding its bundle to the
 * videoPitaya/VideoPage route. The whole incoming bundle is appended to the builder first, and
 * then mom_id, src and the transition options are added to it.
 */
package com.dallevex.pitaya.videopage.hyaction

import android.content.Context
import com.duowan.PitayaAction.MultimediaPlayerPage
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore

@RouterAction(hyAction = "multimediaplayerpage")
class ToVideoPageAction : ActionHandler {

    override fun doAction(context: Context, info: ActionParams) {
        val bundle = info.bundle
        val mediaPage = MultimediaPlayerPage()
        var src = bundle.getString("src")
        // A push launch replaces any src value from the bundle with "push".
        if (bundle.getBoolean("krouter_from_push_boolean_key", false)) {
            src = "push"
        }
        val transitanimation = bundle.getBundle("transitanimation")
        val builder = KRouterCore.builderFromString("videoPitaya/VideoPage")
        builder.appendBundle(bundle)
        builder
            .withLong("mom_id", bundle.getString(mediaPage.momId)?.toLongOrNull() ?: 0L)
            .withString("src",src)
            .withOptionsCompat(transitanimation)
            .start(context)
    }

}
