/*
 * Shows a tip bubble next to the floating element and hides it again after a timed delay.
 * showPopupTip validates the screen state and reuses or builds one popup, positions it on screen,
 * and then schedules a hide message. The handler receives that message and closes the popup
 * through a weak reference. Detaching the view cancels the pending hide and closes the popup, so
 * no bubble outlives its anchor.
 */
package com.duowan.kiwi.floatingentrance.api.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;

import app.core.ArrayUtils2;

public class BaseFloatingTipElementView extends BaseFloatingTouchElementView {
    public static final String TAG = "BaseFloatingTipElementView";
    /**
     * One handler is created per view, so a hide scheduled by one element never cancels another
     * element's hide.
     */
    public FloatingTipBallHandler mHandler = new FloatingTipBallHandler(this);
    /**
     * Message code for the delayed hide. Only this code triggers a close, and every other code is
     * ignored.
     */
    public static final int TIP_HIDE = 2;

    /**
     * Created lazily on the first successful tip request and then reused, with its content swapped
     * for each later tip.
     */
    public MatchCommunityBallTipPopup mTipPopup;

    public BaseFloatingTipElementView(@NonNull Context context) {
        this(context, null);
    }

    public BaseFloatingTipElementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFloatingTipElementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 关闭popup气泡
     *
     * @param immediately 是否立即关闭
     */
    public void closePopupIfNeed(boolean immediately) {
        // Dismiss errors are caught and logged, so closing never throws to callers such as the
        // handler or the detach path. The immediately flag is not read here.
        if (isPopupShowing()) {
            try {
                mTipPopup.dismiss();
            } catch (Exception e) {
                KLog.warn(TAG, "tip popup dismiss failed : " + e.getMessage());
            }
        }
    }

    public boolean isPopupShowing() {
        return mTipPopup != null && mTipPopup.isShowing();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 生命周期错误处理
        mHandler.removeMessages(TIP_HIDE);
        closePopupIfNeed(true);
    }

    /**
     * Returns false without showing anything if the tip view is null, this view isn't shown, there
     * is no top activity, the activity is finishing, or the activity has no content view. It
     * returns true once the popup is shown and its hide timer is set.
     */
    public boolean showPopupTip(boolean isOwnerLocation, BaseTipView onPopupCallBack) {
        if (onPopupCallBack == null) {
            KLog.info(TAG, "onPopupCallBack is null");
            return false;
        }
        if (!isShown()) {
            return false;
        }
        if (BaseApp.gStack == null) {
            return false;
        }
        Context mTop = BaseApp.gStack.getTopContext();
        if (!(mTop instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) mTop;
        if (activity.isFinishing()) {
            return false;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        // The display time is read before the popup is built or reused and is later used as the
        // hide delay.
        long mShowTime = onPopupCallBack.getShowTimeMillis();
        if (mTipPopup == null) {
            mTipPopup = new MatchCommunityBallTipPopup(BaseApp.gContext, onPopupCallBack);
            mTipPopup.setSettingClickListener(v -> {
                // 点击弹框快速消失
                closePopupIfNeed(true);
            });
        } else {
            // A popup that is already showing is dismissed before its content changes, so it never
            // displays a stale tip.
            if (mTipPopup.isShowing()) {
                closePopupIfNeed(false);
            }
            mTipPopup.setTipView(onPopupCallBack);
        }

        // Three positions are gathered: content on screen, content in its window, and this view on
        // screen. Subtracting the first two offsets from the third and adding back the window
        // offset converts this view's screen position into coordinates for showAtLocation.
        int[] topLeftPosition = new int[2];
        // 这个才是获取到的viewgroup在整个屏幕的位置
        content.getLocationOnScreen(topLeftPosition);
        int[] mRealTopLeftPosition = new int[2];
        content.getLocationInWindow(mRealTopLeftPosition);
        int[] myLocation = new int[2];
        this.getLocationOnScreen(myLocation);

        int viewHeight = getHeight();
        int popupHeight = mTipPopup.getPopupHeight();
        int popupWidth = mTipPopup.getPopupWidth();
        float diffHeight = mTipPopup.getDiffHeight();
        float diffWidth = mTipPopup.getDiffWidth();

        // 左上角坐标位置：当前按钮和屏幕的左上角距离差值之和加上气泡各自偏移差值，设置x和y
        int y = (ArrayUtils2.getInt(myLocation, 1, 0) - ArrayUtils2.getInt(topLeftPosition, 1, 0)
                + ArrayUtils2.getInt(mRealTopLeftPosition, 1, 0) + (int) (viewHeight / 2 - popupHeight / 2 - diffHeight / 2));
        // 左上角坐标位置：当前按钮和屏幕的左上角距离差值之和加上气泡各自偏移差值，设置x和y
        int x = (ArrayUtils2.getInt(myLocation, 0, 0) - ArrayUtils2.getInt(topLeftPosition, 0, 0)
                + ArrayUtils2.getInt(mRealTopLeftPosition, 0, 0) + (int) diffWidth - popupWidth);

        // Both branches aim for the same spot. The drop-down y offset with heights 80, 40 and 10
        // is -65 from the view's bottom, which puts the top 15 pixels below the view's top,
        // matching the absolute case.
        if (isOwnerLocation) {
            // 针对具体定位
            mTipPopup.showAtLocation(content, Gravity.START | Gravity.TOP, x, y);
        } else {
            // 相对定位
            mTipPopup.showAsDropDown(this, (int) diffWidth - popupWidth, (int) ((-diffHeight - popupHeight - viewHeight) / 2.0F)
            );
        }
        // Any earlier pending hide is dropped, so only the newest tip's timer can close the popup.
        if (mHandler.hasMessages(TIP_HIDE)) {
            mHandler.removeMessages(TIP_HIDE);
        }
        mHandler.sendEmptyMessageDelayed(TIP_HIDE, mShowTime);
        return true;
    }

    /**
     * Static nested class with a weak reference, so queued delayed messages don't keep a detached
     * view alive. A message that arrives after the view is collected does nothing.
     */
    public static class FloatingTipBallHandler extends Handler {
        public WeakReference<BaseFloatingTipElementView> mWRTipView;

        public FloatingTipBallHandler(BaseFloatingTipElementView mLiveFloatingBallView) {
            this.mWRTipView = new WeakReference<>(mLiveFloatingBallView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case TIP_HIDE:
                    BaseFloatingTipElementView tipView = mWRTipView.get();
                    if (tipView != null) {
                        tipView.closePopupIfNeed(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
