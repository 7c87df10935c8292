/*
 * Turns touch gestures on a video view into playback and display actions on an IVideoToggle. Taps
 * and long press go to the toggle, horizontal scrolls seek, vertical scrolls adjust brightness or
 * volume through a BrightnessVolume, and onTouchEnd hides the tips and seek overlays. onDown must
 * run before a swipe's scrolls, because it resets lastRawX, which onScroll uses to decide whether
 * the latest movement went backwards.
 */
package app.core;

import android.app.Activity;
import android.view.MotionEvent;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.BrightnessVolume;
import com.duowan.kiwi.videoview.video.contract.IVideoToggle;
import com.duowan.kiwi.videoview.video.helper.GuestureControl;

public class VideoGestureListener implements GuestureControl.GestureControlEvent {
    public Activity activity;
    public IVideoToggle toggle;
    public double lastRawX = -1;
    public final BrightnessVolume mBrightnessVolume;

    public VideoGestureListener(Activity activity, IVideoToggle iVideoToggle) {
        this.activity = activity;
        this.toggle = iVideoToggle;
        //初始化音量控制
        mBrightnessVolume = new BrightnessVolume(activity, toggle.getBrightnessVolumeParent());
        mBrightnessVolume.onPercentChanged(1000);
    }

    @Override
    public boolean onSingleTap(MotionEvent e) {
        return toggle.onSingleTap();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return toggle.onDoubleTap();
    }

    @Override
    public boolean onScroll(GuestureControl.Orientation orientation, MotionEvent e1, MotionEvent e2) {
        if (orientation == GuestureControl.Orientation.HORIZONTAL) {
            //左右滑动
            if (!toggle.canSeek()) {
                return false;
            }
            // Distance is measured from the gesture's first event. Zero is replaced by 1 so the
            // direction becomes +1, and the division yields the sign, e.g. -300 / 300 = -1.
            int instanceDistance = (int) (e2.getRawX() - e1.getRawX());
            long currentPosition = toggle.currentPosition();
            if (Math.abs(instanceDistance) == 0) {
                instanceDistance = 1;
            }
            int direction = instanceDistance / MathUtils2.max(Math.abs(instanceDistance), 1);

            // A swipe across the full screen width moves 120 seconds. On a 1080-pixel-wide screen,
            // 540 pixels to the right adds 60000 ms to the current position. The result is then
            // clamped to the range 0 to duration.
            long seekPosition = (long) (currentPosition + Math.abs(instanceDistance) * 1.0f / MathUtils2.max(ScreenUtil3.getScreenWidth(activity), 1) * 120.0f * 1000.0f * direction);
            long duration = toggle.duration();
            if (seekPosition < 0) {
                seekPosition = 0;
            } else if (seekPosition > duration) {
                seekPosition = duration;
            }

            // Is -1 from each touch down until the first horizontal scroll of that swipe.
            if (lastRawX == -1) {
                lastRawX = e1.getRawX();
            }
            // Compares against the previous scroll event rather than the gesture start, so no
            // movement since the last event counts as backwards.
            boolean fBackwards = !(e2.getRawX() - lastRawX > 0);
            lastRawX = e2.getRawX();
            // The overlay is shown only when the first event's action is ACTION_DOWN, and hidden
            // when it is ACTION_UP.
            if (e1.getAction() == MotionEvent.ACTION_DOWN) {
                KLog.info("VideoInfoViewToggle", "scroll action down");
                showFastControl(fBackwards, seekPosition, duration);
            }

            if (e1.getAction() == MotionEvent.ACTION_UP) {
                KLog.info("VideoInfoViewToggle",
                        "scroll action up");
                hideFastControl();
            }

            // The seek position is handed to the toggle on every horizontal scroll, whether or not
            // the overlay was shown.
            toggle.setGlobalSeekPosition(seekPosition);
            return true;
        } else {
            //上下滑动
            if (toggle.canBrightVolume()) {
                // Vertical slides go to BrightnessVolume only when the toggle allows it; otherwise
                // returning false leaves the scroll unconsumed.
                mBrightnessVolume.handleSlide(e2, false);
                return true;
            }
            return false;
        }
    }

    public final void hideFastControl() {
        if (toggle.getIVideoProgressChange() != null) {
            toggle.getIVideoProgressChange().hideFastControlView();
        }
    }

    public boolean onTouchEnd(MotionEvent motionEvent) {
        mBrightnessVolume.hideTips();
        hideFastControl();
        toggle.hideForwardView();
        return false;
    }

    /**
     * The text is updated on every call, but the drawable is swapped only when the requested
     * direction differs from the overlay's current isFastControlBack state.
     */
    public final void showFastControl(boolean fastBackwards, long seekPosition, long duration) {
        if (toggle.getIVideoProgressChange() == null) {
            return;
        }

        toggle.getIVideoProgressChange().showFastControlView();
        toggle.getIVideoProgressChange().setFastControlViewText(seekPosition, duration);
        if (toggle.getIVideoProgressChange().isFastControlBack() == fastBackwards) {
            return;
        }
        if (fastBackwards) {
            toggle.getIVideoProgressChange().setFastControlViewDrawable(R.drawable.ic_rewind);
            if(ArkValue.debuggable()) {
                KLog.debug("VideoInfoViewToggle", "show back");
            }
        } else {
            toggle.getIVideoProgressChange().setFastControlViewDrawable(R.drawable.ic_fastforward);
            if(ArkValue.debuggable()) {
                KLog.debug("VideoInfoViewToggle", "show forward");
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        if(ArkValue.debuggable()) {
            KLog.debug("VideoInfoViewToggle", "action down");
        }
        // Resetting here makes the first horizontal scroll of the new touch take e1's x as its
        // previous position.
        lastRawX = -1;
        mBrightnessVolume.onSlideStart(motionEvent);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        toggle.showForwardView();
    }
}
