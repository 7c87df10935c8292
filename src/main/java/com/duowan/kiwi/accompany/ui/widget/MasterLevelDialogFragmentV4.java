/*
 * Shows a dialog with a master's level badge, level progress bar and weekly growth task status.
 * After the layout is inflated, onViewCreated looks up the views and calls bindData. bindData
 * first renders a placeholder response built from the MasterLevelBase given to show. It then asks
 * MTLevelActionProxy for the real progress and renders that, or the placeholder again on error.
 * render picks badge art from the level band and light-up flag, hands the level bar to
 * renderLevelProgress, then fills the growth texts. show(fm, base) must be called first, because
 * the base and uid it stores drive both the first render and the request.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import app.core.MathUtils2;

public class MasterLevelDialogFragmentV4 extends DialogFragment {
    public static final String TAG = "PresenterLevelDialogFragment";
    public MasterLevelView mCurrentLevelView;
    public MasterLevelView mNextLevelView;
    /**
     * The three arrays are indexed in parallel by the level band computed in render, so each must
     * keep five entries in the same band order.
     */
    public final int[] bgDrawableIdArray = {2131231486, 2131231487, 2131231488, 2131231489, 2131231490};
    public final int[] normalDrawableIdArray = {2131235538, 2131235539, 2131235540, 2131235541, 2131235542};
    public final int[] grayDrawableIdArray = {2131235533, 2131235534, 2131235535, 2131235536, 2131235537};
    public SimpleDraweeView ivLevel;
    public FrameLayout flBgLevel;
    public LinearLayout llContainerLevel;
    public TextView tvCurrentLevel;
    public TextView tvLevelProgress;
    public PresenterLevelProgressView viewLevelProgress;
    public TextView tvGrowValue;
    public TextView tvGrowNeed;
    public LinearLayout llContainerLight;
    public LinearLayout llContainerDark;
    public long mMasterUid;
    public MasterLevelBase mLevelBase;

    private void bindData() {
        // The placeholder pairs the real base with empty growth info, so the badge and level
        // appear at once without waiting for the network.
        MasterLevelProgressRsp mock = new MasterLevelProgressRsp();
        mock.tBase = mLevelBase;
        MasterGrowInfo masterGrowInfo = new MasterGrowInfo();
        mock.tGrowInfo = masterGrowInfo;
        render(mock);
        // The callback can arrive after the dialog is dismissed; render's isAdded check drops it
        // in that case.
        MTLevelActionProxy.INSTANCE.getMasterLevelProgress(mMasterUid, new DataCallback<MasterLevelProgressRsp>() {
            @Override
            public void onResponse(MasterLevelProgressRsp data, Object extra) {
                KLog.verbose("getMasterLevelProgress1");
                render(data);
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.verbose("getMasterLevelProgress2");
                // On failure the placeholder is drawn again, so the dialog keeps showing the base
                // level rather than being left blank.
                render(mock);
            }
        });
    }

    private void render(MasterLevelProgressRsp rsp) {
        KLog.info(TAG, "render, rsp:%s", rsp);
        // Guards callbacks that land after the fragment is detached, when the view fields would
        // point at a destroyed layout.
        if (!isAdded()) {
            KLog.warn(TAG, "render return, cause: isAdded() == false");
            return;
        }
        if (rsp == null || rsp.tBase == null) {
            KLog.warn(TAG, "render return, cause: rsp == null || rsp.tBase == null");
            return;
        }
        boolean isLight = rsp.tBase.iLightUp > 0;
        // Levels map to five bands of ten. For example, iLevel 25 fails the ≤10 and ≤20 tests and
        // passes ≤30, giving index 2. Anything above 40 lands in band 4.
        int index = rsp.tBase.iLevel <= 10 ? 0 :
                    rsp.tBase.iLevel <= 20 ? 1 :
                            rsp.tBase.iLevel <= 30 ? 2 :
                                rsp.tBase.iLevel <= 40 ? 3 : 4;
        // 等级图标
        ivLevel.setActualImageResource(isLight ? ArrayUtils2.get(normalDrawableIdArray, index, 0) : ArrayUtils2.get(grayDrawableIdArray, index, 0));
        // Unlit masters get one shared background whatever their band; lit ones get their band's
        // background.
        flBgLevel.setBackgroundResource(isLight ? ArrayUtils2.get(bgDrawableIdArray, index, 0) : 2131231505);
        // Progress is drawn before the growth-info check, so it still appears when tGrowInfo is
        // null.
        renderLevelProgress(rsp);

        if (isLight) {
            llContainerLight.setVisibility(View.VISIBLE);
            llContainerDark.setVisibility(View.INVISIBLE);
        } else {
            llContainerLight.setVisibility(View.INVISIBLE);
            llContainerDark.setVisibility(View.VISIBLE);
        }
        MasterGrowInfo masterGrowInfo = rsp.tGrowInfo;
        // With no growth info the growth texts keep whatever they showed before, while badge and
        // progress are already updated.
        if (masterGrowInfo == null) {
            KLog.warn(TAG, "render return, cause: rsp.tGrowInfo == null");
            return;
        }
        tvGrowValue.setText(DecimalFormatHelper.formatWithENGUnit(masterGrowInfo.lWeekGrowExp));
        // Example: 300 weekly exp against a 500 task shows the remaining 200 in one color;
        // reaching or passing 500 switches to the completed text in another color.
        if (masterGrowInfo.lWeekGrowExp < masterGrowInfo.lWeekGrowTaskExp) {
            tvGrowNeed.setText(String.format("（还差%s完成任务）", DecimalFormatHelper.formatWithENGUnit(masterGrowInfo.lWeekGrowTaskExp - masterGrowInfo.lWeekGrowExp)));
            tvGrowNeed.setTextColor(BaseApp.gContext.getResources().getColor(2131100841));
        } else {
            tvGrowNeed.setText("（已完成任务）");
            tvGrowNeed.setTextColor(BaseApp.gContext.getResources().getColor(2131100833));
        }
    }


    private void renderLevelProgress(MasterLevelProgressRsp rsp) {
        KLog.info(TAG, "renderLevelProgress start");
        tvCurrentLevel.setText(String.format("LV.%d", rsp.tBase.iLevel));
        boolean isLight = rsp.tBase.iLightUp > 0;
        mCurrentLevelView.setLevel(rsp.tBase.iLevel, isLight);
        // 是否已满级
        boolean full = rsp.iLevelMax > 0;
        if (full) {
            mNextLevelView.setVisibility(View.GONE);
            tvLevelProgress.setVisibility(View.GONE);
            viewLevelProgress.setMaxProgress();
        } else {
            // Remaining exp is clamped at zero, so exp past the threshold never shows a negative
            // amount.
            long diff = rsp.lNextLevelExp - rsp.lExp;
            if (diff <= 0) {
                diff = 0L;
            }
            // Progress is measured within the current level. For example, lCurLevelExp 1000,
            // lNextLevelExp 3000 and lExp 1800 give diff 1200, expProgress 800 and totalExp 2000.
            long expProgress = rsp.lExp - rsp.lCurLevelExp;
            long totalExp = rsp.lNextLevelExp - rsp.lCurLevelExp;

            // 设置下一级的图标
            mNextLevelView.setVisibility(View.VISIBLE);
            mNextLevelView.setLevel(rsp.tBase.iLevel + 1, rsp.tBase.iLightUp > 0);

            // 进度条上方的升级所需经验提示
            tvLevelProgress.setVisibility(View.VISIBLE);
            StyleSpanBuilder builder = new StyleSpanBuilder(getActivity());
            builder.addColorResText("还差 ", 2131099918);
            builder.addColorResText(DecimalFormatHelper.formatWithENGUnit(diff), 2131100841);
            builder.addColorResText(" 经验升级到下一等级", 2131099918);
            tvLevelProgress.setText(builder.build());

            // Inconsistent data resets the bar to zero instead of drawing an out-of-range
            // fraction. That covers exp below the level floor, exp above the next threshold, or an
            // empty span.
            if (expProgress < 0 || totalExp <= 0 || expProgress > totalExp) {
                KLog.warn(TAG, "renderLevelProgress return, cause invalid rsp");
                viewLevelProgress.setProgress(0.0F);
            } else {
                // With the numbers above this sets 800 / 2000 = 0.4; the guard already ensures
                // totalExp is at least 1.
                viewLevelProgress.setProgress(expProgress / MathUtils2.clampMin(totalExp, 1.0F));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493375, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBindData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window exists. Clearing FLAG_DIM_BEHIND as well as
        // setting dimAmount to zero leaves the screen behind undimmed, and the transparent
        // background lets the layout draw its own shape.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0F;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void unBindData() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view field must be set before bindData, because bindData renders synchronously on
        // its first call.
        ivLevel = view.findViewById(R.id.iv_level);
        flBgLevel = view.findViewById(R.id.fl_bg_level);
        tvCurrentLevel = view.findViewById(R.id.tv_current_level);
        llContainerLevel = view.findViewById(R.id.ll_container_level);
        mCurrentLevelView = view.findViewById(R.id.item_level);
        mNextLevelView = view.findViewById(R.id.item_level_next);
        viewLevelProgress = view.findViewById(R.id.view_level_progress);

        tvLevelProgress = view.findViewById(R.id.tv_level_progress);
        tvGrowValue = view.findViewById(R.id.tv_grow_value);
        tvGrowNeed = view.findViewById(R.id.tv_grow_need);
        llContainerLight = view.findViewById(R.id.ll_container_light);
        llContainerDark = view.findViewById(R.id.ll_container_dark);
        bindData();
    }

    /**
     * base must be non-null, since its uid is read before the try block; the stored values feed
     * the later bindData.
     */
    public void show(FragmentManager fm, MasterLevelBase base) {
        this.mLevelBase = base;
        this.mMasterUid = base.lMasterUid;
        try {
            // Skips a second show while this instance is already added, which would otherwise try
            // to add the same fragment twice.
            if (!isAdded() && !isVisible()) {
                show(fm, TAG); // 显示fragment
            }
        } catch (Exception e) {
            // Any exception from the fragment transaction is only logged, so a failed show leaves
            // the caller running with no dialog.
            KLog.debug(TAG, "show is failed: " + e);
        }
    }
}
