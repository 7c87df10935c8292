package com.dallevex.pitaya.videopage.presenter

import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo

/**
 * User actions from the video page; each takes the content item of the holder acted on.
 */
interface IVideoPageUserOperatePresenter {

    /**
     * 跳转到个人主页
     * @param item VideoPageContentInfo 作者信息
     * @param holderPosition Int 进入主页时的holder 的 position，用于打点
     */
    fun goPersonalPage(item: VideoPageContentInfo, holderPosition: Int)

    /**
     * 跳转到技能详情页
     * @param item VideoPageContentInfo 作者信息 以及 技能信息的承载
     */
    fun goSkillDetail(item: VideoPageContentInfo)

    /**
     * 展示评论列表 Dialog
     * @param item VideoPageContentInfo 作者信息 以及 评论列表的 uid 载体
     * @param onCommentListSizeChange Function1<Int, Unit> 评论数量变化后的回调
     */
    fun showCommentListDialog(
        item: VideoPageContentInfo,
        onCommentListSizeChange: (Int) -> Unit
    )

    /**
     * 展示分享弹窗
     * @param item VideoPageContentInfo 作者信息 以及 动态信息的承载
     */
    fun showShareDialog(item: VideoPageContentInfo)

    /**
     * 去文字私聊
     * @param item VideoPageContentInfo 对方的uid载体
     */
    fun toPrivateChat(item: VideoPageContentInfo)
}
