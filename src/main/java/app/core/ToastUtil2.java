package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.dallevex.pitaya.R;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.livecommonbiz.impl.bitrate.toast.BitrateToastStrategy;

/**
 * The live room's line and bitrate switch toasts, shown with the bitrate toast layout (text, no
 * icon); the Alt forms set the text in bold.
 */
public class ToastUtil2 {
    private static final String TAG = "ToastUtil2";

    public static void showBitrateConverting(String msg, boolean isTimeOut) {
        showTopToast(BaseApp.gContext.getString(R.string.live_switch_converting, msg), -1);
    }

    public static void showBitrateConvertingAlt(String msg, boolean isTimeOut) {
        showTopToast(bold(BaseApp.gContext.getString(R.string.live_switch_converting, msg)), -1);
    }

    public static void showBitrateConvertResult(boolean success, String msg, boolean isTimeOut) {
        showTopToast(resultText(success, msg, isTimeOut), -1);
    }

    public static void showBitrateConvertResultAlt(boolean success, String msg, boolean isTimeOut) {
        showTopToast(bold(resultText(success, msg, isTimeOut)), -1);
    }

    public static void showConverting(String msg, String startTime) {
        KLog.info(TAG, "converting %s since %s", msg, startTime);
        showTopToast(BaseApp.gContext.getString(R.string.live_switch_converting, msg), -1);
    }

    public static void showConvertResult(boolean success, String msg, String startTime) {
        KLog.info(TAG, "convert %s since %s: %b", msg, startTime, success);
        showTopToast(resultText(success, msg, false), -1);
    }

    /**
     * iconRes is a drawable for the toast's icon, -1 for none.
     */
    public static void showTopToast(CharSequence text, int iconRes) {
        ToastUtil.showWithStrategy(BitrateToastStrategy.class, new TextImageItem(text, null, iconRes));
    }

    private static String resultText(boolean success, String msg, boolean isTimeOut) {
        if (success) {
            return BaseApp.gContext.getString(R.string.live_switch_success, msg);
        }
        return BaseApp.gContext.getString(isTimeOut ? R.string.live_switch_timeout : R.string.live_switch_failed, msg);
    }

    private static CharSequence bold(String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
