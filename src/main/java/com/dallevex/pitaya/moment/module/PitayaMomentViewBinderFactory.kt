/*
 * Builds the moment-list pieces for the Pitaya feed: the click and bind listeners for moments, and
 * the registration that maps each MomentInfo to a row binder. The base listener is made once
 * through createMomentOperation and then passed into createPictureOperation and
 * createVideoMomentOperation. The picture and video listeners therefore sit on top of the already
 * wrapped base chain. The register extension then gives the three listeners to the binders. A
 * class linker picks one of five binders for each item from its type flags.
 */
package com.dallevex.pitaya.moment.module

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.OrderSource
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMomentViewBinderFactory
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnPictureMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import com.duowan.kiwi.base.moment.data.isLongVideoType
import com.duowan.kiwi.base.moment.data.isSmallVideoType
import com.duowan.kiwi.base.moment.data.isPictureType
import com.duowan.kiwi.base.moment.data.isTextType
import com.dallevex.pitaya.moment.multi.operation.AuditingMomentOperationListener
import com.dallevex.pitaya.moment.multi.operation.ErrorMomentInterceptor
import com.dallevex.pitaya.moment.multi.operation.ErrorPictureInterceptor
import com.dallevex.pitaya.moment.multi.operation.ErrorVideoInterceptor
import com.dallevex.pitaya.moment.multi.operation.PitayaMomentOperationListener
import com.dallevex.pitaya.moment.multi.operation.PitayaPictureMomentOperationListener
import com.dallevex.pitaya.moment.multi.operation.PitayaVideoMomentOperationListener
import com.dallevex.pitaya.moment.multi.viewbinder.MomentLongVideoViewBinder
import com.dallevex.pitaya.moment.multi.viewbinder.MomentNotSupportViewBinder
import com.dallevex.pitaya.moment.multi.viewbinder.MomentPictureViewBinder
import com.dallevex.pitaya.moment.multi.viewbinder.MomentSmallVideoViewBinder
import com.dallevex.pitaya.moment.multi.viewbinder.MomentTextViewBinder

import me.drakeet.multitype.MultiTypeAdapter

class PitayaMomentViewBinderFactory : IPitayaMomentViewBinderFactory {

    override fun createMomentOperation(
        context: FragmentActivity, pageUid: Long, @OrderSource accompanyOrderSource: Int, from: MomentFrom
    ): OnMomentOperationListener {
        // The wrappers run from the outside in, so an ErrorMomentInfo is caught first, then
        // auditing items, and only normal items reach PitayaMomentOperationListener. Swapping the
        // two outer wrappers would show the auditing toast instead of the error handling for
        // failed moments.
        return ErrorMomentInterceptor(AuditingMomentOperationListener(PitayaMomentOperationListener(context, pageUid, accompanyOrderSource, from)))
    }

    override fun createPictureOperation(
        baseOperation: OnMomentOperationListener
    ): OnPictureMomentOperationListener {
        // The error wrapper is the outer layer, so failed moments are stopped before the picture
        // listener handles them.
        return ErrorPictureInterceptor(PitayaPictureMomentOperationListener(baseOperation))
    }

    override fun createVideoMomentOperation(
        baseOperation: OnMomentOperationListener
    ): OnVideoMomentOperationListener {
        // This follows the same layering as the picture listener, with the error wrapper outside
        // the video listener.
        return ErrorVideoInterceptor(PitayaVideoMomentOperationListener(baseOperation))
    }

    override fun MultiTypeAdapter.register(
        baseOperation: OnMomentOperationListener,
        videoOperation: OnVideoMomentOperationListener,
        pictureOperation: OnPictureMomentOperationListener
    ) {
        // A single item class is registered against five binders, so every binder the linker can
        // return must appear in this to() list.
        this.register(MomentInfo::class.java)
            .to(
                MomentSmallVideoViewBinder(videoOperation),
                MomentLongVideoViewBinder(videoOperation),
                MomentPictureViewBinder(pictureOperation),
                MomentTextViewBinder(baseOperation),
                MomentNotSupportViewBinder()
            )
            .withClassLinker { _, item ->
                when {
                    // Checks run from the top and the first true flag wins, so an item that is
                    // both long video and small video binds as long video. An item that matches no
                    // flag falls through to MomentNotSupportViewBinder.
                    item.isLongVideoType -> MomentLongVideoViewBinder::class.java
                    item.isSmallVideoType -> MomentSmallVideoViewBinder::class.java
                    item.isPictureType -> MomentPictureViewBinder::class.java
                    item.isTextType -> MomentTextViewBinder::class.java
                    else -> MomentNotSupportViewBinder::class.java
                }
            }
    }
}
