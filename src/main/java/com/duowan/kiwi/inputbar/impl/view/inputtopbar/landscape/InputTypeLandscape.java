/*
 * A full-size overlay that holds an InputBarView at its bottom as the landscape chat input, shows
 * and hides it, and flies a floating copy of each sent message off to the side. All hiding and
 * showing goes through private setVisible(boolean), which posts an edit-state event at once, ends
 * editing and closes the emoticon page when hiding, and 300 ms later sets the view visibility,
 * posts a landscape visibility event and updates the static IS_SHOWN. Event-bus, message-hint and
 * full-screen bindings are made on attach and released on detach; the full-screen binding uses
 * whatever property setFullScreen stored before attach.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.share.biz.api.event.IScreenShotEvents;
import com.duowan.kiwi.inputbar.api.view.IInputTypeLandscape;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.InputBarSimple;

import de.greenrobot.event.ThreadMode;

import ryxq.EmoticonEvents;
import ryxq.EventBus;
import ryxq.InputEditEvents;
import ryxq.LandscapeInputEvents;
import ryxq.LifeCycleCallback;
import ryxq.PropertyBinder;
import app.core.ServiceCenter2;
import ryxq.SimpleAnimatorListener;
import de.greenrobot.event.Subscribe;

/**
 * 横屏状态下的输入条
 */
public class InputTypeLandscape extends FrameLayout implements IInputTypeLandscape {

    private static final String TAG = "InputBarLandscape";
    private InputBarView mInputBarView;
    /**
     * Set by setFullScreen and bound or unbound in the attach and detach paths.
     */
    private DependencyProperty<Boolean> mIsFullScreen;

    public InputTypeLandscape(Context context) {
        super(context);
        initView(context);
    }

    public InputTypeLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputTypeLandscape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Filling the parent lets the click listener below catch taps anywhere outside the bar and
        // hide the input.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mInputBarView = new InputBarView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(mInputBarView, params);
        mInputBarView.setOnEditTextTouchedListener(new InputBarSimple.OnInputBarEditTextTouchedListener() {
            @Override
            public void onEditTextTouched(View view) {
                // Touching the text posts an edit-state event only; the visibility is not changed.
                postVisibilityEvent(true);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisible(false);
            }
        });

        // Loaded once here and reloaded in onEmoticonLoaded whenever the emoticon packages finish
        // loading.
        mInputBarView.setEmoticonPackages(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackages(0));
    }

    private void clearEditFocus(){
        if(mInputBarView != null){
            mInputBarView.setEdit(false);
        } else {
            KLog.info(TAG, "mInputBarView is null");
        }
    }

    private void postVisibilityEvent(boolean show){
        EventBus.post(new InputEditEvents.EditStateChanged(show));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change, rotation included, hides the input.
        setVisible(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindListeners();
    }

    private void bindListeners() {
        // Paired with EventBus.unregister in unbindListeners on detach.
        EventBus.register(this);

        mInputBarView.setOnInputStateListener(new InputBarView.OnInputBarStateListener() {
            @Override
            public boolean onBackKeyPressed() {
                // Returning true consumes the back release, so it only hides this input.
                setVisible(false);
                return true;
            }

            @Override
            public void onMessageSent(String text) {
                showFloatingText(text);
            }

            @Override
            public void onInputChanged(String text) {
            }

            @Override
            public void onWindowFocus(boolean hasFocus) {

            }

        });
        ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().bindMessageHint(mInputBarView.getEditText(), new LifeCycleCallback<EditText, String>() {
            @Override
            public boolean onBind(final EditText target, final String newText) {
                // Empty hint text leaves the previous hint in place.
                if (target != null && !TextUtils.isEmpty(newText)) {
                    target.setHint(newText);
                }
                return false;
            }
        });

        PropertyBinder.bindProperty(this, mIsFullScreen, new LifeCycleCallback<InputTypeLandscape, Boolean>() {
            @Override
            public boolean onBind(final InputTypeLandscape target, final Boolean isFullScreen) {
                // Leaving full screen while the input is visible hides it.
                if (!isFullScreen && getVisibility()== View.VISIBLE) {
                    setVisible(false);
                }
                return false;
            }
        });
    }

    private void showFloatingText(String text) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        final TextView floatingText = new TextView(context);
        floatingText.setTextColor(getResources().getColor(R.color.channel_text_roulette_selected));
        floatingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        floatingText.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, text));
        floatingText.setEllipsize(TextUtils.TruncateAt.END);
        floatingText.setGravity(Gravity.CENTER);

        floatingText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        floatingText.setBackgroundResource(R.drawable.background_magazine_roulette_item_selected);
        addView(floatingText);
        // The floating text starts at the bar's reported location before being animated away.
        float[] location = mInputBarView.getLocation();
        floatingText.setX(location[0]);
        floatingText.setY(location[1]);
        int[] coordinate = new int[2];
        this.getLocationInWindow(coordinate);

        // Over 300 ms it shifts right by this view's width and down by the absolute window y, e.g.
        // width 1920 at window y 0 moves 1920 px right and 0 down; on end it removes itself and
        // hides the input, which completes after a further 300 ms delay.
        floatingText.animate().translationX(getWidth()).translationY(Math.abs(coordinate[1])).setDuration(300).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                removeView(floatingText);
                setVisible(false);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Bindings are released before the superclass finishes detaching.
        unbindListeners();
        super.onDetachedFromWindow();
    }

    private void unbindListeners() {
        EventBus.unregister(this);
        ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().unbindMessageHint(mInputBarView.getEditText());
        PropertyBinder.unbindProperty(this, mIsFullScreen);
    }

    /**
     * When showing, either opens the emoticon page or starts editing before becoming visible; when
     * hiding, isOpenEmailPage is ignored.
     */
    @Override
    public void setVisible(boolean isShow, boolean isOpenEmailPage) {
        if (isShow) {
            if (isOpenEmailPage) {
                mInputBarView.showSmilePage();
            } else {
                mInputBarView.setEdit(true);
            }
        }
        setVisible(isShow);
    }

    private void setVisible(boolean isShow) {
        // The edit-state event goes out immediately, while the visibility change lands after the
        // delay below.
        postVisibilityEvent(isShow);
        if (!isShow) {
            clearEditFocus();
            mInputBarView.hideSmilePage();
        }
        final boolean visible = isShow;
        // Each call schedules its own runnable with the same 300 ms delay, so on rapid calls the
        // last one posted decides the final visibility.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(visible ? View.VISIBLE : View.GONE);
                EventBus.post(new LandscapeInputEvents.VisibilityChanged(visible));
                // Static, so one value is shared by every instance of this view.
                IS_SHOWN.set(visible);
            }
        }, 300);
    }

    @Override
    public void setFullScreen(DependencyProperty<Boolean> isFullScreen) {
        mIsFullScreen = isFullScreen;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onScreenShotShow(IScreenShotEvents.ScreenShotShow event) {
        KLog.info(TAG, "onScreenShotShow");
        // A screenshot being shown hides the input.
        setVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmoticonLoaded(EmoticonEvents.EmoticonLoaded event) {
        mInputBarView.setEmoticonPackages(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackages(0));
    }

    public static final DependencyProperty<Boolean> IS_SHOWN = new DependencyProperty<Boolean>(false);

}
