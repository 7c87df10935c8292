/*
 * Builds and shows a guardian information dialog with the user's avatar and name, an activate
 * button and a close button. It reports a show event, plus a click event for the close button, the
 * activate button and the avatar. showGuardianDialog is the public entry: it assembles the dialog
 * through KiwiDialog and fills its custom middle area from layout_guardian_dialog. It then relies
 * on the private helpers for the name text, navigation to the personal page and event reporting.
 */
package com.duowan.kiwi.usercard.impl.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.kiwiui.widget.KiwiAvatar
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil
import app.core.KRouterCore
import app.core.PersonalPageParams
import app.core.ServiceCenter2
import java.util.LinkedHashMap

object GuardianDialogHelper {

    /**
     * A null nick gives an empty title, and a null identity gives the nick alone. Otherwise the
     * nick is cut to 8 characters plus an ellipsis, and the identity after it is colored gray. For
     * example, a 10-character nick and a 2-character identity give an 11-character prefix and a
     * span from 11 to 13.
     */
    private fun dealWithTitle(nickName: String?, identityDesc: String?): SpannableString {
        if (nickName == null) {
            return SpannableString("")
        }

        if (identityDesc == null) {
            return SpannableString(nickName)
        }

        val color = Color.parseColor("#666666")
        val displayNickName = if (nickName.length > 8) {
            nickName.substring(0, 8) + "..."
        } else {
            nickName
        }

        return SpannableString(
            "$displayNickName$identityDesc"
        ).apply {
            setSpan(
                ForegroundColorSpan(color),
                displayNickName.length,
                length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.also {
            KLog.info(
                TAG,
                "[dealWithTitle] return title-> $it"
            )
        }

    }

    /**
     * Routes to the personal page with the target uid, avatar and nick, plus the current presenter
     * uid as from. The page slides in from the bottom.
     */
    private fun gotoUserHome(context: Context, uid: Long, avatarUrl: String, nickName: String) {
        KRouterCore.builderFromString("personalpage/personalPage")
            .withLong(PersonalPageParams.uid, uid)
            .withString("target_avatar", avatarUrl)
            .withString("target_nick_name", nickName)
            .withLong("from", ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid)
            .apply {
                setAnim(R.anim.slide_in_bottom, R.anim.hold)
            }.start(context)
    }

    /**
     * 守护弹窗的上报
     *
     * @param eventId   事件id
     * @param uid       守护用户的id
     * @param clickName 点击元素的名称
     */
    private fun reportGuardian(eventId: String, uid: Long, clickName: String? = null) {
        // LinkedHashMap keeps guard_uid ahead of button_name. The button key is left out for a
        // null or blank name, as in the show report.
        val properties = LinkedHashMap<String, String>()
        properties["guard_uid"] = uid.toString()
        if (!clickName.isNullOrBlank()) {
            properties["button_name"] = clickName
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            eventId,
            RefManager.getInstance().getUnBindViewRef(CUR_LOCATION), properties
        )
    }

    fun showGuardianDialog(
        context: Context?,
        uid: Long,
        avatarUrl: String?,
        nickName: String?,
        identityDesc: String?
    ) {
        // Without a context nothing is shown or reported.
        context ?: return
        KiwiDialog().apply {
            // Outside touches don't cancel, so closing goes through the close button, which
            // reports close.
            cancelTouchOutside(false)
            withClose(true)
            onCloseClick {
                reportGuardian(
                    CLICK_REPORT,
                    uid, "close"
                )
            }
            withContent("守护特权，可携带守护精灵登上贵宾席")
            withDialogStyle(HuyaDialog.ShowStyle.CENTER)
            // Reports activate, dismisses, then opens the guard H5 URL from IGuardInfo in the same
            // context.
            withPositive(
                "开通守护",
                emptyArray(), action = {
                    reportGuardian(
                        CLICK_REPORT,
                        uid, "activate"
                    )
                    dismiss()
                    KRouterCore.builderFromString(
                        ServiceCenter2.getService(IGuardInfo::class.java).getGuardH5UrlInLive()
                    ).start(context)
                    true
                }
            )
            dismissOnConfigurationChanged(true)
            withCustomize(HuyaDialog.CustomAreaStyle.MIDDLE) {
                val root =
                    LayoutInflater.from(context).inflate(R.layout.layout_guardian_dialog, it)
                // Safe calls skip any view the inflated layout lacks.
                root?.findViewById<KiwiAvatar>(R.id.avatar_guardian)
                    ?.let { profileImage ->
                        profileImage.setAvatar(avatarUrl ?: "")
                        // 70 dp in both dimensions, converted to pixels with the application
                        // context.
                        profileImage.setAvatarSize(
                            DensityUtil.dip2px(BaseApp.gContext, 70f),
                            DensityUtil.dip2px(BaseApp.gContext, 70f)
                        )
                        profileImage.setPlaceHolder(R.drawable.placeholder_avatar_new)
                        // Opens the user's page, reports head and closes the dialog.
                        profileImage.setOnClickListener {
                            gotoUserHome(
                                context,
                                uid,
                                avatarUrl ?: " ",
                                nickName ?: ""
                            )
                            reportGuardian(
                                CLICK_REPORT,
                                uid, "head"
                            )
                            dismiss()
                        }
                    }
                root?.findViewById<KiwiText>(R.id.tv_name)
                    ?.let { profileTitle ->
                        profileTitle.text = dealWithTitle(nickName, identityDesc)
                    }
            }
            show(
                context,
                TAG
            )
            // Reports the show event right after show is called, with no button name.
            reportGuardian(
                SHOW_REPORT,
                uid
            )
        }
    }
}
