/*
 * Shows a bottom-sheet dialog where the user rates one AI chat message, identified by the id given
 * to newInstance, by picking one of four reasons, with a free-text box shown for the last one.
 * Taps on the close icon, the four reason labels and the submit button all go through onClick.
 * setSelect makes the labels act as a radio group and, together with the text watcher, decides
 * whether submit is enabled. On submit, sendFeedback builds a request from getFeedbackType and the
 * typed text, turns the callback-based network call into a suspending one, then shows a toast,
 * reports through onFeedbackCallback, records the type for the message on success and closes.
 * Every dismissal path here, including the back key and the overridden dismiss, ends in
 * dismissAllowingStateLoss.
 */
package com.duowan.kiwi.im.ui

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.duowan.HUYAVIDEO.SaveAIChatFeedbackReq
import com.duowan.HUYAVIDEO.SaveAIChatFeedbackRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.taf.jce.JceStruct
import com.dallevex.kiwiui.widget.KiwiButton
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.data.exception.DataException
import app.core.ServiceCenter2
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AIIMFeedbackDialogFragment : BaseDialogFragment(), DialogInterface.OnKeyListener {
    /**
     * Message id read from the fragment arguments under KEY_MSG_ID, with 0L passed as the
     * fallback; the getter reads it again on each access instead of caching it.
     */
    private val msgId: Long
        get() = argument(KEY_MSG_ID, 0L).value
    @RefTag(name = "首次游戏引导弹窗", type = 1)
    var reportView: View? = null
    private var ivClose: KiwiImageView? = null
    private var tvWrongAnswer: KiwiText? = null
    private var tvNoHelp: KiwiText? = null
    private var tvFeelNoGood: KiwiText? = null
    private var tvOther: KiwiText? = null
    private var tvLimitsTips: KiwiText? = null
    private var btnSubmit: KiwiButton? = null
    private var edtFeedback: AppCompatEditText? = null


    companion object {
        const val TAG = "AIIMFeedbackDialogFragment"
        const val KEY_MSG_ID = "key_msg_id"

        /**
         * Stores msgId in the arguments Bundle, so the value is restored with the fragment if it
         * is recreated.
         */
        fun newInstance(msgId: Long): AIIMFeedbackDialogFragment {
            val fragment = AIIMFeedbackDialogFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_MSG_ID, msgId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.base_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_ai_feedback_dialog, container, false)
    }

    /**
     * Consumes the back key by closing the dialog; returning false for other keys leaves their
     * default handling in place.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        reportOnDialogShow()
    }

    /**
     * Returns early if the dialog or its window is absent, leaving the defaults. Otherwise it
     * makes the dialog a full-width, content-high panel pinned to the bottom that outside taps
     * cannot close.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes ?: return
        dialog?.setOnKeyListener(this)
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setWindowAnimations(R.style.dialogWindowAnimFromButtom)
        dialog?.setCanceledOnTouchOutside(false)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        // The attributes object is edited locally and must be assigned back for the window to
        // apply the new size and gravity.
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportView = android.view.View(view.context)
        ivClose = view.findViewById(R.id.iv_close)
        tvWrongAnswer = view.findViewById(R.id.tv_wrong_answer)
        tvNoHelp = view.findViewById(R.id.tv_no_help)
        tvFeelNoGood = view.findViewById(R.id.tv_feel_no_good)
        tvOther = view.findViewById(R.id.tv_other)
        tvLimitsTips = view.findViewById(R.id.tv_limits_tips)
        btnSubmit = view.findViewById(R.id.btn_submit)
        edtFeedback = view.findViewById(R.id.edt_feedback)
        // Submit starts disabled and is enabled only by setSelect or by the text watcher below.
        btnSubmit?.isEnabled = false
        // All six clickable views share onClick, each registered through the debounce helper with
        // the same 300L argument.
        ivClose?.setDebounceClickListener(300L, ::onClick)
        tvWrongAnswer?.setDebounceClickListener(300L, ::onClick)
        tvNoHelp?.setDebounceClickListener(300L, ::onClick)
        tvFeelNoGood?.setDebounceClickListener(300L, ::onClick)
        tvOther?.setDebounceClickListener(300L, ::onClick)
        btnSubmit?.setDebounceClickListener(300L, ::onClick)

        edtFeedback?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit. The counter shows the current length against 200, so typing
            // "abc" gives "3/200". Submit stays enabled unless Other is selected while the box is
            // empty, so with Other chosen, deleting the last character disables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvLimitsTips?.text = "${s?.length ?: 0}/200"
                btnSubmit?.isEnabled = tvOther?.isSelected != true || (s?.length ?: 0) > 0
            }
        })
    }

    /**
     * Dispatches by view id. The three fixed reasons hide the text box and Other shows it. Hiding
     * does not clear the typed text, but that text is sent only when the type is 99.
     */
    private fun onClick(view: View) {
        when(view.id) {
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }
            R.id.tv_wrong_answer -> {
                setSelect(view.id)
                edtFeedback?.visibility = View.GONE
            }
            R.id.tv_no_help -> {
                setSelect(view.id)
                edtFeedback?.visibility = View.GONE
            }
            R.id.tv_feel_no_good -> {
                setSelect(view.id)
                edtFeedback?.visibility = View.GONE
            }
            R.id.tv_other -> {
                setSelect(view.id)
                edtFeedback?.visibility = View.VISIBLE
            }
            R.id.btn_submit -> {
                sendFeedback()
            }
        }
    }

    /**
     * Set by the caller. It receives true whenever the server answered, whatever the result code,
     * and false when the request failed or returned nothing.
     */
    var onFeedbackCallback: ((Boolean) -> Unit)? = null

    private fun sendFeedback() {
        // Launched in the view lifecycle scope, so destroying the view cancels the coroutine, and
        // the cancellation handler below cancels the network call too. No toast or callback runs
        // in that case.
        viewLifecycleOwner.lifecycleScope.launch {
            val req = SaveAIChatFeedbackReq()
            req.tId = WupHelper.getUserId()
            req.msgId = msgId
            req.feedBackType = getFeedbackType()
            // Only type 99, the Other option, carries the typed text; every other type sends an
            // empty string.
            req.feedBackContent = if(req.feedBackType == 99) edtFeedback?.text.toString() else ""

            // Turns the callback-based request into a suspend call. onResponse resumes with the
            // response, and onError logs the error and resumes with null.
            val rsp = suspendCancellableCoroutine<JceStruct?> { continuation ->
                val wupFunction = object : KiwiWupFunction<JceStruct, JceStruct>(req) {
                    override fun getFuncName(): String {
                        return "saveAIChatFeedback"
                    }

                    override fun getServantName(): String {
                        return "huyaVideoUI"
                    }

                    // Builds the empty response object through reflection, including non-public
                    // constructors, for the request to fill. This is why the later cast to
                    // SaveAIChatFeedbackRsp holds.
                    override fun getRspProxy(): JceStruct {
                        val constructor = SaveAIChatFeedbackRsp::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        return constructor.newInstance()
                    }

                    override fun getTimeout(): Int {
                        // 30 * 1000 = 30000 is passed as the request timeout, and the method below
                        // allows at most 1 retry.
                        return 30 * 1000
                    }

                    override fun getMaxRetryTimes(): Int {
                        return 1
                    }

                    override fun getCacheKey(): String? {
                        return super.getCacheKey()
                    }

                    override fun getCacheDir(): String? {
                        return super.getCacheDir()
                    }

                    override fun onResponse(response: JceStruct, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        // The isActive check skips a continuation that was already cancelled or
                        // resumed, since resuming it a second time would throw.
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        KLog.error(funcName, "sendRequestSuspend onError=$error")
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                }

                wupFunction.execute(CacheType.NetOnly)
                continuation.invokeOnCancellation {
                    wupFunction.cancel()
                }
            } as SaveAIChatFeedbackRsp?

            if(rsp != null) {
                // rsp is null only after onError. A non-null response with a result other than 0
                // still shows the failure toast, yet reports true to onFeedbackCallback and does
                // not record the type.
                val result = rsp.result
                val msg = if(result == 0) getString(R.string.ai_feedback_success) else getString(R.string.ai_feedback_failed)
                ToastUtil.showToast(msg)
                onFeedbackCallback?.invoke(true)
                if(result == 0) {
                    // Taken from the request, so it matches the type that was sent even if the
                    // selection changed while the dialog waited.
                    ServiceCenter2.getService(IImComponent::class.java).messageModule.setMsgFeedbackType(msgId, req.feedBackType)
                }
                dismissAllowingStateLoss()
            } else {
                ToastUtil.showToast(getString(R.string.ai_feedback_failed))
                onFeedbackCallback?.invoke(false)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Maps the selected label to the code that is sent: wrong answer 2, no help 3, feel no good 4,
     * Other 99, and 0 when nothing is selected. The checks run in that order, though setSelect
     * leaves at most one label selected.
     */
    private fun getFeedbackType(): Int {
        val type = when {
            tvWrongAnswer?.isSelected == true -> 2
            tvNoHelp?.isSelected == true -> 3
            tvFeelNoGood?.isSelected == true -> 4
            tvOther?.isSelected == true -> 99
            else -> 0
        }
        return type
    }

    /**
     * Makes the four labels act as a radio group: the label whose id matches becomes selected and
     * bold, and the rest become plain. Tapping Other selects it, shows the counter and enables
     * submit only if the box already holds text. Tapping a fixed reason hides the counter and
     * enables submit.
     */
    private fun setSelect(id: Int) {
        tvWrongAnswer?.isSelected = tvWrongAnswer?.id == id
        tvWrongAnswer?.typeface = if (tvWrongAnswer?.id == id) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvNoHelp?.isSelected = tvNoHelp?.id == id
        tvNoHelp?.typeface = if (tvNoHelp?.id == id) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvFeelNoGood?.isSelected = tvFeelNoGood?.id == id
        tvFeelNoGood?.typeface = if (tvFeelNoGood?.id == id) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvOther?.isSelected = tvOther?.id == id
        tvOther?.typeface = if (tvOther?.id == id) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvLimitsTips?.visibility = if(tvOther?.isSelected == true) View.VISIBLE else View.GONE
        btnSubmit?.isEnabled = tvOther?.isSelected != true || (edtFeedback?.text?.length ?: 0) > 0
    }

    private fun reportOnBtnClick(btnName: String) {
    }

    private fun reportOnDialogShow() {
    }

    /**
     * showNow adds the fragment at once. Any exception, such as one thrown after the host has
     * saved its state, is printed and logged instead of crashing.
     */
    fun show(fm: FragmentManager) {
        try {
            showNow(fm, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.info(TAG, "dismiss error $Unit")
        }
    }

    /**
     * Overridden so that every dismiss, including the one from the back key in onKey, allows state
     * loss and catches exceptions.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.info(TAG, "dismiss error $Unit")
        }
    }

    /**
     * True only while the fragment is attached and its dialog is visible.
     */
    fun isShowing(): Boolean {
        return isAdded && dialog?.isShowing == true
    }
}
