/*
 * Renders one chat-list entry announcing a certificate between a boss and a user, each given as an
 * optional ACIntimateUserInfo. createFactory supplies the holder factory, and the list then calls
 * bindView for each position. bindView compares the logged-in uid with both parties to pick one of
 * three layouts. Only the two parties see the obtain button, which routes to mCertificateUrl.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.DividerResources
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.HUYA.ACIntimateUserInfo
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.fm.chatlist.IFmMessage
import com.duowan.kiwi.fm.chatlist.holder.FmObtainCertificateHolder
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage

class FmObtainCertificateMessage(@JvmField val mBoss: ACIntimateUserInfo?,
                                 @JvmField val mUser: ACIntimateUserInfo?,
                                 @JvmField val mCertificateUrl: String?) : IFmMessage<FmObtainCertificateHolder> {

    /**
     * Inflates the layout with attachToRoot false, so the list, not the factory, adds the view to
     * the parent.
     */
    class MyHolder : IDynamicItem.IHolderFactory<FmObtainCertificateHolder> {
        override fun createViewHolder(context: Context, parent: ViewGroup): FmObtainCertificateHolder {
            val itemView = ViewInflater.inflate(context, R.layout.fm_obtain_certificate_message, parent, false)
            return FmObtainCertificateHolder(itemView)
        }
    }

    override fun createFactory(): IDynamicItem.IHolderFactory<FmObtainCertificateHolder> {
        return MyHolder()
    }

    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: FmObtainCertificateHolder?, position: Int) {
        // The layout depends on who is viewing, so the uid is read again on every bind rather than
        // cached in the message.
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().uid
        // The boss is checked first, so a uid equal to both lUids takes this branch; a null mBoss
        // falls through to the user check.
        if (mBoss != null && uid == mBoss.lUid) {
            viewHolder?.avatarLeft?.let { ImageLoader.getInstance().displayImage(mBoss.sAvatar, it) }
            viewHolder?.avatarRight?.let { ImageLoader.getInstance().displayImage(mUser?.sAvatar, it) }

            // The viewer's own avatar goes on the left and only the other party's nick is
            // formatted into leftUserI.
            viewHolder?.userMessage?.text = DividerResources.format(leftUserI, mUser?.sNick)

            viewHolder?.obtainButton?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { v -> KRouterCore.builderFromString(mCertificateUrl).start(v.context) }
            }
        } else if (mUser != null && uid == mUser.lUid) {
            viewHolder?.avatarLeft?.let {
                ImageLoader.getInstance().displayImage(mUser.sAvatar, it)
            }
            viewHolder?.avatarRight?.let { ImageLoader.getInstance().displayImage(mBoss?.sAvatar, it) }

            viewHolder?.userMessage?.text = DividerResources.format(leftUserI, mBoss?.sNick)

            viewHolder?.obtainButton?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { v -> KRouterCore.builderFromString(mCertificateUrl).start(v.context) }
            }
        } else {
            // Viewers who are neither party see both nicks formatted together and get no button.
            viewHolder?.avatarLeft?.let { ImageLoader.getInstance().displayImage(mBoss?.sAvatar, it) }
            viewHolder?.avatarRight?.let { ImageLoader.getInstance().displayImage(mUser?.sAvatar, it) }

            viewHolder?.userMessage?.text = DividerResources.format(mBoss?.sNick, mUser?.sNick)

            viewHolder?.obtainButton?.let {
                it.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Resolved once when the companion loads and shared by every message instance.
         */
        @JvmField
        val leftUserI = DividerResources.getString3(R.string.fm_obtain_certificate_left_user)
    }
}
