/*
 * Shows a one-time bottom dialog explaining the AI partner feature before letting a caller
 * continue, and reports show and click events for AI prompt words. showBottomDialog checks a
 * per-user agreement set kept in Config storage. Agreeing adds the uid to that set, so later calls
 * go straight to the listener, while declining or closing the dialog finishes the activity. The
 * explanatory text comes from dynamic config, with a string resource as fallback. The two report
 * methods set the prompt-word location on the current report ref info before sending.
 */
package com.duowan.kiwi.im

import android.content.res.Resources
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.core.CollectionUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.utils.Config
import kotlin.jvm.JvmStatic

object BottomAIGCUseHelper {

    /**
     * Config key for the stored set of uids that agreed; setAgreeUseIllustrate writes under an
     * identical literal, so both must stay equal.
     */
    const val IS_AGREE_AI_CP_USE_ILLUSTRATE = "isAgreeAICPUseIllustrate"

    /**
     * Evaluated once when the object is first initialized, so later dynamic config changes are not
     * seen unless this field is reassigned.
     */
    @JvmField
    var AICPUseIllustrateDefault: String =
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
            "key_introduction_for_community_ai_partner_chat",
            BaseApp.gContext.getString(R.string.ms_cm_illustrate)
        )

    /**
     * AI提示词内容展示
     */
    const val AICueWordsShow = "show/aicue_word"

    /**
     * AI提示词内容点击
     */
    const val AICueWordsClick = "click/aicue_word"

    /**
     * AI提示词
     */
    const val AICueWord = "提示词"

    /**
     * 调用是否需要弹弹窗，同一个用户只弹一次
     */
    private fun getAgreeUseIllustrate(uid: String): Boolean {
        var set =
            Config.getInstance(BaseApp.gContext).getStringSet(IS_AGREE_AI_CP_USE_ILLUSTRATE, HashSet<String?>())
        if (CollectionUtils.contains(set, uid, false)) {
            return true
        }
        return false
    }

    /**
     * Reads the stored set, adds the uid and writes the whole set back under the same key.
     */
    private fun setAgreeUseIllustrate(uid: String) {
        var set =
            Config.getInstance(BaseApp.gContext)
                .getStringSet(IS_AGREE_AI_CP_USE_ILLUSTRATE, HashSet<String?>())
        CollectionUtils.add(set, uid)
        Config.getInstance(BaseApp.gContext).setStringSet("isAgreeAICPUseIllustrate", set)
    }


    @JvmStatic
    fun showBottomDialog(activity: FragmentActivity?, listener: () -> Unit) {
        // With no activity the dialog cannot be shown, so the listener runs as if the user had
        // already agreed.
        if (activity == null) {
            listener.invoke()
            return
        }
        // The uid is stored as its string form, for example 12345 becomes "12345", and both the
        // lookup and the write use that form.
        val uid = ServiceCenter2.getService(ILoginModule::class.java).getUid()
        if (getAgreeUseIllustrate(uid.toString())) {
            listener.invoke()
            return
        }

        KiwiDialog().withTitle(BaseApp.gContext.getString(R.string.ms_what_is_ai_partner))
            .withContent(AICPUseIllustrateDefault).withClose(true)
            .withNegative(2131886364, BaseApp.gContext.getString(2131824887), emptyArray()) {
                // Declining finishes the host activity rather than just dismissing the dialog.
                activity.finish()
                true
            }
            .withPositive(2131886362, BaseApp.gContext.getString(2131820620), emptyArray()) {
                // Agreement is saved before the listener runs, so this user never sees the dialog
                // again.
                setAgreeUseIllustrate(uid.toString())
                listener.invoke()
                true
            }
            .onViewCreated { view, saveInstanceState ->
                val scrollView: ScrollView? = view.findViewById(R.id.dialog_message_scroll_view)
                scrollView?.let {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    // Caps the message area at 280dp converted with the system density, for
                    // example 840 px at density 3.0, so long introductions scroll.
                    layoutParams.matchConstraintMaxHeight = (280 * Resources.getSystem().displayMetrics.density).toInt()
                    it.layoutParams = layoutParams
                }
            }
            .onCloseClick {
                // Closing is handled like declining and finishes the activity.
                activity.finish()
            }
            .withDialogStyle(HuyaDialog.ShowStyle.BOTTOM)
            .withButtonStyle(HuyaDialog.ButtonStyle.VERTICAL).show(activity)
    }

    /**
     * 上报 AI提示词内容展示事件
     */
    @JvmStatic
    fun reportAiCueWordsShow(words: String) {
        // curlocation is assigned on the returned ref info before the event is sent, so the event
        // carries the prompt-word location and the words as a parameter.
        RefManager.getInstance().currentReportRefInfo.apply {
            curlocation = AICueWord
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                AICueWordsShow,
                this,
                hashMapOf(
                    "words" to words
                )
            )
        }
    }

    /**
     * 上报 AI提示词内容点击事件
     */
    @JvmStatic
    fun reportAiCueWordClick(words: String) {
        // Same flow as reportAiCueWordsShow, but it sends the click event.
        RefManager.getInstance().currentReportRefInfo.apply {
            curlocation = AICueWord
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                AICueWordsClick,
                this,
                hashMapOf(
                    "words" to words
                )
            )
        }
    }
}
