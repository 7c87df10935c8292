/*
 * A draggable floating button that switches between a full "normal" look and a reduced "hide"
 * look. Showing the normal look restarts an 8-second timer on a Handler, and that timer's message
 * switches to the hide look; the timer restarts on window attach, on release of a drag and on
 * touches in the hide-mode area. Drag steps, long presses, releases and rotations are passed to an
 * external LayoutChangeListener, which also supplies the screen location used to place the tip
 * popup. A confirmed single tap in normal mode opens the match community with the key and value
 * kept by setBallText, either by posting events or through the IMatchCommunity service.
 */
package com.duowan.kiwi.matchcommunity.impl.view.ball.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.view.ball.popup.MatchCommunityBallTipPopup;

import java.lang.ref.WeakReference;
import java.util.Map;

import ryxq.EventBus;
import ryxq.LayoutChangeListener;
import ryxq.NullableArg;
import ryxq.ReportHelper;
import ryxq.Router;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class FloatingBallView extends FrameLayout {
    /**
     * Message code for the hide timer; resetHideTimer removes any pending copy before it queues a
     * new one.
     */
    private static final int START_TO_TIMMER_HIDE = 1;
    /**
     * Passed unchanged to startMatchCommunity; only the boolean constructor sets it, after the
     * chained constructor has already inflated the view.
     */
    private boolean mFromFloating = false;
    /**
     * Delay in milliseconds from the latest timer reset until the ball switches to the hide look.
     */
    private static final int START_TO_TIMMER_HIDE_DELAY = 8000;//8000
    private View mBallNormalContainer;//正常显示view容器
    private View mBallHideContainer;//隐藏状态view容器
    private ImageView mBallImageBg;//悬浮按钮的背景
    private View mBallImageHideBg;//悬浮按钮的隐藏状态背景
    private View mHideViewTouchArea;//悬浮按钮的隐藏状态触整个View事区域
    private View mTouchArea;//悬浮按钮的正常显示状态的触摸区域
    private TextView mTextContent;
    private View mTextBorder;

    /**
     * Raw screen coordinates of the ACTION_DOWN that began the gesture; onMove gets the offset
     * from this point as the total displacement.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    private int mStopX = 0;
    private int mStopY = 0;

    /**
     * Latest raw coordinates; after each move the mTouchStart values are overwritten with them, so
     * onMove gets the step since the previous event. Example: down at x=100, then moves to 110 and
     * 125 give steps 10 and 15, with totals 10 and 25.
     */
    private int mTouchCurrentX = 0;
    private int mTouchCurrentY = 0;
    private int mTouchStartX = 0;
    private int mTouchStartY = 0;

    private boolean isMove;

    private MatchCommunityBallTipPopup mTipPopup;

    private LayoutChangeListener mOnLayoutChangeListener;

    private SliderMode mSliderMode = SliderMode.SHOW;

    private HideTimerHandler mFloatingHandler;

    /**
     * Both come from the first entry of the map given to setBallText, stay null until a non-empty
     * map arrives, and are passed as they are when the community is opened.
     */
    private String mValue;
    private Integer mKey;

    public FloatingBallView(Context context) {
        this(context, null);
    }

    public FloatingBallView(Context context, @NullableArg AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingBallView(Context context, boolean fromFloating) {
        this(context, null);
        mFromFloating = fromFloating;
    }

    public FloatingBallView(Context context, @NullableArg AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root adds the layout's children to this FrameLayout, so the
        // findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.match_community_ball_view_layout, this);
        //region 绑定ViewId
        mBallNormalContainer = findViewById(R.id.match_community_ball_normal_mode);
        mBallHideContainer = findViewById(R.id.match_community_ball_hide_mode);
        mBallImageBg = findViewById(R.id.ball_container_bg_img);
        mBallImageHideBg = findViewById(R.id.match_community_ball_hide_mode_view);
        mHideViewTouchArea = findViewById(R.id.match_community_ball_hide_mode_touch_area);
        mTextContent = findViewById(R.id.text_content);
        mTextBorder = findViewById(R.id.text_content_border);
        mTouchArea = findViewById(R.id.touch_area_gesture);
        //endregion
        changeStyle(isLandscape(context.getResources().getConfiguration()));
        setSliderMode(SliderMode.SHOW);
        // Drags and taps come only from the normal-mode touch area; the hide-mode area only resets
        // the timer.
        mTouchArea.setOnTouchListener(new TouchListener(new GestureDetector(context, new GestureListener())));
        mHideViewTouchArea.setOnTouchListener((v, event) -> onHideViewTouch(v, event));

        // No timer is queued here; the first countdown starts in onAttachedToWindow.
        mFloatingHandler = new HideTimerHandler(this);
    }

    /**
     * Returning true consumes the whole touch, and each of its events resets the timer, which
     * restores the normal look and pushes the hide another 8 seconds away.
     */
    private boolean onHideViewTouch(View view, MotionEvent event) {
        // 隐藏状态下触摸时重新显示并重新计时
        resetHideTimer();
        return true;
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            //触发顺序(单击)： onDown->onSingleTapUp->onSingleTapConfirmed
            //触发顺序(双击)： onDown->onDoubleTap->双击时产生一次Touch->onDoubleTap
            //触发顺序(长按)： onDown->onShowPress->onLongPress
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // In normal mode a tap opens the community; in hide mode it only brings back the
            // normal look.
            if (mBallNormalContainer != null && mBallNormalContainer.getVisibility() == VISIBLE) {
                openMatchCommunity();
            } else {
                resetHideTimer();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // A long press is only forwarded to the listener; nothing in this class reacts to it.
            if (mOnLayoutChangeListener != null) {
                mOnLayoutChangeListener.onLongPressed();
            }
        }
    }

    class TouchListener implements OnTouchListener {
        private GestureDetector gestureDetector;

        TouchListener(GestureDetector gestureDetector) {
            this.gestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Any touch on the ball first closes a visible tip popup.
            dismissTipPopup();
            // The detector sees every event first, so long-press and single-tap callbacks fire
            // alongside the drag handling below; its result is what this listener returns, except
            // that ACTION_DOWN always returns true so the rest of the gesture keeps arriving.
            boolean ret = gestureDetector.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //检测是否是按下
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //检测是否是拖动
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    if (mOnLayoutChangeListener != null) {
                        mOnLayoutChangeListener.onMove(view, mTouchCurrentX - mTouchStartX, mTouchCurrentY - mTouchStartY, mTouchCurrentX - mStartX, mTouchCurrentY - mStartY);
                    }
                    // While dragging, the ball is forced to the normal look and the background
                    // image is swapped for the text border; the release handler swaps them back.
                    onTouchMoving();
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                // CANCEL is handled like UP, so an interrupted drag also restores the visuals,
                // restarts the timer and notifies the listener.
                case MotionEvent.ACTION_CANCEL:
                    //检测是否是释放
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // The view restores its own look and restarts the timer before the listener
                    // hears about the release.
                    onTouchReleased();
                    if (mOnLayoutChangeListener != null) {
                        mOnLayoutChangeListener.onTouchReleased();
                    }
                    break;
                default:
                    break;
            }
            return ret;
        }
    }


    enum SliderMode {
        SHOW,
        HIDE
    }

    /**
     * Exactly one container is visible at a time; GONE keeps the hidden one from taking layout
     * space.
     */
    private void setSliderMode(SliderMode mode) {
        if (mode == SliderMode.SHOW) {
            mBallNormalContainer.setVisibility(VISIBLE);
            mBallHideContainer.setVisibility(GONE);
        } else {
            mBallNormalContainer.setVisibility(GONE);
            mBallHideContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * A null configuration counts as portrait.
     */
    private boolean isLandscape(Configuration configuration) {
        if (configuration != null) {
            return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        //view已经显示到了window上
        super.onAttachedToWindow();
        // A newly attached ball starts in the normal look and switches to the hide look after 8
        // seconds if nothing touches it.
        resetHideTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        //view已经要离开window了
        super.onDetachedFromWindow();
        // Dropping the pending message keeps the handler from changing the look of a detached
        // view.
        mFloatingHandler.removeMessages(START_TO_TIMMER_HIDE);
    }

    /**
     * Show first, then cancel the old message, then queue a new one, so repeated calls keep moving
     * the hide to 8 seconds after the latest call.
     */
    private void resetHideTimer() {
        setSliderMode(SliderMode.SHOW);
        mFloatingHandler.removeMessages(START_TO_TIMMER_HIDE);
        mFloatingHandler.sendEmptyMessageDelayed(START_TO_TIMMER_HIDE, START_TO_TIMMER_HIDE_DELAY);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {//转屏
        super.onConfigurationChanged(newConfig);
        changeStyle(isLandscape(newConfig));
        if (mOnLayoutChangeListener != null) {
            mOnLayoutChangeListener.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Landscape uses the grey version of all three drawables; portrait uses the plain ones.
     */
    public void changeStyle(boolean isLandscape) {
        if (isLandscape) {
            mBallImageHideBg.setBackgroundResource(R.drawable.match_community_floating_button_hide_circle_grey_bg);
            mBallImageBg.setImageResource(R.drawable.match_community_floating_button_grey_bg);
            mTextBorder.setBackgroundResource(R.drawable.match_community_floating_button_inner_circle_grey_bg);
        } else {
            mBallImageHideBg.setBackgroundResource(R.drawable.match_community_floating_button_hide_circle_bg);
            mBallImageBg.setImageResource(R.drawable.match_community_floating_button_bg);
            mTextBorder.setBackgroundResource(R.drawable.match_community_floating_button_inner_circle_bg);
        }
    }

    /**
     * Only the first entry returned by the map's iterator is kept, so with several entries the
     * choice follows that map's iteration order. A null or empty map leaves the previous key and
     * value in place.
     */
    public void setBallText(Map<Integer, String> map) {
        if (map != null && !map.isEmpty()) {
            Map.Entry<Integer, String> entry = map.entrySet().iterator().next();
            mKey = entry.getKey();
            mValue = entry.getValue();
            KLog.info("MatchCommunityBallViewTAG", "sectionName: " + mValue);
        }
    }

    public void setOnLayoutChangeListener(LayoutChangeListener onLayoutChangeListener) {
        mOnLayoutChangeListener = onLayoutChangeListener;
    }

    public void showPopupTip(boolean isMin) {
        // No popup is shown if the view is not shown, the top context is not a live Activity, it
        // has no content view, or no listener is set to supply a position.
        if (!isShown()) {
            return;
        }
        if (BaseApp.gStack != null) {
            Context context = BaseApp.gStack.getTopContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
                View contentView = activity.findViewById(android.R.id.content);
                if (contentView == null) {
                    return;
                }
                if (mOnLayoutChangeListener != null) {
                    // The popup is created once, with the application context, and then reused.
                    if (mTipPopup == null) {
                        mTipPopup = new MatchCommunityBallTipPopup(BaseApp.gContext);
                        mTipPopup.setSettingClickListener(view -> onSettingClick(view));
                    }
                    int[] loc = mOnLayoutChangeListener.getLocation();
                    // Example: location (300, 400), view height 120 and 5dp at density 2 (10px)
                    // give y = 60 + 400 + 10 = 470. With a popup width of 200, x = 300 - 200 =
                    // 100, so the popup's right edge lines up with location x.
                    int heightOffset = getHeight() / 2 + loc[1] + DensityUtil.dip2px(BaseApp.gContext, 5);
                    int widthOffset = loc[0] - mTipPopup.getPopupWidth();
                    mTipPopup.showAtLocation(contentView, Gravity.START | Gravity.TOP, widthOffset, heightOffset);

                    // Closes the popup after 6000 ms; dismissTipPopup does nothing if it is
                    // already closed.
                    BaseApp.runOnMainThreadDelayed(() -> dismissTipPopup(), 6 * 1000);
                }
            }
        }
    }

    private void onSettingClick(View view) {
        // The popup is closed before the settings page opens.
        dismissTipPopup();
        openSettings();
    }

    // 持有弱引用，计时结束后切换到隐藏状态
    static class HideTimerHandler extends Handler {
        private WeakReference<FloatingBallView> viewRef;

        HideTimerHandler(FloatingBallView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the hide message is handled; if the view has already been collected, the
            // message is dropped.
            if (msg.what == START_TO_TIMMER_HIDE) {
                FloatingBallView view = viewRef.get();
                if (view != null) {
                    view.setSliderMode(SliderMode.HIDE);
                }
            }
        }
    }


    private void onTouchReleased() {
        mTextBorder.setVisibility(INVISIBLE);
        mBallImageBg.setVisibility(VISIBLE);
        resetHideTimer();
    }

    private void onTouchMoving() {
        setSliderMode(SliderMode.SHOW);
        mTextBorder.setVisibility(VISIBLE);
        mBallImageBg.setVisibility(INVISIBLE);
    }

    private void dismissTipPopup() {
        // A failed dismiss is logged instead of thrown, so touch handling and the timers continue.
        if (mTipPopup != null && mTipPopup.isShowing()) {
            try {
                mTipPopup.dismiss();
            } catch (Exception e) {
                KLog.warn("MatchCommunityBallViewTAG", "tip popup dismiss failed : " + e.getMessage());
            }
        }
    }

    private void openMatchCommunity() {
        // With no network a toast is shown, and the method returns before the click is reported.
        if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            ToastUtil.show(R.string.network_error);
            return;
        }
        ReportHelper.report("usr/click/ball/community"); //埋点
        if (BaseApp.gStack != null) {
            Context context = BaseApp.gStack.getTopContext();
            if (context instanceof Activity) {
                // 在频道页面的 只发数据到界面， 不需要再启动activity界面
                if ("ChannelPage".equals(context.getClass().getSimpleName())) {
                    // In landscape a LandscapeBallClickEvent is posted before
                    // ShowMatchCommunityEvent; in portrait only ShowMatchCommunityEvent is posted.
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        EventBus.post(new MatchCommunityEvent.LandscapeBallClickEvent());
                    }
                    //此处信息发给频道页
                    EventBus.post(new MatchCommunityEvent.ShowMatchCommunityEvent(mKey, mValue));
                } else {
                    // Any other activity starts the community home page directly with the stored
                    // key and value, which are null if setBallText never received a non-empty map.
                    ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityUI().startMatchCommunity((Activity) context, IMatchCommunityUI.StartMode.HOME_PAGE, mFromFloating, this.mKey, this.mValue);
                }
            }
        }
    }

    private void openSettings() {
        // Settings open only from the tip popup, and only when an Activity context is on top;
        // otherwise nothing happens.
        if (BaseApp.gStack != null) {
            Context context = BaseApp.gStack.getTopContext();
            if (context instanceof Activity) {
                Router.build("settings/setting").navigate(context);
            }
        }
    }


}
