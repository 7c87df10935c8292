/*
 * Shows a game reservation dialog whose input rows come from a parcelable UIConfig that lists
 * field params and an auto-dismiss delay. The companion show stores the activity in the shared
 * mContext, puts the config and game id into the fragment arguments, and replaces any dialog
 * already shown under TAG. onViewCreated reads the arguments and calls initView, which inflates
 * one EditText row per param and wires the submit button. Submitting fills a GameReserveReq by
 * each field's key and sends it through the game reserve helper. On success, mAutoDismissRunnable
 * is posted and the listener refreshes; onDestroyView and onDismiss remove that runnable.
 */
package com.duowan.kiwi.ui

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.GameCenter.GameReserveReq
import com.duowan.GameCenter.GameReserveResp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.gamecenter.api.callback.ClickActionBtnToRefreshViewListener
import com.dallevex.mtp.utils.NetworkUtils

import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * 游戏预约弹窗，根据 UIConfig 中的参数生成输入项
 */
class AppointmentDialogFragment : BaseDialogFragment() {

    /**
     * Hides the keyboard before dismissing. It is posted on mView, both on open and after a
     * successful reservation.
     */
    private val mAutoDismissRunnable = Runnable {
        hideSoftKeyboard()
        dismiss()
    }
    private var mView: View? = null
    /**
     * Set directly by show rather than through the arguments. When it is null, a successful
     * reservation skips the refresh.
     */
    var listener : ClickActionBtnToRefreshViewListener? = null
    private var mGameId: Int = 0
    /**
     * Filled by getParamsView in the order of UIConfig.params, and walked in that order on submit.
     */
    var paramViews : ArrayList<EditText> = ArrayList()

    /**
     * mDismissDuration serves two purposes. On open it auto-dismisses only if positive. After
     * success it is passed straight to postDelayed, where the default -1 is treated by Handler as
     * no delay.
     */
    class UIConfig() : Parcelable {
        var mDismissDuration = AppointmentDialogFragment.DURATION_NOT_AUTO_DISMISS
        var params : ArrayList<ApponintmentParams>? = null

        // Reads in the same order writeToParcel writes: the typed list first, then the long.
        constructor(parcel: Parcel) : this() {
            params = parcel.createTypedArrayList(ApponintmentParams.CREATOR)
            mDismissDuration = parcel.readLong()
        }
        // Creates the list on the first add, so a config with no params keeps params null and
        // initView adds no rows.
        fun addparam(param : ApponintmentParams){
            if(params == null){
                params = ArrayList()
            }
            ListUtils.add(params!!,param)
        }

        // Delegates to the companion show, so a config can be built with addparam and then shown
        // in one chain.
        @JvmOverloads
        fun show(activity: FragmentActivity, gameId:Int, listener: ClickActionBtnToRefreshViewListener): AppointmentDialogFragment? {
            return AppointmentDialogFragment.show(activity, this, gameId, listener)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(params)
            parcel.writeLong(mDismissDuration)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR gives Parcelable the static CREATOR field it looks up.
        companion object CREATOR : Parcelable.Creator<UIConfig> {
            override fun createFromParcel(parcel: Parcel): UIConfig {
                return UIConfig(parcel)
            }

            override fun newArray(size: Int): Array<UIConfig?> {
                return arrayOfNulls(size)
            }
        }
    }



    /**
     * key decides both the input type of the row and which request field receives its text. hint
     * is the edit hint, and hintEnd fills the row's hint_text view.
     */
    open class ApponintmentParams() : Parcelable {
        var hint: String = ""
        var hintEnd: String = ""
        var key:Int = 0

        /**
         * Reads key, hint, then hintEnd, matching writeToParcel. A null string read back becomes
         * empty.
         */
        constructor(parcel: Parcel) : this() {
            key = parcel.readInt()
            hint = parcel.readString() ?: ""
            hintEnd = parcel.readString() ?: ""
        }

        constructor(key:Int,hint: String, hintEnd: String) : this() {
            this.key = key
            this.hint = hint
            this.hintEnd = hintEnd
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(key)
            parcel.writeString(hint)
            parcel.writeString(hintEnd)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ApponintmentParams> {
            override fun createFromParcel(parcel: Parcel): ApponintmentParams {
                return ApponintmentParams(parcel)
            }

            override fun newArray(size: Int): Array<ApponintmentParams?> {
                return arrayOfNulls(size)
            }
        }

    }

    private fun getParamsView(params: ApponintmentParams): View? {
        // The fragment's own activity is used, with the companion-level mContext set in show() as
        // a fallback. If neither is available, no row is built and null is passed to addView.
        val activity = this.activity ?: mContext
        if (activity != null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_params, null)
            val editText = view.findViewById<EditText>(R.id.content_edit)
            editText.hint = params.hint
            editText.tag = params
            // Phone and QQ rows accept numeric input only. Rows with other keys keep the layout's
            // default input.
            if (params.key == PHONE_KEY || params.key == QQ_KEY) {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (params.key == MAIL_KEY) {
                // This restricts the mail field to ASCII letters, digits and the symbols used in
                // mail addresses.
                editText.keyListener = DigitsKeyListener.getInstance("1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM@._-+")
            }
            // Only rows registered here are read on submit. A row that was never built, because no
            // activity was available, contributes no value.
            ListUtils.add(paramViews,editText)
            view.findViewById<TextView>(R.id.hint_text).text = params.hintEnd
            return view
        }
        return null
    }
    private fun initView(uiConfig: UIConfig) {
        val rootView = mView as LinearLayout;
        val initParams = uiConfig.params
        if(initParams != null){
            for (i in initParams){
                val view = getParamsView(i)
                // Inserting at childCount - 2 keeps the layout's last two children below every
                // row. For example, with 3 children the first row goes to index 1 and the next to
                // index 2, so rows stay in list order. With fewer than two children the row goes
                // to the top.
                rootView.addView(view,if (rootView.childCount - 2 < 0) 0 else rootView.childCount - 2)
            }
        }
        val submitView = rootView.findViewById<TextView>(R.id.submit_button)
        submitView.setOnClickListener {
            // Checks the network before any field is read, so nothing is sent while offline.
            if(!NetworkUtils.isNetworkAvailable()){
                ToastUtil.showToastResId(R.string.ark_net_error)
                return@setOnClickListener
            }
            val req = GameReserveReq()
            req.gameId = mGameId
            // Phone is required: an empty phone shows a toast and aborts the whole submit. Mail
            // and QQ are copied as they are, even when empty. Rows with any other key are skipped.
            paramViews.forEach {
                if (it.tag is ApponintmentParams) {
                    val key = (it.tag as ApponintmentParams).key
                    when (key) {
                        PHONE_KEY -> {
                            if(!TextUtils.isEmpty(it.text.toString())){
                                req.phone = it.text.toString()
                            }else{
                                ToastUtil.showToast("请输入手机号")
                                return@setOnClickListener
                            }
                        }
                        MAIL_KEY -> {
                            req.mail = it.text.toString()
                        }
                        QQ_KEY -> {
                            req.qq = it.text.toString()
                        }
                    }
                } else {
                    KLog.error("params error:" + it.tag)
                }
            }
            // Blocks repeated submits while the request is pending. Only onError enables the
            // button again, so after success it stays disabled until the dialog closes.
            submitView.isEnabled = false
            ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.startQueryReserveReq(req, object : DataCallback<GameReserveResp>() {
                override fun onResponse(rsp: GameReserveResp?, extra: Any?) {
                    ToastUtil.showToast("预约成功!")
                    // Schedules the close after the configured delay. With the default -1, the
                    // close is queued at once.
                    mView?.postDelayed(mAutoDismissRunnable, uiConfig.mDismissDuration)
                    listener?.refreshViews()
                }

                override fun onError(callbackError: CallbackError) {
                    submitView.isEnabled = true
                    ToastUtil.showToast("预约失败:" + callbackError.exception)
                    KLog.debug("Reverse error msg:" + callbackError.exception +" error code:"+callbackError.errorCode)
                }
            })
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_fragment_appointment, container, false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared activity only if it is still this fragment's own. A later show from
        // another activity keeps its reference.
        if (mContext === activity) {
            mContext = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending auto-dismiss once the view is gone, so the runnable does not run against
        // a destroyed view.
        mView?.removeCallbacks(mAutoDismissRunnable)
    }

    /**
     * 需要去除在主线程中的自动隐藏逻辑
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideSoftKeyboard()
        // Also removes the runnable when the dialog is closed by the user, so dismiss is not
        // called twice.
        mView?.removeCallbacks(mAutoDismissRunnable)
    }

    override fun onStart() {
        super.onStart()
        // Without a window, such as when the fragment is not shown as a dialog, the styling is
        // skipped.
        val window = dialog?.window ?: return
        // A default ColorDrawable is transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(ColorDrawable())
        val params = window.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setWindowAnimations(R.style.FlyDialogFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments crash in debug builds and otherwise leave the dialog empty. Arguments
        // without a config throw instead.
        if (arguments == null) {
            ArkUtils.crashIfDebug("arguments is null")
            return
        }
        mView = view
        val uiConfig = arguments?.getParcelable<UIConfig?>(KEY_UI_CONFIG)?: throw NullPointerException()
        mGameId = arguments?.getInt(KEY_GAME_ID)?:0
        initView(uiConfig)
        // Auto-dismiss on open applies only to a positive duration. Both the -1 default and 0
        // leave the dialog open.
        if (uiConfig.mDismissDuration != DURATION_NOT_AUTO_DISMISS && uiConfig.mDismissDuration > 0) {
            mView?.postDelayed(mAutoDismissRunnable, uiConfig.mDismissDuration)
        }
    }

    companion object {

        const val TAG: String = "AppointmentDialogFragment"
        // 手机号
        const val PHONE_KEY = 1
        // 邮箱
        const val MAIL_KEY = 2
        //QQ
        const val QQ_KEY = 3
        const val KEY_GAME_ID = "game_id"
        const val KEY_UI_CONFIG = "ui_config"
        private val DEFAULT_UI_CONFIG = UIConfig()

        const val DURATION_NOT_AUTO_DISMISS = -1L
        /**
         * Shared by every instance as a fallback inflation context. It is set on each show and
         * cleared in onDestroy.
         */
        var mContext:Activity? = null

        fun config(): UIConfig {
            return UIConfig()
        }

        /**
         * Removing the previous TAG fragment and showing the new one in the same transaction means
         * at most one dialog is added under TAG per call.
         */
        private fun show(activity: FragmentActivity, config: UIConfig=DEFAULT_UI_CONFIG, gameId: Int, listener: ClickActionBtnToRefreshViewListener): AppointmentDialogFragment? {
            // Storing the activity here makes it available to getParamsView in any instance, until
            // the dialog is destroyed.
            mContext = activity
            val manager = activity.supportFragmentManager
            val ft = manager.beginTransaction()
            val prevShowing = manager.findFragmentByTag(TAG)
            if (prevShowing != null) {
                ft.remove(prevShowing)
            }
            val fragment = AppointmentDialogFragment()
            val args = Bundle()
            args.putParcelable(KEY_UI_CONFIG, config)
            args.putInt(KEY_GAME_ID, gameId)
            fragment.arguments = args
            fragment.listener = listener
            fragment.show(ft, TAG)
            return fragment
        }
    }

}
