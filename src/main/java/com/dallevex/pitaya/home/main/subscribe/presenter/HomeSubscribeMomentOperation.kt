/*
 * Wraps another moment operation listener so that moment cards on the home subscribe page get
 * extra views and click statistics. Members not overridden here are forwarded to impl through
 * Kotlin class delegation, while every override except onBindMoreMenu calls impl first and then
 * adds its own work. onBindShareView adds a small more-menu view beside the share text and hands
 * it to impl's onBindMoreMenu. onBindMoreMenu hides the view it gets and adds a chat entry plus an
 * age and city row to that view's parent. The companion helper reuses views by id, so binding the
 * same recycled card again does not add duplicate children.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.ServiceCenter2
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomAttachDataACUserInfo
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.data.findAttachment
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.subscribe.HomeSubscribePage
import com.dallevex.pitaya.home.main.subscribe.statistic.HomeMomentStatistic
import com.noober.background.view.BLTextView

/**
 * presenter is read only to get the current moment source for the exposure statistic.
 */
class HomeSubscribeMomentOperation(
    @JvmField val presenter: HomeSubscribePage.Presenter,
    @JvmField val impl: OnMomentOperationListener
) : OnMomentOperationListener by impl {
    @SuppressLint("InflateParams")
    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        // The given menu view is hidden before anything else, so when the parent is not a
        // ConstraintLayout the method returns with the view hidden and nothing added.
        view.visibility = View.GONE
        val containerViewCl = view.parent as? ConstraintLayout ?: return
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // skillId falls back to -1 when the moment has no such attachment or its tBase is null.
        val skillId = item.findAttachment(1, AccompanyMasterSkillDetail())?.tBase?.iId ?: -1

        val chatRoomViewLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Margins are converted from dp with the system display density, e.g. density 3.0
            // gives 16 * 3.0 = 48 px here and 60 px for the top margin.
            rightMargin = (16 * Resources.getSystem().displayMetrics.density).toInt()
            topMargin = (20 * Resources.getSystem().displayMetrics.density).toInt()
        }
        val chatRoomView = addViewToParent(
            R.layout.materia_chat_room_view,
            R.id.materia_id_chat_room,
            containerViewCl,
            chatRoomViewLayoutParams
        )
        // The click listener is set again on every bind, so it always captures the current item
        // and uid even when the chat view was reused.
        chatRoomView.setOnClickListener {
            ServiceCenter2.getService(ISPringBoardHelper::class.java)
                .toChatForce(it.context, uid, item.lUid, "unknown", 328, skillId)
            HomeMomentStatistic.clickMomentChat(item.lUid)
        }

        //绑定 originMoreMenuView layout
        val originMoreMenuView = containerViewCl.findViewById<View>(R.id.moment_nick)
        val originMoreMenuLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            // These constraints rely on the inflated chat room and nick views having ids; the chat
            // view's id comes from its layout resource.
            endToStart = chatRoomView.id
            startToEnd = originMoreMenuView.id
            bottomToBottom = originMoreMenuView.id
            leftMargin = (3 * Resources.getSystem().displayMetrics.density).toInt()
        }

        val cvMomCardZYViewMomentMoreMenu = addViewToParent(
            R.layout.moment_layout_card_zy_view_moment_more_menu,
            R.id.pitaya_id_card_zy_view_moment_more_menu,
            containerViewCl,
            originMoreMenuLayoutParams
        )

        (originMoreMenuView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Together with startToEnd above, this makes the nick and the new menu constrain to
            // each other's edges.
            it.endToStart = cvMomCardZYViewMomentMoreMenu.id
            originMoreMenuView.layoutParams = it
        }

        val attachDataACUserInfo = item.findAttachment(4, MomAttachDataACUserInfo())
        val location = attachDataACUserInfo?.sLocation
        val tv_age = cvMomCardZYViewMomentMoreMenu.findViewById<BLTextView>(R.id.pitaya_id_moment_age)
        // Hidden when there is no user info, no valid age or gender 10; shown otherwise
        (attachDataACUserInfo == null || attachDataACUserInfo.iAge <= 0 || attachDataACUserInfo.iGender == 10).so {
            tv_age.visibility = View.GONE
            tv_age
        } ?: run {
            tv_age.visibility = View.VISIBLE
        }
        // Text and enabled state are set even when the age view is hidden; the text is null when
        // there is no user info.
        cvMomCardZYViewMomentMoreMenu.findViewById<BLTextView>(R.id.pitaya_id_moment_age).text = attachDataACUserInfo?.iAge?.toString()
        // The enabled state is true only for gender 0, which includes the case where the
        // attachment is missing.
        cvMomCardZYViewMomentMoreMenu.findViewById<BLTextView>(R.id.pitaya_id_moment_age).isEnabled = attachDataACUserInfo?.iGender == 0
        when (attachDataACUserInfo?.iGender) {
            0 -> ContextCompat.getDrawable(view.context, R.drawable.pitaya_ic_brand_gender_female)
            1 -> ContextCompat.getDrawable(view.context, R.drawable.pitaya_ic_brand_gender_male)
            else -> null
        }?.let {
            // setCompoundDrawables draws a drawable with its current bounds, so they are set to
            // the intrinsic size first; without this the icon would have empty bounds.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            cvMomCardZYViewMomentMoreMenu.findViewById<BLTextView>(R.id.pitaya_id_moment_age).setCompoundDrawables(it, null, null, null)
        }
        val tv_city = cvMomCardZYViewMomentMoreMenu.findViewById<BLTextView>(R.id.pitaya_id_city)
        // A null, empty or whitespace-only location hides the city view.
        location.isNullOrBlank().so {
            tv_city.visibility = View.GONE
            tv_city
        } ?: run {
            tv_city.visibility = View.VISIBLE
        }

        cvMomCardZYViewMomentMoreMenu.findViewById<BLTextView>(R.id.pitaya_id_city).text = location

        // The exposure statistic is sent on every bind of a card, including rebinds of recycled
        // views.
        HomeMomentStatistic.exposedMomentInFollowPage(item, presenter.currentMomentSource)
    }

    @SuppressLint("InflateParams")
    override fun onBindShareView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        impl.onBindShareView(icon, text, item)

        val constraint = text.parent as? ConstraintLayout ?: return
        // The more-menu view is a fixed 18 dp square at the parent's bottom end, e.g. 54 px at
        // density 3.0.
        val moreMenuViewLayoutParams = ConstraintLayout.LayoutParams(
            (Resources.getSystem().displayMetrics.density * 18f).toInt(),
            (Resources.getSystem().displayMetrics.density * 18f).toInt(),
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightMargin = (16 * Resources.getSystem().displayMetrics.density).toInt()
            bottomMargin = (18f * Resources.getSystem().displayMetrics.density).toInt()
        }
        val morMenuView = addViewToParent(
            R.layout.materia_more_menu_view,
            R.id.materia_id_more_menu,
            constraint,
            moreMenuViewLayoutParams
        )

        (text.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // endToEnd is cleared so the text ends at the menu's start instead of the parent's
            // end; leaving both set would give the text two end constraints.
            it.endToEnd = ConstraintLayout.LayoutParams.UNSET
            it.endToStart = R.id.materia_id_more_menu
            text.layoutParams = it
        }

        // This calls impl directly, not the override in this class, so the chat view, age and city
        // are not added for this menu.
        impl.onBindMoreMenu(morMenuView, item)
    }

    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        impl.onBindThumpUpButton(view, item)
        // The listener ignores its arguments, so both liking and unliking send the same like
        // statistic.
        view.setOnLikeStateChangedListener { _, _, -> HomeMomentStatistic.clickMomentLike(item.lMomId, item.lUid) }
    }

    override fun onClickAccompany(view: View, detail: AccompanyMasterSkillDetail, item: MomentInfo) {
        impl.onClickAccompany(view, detail, item)
        // A missing tStat is reported with 0 for both the master uid and the skill id.
        HomeMomentStatistic.clickMomentSkill(item.lMomId, detail.tStat?.lMasterUid ?: 0L, detail.tStat?.iSkillId ?: 0)
    }

    override fun onClickAvatar(view: View, item: MomentInfo) {
        impl.onClickAvatar(view, item)
        HomeMomentStatistic.clickMomentAvator(item.lMomId, item.lUid)
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        impl.onClickComment(view, item)
        HomeMomentStatistic.clickMomentComment(item.lMomId, item.lUid)
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        impl.onClickContent(view, item)
        HomeMomentStatistic.clickMoment(item)
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        impl.onClickShare(view, item)
        HomeMomentStatistic.clickMomentShare(item.lMomId, item.lUid)
    }

    companion object {
        /**
         * Returns the child with viewId if the parent already has one, in which case layoutParams
         * is ignored and the old params stay. Otherwise it inflates the layout without a root and
         * adds it with layoutParams. Finding the view again later only works if the layout's root
         * carries viewId.
         */
        private fun addViewToParent(
            @LayoutRes layoutResId: Int, @IdRes viewId: Int, parent: ConstraintLayout, layoutParams: ConstraintLayout.LayoutParams
        ): View {
            val existChild: View? = parent.findViewById(viewId)
            if (existChild != null) {
                return existChild
            }
            return LayoutInflater.from(parent.context).inflate(layoutResId, null).also {
                parent.addView(it, layoutParams)
            }
        }
    }
}
