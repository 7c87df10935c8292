/*
 * Shows the audio-only mode of the floating window, with a button that opens the picture again and
 * a button for background play. Tapping the open-picture button calls the registered listener and
 * sends two report events. Tapping the background-play button shows a prompt dialog or opens
 * settings. The background-play button's text and color follow the background-play config. They
 * are set once during initialization, then again whenever the static backgroundPlaySwitch property
 * changes while the view is attached. The animation container's visibility follows the view's own
 * visibility.
 */
package com.duowan.kiwi.floatingvideo.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.R;

import app.core.ColorUtils3;
import app.core.ServiceCenter2;

public class FloatingOnlyVoiceView extends FrameLayout {
    public static final String TAG = FloatingOnlyVoiceView.class.getName();
    public VoiceLineView mView;
    public VoiceLineView mView1;
    public View mBtn;
    public Button mBackgroundPlayBtn;
    public LinearLayout mFloatVoiceAnim;
    public ObjectAnimator mObjectAninator;
    public OnOpenPictureLister mListener;
    /**
     * Static and shared by every instance; its value is used only as a change signal, because the
     * observer ignores it and re-reads the config.
     */
    public static DependencyProperty<Boolean> backgroundPlaySwitch = new DependencyProperty<>(false);

    /**
     * Callback for taps on the open-picture button, registered through setOnOpenPictureLister.
     */
    public interface OnOpenPictureLister {
        void onClick();
    }

    public FloatingOnlyVoiceView(Context context) {
        super(context);
        initView(context);
    }

    public FloatingOnlyVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatingOnlyVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this; the layout is inflated into this view with attachToRoot true,
     * so the findViewById calls below find its children.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131493508, this, true);
        mFloatVoiceAnim = (LinearLayout) findViewById(R.id.float_voice_anim);
        mBtn = findViewById(R.id.open_picture);
        mBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mBtn clicked");
                }
                // With no listener set, a tap is only logged (in debuggable builds) and no report
                // events are sent.
                if (mListener != null) {
                    mListener.onClick();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Live/OnlyVoice",
                            "MiniLiveOpenPic");
                    ServiceCenter2.getService(IReportModule.class).event("Status/Live/OnlyVoice",
                            "Close");
                }
            }
        });

        //背景音乐相关
        mBackgroundPlayBtn = findViewById(R.id.background_play_button);
        mBackgroundPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未弹过提示框时先弹提示框，否则打开设置页面
                if(!ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().hasShowBackgroundPlayDialog()) {
                    ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().showAudioBackgroundPlayDialog();
                } else {
                    openSettings();
                }
            }
        });

        // Sets the initial text here because the observer that refreshes it is only subscribed in
        // onAttachedToWindow.
        setBackgroundPlayButtonText();

    }

    public final void openSettings() {
        RouterHelper.setting(getContext());
    }

    /**
     * Ignores newV and re-reads isBackgroundPlayAudio, so the button reflects the config rather
     * than the property's value.
     */
    public DependencyProperty.Observer mPropChangeHandler = new DependencyProperty.Observer<Boolean>() {
        @Override
        public void onPropChange(Boolean newV) {
            setBackgroundPlayButtonText();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info(TAG, "onAttachedToWindow");
        // Paired with the unsubscribe in onDetachedFromWindow; because the property is static,
        // skipping that would leave this view's observer registered after the view is gone.
        backgroundPlaySwitch.getEntity().subscribe(mPropChangeHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        backgroundPlaySwitch.getEntity().unsubscribe(mPropChangeHandler);
    }

    /**
     * Two states: background play on picks one string and color resource pair, off picks the
     * other.
     */
    public void setBackgroundPlayButtonText() {
        KLog.info(TAG, "setBackgroundPlayButtonText, is background play:%s", ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio());
        if(ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio()) {
            mBackgroundPlayBtn.setText(getResources().getString(2131820858));
            mBackgroundPlayBtn.setTextColor(ColorUtils3.getColor(2131101053));
        } else {
            mBackgroundPlayBtn.setText(getResources().getString(2131824940));
            mBackgroundPlayBtn.setTextColor(ColorUtils3.getColor(2131101056));
        }
    }

    public void setOnOpenPictureLister(OnOpenPictureLister listener) {
        this.mListener = listener;
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, makes the animation container GONE rather
     * than INVISIBLE.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mFloatVoiceAnim.setVisibility(View.VISIBLE);
        } else {
            mFloatVoiceAnim.setVisibility(View.GONE);
        }
    }
}
