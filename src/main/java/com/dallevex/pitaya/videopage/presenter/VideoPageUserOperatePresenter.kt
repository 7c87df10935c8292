/*
 * Carries out the video page's user actions for a VideoPageFragment: opening the author's page, a
 * skill detail, the comment list, the share dialog and a private chat. Navigation goes through the
 * fragment's callback, KRouterCore or RouterHelper. Dialogs receive argument bundles and are shown
 * on the fragment's managers, with statistics sent through VideoPageStatistic. The share and chat
 * actions stop with a toast when no network is available.
 */
package com.dallevex.pitaya.videopage.presenter

import android.os.Bundle
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.data.momentAuthorUid
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.moment.share.PitayaMomentShareDialog
import com.dallevex.pitaya.videopage.VideoPageFragment
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.repository.VideoPageTracer
import com.dallevex.pitaya.videopage.util.VideoPageStatistic
import com.dallevex.pitaya.videopage.widget.VideoPageCommentListDialog
import app.core.BundleKeys
import app.core.KRouterCore

class VideoPageUserOperatePresenter(val view: VideoPageFragment) : IVideoPageUserOperatePresenter {

    override fun goPersonalPage(item: VideoPageContentInfo, holderPosition: Int) {
        // The fragment's callback does the navigation; the statistic adds the holder position and
        // the current play duration from VideoPageTracer.
        view.onClickPersonalPage.invoke(item)
        VideoPageStatistic.toPersonPage(
            item.uid,
            holderPosition, VideoPageTracer.getCurrentDuration()
        )
    }

    override fun goSkillDetail(item: VideoPageContentInfo) {
        KRouterCore.builderFromString("accompanyPitaya/skill_detail")
            .withInt(BundleKeys.KEY_SKILL_ID, item.skillDetail?.tBase?.iId ?: 0)
            .withLong(BundleKeys.KEY_MASTER_UID, item.momentInfo.momentAuthorUid)
            .withInt(BundleKeys.KEY_SOURCE, 300)
            .withString(BundleKeys.KEY_SOURCE_FLAG, "1")
            .start(view.context)
    }

    override fun showCommentListDialog(
        item: VideoPageContentInfo,
        onCommentListSizeChange: (Int) -> Unit
    ) {
        VideoPageCommentListDialog().apply {
            arguments = Bundle().apply {
                putLong("moment_id", item.momId)
                putString("moment_author_name", item.nickName)
                putLong("video_author_id", item.momentInfo.momentAuthorUid)
                putInt("list_count", item.commentCount)
                // src_type is an empty string when the fragment has no presenter.
                putString("src_type", this@VideoPageUserOperatePresenter.view.presenter?.src ?: "")
            }
            // The size callback goes into the dialog so the caller hears about comment count
            // changes.
            this.onCommentListSizeChange = onCommentListSizeChange
            // fragmentManager is asserted non-null, so this throws if the fragment has no manager
            // at that moment.
            show(this@VideoPageUserOperatePresenter.view.fragmentManager!!, "")
        }
    }

    override fun showShareDialog(item: VideoPageContentInfo) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131824796)
            return
        }
        PitayaMomentShareDialog().apply {
            arguments = Bundle().apply {
                putParcelable("key_moment_info", item.momentInfo)
            }
            // Each share click is reported with the value the dialog passes, along with the moment
            // id, author uid and source.
            onShareButtonClick = {
                VideoPageStatistic.share(
                    item.momId,
                    item.uid,
                    it,
                    this@VideoPageUserOperatePresenter.view.presenter?.src ?: ""
                )
            }
            // Unlike the comment dialog, this one is shown on the child fragment manager.
            show(this@VideoPageUserOperatePresenter.view.childFragmentManager, "PitayaMomentShareDialog")
        }
    }

    override fun toPrivateChat(item: VideoPageContentInfo) {
        // The session is built before the network check and is used only when the network is
        // available; the message list opens with "me" and the item's skill id.
        val session = IImModel.MsgSession.newSession(item.uid)
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("没有网络，请检查网络设置")
            return
        }
        RouterHelper.startIMMessageList(
            view.activity,
            session,
            "me",
            item.skillId
        )
    }
}
