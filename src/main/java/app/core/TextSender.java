package app.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.mtp.utils.NetworkUtils;

/**
 * Sends the input bar's text to the pub-text module once the user may speak: network up, signed
 * in, not muted, the speak rules agreed, and not the same text as the last one sent.
 */
public class TextSender {

    public static final String TAG = "TextSender";

    private static String sLastSentText;

    /**
     * Forgets the last sent text when the room changes, so the same words may be sent again.
     */
    public static void resetOnSwitchInner() {
        sLastSentText = null;
    }

    public static boolean sendTextIfCan(Activity activity, String text, int color, long formatId, int senceType,
                                        IShowSpeakLimitListener showSpeakLimitListener, ISendMessageListener listener) {
        return sendTextIfCan(activity, text, color, formatId, senceType, null, showSpeakLimitListener,
                IPubTextModule.SendMsgFromType.DEFAULT, listener);
    }

    public static boolean sendTextIfCan(Activity activity, String text, int color, long formatId, int senceType,
                                        @Nullable MessageStyleItem.MessageStyle messageStyle,
                                        IShowSpeakLimitListener showSpeakLimitListener,
                                        IPubTextModule.SendMsgFromType fromType, ISendMessageListener listener) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return false;
        }
        if (!canSpeak(activity, showSpeakLimitListener)) {
            return false;
        }
        // A repeat sends the same words on purpose.
        if (fromType != IPubTextModule.SendMsgFromType.BARRAGE_REPEAT && text.equals(sLastSentText)) {
            if (showSpeakLimitListener != null) {
                showSpeakLimitListener.showSameTextDialog();
            }
            return false;
        }
        IPubTextModule.SendResult result = ServiceCenter2.getService(IPubTextModule.class)
                .sendPubText(text, color, formatId, senceType, fromType, listener);
        KLog.info(TAG, "sendPubText style=%s result=%d", messageStyle, result.resultCode);
        if (result.resultCode != 0) {
            ToastUtil.showToastResId(result.blocked ? R.string.pub_text_speak_blocked : R.string.pub_text_speak_too_fast);
            return false;
        }
        sLastSentText = text;
        return true;
    }

    /**
     * The checks every send of the input bar passes: network, login, mute, speak rules.
     */
    public static boolean canSpeak(Activity activity, @Nullable IShowSpeakLimitListener showSpeakLimitListener) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_not_available_toast);
            return false;
        }
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, R.string.login_tip_public_screen)) {
            return false;
        }
        IPubReportModule pubReportModule = ServiceCenter2.getService(IPubReportModule.class);
        if (pubReportModule.isUserMuted()) {
            ToastUtil.showToast(pubReportModule.getMutedTips());
            return false;
        }
        if (showSpeakLimitListener != null && ConfigStore2.needShowSpeakLimit()) {
            showSpeakLimitListener.showSpeakLimitDialog();
            return false;
        }
        return true;
    }
}
