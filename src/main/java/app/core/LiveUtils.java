/*
 * Small static helpers for the live room: a liveness check read from the live-info service, a span
 * builder that makes the privacy-policy phrase inside a given text clickable, and a count of
 * applicants with seat type 1.
 */
package app.core;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ApplyUser;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

public class LiveUtils {

    /**
     * True only when the presenter uid is non-zero and the live info reports both isLiving and
     * isBeginLiving; the && short-circuits, so a zero uid skips the later lookups.
     */
    public static boolean isLivingNow() {
        return (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != 0)
            && (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving()
                    && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving());
    }

    /**
     * 适用于只有一处隐私政策协议的情况
     */
    public static CharSequence createPrivacyPolicySpan(final String key, View.OnClickListener listener) {
        SpannableString privacyPolicySpan = new SpannableString(key);
        String privacyPolicyText = "隐私政策";
        ColoredClickSpan clickSpan = new ColoredClickSpan(ThumbUpConstants.thumbUpBgColor,
                ThumbUpConstants.thumbUpInactiveColor, false) {
            // A null listener still leaves the phrase colored, but tapping it does nothing.
            @Override public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };

        int fromIndex = 0;
        // Only the first occurrence gets the span. For key "阅读并同意隐私政策" the index is 5 and the span
        // covers 5 to 9; if the phrase is absent the text comes back with no span at all.
        int index = key.indexOf(privacyPolicyText, fromIndex);
        if (index >= 0) {
            privacyPolicySpan.setSpan(clickSpan, index, index + privacyPolicyText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return privacyPolicySpan;
    }

    public static int sumOfBossSeat(@Nullable ArrayList<ApplyUser> applyUsers) {
        int sumOfBossSeat = 0;
        // A null or empty list returns 0 before the loop runs.
        if (FP.empty(applyUsers)) {
            return sumOfBossSeat;
        }
        for (ApplyUser applyUser : applyUsers) {
            // Counts entries whose iSeatType equals 1; seat types [1, 0, 1] give 2.
            if (applyUser.iSeatType == 1) {
                sumOfBossSeat++;
            }
        }
        return sumOfBossSeat;
    }

}
