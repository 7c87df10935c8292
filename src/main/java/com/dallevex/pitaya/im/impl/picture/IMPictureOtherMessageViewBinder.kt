/*
 * Binds picture messages received from the other party. It inflates the item_im_picture_other
 * layout, runs the shared picture binding, and then loads the session's msgIcon into the avatar
 * with the small rounded display config.
 */
package com.dallevex.pitaya.im.impl.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ImageConfigConstants
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel

class IMPictureOtherMessageViewBinder(val session: IImModel.MsgSession)
    : IMPictureMsgViewBinder() {
    override fun onBindViewHolder(holder: VH, item: IImModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        ImageLoader.getInstance().displayImage(session.msgIcon, holder.avatar.avatarImageView,
                ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
    }

    /**
     * The row is inflated without being attached to the parent, as the RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val root = inflater.inflate(R.layout.item_im_picture_other, parent, false)
        return VH(root)
    }
}
