/*
 * Binds the current user's own voice messages with the "self" row layout. After the base binding,
 * each bind looks up the user's base info through ServiceCenter2 and loads its portrait as the
 * avatar.
 */
package com.dallevex.pitaya.im.impl.speaker

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ImageConfigConstants
import app.core.ServiceCenter2
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule

class IMVoiceSelfMessageViewBinder : IMVoiceMsgViewBinder() {
    override fun onBindViewHolder(holder: VH, item: IImModel.MsgItem) {
        // The base binding still points the avatar click at the personal page for item.sessionId.
        super.onBindViewHolder(holder, item)
        // 展示自己头像
        val type = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo()
        // When getUserBaseInfo returns null, a null URL is passed to the image loader.
        ImageLoader.getInstance().displayImage(type?.portraitUrl, holder.avatar.avatarImageView, ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val view = inflater.inflate(R.layout.sc_item_voice_message_self, parent, false)
        return VH(view)
    }
}
