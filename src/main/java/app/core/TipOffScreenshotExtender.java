/*
 * Activity UI extension that captures a full-window screenshot for the tip-off flow and shows
 * toasts for two event results. When an OnCaptureFrame event arrives, the frame bitmap is shown in
 * the screenshot view over the UI. A posted task then copies the decor view's drawing cache, hides
 * and recycles the overlay bitmap, and passes the copy to the tip-off module. The view and
 * listener come from initScreenshotView. They are cleared on detach only when the detaching UI is
 * the one last attached, so a detach from an earlier instance, logged as a rebuild, leaves the
 * current state in place.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.ITipOffUIExtender;
import com.duowan.kiwi.tipoff.api.event.OnCaptureFrame;
import com.duowan.kiwi.tipoff.api.event.TipOffEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 投诉截图扩展Ui
 *
 */
public class TipOffScreenshotExtender extends ActivityUiExtender implements ITipOffUIExtender {
    /**
     * The UI last passed to attach; detach compares against it by identity.
     */
    public IActivityUI activityUi;
    public ImageView screenshotView = null;
    public IScreenshotViewStatusListener screenshotListener;

    @Override
    public void attach(IActivityUI fragment) {
        super.attach(fragment);
        activityUi = fragment;
        KLog.info(TAG, "attach");
    }

    @Override
    public void detach(IActivityUI fragment) {
        super.detach(fragment);
        if (fragment == activityUi) {
            screenshotView = null;
            screenshotListener = null;
            activityUi = null;
                KLog.info(TAG, "detach yes");
        } else {
            KLog.info(TAG, "detach no, fragment rebuild");
        }
    }

    private static final String TAG = "TipOffUIExtender";
    /**
     * 此处的逻辑为，收到 OnCaptureFrame 通知，贴图截屏，然后全屏非阻塞截取bitmap，最后去除贴图
     */

    @Override
    public void initScreenshotView(ImageView screenshotView, IScreenshotViewStatusListener listener) {
            // Either argument may be null; every later use checks for null, and onCaptureFrame
            // returns early when no view is set.
            this.screenshotView = screenshotView;
            this.screenshotListener = listener;
        KLog.info(TAG, "initScreenshotView=%b", null != screenshotView);
    }

    @Override
    public void setScreenshotViewHeightAndTopMargin(int viewHeight, int topMargin) {
        if (screenshotView != null) {
            // The cast assumes the view sits in a FrameLayout. The params are changed only when
            // present and are set back on the view so that the new height and margin take effect.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) screenshotView.getLayoutParams();
            if (null != layoutParams) {
                layoutParams.height = viewHeight;
                layoutParams.topMargin = topMargin;
                screenshotView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The listener is notified even when no view is set.
     */
    public final void showScreenshot(Bitmap bitmap) {
        if (screenshotView != null) {
            screenshotView.setImageBitmap(bitmap);
            screenshotView.setVisibility(View.VISIBLE);
        }
        if (null != screenshotListener) {
            screenshotListener.oShowScreenshot();
        }
    }

    public final void hideScreenshot() {
        if (screenshotView != null) {
            // Clearing the image drops the view's reference to the bitmap before onCaptureFrame
            // recycles it.
            screenshotView.setImageBitmap(null);
            screenshotView.setVisibility(View.GONE);
        }
        if (null != screenshotListener) {
            screenshotListener.onHideScreenShot();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBarrageRepeatResult(SendMsgEvent event) {
        // Only repeat-barrage sends are reported; sends from other sources are ignored.
        if (event.from == IPubTextModule.SendMsgFromType.BARRAGE_REPEAT) {
            ReportHelper3.reportCopyToast(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMuteRoomUserBack(TipOffEvent.MuteRoomUserResult userResult) {
        // A non-empty result message takes priority over the success flag; otherwise a fixed
        // success or error string is shown.
        if (!TextUtils.isEmpty(userResult.result)) {
            ToastUtil.showToast(userResult.result);
        } else if (userResult.success) {
            ToastUtil.showToastRes(R.string.mute_room_user_succ);
        }else {
            ToastUtil.showToastRes(R.string.mute_room_user_err);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCaptureFrame(final OnCaptureFrame onCaptureFrame) {
        if (screenshotView == null) {
            KLog.error(TAG, "onCaptureFrame not support");
            return;
        }
        final Bitmap preView = onCaptureFrame.bitmap;
        // The overlay is shown first so that the window capture in the posted task includes the
        // frame bitmap.
        showScreenshot(preView);
        //记得自己处理引用
        screenshotView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap screenShot = null;
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        // Drawing cache is enabled only for the capture; the cached bitmap is
                        // copied before the cache is released.
                        decorView.setDrawingCacheEnabled(true);
                        try {
                            Bitmap cache = decorView.getDrawingCache();
                            // The drawing cache belongs to the view and is released in finally, so
                            // a copy is kept; a null cache gives a null screenshot.
                            screenShot = cache != null ? Bitmap.createBitmap(cache) : null;
                        } catch (Exception e) {
                            KLog.error(TAG, "onCaptureFrame failed!", e);
                        } finally {
                            decorView.setDrawingCacheEnabled(false);
                            decorView.destroyDrawingCache();
                        }
                    }
                }

                // Runs whether or not the capture succeeded, so the overlay is always removed
                // before the frame bitmap is recycled.
                hideScreenshot();
                //再回收此过程截取的bitmap
                if (preView != null) {
                    preView.recycle();
                }
                // The tip-off module receives the screenshot even when it is null, such as when
                // the activity is finishing, has no window or the capture failed.
                ServiceCenter2.getService(ITipOffComponent.class).getTipOffModule().tipOffCaptureBitmap(getActivity(), screenShot);
            }
        });
    }
}
