/*
 * Wraps the portrait subscribe control from ISubscribeComponent in a FrameLayout and forwards
 * ISubscribeStateView calls to it. The delegate is fetched in the constructor. onFinishInflate
 * then wires the delegate's visibility, animation-end, enable and subscribe-change callbacks back
 * to this wrapper and adds the delegate as a full-size child. Listener fields are read when each
 * callback fires, so callers may set them before or after inflation. The mOnlyShowSubscribe flag
 * keeps the wrapper visible and blocks setFavorSelected.
 */
package com.duowan.kiwi.basesubscribe.api.agent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;

import app.core.ServiceCenter2;

public class AgentPortraitSubscribeButton extends FrameLayout implements ISubscribeStateView {

    public static final String TAG = "AgentPortraitSubscribeButton";

    //隐藏关注元素
    public boolean mOnlyShowSubscribe = false;

    /**
     * Created in the constructor, so forwarding already works before inflation. It is null only if
     * the UI lookup yields null.
     */
    public ISubscribeStateView mSubscribeStateView;

    /**
     * Outer listeners that receive the delegate's callbacks. Any of them may be null, and then the
     * event is dropped.
     */
    public IArgentPortraitSubscribeStateView.ArgentSubscribeAnimationEnd mPortraitAnimationEndListener;
    public IArgentPortraitSubscribeStateView.ArgentSubscribeEnableCallback mPortraitEnableListener;
    public ISubscribeStateView.IArgentPortraitSubscribeStateView.ArgentSubscribeChangeCallback mArgentSubscribeChangeCallback;

    public AgentPortraitSubscribeButton(@NonNull Context context) {
        this(context, null);
    }

    public AgentPortraitSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, so the delegate is created on
        // every construction path.
        this(context, attrs, -1);
    }

    public AgentPortraitSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs, int  defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSubscribeStateView = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().getPortraitSubscribeButton(getContext());
    }

    /**
     * Ignores the TV-room flag, so the delegate is never told about it.
     */
    @Override
    public void setIsTVRoom(boolean isTVRoom) {

    }

    @Override
    public void changeLivePushStatus(boolean isOpen) {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.changeLivePushStatus(isOpen);
        }
    }

    @Override
    public boolean isFavorSelected() {
        if (mSubscribeStateView != null) {
            return mSubscribeStateView.isFavorSelected();
        }

        return false;
    }

    @Override
    public boolean isOpenLivePush() {
        if (mSubscribeStateView != null) {
            return mSubscribeStateView.isOpenLivePush();
        }

        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // Hooks the delegate's callbacks to this wrapper only when the delegate implements
        // IArgentSubscribeStateView. Otherwise the wrapper never changes its own visibility at the
        // delegate's request.
        if (mSubscribeStateView instanceof IArgentSubscribeStateView) {
            ((IArgentSubscribeStateView) mSubscribeStateView)
                    .setArgentVisibility(visible -> { //显示丶消失
                        // In only-show-subscribe mode the delegate's hide requests are overridden,
                        // so the wrapper stays VISIBLE whatever value arrives.
                        if (!mOnlyShowSubscribe) {
                            setVisibility(visible ? VISIBLE : GONE);
                        } else {
                            setVisibility(VISIBLE);
                        }
            });
            ((IArgentPortraitSubscribeStateView)mSubscribeStateView)
                    .setArgentSubscribeAnimationEnd(() -> {
                        // The listener field is read when the callback fires, so a listener set
                        // after inflation still receives the event.
                        if (mPortraitAnimationEndListener != null) {
                            mPortraitAnimationEndListener.onAnimationEnd();
                        }
            });

            ((IArgentPortraitSubscribeStateView)mSubscribeStateView)
                    .setArgentSubscribeEnableCallback(enable -> {
                        if (mPortraitEnableListener != null) {
                            mPortraitEnableListener.onEnable(enable);
                        }
                    });

            ((IArgentPortraitSubscribeStateView)mSubscribeStateView)
                    .setOnArgentSubscribeChangeCallback(selete -> {
                        if (mArgentSubscribeChangeCallback != null) {
                            mArgentSubscribeChangeCallback.onSubscribeChange(selete);
                        }
                    });
        }

        // Attached with MATCH_PARENT both ways, so the delegate fills whatever size the layout
        // gives this wrapper.
        if (mSubscribeStateView instanceof View) {
            View view = (View)mSubscribeStateView;
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView(view, layoutParams);
        }
    }

    @Override
    public void onVisibleToWindow() {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.onVisibleToWindow();
        }
    }

    public void setArgentPortraitAnimationEndListener(IArgentPortraitSubscribeStateView.ArgentSubscribeAnimationEnd callback) {
        mPortraitAnimationEndListener = callback;
    }

    public void setArgentPortraitEnableListener(IArgentPortraitSubscribeStateView.ArgentSubscribeEnableCallback callback) {
        mPortraitEnableListener = callback;
    }

    @Override
    public void setFavorSelected(boolean isSelected) {
        // While only the subscribe element is shown, favor-state changes are logged and dropped
        // instead of being passed to the delegate.
        if (mOnlyShowSubscribe) {
            KLog.info(TAG, "setFavorSelected fail:%s,reason is room is accompany order", isSelected);
            return;
        }
        if (mSubscribeStateView != null) {
            mSubscribeStateView.setFavorSelected(isSelected);
        }
    }

    public void setOnArgentSubscribeChangeCallback(IArgentPortraitSubscribeStateView.ArgentSubscribeChangeCallback callback) {
        mArgentSubscribeChangeCallback = callback;
    }

    public void setOnlyShowSubscribe(boolean onlyShowSubscribe) {
        mOnlyShowSubscribe = onlyShowSubscribe;
        // The flag is stored first so that the visibility callback sees it. It is then passed to
        // the delegate when the delegate supports IArgentSubscribeStateView.
        if (mSubscribeStateView instanceof IArgentSubscribeStateView) {
            ((IArgentSubscribeStateView) mSubscribeStateView)
                    .setShowOnlySubScribe(onlyShowSubscribe);
        }
    }

    @Override
    public void setSubscribeEnable(boolean enable) {
        if (mSubscribeStateView != null) {
            // Unlike the visibility callback, this does not check mOnlyShowSubscribe, so enable
            // false hides the wrapper even in only-show mode.
            setVisibility(enable ? View.VISIBLE: View.GONE);
            mSubscribeStateView.setSubscribeEnable(enable);
        }
    }

    @Override
    public void stopAnimation() {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.stopAnimation();
        }
    }
}
