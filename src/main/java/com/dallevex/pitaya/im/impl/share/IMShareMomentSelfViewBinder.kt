/*
 * Binds a shared-moment chat card for a message the current user sent. It reuses the base binder
 * to fill the card and then adds the avatar and bubble skin. The avatar image comes from the
 * logged-in user's base info, fetched from the service registry, not from the message.
 * onCreateViewHolder inflates the sent-card layout.
 */
package com.dallevex.pitaya.im.impl.share

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import app.core.ImageConfigConstants
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.PersonalPageParams
import app.core.ServiceCenter2

/**
 * 自己为发送方
 */
class IMShareMomentSelfViewBinder : IMShareMomentViewBinder() {

    /**
     * Returns true, so the base binder skips its exposure and click statistics.
     */
    override fun isSelf(): Boolean = mSelfFlag

    /**
     * Declared after isSelf, but it is only read during binding or clicks, after construction has
     * already set it.
     */
    private val mSelfFlag = true
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IImModel.MsgItem) {
        // Must run first, because it fills the card views that attachSelfBubbleSkin receives
        // below.
        super.onBindViewHolder(holder, item)
        val avatarView = holder.itemView.findViewById<NobleAvatarWithBadgeView>(R.id.user_portrait)
        avatarView.setOnClickListener {
            KRouterCore.builderFromString("personalpage/personalPage")
                    .withLong(PersonalPageParams.uid, item.sessionId)
                    .start(avatarView.context)
        }
        val userBaseInfo = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo
        // userBaseInfo may be null, and then the URL passed on is null too.
        val imgUrl: String? = userBaseInfo?.portraitUrl
        ImageLoader.getInstance().displayImage(imgUrl, avatarView.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
        //更新气泡等相关皮肤

        IMMessageListItemBindFunc.attachSelfBubbleSkin(item.bubbleId, mCardBgView, mCardTitleView, mCardTime)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context,parent, R.layout.im_link_card_self_item))
    }

}
