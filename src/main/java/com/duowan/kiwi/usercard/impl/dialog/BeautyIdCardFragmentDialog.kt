/*
 * Shows a dialog with a user's beauty-ID card decoration, passed in as a parcelable argument.
 * showFragment is the entry point: a process-wide AtomicBoolean lets only one such dialog be shown
 * at a time. show swaps out any fragment under the same tag before committing, and clears the flag
 * when it cannot show. The dialog closes on a configuration change, on a tap on the outer layout,
 * and from the main-thread live-end subscriber, with dismiss and onDismiss both resetting the
 * flag.
 */
package com.duowan.kiwi.usercard.impl.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.UserBeautyIdDeco
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.view.BeautyIdCardView
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.dallevex.mtp.utils.DensityUtil
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

class BeautyIdCardFragmentDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "BeautyIdCardFragmentDialog"
        /**
         * Shared by all instances: set by showFragment and cleared when the dialog is dismissed or
         * fails to show.
         */
        @JvmField
        val isShowing = AtomicBoolean()
        const val BEAUTY_ID_CARD_INFO = "beautyIdCardInfo"
        fun showFragment(manager: FragmentManager, info: UserBeautyIdDeco) {
            // Only the caller that flips false to true proceeds; a call while the flag is true
            // creates no dialog.
            if (!isShowing.compareAndSet(false, true)) return
            val dialog = BeautyIdCardFragmentDialog()
            val args = Bundle()
            args.putParcelable(BEAUTY_ID_CARD_INFO, info)
            dialog.arguments = args
            dialog.show(manager)
        }
    }


    /**
     * NONE mode does no locking; these views are only read from onViewCreated's path on the main
     * thread.
     */
    private val mBeautyIdCard by lazy(LazyThreadSafetyMode.NONE) { findViewById<BeautyIdCardView>(R.id.user_beauty_id_card) }
    private val mIntroduce by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.user_beauty_id_introduce) }
    /**
     * Read from arguments on each access; null when there are no arguments or no entry under
     * BEAUTY_ID_CARD_INFO.
     */
    private val mBeautyIdCardInfo: UserBeautyIdDeco?
        get() {
            val args = arguments
            return if (args == null) null else args.getParcelable<UserBeautyIdDeco>(BEAUTY_ID_CARD_INFO)
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is closed rather than laid out again after a change such as rotation.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_dialog_beauty_idcard, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener only logs, but by consuming taps on the inner layout it keeps them from
        // reaching the outer layout's dismiss listener.
        findViewById<LinearLayout>(R.id.beauty_id_card_sub_layout).setOnClickListener {
            KLog.info(TAG, "on sub layout clicked")
        }
        findViewById<LinearLayout>(R.id.beauty_id_card_layout).setOnClickListener {
            KLog.info(TAG, "on noble layout clicked,dismiss dialog")
            dismiss()
        }
        initBeautyIdCardDialog()
    }

    /**
     * 直播结束时关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(notify: LiveChannelEvent.OnLiveEnd) {
        dismiss()
    }

    private fun initBeautyIdCardDialog() {
        KLog.info(TAG, "[initBeautyIdCardDialog] mBeautyIdCardInfo = $mBeautyIdCardInfo")
        // Without card info, the card view stays unset and the introduce text keeps its layout
        // visibility.
        if (mBeautyIdCardInfo == null) return
        // The width and height are given as 131 and 60 dp, converted to pixels with the app
        // context; 20 is passed unconverted.
        mBeautyIdCard.setData(DensityUtil.dip2px(BaseApp.gContext,131), DensityUtil.dip2px(BaseApp.gContext,60), 20, mBeautyIdCardInfo)
        // Shows the text only for a non-null, non-empty sGetType; a null sGetType makes the
        // comparison null == false, which is false.
        if (mBeautyIdCardInfo?.sGetType?.isEmpty() == false) {
            mIntroduce.visibility = View.VISIBLE
            mIntroduce.text = mBeautyIdCardInfo?.sGetType
        }
    }

    fun getFragmentTag(): String = TAG

    /**
     * 仅在页面未结束、已添加且弹窗显示中时关闭。
     */
    override fun dismiss() {
        // With a null or finishing activity nothing happens; dismissAllowingStateLoss lets the
        // close go through even after state is saved.
        activity?.let {
            if (!it.isFinishing) {
                if (!isAdded) return
                if (!isShowing.get()) return
                dismissAllowingStateLoss()
                isShowing.set(false)
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag for closes that bypass dismiss, such as a back press or cancel.
        isShowing.set(false)
    }

    /**
     * 弹出式窗口
     */
    fun show(manager: FragmentManager?) {
        manager ?: return
        if (isAdded) {
            return
        }
        val tag = getFragmentTag()
        val oldFragment = manager.findFragmentByTag(tag)
        val transaction = manager.beginTransaction()
        // The old fragment is removed in the same transaction that adds this one, so only one
        // stays under the tag.
        if (oldFragment != null) {
            transaction.remove(oldFragment)
        }
        try {
            // A destroyed manager cannot take the transaction; clearing the flag lets a later
            // showFragment try again.
            if (manager.isDestroyed) {
                KLog.info(TAG, "===show, but manager is destroy====")
                isShowing.set(false)
                return
            }
            super.show(transaction, tag)
        } catch (e: Exception) {
            // Show failures are swallowed: the flag is cleared, and the error is logged only in
            // the test environment.
            isShowing.set(false)
            if (ArkValue.isTestEnv()) {
                KLog.info(TAG, "===show Exception:%s====", e)
            }
        }
    }
}
