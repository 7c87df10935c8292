/*
 * Adds comment actions (reply, report, delete, pin or unpin, like or unlike) to any host that
 * supplies an activity, the moment id, the moment author's uid and two callbacks. Each action
 * makes an asynchronous request through the moment service or MomentRepository and shows a toast
 * with the result. After a send, delete or pin change it calls afterCommentChange with a count
 * delta; a like toggle changes the CommentInfo in place and passes it to onCommentLikeToggled.
 * getContext may return null, and then showEditDialog does nothing.
 */
package com.dallevex.pitaya.moment.widget

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.FavorCommentRsp
import com.duowan.HUYA.RemoveCommentRsp
import com.duowan.HUYA.ReportCommentRsp
import com.duowan.HUYA.SetCommentTopOperaionRsp
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.utils.FP
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.AppUtils3
import app.core.ServiceCenter2

interface CommentActionCallBack {
    fun getContext(): FragmentActivity?
    val momentId: Long
    /**
     * Compared with the logged-in uid in toggleLikeComment to decide whether the owner-liked flag
     * on the comment changes.
     */
    val mMomentAuthorUid: Long
    /**
     * Opens the editor without the emoji panel, with the target comment passed under KEY_COMMENT.
     */
    fun replyComment(comment: CommentInfo) {
        showEditDialog(false, comment)
    }

    fun showEditDialog(emoji: Boolean, comment: CommentInfo? = null) {
        // With no activity there is nowhere to show the dialog, so the method returns before
        // building it.
        val activity = getContext() ?: return
        val dialog = CommentEditDialog()
        val args = Bundle()
        args.apply {
            putBoolean("SHOW_EMOJI", emoji)
            putLong("KEY_MOMENTID", this@CommentActionCallBack.momentId)
            putParcelable("KEY_COMMENT", comment)
        }
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "CommentEditDialog")
        // Each comment the dialog sends reports a delta of +1 to the host.
        dialog.onCommentSend = {
            afterCommentChange(1)
        }
    }

    fun reportComment(comment: CommentInfo) {
        ServiceCenter2.getService(IMomentModule::class.java).reportComment(
            comment.lComId,
            comment.lMomId,
            object : DataCallback<ReportCommentRsp?>() {
                override fun onResponse(rsp: ReportCommentRsp?, extra: Any) {
                    // The server's sMsg is shown when present; a null response or an empty message
                    // falls back to the localized report_success string.
                    ToastUtil.showToast(
                        if (rsp != null && !FP.empty(rsp.sMsg)) rsp.sMsg
                        else getContext()?.getString(R.string.report_success)
                    )
                }

                override fun onError(callbackError: CallbackError) {
                    ToastUtil.showToastResId(R.string.data_error)
                }
            })
    }

    fun deleteComment(comment: CommentInfo) {
        val alert = KiwiAlert.Builder(getContext())
        alert.setMessage(R.string.delete_comment_confirm)
        alert.setPositiveButton(com.duowan.ark.R.string.delete)
        alert.setNegativeButton(com.duowan.ark.R.string.cancel)
        alert.setOnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ServiceCenter2.getService(
                    IMomentModule::class.java
                ).removeComment(
                    comment.lParentId,
                    comment.lComId,
                    comment.lMomId, object : DataCallback<RemoveCommentRsp?>() {
                        override fun onResponse(rsp: RemoveCommentRsp?, extra: Any) {
                            // Any response, even a null one, counts as a removal, and the -1 delta
                            // is posted to the main thread.
                            ThreadUtils.runOnMainThread {
                                afterCommentChange(-1)
                            }
                        }

                        override fun onError(callbackError: CallbackError) {
                            ToastUtil.showToastResId(R.string.data_error)
                        }
                    })
            }
        }
        alert.show()
    }

    @SuppressLint("CheckResult")
    fun topComment(comment: CommentInfo) {
        // Toggles pin state: iTopStatus 1 asks for 0 (unpin), and any other value, such as 0 or 2,
        // asks for 1.
        val top = if (comment.iTopStatus == 1) 0 else 1
        MomentRepository.setCommentTop(top, comment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.showToast(if (top == 1) "置顶成功" else "取消置顶成功")
                // Delta 0 tells the host that the comment count is unchanged.
                afterCommentChange(0)
            }, {
                it.printStackTrace()
                // Only a wup error that carries raw response bytes is decoded into
                // SetCommentTopOperaionRsp so its sMsg can be toasted; other errors are only
                // printed.
                val error = AppUtils3.getWupError(it)
                if (error != null && error.mResponse != null) {
                    val rsp = SetCommentTopOperaionRsp()
                    WupHelper.parseJce(error.mResponse.toByteArray(), rsp)
                    ToastUtil.showToast(rsp.sMsg)
                }
            })
    }

    /**
     * Supplied by the host; receives +1 after a send, -1 after a removal and 0 after a pin change.
     */
    val afterCommentChange: (Int) -> Unit

    /**
     * Only iOpt == 1 counts as liked; any other value reads as not liked.
     */
    fun CommentInfo.isLike(): Boolean = iOpt == 1

    fun toggleLikeComment(comment: CommentInfo) {
        // opt is the requested new state; the comment itself is not changed unless the request
        // succeeds.
        val opt = if (comment.isLike()) 0 else 1
        ServiceCenter2.getService(IMomentModule::class.java).favorComment(
            comment.lComId,
            comment.lMomId,
            opt,
            object : DataCallback<FavorCommentRsp?>() {
                override fun onResponse(rsp: FavorCommentRsp?, extra: Any?) {
                    ThreadUtils.runOnMainThread {
                        // Local state follows the server: for example, an unliked comment with
                        // iFavorCount 5 becomes liked with 6, and unliking it again brings the
                        // count back to 5.
                        comment.iOpt = opt
                        if (comment.isLike()) {
                            comment.iFavorCount++
                            ToastUtil.showToastResId(R.string.fav_success)
                        } else {
                            comment.iFavorCount--
                            ToastUtil.showToastResId(R.string.fav_cancel)
                        }

                        val curUid =
                            ServiceCenter2.getService(ILoginModule::class.java).uid
                        // Track the moment author's own like on the comment
                        if (curUid == mMomentAuthorUid) {
                            // Only the moment author's own like changes iFavoredByOnwer, kept as 1
                            // or 0.
                            comment.iFavoredByOnwer = if (comment.isLike()) 1 else 0
                        }
                        // The host receives the same CommentInfo instance, already changed, on the
                        // main thread.
                        onCommentLikeToggled(comment)
                    }
                }

                override fun onError(callbackError: CallbackError) {
                    ToastUtil.showToastResId(R.string.data_error)
                }
            })
    }

    /**
     * Supplied by the host; called after each successful like toggle.
     */
    val onCommentLikeToggled: (CommentInfo) -> Unit
}
