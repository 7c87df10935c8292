/*
 * Contract for wiring moment list items. It creates the base operation listener for an activity,
 * derives picture and video listeners from it, then registers view binders on a MultiTypeAdapter
 * with all three.
 */
package com.duowan.kiwi.base.moment.api.pitaya

import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.OrderSource
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnPictureMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import me.drakeet.multitype.MultiTypeAdapter

interface IPitayaMomentViewBinderFactory {
    fun MultiTypeAdapter.register(
        baseOperation: OnMomentOperationListener,
        videoOperation: OnVideoMomentOperationListener,
        pictureOperation: OnPictureMomentOperationListener
    )

    fun createPictureOperation(baseOperation: OnMomentOperationListener): OnPictureMomentOperationListener

    fun createVideoMomentOperation(baseOperation: OnMomentOperationListener): OnVideoMomentOperationListener

    /**
     * When callers omit them, the defaults are page uid 0, order source 399 and the SkillDetail
     * origin.
     */
    fun createMomentOperation(
        context: FragmentActivity,
        pageUid: Long = 0L,
        @OrderSource accompanyOrderSource : Int = 399,
        from: MomentFrom = MomentFrom.SkillDetail
    ): OnMomentOperationListener
}
