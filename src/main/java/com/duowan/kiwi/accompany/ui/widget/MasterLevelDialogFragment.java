/*
 * Shows a borderless, undimmed dialog with a master's level badge, progress toward the next level,
 * weekly growth figures and links to a rules page and a level ranking. show stores the
 * MasterLevelBase and uid, and once the view exists onViewCreated looks up the views and calls
 * bindData. bindData first renders a local response built from that base, then asks
 * MTLevelActionProxy for the real progress. MasterLevelProgressCallback passes the reply back to
 * render on the main thread, or the placeholder again on error. render sets the badge and
 * container visibility, delegates the level bar to renderLevelProgress, then fills the growth text
 * and wires the two link views.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MasterGrowInfo;
import com.duowan.HUYA.MasterLevelBase;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.hybrid.webview.ui.OakWebDialogFragment;
import com.duowan.kiwi.R;
import com.duowan.kiwi.accompany.impl.order.MTLevelActionProxy;
import com.duowan.kiwi.common.activityflags.IFChannelPage;
import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.ImageOptions2;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ServiceCenter2;

@RefTag(name = "大神等级弹窗", type = 1)
public class MasterLevelDialogFragment extends BaseDialogFragment {

    /**
     * Serves both as the fragment tag passed to show and as the log tag.
     */
    public static final String TAG = "PresenterLevelDialogFragment";

    public SimpleDraweeView ivLevel;
    public FrameLayout flBgLevel;
    public TextView tvCurrentLevel;
    public LinearLayout llContainerLevel;
    public MasterLevelView mCurrentLevelView;
    public MasterLevelView mNextLevelView;
    public PresenterLevelProgressView viewLevelProgress;
    public TextView tvLevelProgress;
    public TextView tvLevelReach;
    public TextView tvGrowValue;
    public TextView tvGrowNeed;
    public LinearLayout llContainerLight;
    public LinearLayout llContainerDark;
    public SimpleDraweeView ivCertificationLabel;
    public View ivRule;
    @RefTag(name = "等级榜", type = 1)
    public View levelRank;

    /**
     * Copied from the level base in show; used for the progress request and for the rank click
     * report.
     */
    public long mMasterUid;

    //个人资料信息传过来，这里不再请求一次
    public MasterLevelBase mLevelBase;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBindData();
    }

    /**
     * Per-band backgrounds, indexed by the levelIndex computed in render (0 to 5); used only when
     * the level is lit up.
     */
    public final int[] bgDrawableIdArray = {2131231571, 2131231572, 2131231573, 2131231574, 2131231575, 2131231576};
    /**
     * Badges for a lit-up level, one per band, in the same band order as bgDrawableIdArray.
     */
    public final int[] normalDrawableIdArray = {R.drawable.big_bg_accompany_master_level_20, R.drawable.big_bg_accompany_master_level_30, R.drawable.big_bg_accompany_master_level_40, R.drawable.big_bg_accompany_master_level_50, R.drawable.big_bg_accompany_master_level_60, R.drawable.big_bg_accompany_master_level_70};
    /**
     * Badges for an unlit level, in the same six-band order.
     */
    public final int[] grayDrawableIdArray = {R.drawable.big_bg_accompany_master_level_gray_20, R.drawable.big_bg_accompany_master_level_gray_30, R.drawable.big_bg_accompany_master_level_gray_40, R.drawable.big_bg_accompany_master_level_gray_50, R.drawable.big_bg_accompany_master_level_gray_60, R.drawable.big_bg_accompany_master_level_gray_70};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.accompany_master_level, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A zero dim amount plus the cleared dim flag keeps the screen behind undimmed, and the
        // transparent background lets only the inflated layout draw.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLevel = view.findViewById(R.id.iv_level);
        flBgLevel = view.findViewById(R.id.fl_bg_level);
        tvCurrentLevel = view.findViewById(R.id.tv_current_level);
        llContainerLevel = view.findViewById(R.id.ll_container_level);
        mCurrentLevelView = view.findViewById(R.id.current_level_view);
        mNextLevelView = view.findViewById(R.id.next_level_view);
        viewLevelProgress = view.findViewById(R.id.view_level_progress);
        tvLevelProgress = view.findViewById(R.id.tv_level_progress);
        tvLevelReach = view.findViewById(R.id.tv_level_reach);
        tvGrowValue = view.findViewById(R.id.tv_grow_value);
        tvGrowNeed = view.findViewById(R.id.tv_grow_need);
        llContainerLight = view.findViewById(R.id.ll_container_light);
        llContainerDark = view.findViewById(R.id.ll_container_dark);
        ivCertificationLabel = view.findViewById(R.id.iv_certification_label);
        ivRule = view.findViewById(R.id.iv_rule);
        levelRank = view.findViewById(R.id.level_rank);
        // Must come after every lookup above, because render writes to these views at once.
        bindData();
    }

    public void show(FragmentManager fragmentManager, MasterLevelBase levelBase) {
        // The base and uid are stored before the isAdded check, so a second call while showing
        // replaces them without re-rendering; levelBase must be non-null because its uid is read
        // unguarded.
        mLevelBase = levelBase;
        mMasterUid = levelBase.lMasterUid;
        try {
            if (isAdded() || isVisible()) {
                return;
            }
            show(fragmentManager, TAG);
        } catch (Exception e) {
            // Exceptions from show are swallowed here and logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show is failed: " + e);
            }
        }
    }

    private void bindData() {
        //先请求一下，不行就本地构造一个
        MasterLevelProgressRsp mock = new MasterLevelProgressRsp();
        // The placeholder holds only tBase and an empty MasterGrowInfo, so badge and level appear
        // before any reply; the same object goes to the callback so an error can draw it again.
        mock.tBase = mLevelBase;
        mock.tGrowInfo = new MasterGrowInfo();
        render(mock);
        MTLevelActionProxy.INSTANCE.getMasterLevelProgress(mMasterUid, new MasterLevelProgressCallback(this, mock));
    }

    private void unBindData() {

    }

    final void render(MasterLevelProgressRsp rsp) {
        KLog.info(TAG, "render, rsp:%s", rsp);

        // Guards replies that arrive after the dialog is gone, when the views are detached and
        // getActivity can return null.
        if (!isAdded()) {
            KLog.warn(TAG, "render return, cause: isAdded() == false");
            return;
        }
        // A null reply ends here, leaving whatever the placeholder already drew.
        if (rsp == null || rsp.tBase == null) {

            KLog.warn(TAG, "render return, cause: rsp == null || rsp.tBase == null");

            return;
        }
        boolean isLight = rsp.tBase.iLightUp > 0;
        int levelIndex = rsp.tBase.iLevel;
        // Maps the level to a band of ten: levels 1 to 10 give 0, 11 to 20 give 1, 35 gives 34/10
        // = 3; level 0 gives -1/10 = 0 by integer truncation, and 71 gives 7, clamped to 5 so the
        // six-entry arrays are never overrun.
        Range<Integer> range = Range.create(0, 5);
        levelIndex = (levelIndex - 1) / 10;
        levelIndex = range.clamp(levelIndex);

        int levelResId = ArrayUtils2.getInt(isLight ? normalDrawableIdArray : grayDrawableIdArray, levelIndex, 0);
        // An unlit level uses one fixed background for every band instead of the per-band array.
        int bgResId = isLight ? ArrayUtils2.getInt(bgDrawableIdArray, levelIndex, 0) : 2131231595;
        ivLevel.setActualImageResource(levelResId);
        flBgLevel.setBackgroundResource(bgResId);

        // Runs before the tGrowInfo check, so the level bar is drawn even when growth info is
        // missing.
        renderLevelProgress(rsp);

        if (isLight) {
            llContainerLight.setVisibility(View.VISIBLE);
            llContainerDark.setVisibility(View.GONE);
        } else {
            llContainerLight.setVisibility(View.GONE);
            llContainerDark.setVisibility(View.VISIBLE);
        }
        // Without growth info, the growth text, both link views and the tag image keep their
        // previous state.
        if (rsp.tGrowInfo == null) {

            KLog.warn(TAG, "render return, cause: rsp.tGrowInfo == null");

            return;
        }
        tvGrowValue.setText(DecimalFormatHelper.formatWithENGUnit(rsp.tGrowInfo.lWeekGrowExp));
        // Example: 800 earned against a 1000 target shows the 200 remainder through
        // formatWithENGUnit; reaching or passing the target shows the completed text.
        if (rsp.tGrowInfo.lWeekGrowExp >= rsp.tGrowInfo.lWeekGrowTaskExp) {
            tvGrowNeed.setText("（已完成任务）");
        } else {
            tvGrowNeed.setText(String.format("（还差%s完成任务）", DecimalFormatHelper.formatWithENGUnit(rsp.tGrowInfo.lWeekGrowTaskExp - rsp.tGrowInfo.lWeekGrowExp)));
        }
        String rulePageUrl = rsp.sRuleUrl;
        // Hidden when the url is empty, so the click handler below only has to test for null.
        ivRule.setVisibility(TextUtils.isEmpty(rulePageUrl) ? View.GONE : View.VISIBLE);
        ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rulePageUrl == null) {
                    return;
                }
                FragmentActivity activity = getActivity();
                // Inside an IFChannelPage activity the page opens as a web dialog over the current
                // screen; elsewhere the url is routed through KRouterCore.
                if (activity instanceof IFChannelPage) {
                    OakWebDialogFragment.show(activity, rulePageUrl, false);
                } else {
                    KRouterCore.builderFromString(rulePageUrl).navigate(activity);
                }
                dismiss();
            }
        });

        String sRankUrl = rsp.sRankUrl;
        levelRank.setVisibility(TextUtils.isEmpty(sRankUrl) ? View.GONE : View.VISIBLE);
        levelRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sRankUrl == null) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity instanceof IFChannelPage) {
                    OakWebDialogFragment.show(activity, sRankUrl, false);
                } else {
                    KRouterCore.builderFromString(sRankUrl).navigate(activity);
                }
                // Reported before dismiss, while levelRank is still attached, since the report
                // reads its view ref.
                reportLevelRankClick();
                dismiss();
            }
        });
        ivCertificationLabel.setVisibility(TextUtils.isEmpty(rsp.sTagUrl) ? View.GONE : View.VISIBLE);
        // The load is issued even for an empty url; the view is hidden in that case.
        ImageLoader.getInstance().displayImage(rsp.sTagUrl, ivCertificationLabel, ImageOptions2.circleConfig);
    }

    private void renderLevelProgress(MasterLevelProgressRsp rsp) {
        KLog.info(TAG, "renderLevelProgress start");
        int level = rsp.tBase != null ? rsp.tBase.iLevel : 0;
        tvCurrentLevel.setText(String.format("LV.%d", level));
        mCurrentLevelView.setLevel(rsp.tBase.iLevel, rsp.tBase.iLightUp > 0);

        // A positive iLevelMax marks the top level: the next badge and reach text are hidden and
        // the bar is filled.
        boolean isMax = rsp.iLevelMax > 0;
        if (isMax) {
            mNextLevelView.setVisibility(View.GONE);
            tvLevelProgress.setVisibility(View.VISIBLE);
            tvLevelReach.setVisibility(View.GONE);
            //当前已达到8级满级～
            tvLevelProgress.setText("当前已达到" + level + "级满级～");
            viewLevelProgress.setMaxProgress();
        } else {
            // Example: lCurLevelExp 100, lNextLevelExp 300, lExp 150 gives 150 still needed and
            // progress 50 of 200, so the bar is set to 0.25; a negative remainder is shown as 0.
            long growExpNeed = rsp.lNextLevelExp - rsp.lExp;
            growExpNeed = growExpNeed > 0L ? growExpNeed : 0L;
            long progressValue = rsp.lExp - rsp.lCurLevelExp;
            long progressMax = rsp.lNextLevelExp - rsp.lCurLevelExp;

            mNextLevelView.setVisibility(View.VISIBLE);
            mNextLevelView.setLevel(rsp.tBase.iLevel + 1, rsp.tBase.iLightUp > 0);
            tvLevelProgress.setVisibility(View.VISIBLE);
            tvLevelReach.setVisibility(View.VISIBLE);
            //还差50经验升级
            tvLevelProgress.setText("还差" + growExpNeed + "经验升级");
            // Figures out of range, such as exp below the current level's floor or a non-positive
            // span, reset the bar to empty instead of drawing a fraction outside 0 to 1.
            if (progressValue >= 0 && progressMax > 0 && progressValue <= progressMax) {

                // The float max makes this a float division, and the floor of 1 keeps the divisor
                // positive.
                viewLevelProgress.setProgress(progressValue / MathUtils2.max(progressMax, 1.0f));
            } else {
                KLog.warn(TAG, "renderLevelProgress return, cause invalid rsp");

                viewLevelProgress.setProgress(0.0f);
            }
        }
    }

    private void reportLevelRankClick() {
        Map<String, String> propMap = new HashMap<>();
        MapUtils.put(propMap, "master_uid", String.valueOf(mMasterUid));
        // The event carries levelRank's view ref and the master uid as its only property.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/master_level_rank", RefManager.getInstance().getViewRef(levelRank), propMap);
    }
}
