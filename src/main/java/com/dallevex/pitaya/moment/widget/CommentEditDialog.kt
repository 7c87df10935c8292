/*
 * Shows a full-screen, bottom-anchored dialog for writing a comment on a moment, or a reply to an
 * existing comment, with an emoticon pager that can replace the soft keyboard. The arguments give
 * the target comment, the moment id and whether to open on the emoticon page, and each is read
 * lazily once. onViewCreated wires the input field, buttons and pager. onStart then applies the
 * window layout and calls setView, which sets the hint and opens either the pager or the keyboard.
 * setEdit and showSmilePage switch between the two input modes, and sendComment checks the text,
 * closes the dialog, sends it through the presenter and passes failures to handleError.
 */
package com.dallevex.pitaya.moment.widget

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.PostCommentRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.emoticon.PagerContainer
import com.duowan.kiwi.ui.widget.BindPhoneDialog
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.mvp.view.MvpDialogFragment
import app.core.ServiceCenter2
import app.core.ViewInflater
import app.core.AppUtils3

class CommentEditDialog : MvpDialogFragment<CommentEditPresenter>() {

    /**
     * Comment being replied to; null means the text is posted as a new comment on the moment,
     * which picks the branch taken in sendComment.
     */
    private val targetComment by lazy {
        arguments?.getParcelable<CommentInfo>(KEY_COMMENT)
    }

    /**
     * Without a KEY_MOMENTID argument this falls back to the target comment's lMomId, and without
     * arguments or a comment it falls back to 0; a bundle holding only a comment therefore yields
     * that comment's lMomId.
     */
    private val momentId by lazy {
        arguments?.getLong(KEY_MOMENTID, targetComment?.lMomId ?: 0) ?: 0
    }

    /**
     * When true, setView opens the emoticon pager first instead of the keyboard.
     */
    private val mShowEmoji by lazy {
        arguments?.getBoolean(KEY_SHOW_EMOJI) ?: false
    }

    private var mHasSendComment: Boolean = false

    /**
     * Called on a successful server response, which arrives after the dialog has already been
     * dismissed.
     */
    var onCommentSend: () -> Unit = {}

    override fun createPresenter(): CommentEditPresenter {
        return CommentEditPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SmsPickerDialogFullTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState);
        // Window attributes are set here, before the view exists, to anchor the dialog at the
        // bottom and fill the screen; onStart sets the size again once the window is shown.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val widow = dialog?.window
        val attr = widow?.attributes
        attr?.gravity = Gravity.BOTTOM
        attr?.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr?.height = ViewGroup.LayoutParams.MATCH_PARENT;
        widow?.attributes = attr
        return inflater.inflate(R.layout.dialog_comment_edit, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        // A transparent background lets the content behind show through, and ADJUST_RESIZE shrinks
        // the window when the keyboard opens, so the input bar stays above it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Runs on every start, so returning to the dialog reapplies the hint and reopens the pager
        // or the keyboard.
        setView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvEdit: EditText = view.findViewById(R.id.edit_text)
        // The field starts non-focusable in touch mode so the keyboard does not appear on its own;
        // a tap goes through setEdit(true), which makes it focusable and opens the keyboard.
        tvEdit.setFocusableInTouchMode(false)
        tvEdit.setOnClickListener {
            setEdit(true)
        }

        tvEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val modular = ServiceCenter2.getService(IEmoticonComponent::class.java).module
                // getOffsetLength reports how far the text runs past the limit of 100; a positive
                // result trims that many characters from the end.
                val offsetLength = modular.getOffsetLength(s.toString(), 100)  //获得字符串越界长度
                if (offsetLength > 0) { //删除越界未被缓存表情的多余表情占位符号
                    // Trimming changes the text and re-enters this watcher; the send and clear
                    // buttons are only updated on a pass that needs no trimming. For example, an
                    // offset of 4 on text of length 104 removes the range 100 to 104.
                    tvEdit.text.replace(s.toString().length - offsetLength, s.toString().length, "")
                } else {

                    val hasContent = !FP.empty(s)
                    view.findViewById<TextView>(R.id.tv_send).isEnabled = hasContent
                    view.findViewById<ImageButton>(R.id.bt_clear).visibility = if (hasContent) View.VISIBLE else View.GONE
                }

            }

        })

        // A click on the root view that no child consumes closes the dialog.
        view.setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_send).setOnClickListener {
            sendComment(tvEdit.text.toString())
        }

        view.findViewById<ImageButton>(R.id.bt_smile).setOnClickListener {
            // The smile button toggles: with the pager visible it returns to the keyboard,
            // otherwise it swaps the keyboard for the pager.
            if (view.findViewById<PagerContainer>(R.id.ll_smile_page).isVisible()) {
                setEdit(true)
            } else {
                showSmilePage()
            }
        }
        view.findViewById<ImageButton>(R.id.bt_clear).setOnClickListener {
            // Clearing fires the text watcher, which disables send and hides this button.
            tvEdit.setText(null)
        }

        view.findViewById<PagerContainer>(R.id.ll_smile_page).setBackgroundColor(Color.parseColor("#fafafa"))

        view.findViewById<PagerContainer>(R.id.ll_smile_page).setOnItemClickListener {
            when {
                "delete_key".compareTo(it) == 0 -> {
                    // Delete is sent as a DEL key press, so the EditText removes the character
                    // before the cursor the same way the keyboard would.
                    val delKey = KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL)
                    tvEdit.onKeyDown(KeyEvent.KEYCODE_DEL, delKey)
                }
                "none_key".compareTo(it) == 0 -> {
                }
                else -> {
                    // The cursor position is read before the text changes, so the emoticon goes
                    // where the user left the cursor.
                    val selection = tvEdit.getSelectionStart()

                    val spannableString = ServiceCenter2.getService(IEmoticonComponent::class.java).module
                            .getExclusiveSpannableString(BaseApp.gContext, it)

                    val sb = tvEdit.text

                    //表情符是否超出输入限制
                    val isLimited = ServiceCenter2.getService(IEmoticonComponent::class.java).module
                            .isLimitedCharsetInvalid(sb.toString(), spannableString, 100)

                    if (!isLimited) {
                        // Empty text appends the span and puts the cursor after it. Otherwise the
                        // span is inserted at the saved cursor and the cursor moves past it; a
                        // cursor at 3 with a span of length 4 ends at 7.
                        if (sb.isEmpty()) {
                            tvEdit.append(spannableString)
                            tvEdit.setSelection(spannableString.length)
                        } else {
                            //编辑框插入当前表情emoji符
                            sb.insert(selection, spannableString)
                            tvEdit.setSelection(selection + spannableString.length)
                        }
                    }
                }
            }
        }

        // The initial button state follows the watcher's rule, because the watcher only fires on
        // later changes.
        val hasContent = tvEdit.text.isNotEmpty()
        view.findViewById<TextView>(R.id.tv_send).isEnabled = hasContent
        view.findViewById<ImageButton>(R.id.bt_clear).visibility = if (hasContent) View.VISIBLE else View.GONE

        // Touches on rootLayout hide the keyboard before dismissing, and returning true consumes
        // the event.
        view.findViewById<ConstraintLayout>(R.id.rootLayout).setOnTouchListener { v, event ->
            hideKeyBoard()
            dismiss()
            true
        }
    }

    private fun setView() {
        // The default is the plain comment hint. A non-empty nickname on the target comment
        // switches to the reply hint, with newlines in the name replaced by spaces.
        var hint = getString(R.string.feed_hint_comment)
        val name = targetComment?.sNickName
        if (name != null && name.isNotEmpty()) {
            hint = getString(R.string.feed_hint_reply_comment, name.replace("\n".toRegex(), " "))
        }
        view?.findViewById<EditText>(R.id.edit_text)?.hint = hint

        if (mShowEmoji) {
            showSmilePage()
        } else {
            // The keyboard is opened from a runnable posted to the edit text with a 175 ms delay,
            // not immediately.
            view?.findViewById<EditText>(R.id.edit_text)?.postDelayed({
                setEdit(true)
            }, 175)
        }
    }


    /**
     * Resets the smile button to the emoticon icon. With true, it hides the pager and focuses the
     * field with the keyboard; with false, it only drops focus and hides the keyboard.
     */
    private fun setEdit(startEdit: Boolean) {
        view?.findViewById<ImageButton>(R.id.bt_smile)?.setImageResource(R.drawable.ic_emotion)
        if (startEdit) {
            hideSmilePage()
        }
        setInputEditFocused(startEdit)
    }

    private fun hideSmilePage() {
        view?.findViewById<PagerContainer>(R.id.ll_smile_page)?.setVisible(false)
        view?.findViewById<ImageButton>(R.id.bt_smile)?.isSelected = false
    }

    private fun setInputEditFocused(isFocused: Boolean) {
        val edit = view?.findViewById<EditText>(R.id.edit_text)
        edit?.apply {
            // Focusability in touch mode follows the flag, so the field takes focus from touch
            // only while in keyboard mode.
            setFocusableInTouchMode(isFocused)
            if (isFocused) {
                requestFocus()
                ViewInflater.showSoftInput(this)
            } else {
                ViewInflater.hideSoftInput(this)
                clearFocus()
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun sendComment(content: String) {
        // The checks run in order, no network and then blank text; each shows a toast and leaves
        // the dialog open with its text kept.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network)
            return
        }

        if (content.isBlank()) {
            ToastUtil.showToastResId(R.string.momen_comment_empty_tip)
            return
        }
        // From here the dialog closes before the request completes, so results are reported
        // through onCommentSend and handleError; dismissAllowingStateLoss lets the close go
        // through even after state is saved.
        mHasSendComment = true
        hideKeyBoard()
        dismissAllowingStateLoss()

        // Newlines become spaces, so multi-line input is sent as one line.
        val commentStr = content.replace("\n"," ")//防止评论有换行

        // A target comment makes this a reply; otherwise it is a new comment on momentId.
        if (targetComment != null) {
            presenter.replyComment(commentStr, targetComment!!)
                    .subscribe({
                        onCommentSend()
                    }, {
                        it.printStackTrace()
                        handleError(it)
                    })
        } else {
            presenter.postCommentOnMoment(momentId, commentStr)
                    .subscribe({
                        onCommentSend()
                    }, {
                        it.printStackTrace()
                        handleError(it)
                    })
        }

    }

    private fun showSmilePage() {
        // Leaves keyboard mode first, then shows the pager and swaps in the keyboard icon, so the
        // next tap on the button switches back.
        setEdit(false)
        view?.findViewById<PagerContainer>(R.id.ll_smile_page)?.apply {
            view?.findViewById<ImageButton>(R.id.bt_smile)?.isSelected = true
            showSmilePager()
            view?.findViewById<ImageButton>(R.id.bt_smile)?.setImageResource(R.drawable.ic_keyboard)
        }
    }

    private fun handleError(error: Throwable) {
        val wupError = AppUtils3.getWupError(error)
        // Code 927 opens the bind phone prompt on the top context, because this dialog is already
        // dismissed; the positive button starts the bind phone flow.
        if (wupError?.mCode == 927) {
            BaseApp.gStack.topContext?.let { context ->
                BindPhoneDialog.show(context, "根据国家法律法规，发布评论需要绑定手机号") { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        RouterHelper.startBindPhone(context)
                    }
                }
            }


        } else if (wupError != null) {
            // Other errors that carry a response are decoded as PostCommentRsp and its sMsg is
            // shown; errors without a wup error or a response show nothing.
            val resp = wupError.mResponse
            if (resp != null) {
                val rsp = PostCommentRsp()
                WupHelper.parseJce(resp.toByteArray(), rsp)

                ToastUtil.showToast(rsp.sMsg)
            }
        }
    }

    private fun hideKeyBoard() {
        val edit = view?.findViewById<EditText>(R.id.edit_text)
        edit?.let {
            ViewInflater.hideSoftInput(it)
        }
    }

    /**
     * Argument keys read by the lazy properties above.
     */
    companion object {
        const val KEY_MOMENTID = "KEY_MOMENTID"
        const val KEY_COMMENT = "KEY_COMMENT"
        const val KEY_SHOW_EMOJI = "SHOW_EMOJI"
    }
}
