/*
 * Puts the guessing feature's entry button on the interaction component bar. Its visibility and
 * "new" tip follow three bindings to the gambling module, made on attach and released on detach.
 * It is shown only when the guess list is non-empty and the submit switch is on. It is hidden when
 * the list empties, the switch turns off, or an all-ended or no-info event arrives. A tap notifies
 * the module and sends a click report.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.ServiceCenter2;

public class GamblingButton extends ComponentView {

    public static final String TAG = "GamblingButton";

    public interface GamblingComponentListener extends ComponentViewListener {

    }

    public GamblingButton(Context context) {
        this(context, null);
    }

    public GamblingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the current guess list. The visibility change is posted to the main thread.
     */
    public ViewBinder<Object, List<GameLiveGamblingData.GamblingData>> mGamblingViewBinder = new ViewBinder<Object, List<GameLiveGamblingData.GamblingData>>() {
        @Override
        public boolean bindView(Object o, final List<GameLiveGamblingData.GamblingData> gamblingDatas) {
            KLog.info(TAG,"gamblingbindView");
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if(FP.empty(gamblingDatas)) {
                        setButtonVisibility(GONE);
                    } else {
                        KLog.info(TAG, "gambling data:" + gamblingDatas.size());
                        // The button is only shown when it is currently not visible and the
                        // module's submit switch is on at that moment.
                        if (getVisibility() != VISIBLE && ServiceCenter2.getService(IGamblingModule.class).isSubmitSwitch()) {
                            setButtonVisibility(VISIBLE);
                        }
                    }
                }
            });

            return true;
        }
    };

    /**
     * Shows the "new" text tip when the module's flag is true and clears it otherwise.
     */
    public ViewBinder<Object, Boolean> mGamblingNewTag = new ViewBinder<Object, Boolean>() {
        @Override
        public boolean bindView(Object o, final Boolean newTag) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (newTag) {
                        showDot();
                    } else {
                        hideDot();
                    }
                }
            });
            return false;
        }
    };

    /**
     * This switch can only hide the button; showing it again depends on the list binder seeing
     * data while the switch is on.
     */
    public ViewBinder<Object, Boolean> mGamblingSubmitSwitch = new ViewBinder<Object, Boolean>() {
        @Override
        public boolean bindView(Object o, final Boolean submitSwitch) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!submitSwitch) {
                        setButtonVisibility(GONE);
                    }
                }
            });
            return false;
        }
    };
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // All three bindings are tied to this view's attached lifetime and removed in
        // onDetachedFromWindow.
        ServiceCenter2.getService(IGamblingModule.class).bindGamblingSubmitSwitch(this,mGamblingSubmitSwitch);
        ServiceCenter2.getService(IGamblingModule.class).bindGamblingNewTag(this,mGamblingNewTag);
        ServiceCenter2.getService(IGamblingModule.class).bindGamblingList(this, mGamblingViewBinder);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ServiceCenter2.getService(IGamblingModule.class).unBindGamblingList(this);
        ServiceCenter2.getService(IGamblingModule.class).unbindGamblingNewTag(this);
        ServiceCenter2.getService(IGamblingModule.class).unbindGamblingSubmitSwitch(this);
    }

    /**
     * Both this handler and onNoGambleInfo clear the tip as well as hiding, so a stale "new"
     * marker does not remain for the next time the button appears.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingAllEnd(GamblingCallback.GamblingAllEnd event) {
        KLog.info(TAG, "onGamblingAllEnd setVisibility gone");
        hideDot();
        setButtonVisibility(GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoGambleInfo(GamblingCallback.NoGambleInfo event) {
        KLog.info(TAG, "onNoGambleInfo setVisibility gone");
        hideDot();
        setButtonVisibility(GONE);
    }

    public final void hideDot() {
        KLog.info(TAG, "hideDot");
        // The Invalid tip type with null text removes any tip from the component.
        setComponentTip(ComponentTipType.Invalid, null);
    }

    public final void flashDot() {
        KLog.info(TAG, "flashDot");
        setComponentTip(ComponentTipType.TextTip, getResources().getString(R.string.gambling_new_tag));
    }

    public void showDot() {
        flashDot();
    }

    /**
     * Falls back to a local default name when the server-provided component info yields an empty
     * name.
     */
    @Override
    public String getComponentDefaultName(interactiveComInfo topData) {
        String output = super.getComponentDefaultName(topData);
        if (TextUtils.isEmpty(output)) {
            output = getResources().getString(R.string.gambling_default_name);
        }
        return output;
    }

    @Override
    public InteractionComponentType getComponentType(){
        return InteractionComponentType.GAMBLING;
    }

    /**
     * Reports a red tip exactly when the component's red-tip button is visible.
     */
    @Override
    public boolean hasRedNativeGameTip(){
        return isRedTipButtonVisible();
    }

    /**
     * Selecting this component's page notifies the module the same way a tap does, but sends no
     * click report.
     */
    @Override
    public void onPagerSelected() {
        ServiceCenter2.getService(IGamblingModule.class).onGamblingButtonClicked();
    }

    @Override
    public void onComponentClick() {
        final boolean hasNewTag = isRedTipButtonVisible();
        ServiceCenter2.getService(IGamblingModule.class).onGamblingButtonClicked();
        // Reports "new" when the new tag is showing at click time, otherwise "normal".
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess",hasNewTag ? "new" : "normal");
        super.onComponentClick();
    }
}
