/*
 * Shows a bottom sheet where the user picks how long to mute another user in a presenter's room,
 * then asks for a second confirmation before sending the request. The fragment's arguments supply
 * the target user, the presenter, the comment and an origin type, and the origin type picks which
 * set of report keys is used. Tapping a duration opens a KiwiAlert and dismisses the sheet. If the
 * user confirms the alert and the network is available, a MuteRoomUserReq is built and executed,
 * and the outcome is broadcast as a ToggleInfo. Taps and alert choices are also reported through
 * IReportModule.
 */
package com.duowan.kiwi.base.moment.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.core.Defaults
import app.core.ServiceCenter2
import app.core.TextSpanUtils
import app.core.ToggleInfo
import com.duowan.HUYA.MuteRoomUserReq
import com.duowan.HUYA.MuteRoomUserRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.gamelive.GameLiveWupFunction
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.data.exception.DataException
import java.util.concurrent.TimeUnit

/**
 *  选择拉黑时长的底部弹窗
 */
class BlackOptionDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private val TAG = BlackOptionDialogFragment::class.java.simpleName
    private lateinit var mParams: BlackOptionDialogParams
    private lateinit var mTvTip: TextView
    private lateinit var mTvContent: TextView
    private lateinit var mTvCancel: TextView
    private lateinit var mTvShort: TextView
    private lateinit var mTvOneDay: TextView
    private lateinit var mTvThreeDays: TextView
    private lateinit var mTvSevenDays: TextView
    private lateinit var mReportBlackTime: String
    private lateinit var mReportCancel: String
    private lateinit var mReportDialogConfirm: String
    private lateinit var mReportDialogCancel: String

    /**
     * Durations are stored in seconds because the request field takes seconds. Thirty minutes is
     * 1800, one day is 86400, three days is 259200 and seven days is 604800, and each fits in an
     * Int after the later toInt().
     */
    private val BLACK_TIME_SHORT: Long = TimeUnit.MINUTES.toSeconds(30)
    private val BLACK_TIME_ONE_DAY = TimeUnit.DAYS.toSeconds(1)
    private val BLACK_TIME_THREE_DAYS = TimeUnit.DAYS.toSeconds(3)
    private val BLACK_TIME_SEVEN_DAYS = TimeUnit.DAYS.toSeconds(7)

    /**
     * These labels are sent as the second argument of the black-time report event, and each one
     * pairs with the duration declared above it.
     */
    private val REPORT_BLACK_TIME_SHORT = "30分钟"
    private val REPORT_BLACK_TIME_ONE_DAY = "1天"
    private val REPORT_BLACK_TIME_THREE_DAYS = "3天"
    private val REPORT_BLACK_TIME_SEVEN_DAYS = "7天"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the title area so the inflated layout is the whole dialog content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.dialog_black_option, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog ?: return
        val dialogWindow: Window = dialog.window ?: return
        dialogWindow.setBackgroundDrawable(ColorDrawable())//set transparent background
        // Window attributes are set in onStart, after the dialog's window exists. The sheet spans
        // the full width, wraps its height, sits at the bottom and uses the bottom animation
        // style.
        val wlp: WindowManager.LayoutParams = dialogWindow.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = wlp
        dialogWindow.setWindowAnimations(R.style.AnimBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs must run before setView because setView reads mParams. If the arguments bundle
        // is null, initArgs returns early and mParams stays unassigned.
        initArgs()
        setView()
    }

    private fun initArgs() {
        val args = arguments
        if (args == null) {
            ArkUtils.crashIfDebug("args is null")
            return
        }
        // The non-null assertion throws if the bundle holds no parcelable under this key.
        mParams = args.getParcelable("black_option_bundle_key_prams")!!
        // Origin type 0 selects the user-card report keys and Defaults.initialValue selects the
        // moments-comment keys. The four report keys are assigned only in these two branches.
        if (mParams.comFromType == 0) {
            mReportBlackTime = "Click/UserCard/BlackList/SecondConfirm/BlackTime"
            mReportCancel = "Click/UserCard/BlackList/SecondConfirm/Cancel"
            mReportDialogConfirm = "Click/UserCard/BlackList/SecondConfirm/BlackTime/ThirdConfirm/OK"
            mReportDialogCancel = "Click/UserCard/BlackList/SecondConfirm/BlackTime/ThirdConfirm/Cancel"
        } else if (mParams.comFromType == Defaults.initialValue) {
            mReportBlackTime = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/BlackTime"
            mReportCancel = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/Cancel"
            mReportDialogConfirm = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/BlackTime/ThirdConfirm/OK"
            mReportDialogCancel = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/BlackTime/ThirdConfirm/Cancel"
        }
    }

    private fun setView() {
        mTvTip = findViewById(R.id.tv_black_tip) as TextView
        mTvContent = findViewById(R.id.tv_black_content) as TextView
        mTvShort = findViewById(R.id.tv_black_short) as TextView
        mTvOneDay = findViewById(R.id.tv_black_one_day) as TextView
        mTvThreeDays = findViewById(R.id.tv_black_three_days) as TextView
        mTvSevenDays = findViewById(R.id.tv_black_seven_days) as TextView
        mTvCancel = findViewById(R.id.tv_cancel) as TextView

        val tipFormat = resources.getString(R.string.black_tip_format)
        // The user name is passed through TextSpanUtils.ellipsize with a limit of 10 before it
        // goes into the tip format string.
        val tipValue = String.format(tipFormat, TextSpanUtils.ellipsize(mParams.userName, 10))
        mTvTip.text = tipValue

        // An empty comment hides the content line. Otherwise the formatted comment is passed
        // through the emoticon module's matchText with the host activity before it is displayed.
        if (mParams.comment.isEmpty()) {
            mTvContent.visibility = View.GONE
        } else {
            val contentFormat = resources.getString(R.string.black_content_format)
            mTvContent.text = ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(activity, String.format(contentFormat, mParams.comment))
            mTvContent.visibility = View.VISIBLE
        }

        mTvShort.setOnClickListener(this)
        mTvOneDay.setOnClickListener(this)
        mTvThreeDays.setOnClickListener(this)
        mTvSevenDays.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Any id other than the four duration views reports the cancel key, and that includes the
        // cancel view and a null view.
        when (v?.id) {
            R.id.tv_black_short -> blackUser(mParams, BLACK_TIME_SHORT, REPORT_BLACK_TIME_SHORT)
            R.id.tv_black_one_day -> blackUser(mParams, BLACK_TIME_ONE_DAY, REPORT_BLACK_TIME_ONE_DAY)
            R.id.tv_black_three_days -> blackUser(mParams, BLACK_TIME_THREE_DAYS, REPORT_BLACK_TIME_THREE_DAYS)
            R.id.tv_black_seven_days -> blackUser(mParams, BLACK_TIME_SEVEN_DAYS, REPORT_BLACK_TIME_SEVEN_DAYS)
            else -> {
                val reportModule = ServiceCenter2.getService(IReportModule::class.java)
                reportModule.event(mReportCancel)
            }
        }
        // The sheet is dismissed after every click. For duration taps, the confirmation alert has
        // already been built from the activity and shown by this point.
        dismiss()

    }

    /**
     * @param blackSeconds 拉黑时长，单位秒
     */
    private fun blackUser(params: BlackOptionDialogParams, blackSeconds: Long, reportTime: String) {
        // Builds and shows the confirmation alert, then reports the chosen duration label at once.
        // The mute request is sent only from the alert's listener.
        KiwiAlert.Builder(activity).apply {
            setMessage(R.string.moment_black_dialog_tip)
            setPositiveButton(R.string.moment_black_dialog_ok)
            setNegativeButton(R.string.moment_black_dialog_cancel)
            setOnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE && checkNetAndToast()) {
                    // Only a positive click while the network is available reaches this call. A
                    // positive click with no network shows the no-network toast and drops to the
                    // else branch, so it reports the dialog-cancel key, just as the negative
                    // button does.
                    blackUser(params.uid, params.presenterUid, blackSeconds)

                    val reportModule = ServiceCenter2.getService(IReportModule::class.java)
                    reportModule.event(mReportDialogConfirm)
                } else {
                    val reportModule = ServiceCenter2.getService(IReportModule::class.java)
                    reportModule.event(mReportDialogCancel)
                }
            }
        }.show()

        // This report fires as soon as the alert is shown, whatever the user later chooses in it.
        val reportModule = ServiceCenter2.getService(IReportModule::class.java)
        reportModule.event(mReportBlackTime, reportTime)
    }

    /**
     * Returns false and shows the no-network toast when ArkUtils reports no network; otherwise it
     * returns true.
     */
    private fun checkNetAndToast(): Boolean {
        var ret = true;
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network)
            return false
        }
        return ret
    }

    private fun blackUser(uid: Long, presenterUid: Long, blackSeconds: Long) {
        // Narrows the seconds to Int for the request field and adds the origin type from mParams;
        // for example, 604800 seconds stays 604800.
        blackUser(uid, presenterUid, blackSeconds.toInt(), mParams.comFromType)
    }

    private fun blackUser(uid: Long, presenterUid: Long, blackSeconds: Int, comFromType: Int) {
        // The request carries the target uid, the presenter uid, the mute duration in seconds and
        // the origin type, while iMutedAction is fixed at 1.
        val muteRoomUserReq = MuteRoomUserReq().apply {
            this.lUid = uid
            this.lPresenterUid = presenterUid
            this.iMutedTime = blackSeconds
            this.iMutedAction = 1
            this.iComeFromType = comFromType
        }

        // An anonymous subclass of the wup call whose callbacks log the uids and broadcast the
        // outcome, and execute() sends it.
        object : GameLiveWupFunction.muteRoomUser(muteRoomUserReq) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "blackUser,uid:%s,presenter uid:%s", uid, presenterUid)
                // A failure is broadcast as a ToggleInfo with false and an empty message.
                ArkUtils.send(ToggleInfo(false, ""))
            }

            override fun onResponse(response: MuteRoomUserRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "blackUser,uid:%s,presenter uid:%s,result:%s", uid, presenterUid, response.sMsg)
                // A response is broadcast as a ToggleInfo with true and the server's sMsg.
                ArkUtils.send(ToggleInfo(true, response.sMsg))
            }
        }.execute()
    }

}
