/*
 * Handles clicks on a user's voice message. On click it passes the voice URL and two callbacks to
 * the activity's voicePresenter.toggleVoicePlayer. The first callback shows the play drawable and
 * starts the Lottie animation. The second shows the pause drawable, pauses the animation and
 * rewinds it to the start.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.HUYA.ACUserVoiceInfo;
import com.duowan.kiwi.ui.utils.ClickUtil;
import com.duowan.kiwi.userinfo.PitayaUserInfoActivity;

public class VoicePlayClickListener extends ClickUtil {
    public final PitayaUserInfoActivity activity;
    public final ACUserVoiceInfo voiceInfo;
    public final ImageView voiceIcon;
    public final LottieAnimationView voiceAnim;

    public VoicePlayClickListener(PitayaUserInfoActivity activity, ACUserVoiceInfo voiceInfo, ImageView voiceIcon, LottieAnimationView voiceAnim) {
        this.activity = activity;
        this.voiceInfo = voiceInfo;
        this.voiceIcon = voiceIcon;
        this.voiceAnim = voiceAnim;
    }

    @Override
    public void click(@NonNull View v) {
        activity.voicePresenter.toggleVoicePlayer(
                voiceInfo.sVoiceUrl,
                () -> {
                    voiceIcon.setImageResource(R.drawable.event_voice_msg_play);
                    voiceAnim.playAnimation();
                    // The lambda returns null because the callback type expects a return value.
                    return null;
                },
                () -> {
                    voiceIcon.setImageResource(R.drawable.event_voice_msg_pause);
                    voiceAnim.pauseAnimation();
                    // Resetting progress to 0 means the next play starts the animation from its
                    // first frame.
                    voiceAnim.setProgress(0f);
                    return null;
                });
    }
}
