/*
 * Allows voice re-recording only when the voice info's iAudit is 2. Otherwise it shows the server
 * toast, or a default message when that toast is null or empty, and changes nothing. With iAudit
 * 2, it hides one group and a view, shows the other group, and resets the activity's voice view to
 * status 0.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACUserVoiceInfo;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ui.utils.ClickUtil;
import com.duowan.kiwi.userinfo.PitayaUserInfoActivity;

public class VoiceAuditClick extends ClickUtil {

    public final PitayaUserInfoActivity activity;
    public final ACUserVoiceInfo voiceInfo;
    public final ViewGroup hiddenGroup;
    public final ViewGroup shownGroup;
    public final View hiddenView;

    public VoiceAuditClick(PitayaUserInfoActivity activity, ACUserVoiceInfo voiceInfo, ViewGroup hiddenGroup, ViewGroup shownGroup, View hiddenView) {
        this.activity = activity;
        this.voiceInfo = voiceInfo;
        this.hiddenGroup = hiddenGroup;
        this.shownGroup = shownGroup;
        this.hiddenView = hiddenView;
    }

    @Override
    public void click(@NonNull View v) {
        if (voiceInfo.iAudit != 2) {
            String voiceToast = voiceInfo.sToast;
            if (voiceToast == null || voiceToast.isEmpty()) {
                // The default message says the voice is under review and cannot be re-recorded.
                voiceToast = "声音审核中，不支持重录";
            }
            ToastUtil.showToast(voiceToast);
            return;
        }

        hiddenGroup.setVisibility(View.GONE);
        shownGroup.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.GONE);

        activity.voiceView.changeStatus(0);
    }
}
