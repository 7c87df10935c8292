/*
 * Binds a shared-moment chat card for a message received from the other party. It reuses the base
 * binder to fill the card, then adds the avatar and bubble skin. The avatar image comes from the
 * session icon, and tapping it opens the personal page for the message's session id.
 * onCreateViewHolder inflates the received-card layout.
 */
package com.dallevex.pitaya.im.impl.share

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import app.core.ImageConfigConstants
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.PersonalPageParams

/**
 * 自己为接收方。
 */
class IMShareMomentOtherViewBinder(val session: IImModel.MsgSession) : IMShareMomentViewBinder() {
    /**
     * Being false makes the base binder report exposure and click statistics for this card.
     */
    private val mSelfFlag = false
    override fun isSelf(): Boolean = mSelfFlag

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IImModel.MsgItem) {
        // Must run first, because it assigns mCardBgView, mCardTitleView and mCardTime, which the
        // bubble-skin call below reads.
        super.onBindViewHolder(holder, item)
        val avatarView = holder.itemView.findViewById<NobleAvatarWithBadgeView>(R.id.user_portrait)
        avatarView.setOnClickListener {
            KRouterCore.builderFromString("personalpage/personalPage")
                .withLong(PersonalPageParams.uid, item.sessionId)
                .start(avatarView.context)
        }
        ImageLoader.getInstance().displayImage(session.msgIcon, avatarView.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
        //气泡样式
        IMMessageListItemBindFunc.attachSelfBubbleSkin(item.bubbleId, mCardBgView, mCardTitleView, mCardTime)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent,R.layout.im_link_card_other_item))
    }

}
