/*
 * Handles one mic-seat tap. It sends the preset FastPropsItem to the tapped seat through the
 * fragment and hides the send-gift guide masks and the finger animation. It then removes itself
 * from the room's mic seat, so it acts only until that removal.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FastPropsItem;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.kiwi.fm.subtemplate.social.SocialRoomFragment;
import com.duowan.kiwi.fm.view.chat.interceptor.MicSeatInterceptor;

public class MicSeatGiftInterceptor implements MicSeatInterceptor {
    public final SocialRoomFragment fragment;
    public final FastPropsItem item;

    public MicSeatGiftInterceptor(SocialRoomFragment fragment, FastPropsItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void intercept(@NonNull MeetingSeat seat) {
        fragment.sendGiftToMeetingSeat(seat, item);
        fragment.mSendGiftGuideBottomMask.setVisibility(View.GONE);
        fragment.mSendGiftGuideTopMask.setVisibility(View.GONE);
        fragment.mFingerAnim.setVisibility(View.GONE);
        fragment.getRoom().getMicSeat().removeIntercepter();
    }
}
