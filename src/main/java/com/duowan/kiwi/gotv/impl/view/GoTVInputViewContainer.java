/*
 * Hosts the portrait barrage-mode input panel inflated from a layout. It tracks the show's on-TV
 * status and award mode to work out whether that panel's container should be visible. Attaching
 * binds both values from the GoTV show module and detaching unbinds them. Each change recomputes
 * visibility with the other value read fresh from the module. A touch on the container while the
 * panel is editing ends editing and consumes the touch.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.R;
import com.duowan.kiwi.gotv.impl.barragemode.view.GoTVInputTypeViewPortrait;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn;

import app.core.ServiceCenter2;

public class GoTVInputViewContainer extends FrameLayout {

    public String mCachedContent = "";

    public GoTVInputTypeViewPortrait mInputTypeViewPortrait;

    public GoTVInputViewContainer(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GoTVInputViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoTVInputViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Forwards the selection to the portrait panel, which initViews has already found, so this
     * works after any constructor.
     */
    public void setSelectedItem(IGoTVShowBarrageBtn btn) {
        mInputTypeViewPortrait.setSelectedItem(btn);
    }

    /**
     * Runs from every constructor; the layout must contain gotv_input_view_portrait, since
     * mInputTypeViewPortrait is used without null checks.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_gotv_show_barrage_mode, this);
        mInputTypeViewPortrait = findViewById(R.id.gotv_input_view_portrait);
        mInputTypeViewPortrait.setVisibility(View.VISIBLE);
        
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mInputTypeViewPortrait.isEditing()){
                    mInputTypeViewPortrait.setInputEditFocused(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void setPortraitInputContainerVisible(boolean isVisible){

    }

    public final void updateVisibility(int onTVStatus, int awardMode) {
        KLog.info("GoTVInputTypeContainerPortrait", "status: " + onTVStatus + " awardMode: " + awardMode);
        // Visible only while the status is 1 or 2 and the award mode is 0 or 1; e.g. status 2 with
        // mode 1 gives true, while status 3 or mode 2 gives false.
        boolean isVisible = (onTVStatus == 1 || onTVStatus == 2) && (awardMode == 1 || awardMode == 0);
        setPortraitInputContainerVisible(isVisible);
    }

    public final void bindTvStatus() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.bindOnTVStatus(this, new ViewBinder<GoTVInputViewContainer, Integer>() {
            @Override
            public boolean bindView(GoTVInputViewContainer view, Integer onTVStatus) {
                // A null status counts as 0, which always gives not visible.
                if (onTVStatus == null) {
                    onTVStatus = 0;
                }
                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                updateVisibility(onTVStatus, module.getOnTVAwardMode());
                return false;
            }
        });

        module.bindTVAwardMode(this, new ViewBinder<GoTVInputViewContainer, Integer>() {
            @Override
            public boolean bindView(GoTVInputViewContainer view, Integer awardMode) {
                // A null award mode counts as 0, which still allows visibility when the status is
                // 1 or 2.
                if (awardMode == null) {
                    awardMode = 0;
                }
                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                updateVisibility(module.getOnTVStatus(), awardMode);
                return false;
            }
        });
    }

    public final void unbindTvStatus() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.unbindOnTVStatus(this);
        module.unbindTVAwardMode(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindTvStatus();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinding mirrors the binding done in onAttachedToWindow, keyed by this container.
        unbindTvStatus();
        super.onDetachedFromWindow();
    }
}
