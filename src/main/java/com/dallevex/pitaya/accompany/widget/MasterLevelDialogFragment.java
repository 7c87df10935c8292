/*
 * Shows a master's level and weekly growth in a dialog with no dim and no window background.
 * Callers pass the level base through show, which stores it before the view exists. Once the view
 * is created, bindData renders a placeholder response built from that base right away, then
 * requests the real progress and re-renders with the response, or with the placeholder again on
 * error. render picks one of five icon and background tiers from the level and switches between
 * the light and dark containers by the light-up flag. It then fills the level progress bar and
 * finally the weekly growth text.
 */
package com.dallevex.pitaya.accompany.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MasterGrowInfo;
import com.duowan.HUYA.MasterLevelBase;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.impl.order.MTLevelActionProxy;
import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ArrayUtils2;

public class MasterLevelDialogFragment extends DialogFragment {

    public static final String TAG = "PresenterLevelDialogFragment";

    public long mMasterUid;
    public MasterLevelBase mLevelBase;

    public SimpleDraweeView ivLevel;
    public FrameLayout flBgLevel;
    public TextView tvCurrentLevel;
    public MasterLevelView mCurrentLevelView;
    public MasterLevelView mNextLevelView;
    public PresenterLevelProgressView viewLevelProgress;
    public TextView tvLevelProgress;
    public TextView tvGrowValue;
    public TextView tvGrowNeed;
    public LinearLayout llContainerLight;
    public LinearLayout llContainerDark;

    /**
     * The three arrays are indexed in parallel by the tier that render computes (0 to 4), so each
     * must keep five entries in the same order.
     */
    public final int[] bgDrawableIdArray = new int[]{R.drawable.pitaya_module_bg_dialog_master_1, R.drawable.pitaya_module_bg_dialog_master_2, R.drawable.pitaya_module_bg_dialog_master_3, R.drawable.pitaya_module_bg_dialog_master_4, R.drawable.pitaya_module_bg_dialog_master_5};
    public final int[] normalDrawableIdArray = new int[]{R.drawable.pitaya_ic_master_level_5, R.drawable.pitaya_ic_master_level_10, R.drawable.pitaya_ic_master_level_15, R.drawable.pitaya_ic_master_level_20, R.drawable.pitaya_ic_master_level_25};
    public final int[] grayDrawableIdArray = new int[]{R.drawable.pitaya_ic_master_gray_level_5, R.drawable.pitaya_ic_master_gray_level_10, R.drawable.pitaya_ic_master_gray_level_15, R.drawable.pitaya_ic_master_gray_level_20, R.drawable.pitaya_ic_master_gray_level_25};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pitaya_accompany_fragment_master_level_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBindData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the dim and the window background leaves only the inflated layout's own drawing
        // visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLevel = view.findViewById(R.id.pitaya_widget_iv_level);
        flBgLevel = view.findViewById(R.id.pitaya_widget_fl_bg_level);
        tvCurrentLevel = view.findViewById(R.id.pitaya_widget_tv_current_level);
        mCurrentLevelView = view.findViewById(R.id.pitaya_widget_view_current_level);
        mNextLevelView = view.findViewById(R.id.pitaya_widget_view_next_level);
        viewLevelProgress = view.findViewById(R.id.pitaya_widget_view_level_progress);
        tvLevelProgress = view.findViewById(R.id.pitaya_widget_tv_level_progress);
        tvGrowValue = view.findViewById(R.id.pitaya_widget_tv_grow_value);
        tvGrowNeed = view.findViewById(R.id.pitaya_widget_tv_grow_need);
        llContainerLight = view.findViewById(R.id.pitaya_widget_ll_container_light);
        llContainerDark = view.findViewById(R.id.pitaya_widget_ll_container_dark);
        bindData();
    }

    /**
     * Stores the level base and uid before showing, because onViewCreated calls bindData, which
     * reads both. If the fragment is already added or visible, the data is replaced but nothing
     * else happens. Any exception thrown while showing is caught and only logged.
     */
    public void show(FragmentManager manager, MasterLevelBase masterLevelBase) {
        mLevelBase = masterLevelBase;
        mMasterUid = masterLevelBase.lMasterUid;
        try {
            if (isAdded() || isVisible()) {
            } else {
                this.show(manager, TAG);
            }
        } catch (Exception e) {
            KLog.debug(TAG, "show is failed: " + e);
        }
    }

    private void unBindData() {

    }

    private void bindData() {
        // The placeholder reuses the caller's base with a fresh MasterGrowInfo, so the level part
        // appears immediately while the request is pending.
        final MasterLevelProgressRsp mock = new MasterLevelProgressRsp();
        mock.tBase = mLevelBase;
        mock.tGrowInfo = new MasterGrowInfo();
        render(mock);

        MTLevelActionProxy.INSTANCE.getMasterLevelProgress(mMasterUid, new DataCallback<MasterLevelProgressRsp>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                KLog.verbose("getMasterLevelProgress2");
                // On failure the placeholder is rendered again, so the dialog keeps showing the
                // caller's level.
                render(mock);
            }

            @Override
            public void onResponse(MasterLevelProgressRsp rsp, Object requestCookie) {
                KLog.verbose("getMasterLevelProgress1");
                render(rsp);
            }
        });
    }

    private void render(MasterLevelProgressRsp rsp) {
        KLog.info(TAG, "render, rsp:%s", rsp);

        // The request callback can arrive after the dialog is gone, and this check stops the view
        // fields set in onViewCreated from being touched on a fragment that is no longer added.
        if (!isAdded()) {
            KLog.warn(TAG, "render return, cause: isAdded() == false");
            return;
        }

        // A null base also stops rendering, which is what happens when the dialog is shown without
        // this class's show overload and mLevelBase stays null.
        if (rsp == null || rsp.tBase == null) {
            KLog.warn(TAG, "render return, cause: rsp == null || rsp.tBase == null");
            return;
        }

        boolean iLightUp = rsp.tBase.iLightUp > 0;
        final int iLevel = rsp.tBase.iLevel;
        int drawableIndex;

        // Levels map to tiers in steps of ten. Anything 10 or below (including zero and negatives)
        // gives 0, 11 to 20 gives 1, and so on, and anything above 40 gives 4. For example, level
        // 25 selects index 2.
        if (iLevel <= 10) {
            drawableIndex = 0;
        } else if (iLevel <= 20) {
            drawableIndex = 1;
        } else if (iLevel <= 30) {
            drawableIndex = 2;
        } else if (iLevel <= 40) {
            drawableIndex = 3;
        } else {
            drawableIndex = 4;
        }

        int normalLevelIcon = ArrayUtils2.get(normalDrawableIdArray, drawableIndex, 0);
        int grayLevelIcon = ArrayUtils2.get(grayDrawableIdArray, drawableIndex, 0);

        ivLevel.setActualImageResource(iLightUp ? normalLevelIcon : grayLevelIcon);

        int bgDrawableId = ArrayUtils2.get(bgDrawableIdArray, drawableIndex, 0);

        // An unlit master gets one shared gray background whatever the tier, while the icon keeps
        // its tier in the gray variant.
        flBgLevel.setBackgroundResource(iLightUp ? bgDrawableId : R.drawable.pitaya_module_bg_dialog_master_gray);

        renderLevelProgress(rsp);

        if (iLightUp) {
            llContainerLight.setVisibility(View.VISIBLE);
            llContainerDark.setVisibility(View.INVISIBLE);
        } else {
            llContainerLight.setVisibility(View.INVISIBLE);
            llContainerDark.setVisibility(View.VISIBLE);
        }

        // Grow info is handled after the level part, so a missing tGrowInfo still leaves the
        // level, the progress bar and the containers drawn.
        final MasterGrowInfo growInfo = rsp.tGrowInfo;

        if (growInfo == null) {
            KLog.warn(TAG, "render return, cause: rsp.tGrowInfo == null");
            return;
        }

        tvGrowValue.setText(DecimalFormatHelper.formatWithENGUnit(growInfo.lWeekGrowExp));

        final long currentValue = growInfo.lWeekGrowExp;
        final long targetValue = growInfo.lWeekGrowTaskExp;

        // A current value equal to or above the target counts as finished, so a target of zero or
        // less always shows the finished text. Otherwise the shortfall is shown in gray: 300
        // earned of 500 needed shows the formatted 200.
        if (currentValue >= targetValue) {
            tvGrowNeed.setText("（已完成任务）");
            tvGrowNeed.setTextColor(BaseApp.gContext.getResources().getColor(R.color.pitaya_orange_ff9500));
        } else {
            tvGrowNeed.setText(String.format("（还差%s完成任务）", DecimalFormatHelper.formatWithENGUnit(targetValue - currentValue)));
            tvGrowNeed.setTextColor(BaseApp.gContext.getResources().getColor(R.color.pitaya_gray_8a8a99));
        }
    }

    private void renderLevelProgress(MasterLevelProgressRsp rsp) {
        KLog.info(TAG, "renderLevelProgress start");
        tvCurrentLevel.setText(String.format("LV.%d", rsp.tBase.iLevel));
        mCurrentLevelView.setLevel(rsp.tBase.iLevel, rsp.tBase.iLightUp > 0);

        // When iLevelMax is positive, the next-level badge and text are hidden, the bar is set to
        // full, and none of the experience arithmetic below runs.
        if (rsp.iLevelMax > 0) {
            mNextLevelView.setVisibility(View.GONE);
            tvLevelProgress.setVisibility(View.GONE);
            viewLevelProgress.setMaxProgress();
            return;
        }

        // Remaining experience is clamped at zero so the text never shows a negative amount. For
        // example, lCurLevelExp 1000, lNextLevelExp 2000 and lExp 1500 give 500 left, 500 into the
        // level and a span of 1000.
        long lLeftExp = rsp.lNextLevelExp - rsp.lExp;
        if (lLeftExp <= 0) {
            lLeftExp = 0;
        }
        long lCurrentLevelValue = rsp.lExp - rsp.lCurLevelExp;
        long lCurrentLevelMaxValue = rsp.lNextLevelExp - rsp.lCurLevelExp;

        mNextLevelView.setVisibility(View.VISIBLE);
        // The next badge shows the current level plus one, with the same light-up flag as the
        // current badge.
        mNextLevelView.setLevel(rsp.tBase.iLevel + 1, rsp.tBase.iLightUp > 0);

        tvLevelProgress.setVisibility(View.VISIBLE);
        StyleSpanBuilder spanBuilder = new StyleSpanBuilder(getActivity());
        spanBuilder.addColorResText("还差 ", R.color.pitaya_white);
        spanBuilder.addColorResText(DecimalFormatHelper.formatWithENGUnit(lLeftExp), R.color.pitaya_gray_8a8a99);
        spanBuilder.addColorResText(" 经验升级到下一等级", R.color.pitaya_white);
        tvLevelProgress.setText(spanBuilder.build());

        // Values that would put the bar outside 0 to 1 or divide by zero reset it to 0; for
        // example, lExp below lCurLevelExp gives a negative position. The remaining-experience
        // text set above is still shown.
        if (lCurrentLevelValue < 0 || lCurrentLevelMaxValue <= 0 || lCurrentLevelValue > lCurrentLevelMaxValue) {
            KLog.warn(TAG, "renderLevelProgress return, cause invalid rsp");
            viewLevelProgress.setProgress(0);
            return;
        }

        // With the figures above this yields 500 / 1000 = 0.5, a half-filled bar.
        float progress = (float) lCurrentLevelValue / lCurrentLevelMaxValue;
        viewLevelProgress.setProgress(progress);
    }
}
