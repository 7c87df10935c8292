/*
 * Shows a bottom-sheet dialog of actions (reply, like, report, delete, pin, block) for one comment
 * on a moment, and hands each chosen action to actionCallBack before closing. Which buttons are
 * visible depends on the viewer's uid compared with the moment author and the comment author, plus
 * an admin flag. The fragment sets a first visibility in onViewCreated. ActionPresenter then asks
 * MomentRepository for the viewer's user type, and refreshBtn recomputes every role-based button
 * once that answer or an error arrives.
 */
package com.dallevex.pitaya.moment.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.GetUserTypeRsp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogManager
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogParams
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.mvp.view.MvpDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.Defaults
import app.core.ServiceCenter2
import app.core.GetUserTypeResult

class CommentActionDialogFragment : MvpDialogFragment<CommentActionDialogFragment.ActionPresenter>() {

    companion object {
        const val KEY_COMMENT = "KEY_COMMENT"
        const val KEY_MOMENTID = "KEY_MOMENTID"
        const val KEY_MOMENT_AUTHORID = "KEY_MOMENT_AUTHORID"
    }

    /**
     * Set by the host before the user taps; while it is null, taps only dismiss the dialog.
     */
    var actionCallBack: CommentActionCallBack? = null

    /**
     * Throws if the fragment was created without arguments or without a CommentInfo under
     * KEY_COMMENT.
     */
    private val targetComment by lazy { arguments?.getParcelable<CommentInfo>(KEY_COMMENT)!! }
    /**
     * Falls back to the comment's own lMomId when the key is absent, and to 0 when there are no
     * arguments at all.
     */
    private val momentId by lazy { arguments?.getLong(KEY_MOMENTID, targetComment.lMomId) ?: 0 }
    private val momentAuthorId by lazy { arguments?.getLong(KEY_MOMENT_AUTHORID, 0) ?: 0 }

    private val selfUid: Long
        get() = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

    private fun canOperateSetTop(): Boolean {
        if (!isTopComment()) {
            return false
        }
        // Only top-level comments can be pinned, and only by the moment author or an admin.
        return isMomentAuthor() || mIsAdmin
    }

    private fun isMomentAuthor(): Boolean {
        return selfUid == momentAuthorId
    }

    private fun isTargetCommentAuthor(): Boolean {
        return selfUid == targetComment.lUid
    }

    private fun isTopComment(): Boolean {
        // A comment whose parent id equals the moment id sits directly under the moment rather
        // than under another comment.
        return targetComment.lParentId == targetComment.lMomId
    }

    /**
     * Starts false and becomes true only when the user-type lookup reports an active status, so
     * admin-only buttons appear after that response.
     */
    private var mIsAdmin = false

    /**
     * Recomputes role-based visibility, including the admin flag, and overrides the first pass
     * made in onViewCreated.
     */
    private fun refreshBtn() {
        val isAdmin = isMomentAuthor() || mIsAdmin

        view?.findViewById<TextView>(R.id.tv_user_black_list)?.let {
            // Moment authors and admins may block other users, but not themselves.
            if (isAdmin && !isTargetCommentAuthor()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        view?.findViewById<TextView>(R.id.tv_report)?.let {
            // Reporting is offered only to viewers with no power to delete the comment.
            if (isAdmin || isTargetCommentAuthor()) it.visibility = View.GONE else it.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.tv_set_top)?.let {
            if (canOperateSetTop()) it.visibility = View.VISIBLE else it.visibility = View.GONE
        }
        view?.findViewById<TextView>(R.id.tv_delete)?.let {
            if (isAdmin || isTargetCommentAuthor()) it.visibility = View.VISIBLE else it.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.run {
            val layoutParams = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.PitayaMomentDialogFragmentAnim
            }
            attributes = layoutParams
        }
        val view = inflater.inflate(R.layout.pts_comment_action_dialog_fragment, container, false)
        // Starts the admin lookup before the view exists; the result comes back on the main thread
        // and is applied through refreshBtn.
        presenter.getUserType()
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A null background drops the dialog window's default background, so only the inflated
        // layout's own background shows.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = targetComment.run {
            // The text is empty whenever the nickname is null or empty, even if sContent has text;
            // otherwise nickname "A" and content "hi" give "A：hi".
            if (sNickName.isNullOrEmpty()) "" else sNickName + "：" + sContent
        }
        val spanContent = ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(context, content)
        requireView().findViewById<TextView>(R.id.tv_content).text = spanContent

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_reply).apply {
            setOnClickListener {
                actionCallBack?.replyComment(targetComment)
                dismiss()
            }
            // Everyone can reply to a top-level comment; a reply comment offers Reply only to
            // viewers who did not write it.
            visibility = if (isTopComment() || !isTargetCommentAuthor()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_like).apply {
            // An iOpt of 1 means the viewer has already liked the comment.
            setText(if (targetComment.iOpt == 1) R.string.pitaya_moment_liked else R.string.pitaya_moment_unlike)
            setOnClickListener {
                actionCallBack?.toggleLikeComment(targetComment)
                dismiss()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_report).apply {
            if (isTargetCommentAuthor()) {
                visibility = View.GONE
            }
            setOnClickListener {
                actionCallBack?.reportComment(targetComment)
                dismiss()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_delete).run {
            // This first pass ignores the admin flag; refreshBtn later shows Delete for admins as
            // well.
            if (!isTargetCommentAuthor() && !isMomentAuthor()) {
                visibility = View.GONE
            }
            setOnClickListener {
                actionCallBack?.deleteComment(targetComment)
                dismiss()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_set_top).apply {
            // An iTopStatus of 1 means the comment is already pinned, so the button offers to
            // unpin it.
            setText(if (targetComment.iTopStatus == 1) R.string.pitaya_moment_untop else R.string.pitaya_moment_top)
            // Shown only when pinning is allowed; the listener is always attached because
            // refreshBtn may show the button later, once the admin lookup returns.
            visibility = if (canOperateSetTop()) View.VISIBLE else View.GONE
            setOnClickListener {
                actionCallBack?.topComment(targetComment)
                dismiss()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_user_black_list).apply {
            setOnClickListener {
                BlackOptionDialogParams(
                        targetComment.lUid,
                        momentAuthorId,
                        targetComment.sNickName ?: "",
                        targetComment.sContent ?: "",
                        Defaults.initialValue
                ).run {
                    // Throws if the fragment is no longer attached to an activity when the tap
                    // happens.
                    BlackOptionDialogManager.show(activity!!, this)
                }
                dismiss()
                ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/Moments/CommentsList/Comments/BlackList")
            }
        }
    }

    override fun createPresenter(): ActionPresenter = ActionPresenter()

    /**
     * Inner class, so it reads the fragment's momentAuthorId and writes mIsAdmin directly.
     */
    inner class ActionPresenter : RxMvpPresenter<CommentActionDialogFragment>() {

        @SuppressLint("CheckResult")
        internal fun getUserType() {
            // Without a login there is no lookup, so refreshBtn never runs and the visibility from
            // onViewCreated stays.
            if (!ServiceCenter2.getService(ILoginModule::class.java).isLogin) {
                return
            }
            val uid = ServiceCenter2.getService(ILoginModule::class.java).uid
            // The request runs on the IO scheduler and its result is delivered on the main thread;
            // it is disposed when the view is destroyed, so no callback touches a view that is
            // gone.
            MomentRepository.getUserType(uid, momentAuthorId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent<GetUserTypeRsp>(MvpPresenterEvent.DESTROY_VIEW))
                    .subscribe({
                        if (GetUserTypeResult.isStatusActive(it.iType)) {
                            mIsAdmin = true
                        }
                        // view is the attached fragment, or null once it has detached, in which
                        // case nothing is refreshed.
                        view?.apply { refreshBtn() }
                    }, {
                        KLog.error(this, it)
                        // On failure mIsAdmin stays false, but buttons are still recomputed from
                        // the author checks alone.
                        view?.apply { refreshBtn() }
                    })
        }
    }
}
