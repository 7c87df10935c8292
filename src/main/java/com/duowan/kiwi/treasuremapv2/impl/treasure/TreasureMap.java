/*
 * A LinearLayout overlay that holds a ChannelTreasure box and a TreasureMapLogic, built at
 * construction from the hosting activity, this view and the box. onCreate starts the logic with
 * the orientation, onDestroy pauses it, setViewDismiss releases it, and setOutsideVisible passes
 * visibility to it. A long press on the box shows a tip popup, and lifting or cancelling the touch
 * hides it. setVisibility forces GONE while the mini app manager disallows the map. Each
 * visibility change hides the tip when not visible and tells the listener.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasuremapv2.impl.R;
import com.duowan.kiwi.treasuremapv2.impl.module.TreasureMapMiniAppManager;

import java.lang.ref.WeakReference;

import app.core.AppUtils3;

/**
 * 宝箱寻宝浮层
 */
public class TreasureMap extends LinearLayout {

    public static final String TAG = "TreasureMap";
    public ChannelTreasure mTreasureBox;
    public TreasureMapLogic mTreasureMapLogic;
    /**
     * Weak so the popup can be collected; showTipView builds a new one when the reference is
     * cleared.
     */
    public WeakReference<TreasureMapPopup> mPopRef;
    public TreasureMapVisibilityChanged mListener;

    public interface TreasureMapVisibilityChanged {
        /**
         * 是否显示
         *
         * @param visible true：是;false：否
         */
        void onVisibleChanged(boolean visible);
    }

    public TreasureMap(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TreasureMap(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TreasureMap(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the box must be inflated before listeners are bound and before the logic,
     * which takes it, is created.
     */
    public final void init(Context context) {
        inflateLayout(context);
        bindListeners();
        mTreasureMapLogic = new TreasureMapLogic(AppUtils3.getActivity(context), this, mTreasureBox);
    }

    public final void bindListeners() {
        mTreasureBox.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showTipView();
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });

        mTreasureBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        hideTipView();
                        break;

                }
                // Returns false so the touch keeps its normal handling, including long-press
                // detection.
                return false;
            }
        });
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.treasure_map_layout, this);
        mTreasureBox = (ChannelTreasure) findViewById(R.id.treasure_box_status);
        //设置view可以显示到自身区域外
        setClipChildren(false);
        mTreasureBox.setClipChildren(false);
    }

    public int getTreasureMapHeight() {
        // Gives 0 unless this view and the box are both VISIBLE. Then it uses the measured height,
        // or the treasure_map_height dimension when the view has not been laid out yet and
        // getHeight is 0.
        return getVisibility() == View.VISIBLE && mTreasureBox.getVisibility() == View.VISIBLE ? getHeight() > 0 ? getHeight() : BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.treasure_map_height) : 0;
    }

    public void hideTipView() {
        if (mPopRef != null && mPopRef.get() != null) {
            TreasureMapPopup dlg = mPopRef.get();
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
        }
    }

    public void showTipView() {
        TreasureMapPopup dlg;
        if (mPopRef != null && mPopRef.get() != null) {
            dlg = mPopRef.get();
        } else {
            if (getContext() == null) {
                return;
            }
            // The popup is built on the application context, not on this view's context, and is
            // then reused while the reference holds.
            dlg = new TreasureMapPopup(BaseApp.gContext);
            mPopRef = new WeakReference<>(dlg);
        }

        // Anchors the tip to the box; a reused popup is shown again with the same call.
        dlg.showTip(mTreasureBox);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE && mTreasureBox.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // No null check is needed here because init always sets the logic in the constructor.
        mTreasureMapLogic.onConfigurationChanged(newConfig);
    }

    public void onCreate(boolean isPortrait) {
        if (mTreasureMapLogic != null) {
            mTreasureMapLogic.start(isPortrait);
        }
    }

    public void onDestroy() {
        if (mTreasureMapLogic != null) {
            mTreasureMapLogic.pause();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Any state but VISIBLE, whether INVISIBLE or GONE, hides the tip; the listener gets true
        // only for VISIBLE.
        if (visibility != VISIBLE) {
            hideTipView();
        }

        if (mListener != null) {
            mListener.onVisibleChanged(visibility == VISIBLE);
        }
    }

    public void setListener(TreasureMapVisibilityChanged listener) {
        this.mListener = listener;
    }

    public void setViewDismiss() {
        if (mTreasureMapLogic != null) {
            // Releases the logic, which is separate from the pause done in onDestroy.
            mTreasureMapLogic.release();
        }
    }

    public void setOutsideVisible(boolean visible) {
        if (mTreasureMapLogic != null) {
            mTreasureMapLogic.setVisible(visible);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Checked on every call, so a VISIBLE request turns into GONE while the manager disallows
        // the map.
        if(!TreasureMapMiniAppManager.INSTANCE.getCanTreasureMapV2Visible()){
            KLog.info(TAG, "[setVisibility] treasureMapV2 can not visible, setVisibility gone");
            visibility = GONE;
        }
        super.setVisibility(visibility);
    }
}
