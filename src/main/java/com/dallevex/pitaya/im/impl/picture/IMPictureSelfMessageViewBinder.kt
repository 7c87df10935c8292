/*
 * Binds picture messages sent by the current user. It inflates the item_im_picture_self layout,
 * runs the shared picture binding, and then loads the user's own portrait into the avatar with the
 * small rounded display config.
 */
package com.dallevex.pitaya.im.impl.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ImageConfigConstants
import app.core.ServiceCenter2
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule

class IMPictureSelfMessageViewBinder : IMPictureMsgViewBinder() {
    override fun onBindViewHolder(holder: VH, item: IImModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        // The portrait is read again from the user info service on every bind. When userBaseInfo
        // is null, a null URL is handed straight to the image loader.
        val portraitUrl = ServiceCenter2.getService(IUserInfoModule::class.java)
                .userBaseInfo?.portraitUrl
        ImageLoader.getInstance().displayImage(portraitUrl, holder.avatar.avatarImageView,
                ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val root = inflater.inflate(R.layout.item_im_picture_self, parent, false)
        return VH(root)

    }
}
