/*
 * Shows a moment's comments in a full-screen, transparent dialog that hosts a CommentListFragment
 * as a child fragment. Its settings come from the arguments Bundle under the companion keys, and
 * missing values fall back to 0 or an empty string. The header count starts from list_count and is
 * changed by each size update from the child list, and every update is also passed on to
 * onCommentListSizeChange. The emoji button and the input hint both open the edit dialog through
 * the presenter, and tapping the blank area closes the dialog.
 */
package com.dallevex.pitaya.videopage.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.ArkValue
import com.dallevex.pitaya.moment.fragment.CommentListFragment
import com.dallevex.pitaya.moment.widget.CommentActionCallBack
import com.dallevex.pitaya.mvp.view.MvpDialogFragment
import com.dallevex.pitaya.videopage.R
import com.dallevex.pitaya.videopage.presenter.VideoPageCommentListPresenter

class VideoPageCommentListDialog : MvpDialogFragment<VideoPageCommentListPresenter>() {

    /**
     * Running comment count shown in the header. It is set from listLength in onViewCreated, and
     * each value the child list reports is added to it. For example, list_count 5 and a report of
     * 1 shows 6, and a later report of -1 brings it back to 5.
     */
    private var tempListLength: Int = 0

    /**
     * If arguments is null or has no entry for the key, these lazy fields give 0 or an empty
     * string. They are read once and cached.
     */
    val momentId: Long by lazy {
        arguments?.getLong(MOMENT_ID) ?: 0L
    }

    val momentAuthorName: String by lazy {
        arguments?.getString(MOMENT_AUTHOR_NAME, "") ?: ""
    }

    val videoAuthorId: Long by lazy {
        arguments?.getLong(VIDEO_AUTHOR_ID) ?: 0L
    }

    private val listLength: Int by lazy {
        arguments?.getInt(LIST_COUNT) ?: 0
    }

    val srcType: String by lazy {
        arguments?.getString(SRC_TYPE, "") ?: ""
    }

    /**
     * Created once and kept, so later onCreateView calls place the same instance again. The author
     * name goes under the literal key "video_author_Name", not under MOMENT_AUTHOR_NAME.
     */
    val commentList: CommentListFragment by lazy {
        CommentListFragment().apply {
            arguments = Bundle().apply {
                putLong(MOMENT_ID, this@VideoPageCommentListDialog.momentId)
                putLong(VIDEO_AUTHOR_ID, this@VideoPageCommentListDialog.videoAuthorId)
                putString("video_author_Name", this@VideoPageCommentListDialog.momentAuthorName)
            }
            // Finds the header TextView each time through view, so if the dialog has no view the
            // label is not updated, but the count still changes and the outer callback is still
            // called.
            this.onCommentListSizeChange = {
                tempListLength += it
                this@VideoPageCommentListDialog.view?.findViewById<TextView>(R.id.video_page_dialog_comment_count)?.text = "评论（$tempListLength）"
                this@VideoPageCommentListDialog.onCommentListSizeChange?.invoke(it)
            }
        }
    }

    var onCommentListSizeChange: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DefaultTransparentDialogUtilStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Asks for a window with no title bar and stretches it to the full width and height of its
        // parent.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        if (window != null) {
            window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = this
            }
            // With SOFT_INPUT_ADJUST_NOTHING, the window is neither resized nor moved when the
            // keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        val layoutRoot = inflater.inflate(R.layout.comment_list_dialog_layout, container, false)
        // replace puts commentList into the container inside the layout inflated just above.
        // commit is asynchronous, so the child is added after this method returns.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.video_page_dialog_container, commentList)
            commit()
        }
        return layoutRoot
    }

    override fun onStart() {
        super.onStart()
        // Sets the full-screen size again once the dialog has started, then removes the dimming
        // behind it and makes its background transparent.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setDimAmount(0F)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tempListLength = listLength
        view.findViewById<TextView>(R.id.video_page_dialog_comment_count).apply {
            paint.isFakeBoldText = true
            text = "评论（$tempListLength）"
        }
        view.findViewById<ImageView>(R.id.video_page_dialog_emoji).setOnClickListener {
            showEditDialog(true)
        }
        view.findViewById<TextView>(R.id.video_page_dialog_input_tips).setOnClickListener {
            showEditDialog(false)
        }
        view.findViewById<View>(R.id.blank_view).apply {
            // The blank area is a quarter of ArkValue.gLongSide tall, for example 480 when that is
            // 1920. dismissAllowingStateLoss lets a tap close the dialog even after its state has
            // been saved.
            layoutParams.height = (ArkValue.gLongSide * 0.25).toInt()
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Casts the presenter to CommentActionCallBack, and the cast throws if the presenter does not
     * implement that interface. showEmoji is true from the emoji button and false from the input
     * hint.
     */
    private fun showEditDialog(showEmoji: Boolean) {
        (presenter as CommentActionCallBack).showEditDialog(showEmoji)
    }

    override fun createPresenter(): VideoPageCommentListPresenter = VideoPageCommentListPresenter()

    companion object {
        const val MOMENT_ID = "moment_id"
        const val MOMENT_AUTHOR_NAME = "moment_author_name"
        const val VIDEO_AUTHOR_ID = "video_author_id"
        const val LIST_COUNT = "list_count"
        const val SRC_TYPE = "src_type"
    }

}
