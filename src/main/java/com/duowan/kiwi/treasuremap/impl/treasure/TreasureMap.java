/*
 * A linear layout that hosts one ChannelTreasure, inflated from a layout resource, and hands
 * lifecycle, visibility and configuration events to a TreasureMapLogic built around it.
 * Construction inflates the box first, then attaches a long-press handler and a touch handler,
 * then creates the logic. A long press shows a tip popup unless the treasure map module reports
 * the null treasure type, and releasing or cancelling the touch hides it. The popup is held
 * through a weak reference, created lazily and reused while it is still reachable. When this view
 * stops being visible the tip is hidden, and an optional listener is told of every visibility
 * change.
 */
package com.duowan.kiwi.treasuremap.impl.treasure;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;

import java.lang.ref.WeakReference;

import app.core.AppUtils3;
import app.core.DpValue;
import app.core.ServiceCenter2;
import app.core.TreasureType;

public class TreasureMap extends LinearLayout {
    /**
     * Bound in inflateTreasureBox and shared with TreasureMapLogic; the listeners and visibility
     * checks use it without a null check.
     */
    public ChannelTreasure mTreasureBox;
    /**
     * Weak so the popup can be collected once nothing else holds it; showTipView builds a new one
     * when the reference is empty or cleared.
     */
    public WeakReference<TreasureMapPopup> mPopRef;

    public TreasureMapLogic mTreasureMapLogic;
    public TreasureMapVisibilityChanged mListener;

    public TreasureMap(Context context) {
        super(context);
        initialize(context);
    }

    public TreasureMap(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TreasureMap(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * The order matters: the box must be inflated before listeners are set on it and before the
     * logic receives it.
     */
    public final void initialize(Context c) {
        inflateTreasureBox(c);
        setTreasureListeners();

        mTreasureMapLogic = new TreasureMapLogic(AppUtils3.getActivity(c), this, mTreasureBox);
    }

    public final void setTreasureListeners() {
        mTreasureBox.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // no tip popup for this treasure type
                if (TreasureType.nullType.equals(ServiceCenter2.getService(ITreasureMapModule.class).getTreasureType())) {
                    // Returning false leaves the long press unconsumed, so no tip is shown and
                    // normal handling goes on.
                    return false;
                }
                showTipView();
                return true;
            }
        });

        mTreasureBox.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    hideTipView();
                }
                // Returns false so the touch still reaches the box's own click and long-click
                // handling.
                return false;
            }
        });
    }

    public final void inflateTreasureBox(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.dispatch_treasure_map, this);
        mTreasureBox = (ChannelTreasure) findViewById(R.id.channel_treasure_map_view);
        setClipChildren(false);
        mTreasureBox.setClipChildren(false);

        IComponentModule componentModule = ServiceCenter2.getService(IComponentModule.class);
        // The new component style replaces the layout's params with wrap-content params that add a
        // 12dp bottom margin.
        if (componentModule.useNewComponent()) {
            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DpValue.dipToPx(12);
            mTreasureBox.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns 0 unless both this view and the box are visible. If they are visible but not yet
     * laid out, so the height is 0, it falls back to a dimension resource.
     */
    public int getTreasureMapHeight(){
        int height = 0;
        if (getVisibility() == VISIBLE && mTreasureBox.getVisibility() == VISIBLE) {
            height = getHeight();
            if (height <= 0){
                height = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.channelnav_entrance_margin_bottom);
            }
        }
        return height;
    }

    /**
     * Does nothing when no popup was created, when it has been collected, or when it is not
     * showing.
     */
    public void hideTipView() {
        if (mPopRef != null && mPopRef.get() != null) {
            TreasureMapPopup pop = mPopRef.get();
            if (pop.isShowing()) {
                pop.dismiss();
            }
        }
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE && mTreasureBox.getVisibility() == VISIBLE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // No null check here, unlike the other forwarders; every constructor sets
        // mTreasureMapLogic through initialize.
        mTreasureMapLogic.onConfigurationChanged(newConfig);
    }

    public void onCreate(final boolean isLandscape) {
        if (mTreasureMapLogic != null) {
            // Starts the logic with the orientation flag; onDestroy later destroys it.
            mTreasureMapLogic.start(isLandscape);
        }
    }

    public void onDestroy() {
        if (mTreasureMapLogic != null) {
            mTreasureMapLogic.destroy();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hides the tip whenever this view or an ancestor becomes invisible or gone.
        if (visibility != View.VISIBLE) {
            hideTipView();
        }
        if (mListener != null) {
            // The listener gets true only for VISIBLE; INVISIBLE and GONE both report false.
            mListener.onVisibleChanged(visibility == View.VISIBLE);
        }
    }

    public void setListener(TreasureMapVisibilityChanged listener) {
        mListener = listener;
    }

    public void setOutsideVisible(boolean visible) {
        if (mTreasureMapLogic != null) {
            // Passes an outside show or hide request on to the logic.
            mTreasureMapLogic.setShowing(visible);
        }
    }

    public void setViewDismiss() {
        if (mTreasureMapLogic != null) {
            // Asks the logic to reset its display state.
            mTreasureMapLogic.resetDisplay();
        }
    }

    public void showTipView() {
        TreasureMapPopup pop;
        if (mPopRef != null && mPopRef.get() != null) {
            pop = mPopRef.get();
        } else {
            // The popup is built with the application context rather than the view's; this check
            // only stops creation when the view has no context.
            if (getContext() == null) {
                return;
            }
            pop = new TreasureMapPopup(BaseApp.gContext);
            mPopRef = new WeakReference<>(pop);
        }
        // Anchors the tip to the treasure box, reusing the cached popup when one exists.
        pop.showTip(mTreasureBox);
    }

    public interface TreasureMapVisibilityChanged {
        void onVisibleChanged(boolean visible);
    }
}
