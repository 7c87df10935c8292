/*
 * Shows a dialog with one presenter's level: an icon and background chosen by level band and
 * light-up state, progress toward the next level, and this week's growth EXP and rank. onCreate
 * reads the presenter uid from the arguments. onViewCreated looks up every view, sets the rank
 * click listener, then subscribes to IPresenterInfoModule. Each response the module delivers goes
 * through render, which checks it before touching any view. onDestroyView unsubscribes, so later
 * responses no longer reach views that are gone.
 */
package com.duowan.kiwi.presenterinfo.impl;

import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.PresenterLevelView;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.WebNavigator;

/**
 * View fields stay null until onViewCreated assigns them, and mPresenterUid stays 0 unless the
 * arguments carry it, so render only works after both are set.
 */
@Deprecated
public class PresenterLevelDialogFragment extends BaseDialogFragment {

    public static final String TAG = "PresenterLevelDialogFragment";

    /**
     * Argument key read in onCreate with getLong and a default of 0; without it the uid stays 0.
     */
    public static final String KEY_PRESENTER_UID = "KEY_PRESENTER_UID";

    public SimpleDraweeView ivLevel;

    public FrameLayout flBgLevel;

    public TextView tvCurrentLevel;

    public LinearLayout llContainerLevel;

    public PresenterLevelView mCurrentLevelView, mNextLevelView;
    public PresenterLevelProgressView viewLevelProgress;
    public TextView tvLevelProgress;

    public TextView tvGrowValue;
    public TextView tvGrowNeed;
    public TextView tvGrowRankValue;

    public LinearLayout llGrowRankContainer;

    public LinearLayout llContainerLight;
    public LinearLayout llContainerDark;


    public long mPresenterUid;

    /**
     * The three arrays are indexed by the level section 0 to 4 computed in render and are read
     * through ArrayUtils2.getInt with 0 as the fallback, so each must keep five entries in band
     * order.
     */
    public final int[] bgDrawableIdArray = new int[]{
            R.drawable.presenter_level_bg_1,
            R.drawable.presenter_level_bg_2,
            R.drawable.presenter_level_bg_3,
            R.drawable.presenter_level_bg_4,
            R.drawable.presenter_level_bg_5,
    };

    public final int[] normalDrawableIdArray = new int[]{
            R.drawable.icon_presenter_level_normal_1,
            R.drawable.icon_presenter_level_normal_2,
            R.drawable.icon_presenter_level_normal_3,
            R.drawable.icon_presenter_level_normal_4,
            R.drawable.icon_presenter_level_normal_5
    };

    public final int[] grayDrawableIdArray = new int[]{
            R.drawable.icon_presenter_level_gray_1,
            R.drawable.icon_presenter_level_gray_2,
            R.drawable.icon_presenter_level_gray_3,
            R.drawable.icon_presenter_level_gray_4,
            R.drawable.icon_presenter_level_gray_5
    };


    /**
     * Base page for the weekly rank; initListener appends the presenter uid as a pid query
     * parameter.
     */
    public String mGrowRankUrl = "https://hd.live-portal.example/h5/anchor-rank-202203/index.html";

    private void bindData() {
        // Each response the module binds here is passed straight to render, which does all null
        // and ownership checks itself.
        ServiceCenter2.getService(IPresenterInfoModule.class).bindPresenterLevelInfo(this, new ViewBinder<PresenterLevelDialogFragment, PresenterLevelProgressRsp>() {
            @Override
            public boolean bindView(PresenterLevelDialogFragment view, PresenterLevelProgressRsp rsp) {
                render(rsp);
                return false;
            }
        });
    }

    /**
     * Reuses a fragment already registered under TAG, otherwise creates one; a new instance has no
     * arguments, so the caller must set KEY_PRESENTER_UID before showing it or the uid stays 0.
     */
    public static PresenterLevelDialogFragment getInstance(FragmentManager fragmentManager) {
        PresenterLevelDialogFragment fragment = (PresenterLevelDialogFragment) fragmentManager.findFragmentByTag(TAG);

        if (fragment == null) {
            fragment = new PresenterLevelDialogFragment();
        }
        return fragment;
    }

    private void initListener() {
        llGrowRankContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report carries the current live room's presenter uid, room id and game id,
                // while the opened page uses mPresenterUid; with uid 123 the URL becomes the base
                // followed by "?pid=123".
                if (!TextUtils.isEmpty(mGrowRankUrl)) {
                    ServiceCenter2.getService(IReportModule.class).event(
                            "Click/Live/AnchorLv/Weekrank", String.format("【%s、%s、%s】", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
                    String url = mGrowRankUrl + "?pid=" + mPresenterUid;
                    WebNavigator.openUrlSimple(getActivity(), url);
                }
            }
        });
    }

    private void render(@Nullable PresenterLevelProgressRsp rsp) {
        KLog.info(TAG, "render, rsp:%s", rsp);

        // Drops responses that arrive while the fragment is detached, since the views and
        // resources below need an attached fragment.
        if (!isAdded()) {
            KLog.warn(TAG, "render return, cause: isAdded() == false");
            return;
        }

        if (rsp == null || rsp.tLevelBase == null) {
            KLog.warn(TAG, "render return, cause: rsp == null || rsp.tLevelBase == null");
            return;
        }

        // Ignores responses for any presenter other than the one from the arguments.
        if (rsp.tLevelBase.lPid != mPresenterUid) {
            KLog.warn(TAG, "render return, cause: rsp.tLevelBase.lPid != mPresenterUid");
            return;
        }

        boolean isLightUp = rsp.iLightUp > 0;

        // Maps the level to a five-way band: up to 10 gives 0, 11 to 20 gives 1, 21 to 30 gives 2,
        // 31 to 40 gives 3, above 40 gives 4. Level 25 therefore selects the third icon and
        // background, and zero or negative levels fall into band 0.
        int levelSection = 0;
        if (rsp.tLevelBase.iLevel <= 10) {
            levelSection = 0;
        } else if (rsp.tLevelBase.iLevel <= 20) {
            levelSection = 1;
        } else if (rsp.tLevelBase.iLevel <= 30) {
            levelSection = 2;
        } else if (rsp.tLevelBase.iLevel <= 40) {
            levelSection = 3;
        } else {
            levelSection = 4;
        }


        ivLevel.setActualImageResource(isLightUp ? ArrayUtils2.getInt(normalDrawableIdArray, levelSection, 0) : ArrayUtils2.getInt(grayDrawableIdArray, levelSection, 0));
        // When not lit, the background is one fixed gray drawable for all bands, not a per-band
        // one.
        flBgLevel.setBackgroundResource(isLightUp ? ArrayUtils2.getInt(bgDrawableIdArray, levelSection, 0) : R.drawable.presenter_level_dialog_level_bg_gray);
        // Runs before the tGrowInfo check, so level and progress still render when growth info is
        // missing.
        renderLevelProgress(rsp);

        if (isLightUp) {
            llContainerLight.setVisibility(View.VISIBLE);
            llContainerDark.setVisibility(View.INVISIBLE);
        } else {
            llContainerLight.setVisibility(View.INVISIBLE);
            llContainerDark.setVisibility(View.VISIBLE);
        }

        // Leaves the growth texts as they were from the layout or an earlier response.
        if (rsp.tGrowInfo == null) {
            KLog.warn(TAG, "render return, cause: rsp.tGrowInfo == null");
            return;
        }


        tvGrowValue.setText(String.format("%s EXP", DecimalFormatHelper.formatWithENGUnit(rsp.tGrowInfo.lWeeklyIncExp)));

        // Shows "done" in green once weekly gained EXP reaches the weekly target; otherwise shows
        // the gap in red. With a target of 1000 and 400 gained, it shows 600.
        if (rsp.tGrowInfo.lWeeklyIncExp >= rsp.tGrowInfo.lWeeklyExp) {
            tvGrowNeed.setText("（已完成任务）");
            tvGrowNeed.setTextColor(BaseApp.gContext.getResources().getColor(R.color.presenter_level_status_green));
        } else {
            tvGrowNeed.setText(String.format("（还差%s完成任务）", DecimalFormatHelper.formatWithENGUnit(rsp.tGrowInfo.lWeeklyExp - rsp.tGrowInfo.lWeeklyIncExp)));
            tvGrowNeed.setTextColor(BaseApp.gContext.getResources().getColor(R.color.presenter_level_status_red));
        }

        // Ranks 1 to 999 are shown as numbers; 0, negative or larger ranks all show "999+".
        if (rsp.tGrowInfo.iRank > 0 && rsp.tGrowInfo.iRank <= 999) {
            tvGrowRankValue.setText(String.format(BaseApp.gContext.getResources().getString(R.string.presenter_level_grow_rank), String.valueOf(rsp.tGrowInfo.iRank)));
        } else {
            tvGrowRankValue.setText(String.format(BaseApp.gContext.getResources().getString(R.string.presenter_level_grow_rank), "999+"));
        }
    }

    private void renderLevelProgress(@NonNull PresenterLevelProgressRsp rsp) {
        KLog.info(TAG, "renderLevelProgress start");
        tvCurrentLevel.setText(String.format("LV.%d", rsp.tLevelBase.iLevel));
        // The buff flag is true only when growth info exists and its remaining-day count is 0 or
        // more; the next-level view gets the same flags.
        mCurrentLevelView.setLevel(rsp.tLevelBase.iLevel, rsp.iLightUp > 0, rsp.tGrowInfo != null && rsp.tGrowInfo.iAwardBuffReaminDay >= 0, rsp.tLevelBase.sCurrLevelIcon);

        // At max level the next-level view and hint are hidden, the bar is filled, and the level
        // row uses a 30dp top margin instead of 15dp.
        boolean isMaxlevel = rsp.iLevelMax > 0;
        if (isMaxlevel) {
            mNextLevelView.setVisibility(View.GONE);
            tvLevelProgress.setVisibility(View.GONE);
            viewLevelProgress.setMaxProgress();
            ((LinearLayout.LayoutParams) llContainerLevel.getLayoutParams()).topMargin = DensityUtil.dip2px(BaseApp.gContext, 30);
            return;
        }
        ((LinearLayout.LayoutParams) llContainerLevel.getLayoutParams()).topMargin = DensityUtil.dip2px(BaseApp.gContext, 15);

        long lExpDiff = rsp.lNextLevelExp - rsp.tLevelBase.lExp;
        // Clamps the remaining EXP to 0 so the hint never shows a negative amount.
        lExpDiff = lExpDiff <= 0 ? 0 : lExpDiff;

        // Progress is measured within the current level. With level start 1000, next level 2000
        // and current EXP 1500, it is 500 of 1000, which is 0.5.
        long lCurrentTotalProgress = rsp.tLevelBase.lExp - rsp.lCurrLevelExp;
        long lAllTotalProgress = rsp.lNextLevelExp - rsp.lCurrLevelExp;

        mNextLevelView.setVisibility(View.VISIBLE);
        mNextLevelView.setLevel(rsp.tLevelBase.iLevel + 1, rsp.iLightUp > 0, rsp.tGrowInfo != null && rsp.tGrowInfo.iAwardBuffReaminDay >= 0, rsp.tLevelBase.sNextLevelIcon);
        tvLevelProgress.setVisibility(View.VISIBLE);
        StyleSpanBuilder builer = new StyleSpanBuilder(BaseApp.gContext);
        builer.addColorResText("还差 ", R.color.presenter_level_status_green);
        builer.addColorResText(DecimalFormatHelper.formatWithENGUnit(lExpDiff), R.color.presenter_level_status_red);
        builer.addColorResText(" 经验升级到下一等级", R.color.presenter_level_status_green);
        tvLevelProgress.setText(builer.build());

        //经验值异常
        if (lCurrentTotalProgress < 0 || lAllTotalProgress <= 0 || lCurrentTotalProgress > lAllTotalProgress) {
            KLog.warn(TAG, "renderLevelProgress return, cause invalid rsp");
            viewLevelProgress.setProgress(0f);
            return;
        }

        // The guard above ensures the divisor is positive and the numerator no larger, so the
        // result lies in 0 to 1.
        float progress = lCurrentTotalProgress / MathUtils2.toFloat(lAllTotalProgress, 1f);

        viewLevelProgress.setProgress(progress);
    }

    private void unBindData() {
        ServiceCenter2.getService(IPresenterInfoModule.class).unBindPresenterLevelInfo(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPresenterUid = bundle.getLong(KEY_PRESENTER_UID, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_hy_common_room_presenter_level, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed stops render from touching views of a destroyed
        // hierarchy.
        unBindData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dim amount to 0 so the screen behind the dialog is not darkened; this assumes
        // getDialog() is non-null when the fragment starts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLevel = view.findViewById(R.id.sdv_level);
        flBgLevel = view.findViewById(R.id.fl_bg_level);
        tvCurrentLevel = view.findViewById(R.id.tv_level_lv);
        llContainerLevel = view.findViewById(R.id.ll_container_level);

        mCurrentLevelView = view.findViewById(R.id.plv_current_level);
        mNextLevelView = view.findViewById(R.id.plv_next_level);
        viewLevelProgress = view.findViewById(R.id.plpv_progess);
        tvLevelProgress = view.findViewById(R.id.tv_level_progess);

        tvGrowValue = view.findViewById(R.id.tv_grow_value);
        tvGrowNeed = view.findViewById(R.id.tv_grow_need);
        tvGrowRankValue = view.findViewById(R.id.tv_grow_rank_value);

        llGrowRankContainer = view.findViewById(R.id.ll_grow_rank_container);

        llContainerLight = view.findViewById(R.id.ll_container_light);
        llContainerDark = view.findViewById(R.id.ll_container_dark);

        // The listener and binding come after all lookups, so render and the click handler find
        // their views assigned.
        initListener();
        bindData();

    }

    public void show(FragmentManager fragmentManager) {
        try {
            // Skips showing when the fragment is already added or visible, which avoids adding it
            // twice; any exception from show is swallowed and logged only in debuggable builds.
            if (isAdded() || isVisible()) {
                return;
            }
            show(fragmentManager, TAG);
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show is failed: " + e);
            }
        }
    }
}
