package app.core;

import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.view.BoxView;

import java.lang.ref.WeakReference;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The treasure box countdown as the box view shows it: keeps the last time the module's timer
 * sent, and writes each tick into the box view that is counting down (held weakly).
 */
public class BoxViewLogic {

    private WeakReference<View> mBoxViewReference;
    private String mCountDownTime;

    public BoxViewLogic() {
        ArkUtils.register(this);
    }

    public String getCountDownTime() {
        return mCountDownTime;
    }

    public void setBoxViewReference(WeakReference<View> boxViewReference) {
        mBoxViewReference = boxViewReference;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLotteryCountdown(TreasureBoxCallback.LotteryCountdown event) {
        mCountDownTime = event.formatTime;
        View view = mBoxViewReference == null ? null : mBoxViewReference.get();
        if (view instanceof BoxView) {
            ((BoxView) view).updateWaitTime(event.formatTime);
        }
    }
}
