/*
 * Binds voice messages from the other party. It inflates the "other" row layout and, after the
 * base binding, loads the session's icon as the avatar.
 */
package com.dallevex.pitaya.im.impl.speaker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import app.core.ImageConfigConstants

/**
 * The session is fixed per binder, so every row it binds shows the same icon.
 */
class IMVoiceOtherMessageViewBinder(val session: IImModel.MsgSession) : IMVoiceMsgViewBinder() {
    override fun onBindViewHolder(holder: VH, item: IImModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        // 展示对方头像
        ImageLoader.getInstance().displayImage(session.msgIcon, holder.avatar.avatarImageView, ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val view = inflater.inflate(R.layout.sc_item_voice_message_other, parent, false)
        return VH(view)
    }
}
