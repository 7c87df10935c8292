/*
 * A list row for one game that has an update available, showing its icon, name, a coupon or gift
 * badge, the update size, old and new version, a collapsible update note and an ignore button.
 * setGameInfo fills these views from the update info and local game info, then passes on to the
 * base layout's setGameInfo. The show*State overrides switch between two groups: a progress group
 * for downloading, waiting and error, and a version-detail group for the other handled states.
 * Clicks on the ignore button, the note container and the whole row (for rows built by the
 * LocalGameInfo constructor) post events or navigate. Each of these click paths calls reportClick,
 * which reads the base fields mFrom, mCouponCnt, mWelfareCnt and mAppDownloadInfo as well as
 * mIsIgnoreItem.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.GameCenter.GameUpdatePushInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.gamecenter.api.event.OnClickIgnoreGameUpgrade;
import com.duowan.kiwi.gamecenter.api.event.OnIgnoreGameStart;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.ClickGuard;
import app.core.ImageConfigConstants;
import app.core.GameDownloadReporter;
import app.core.DensityUtil3;
import app.core.ReactGameCenterHelper;
import app.core.MapUtils;

/**
 * 应用更新
 */
public class GameDownloadUpgradeLayout extends GameDownloadBaseLayout implements View.OnClickListener {

    public static final String TAG = "GameDownloadUpgradeLayout";
    public SimpleDraweeView mImage;
    public TextView mTvGameName;
    public TextView mTvGameGift;
    public TextView mTvUpgradeSize;
    public TextView mTvUpgradeVersion;
    public TextView mTvUpgradeNewVersion;
    public TextView mBtnIgnore;
    public LinearLayout mDownloadBriefContainer;
    public KiwiText mDownloadBriefContent;
    public KiwiImageView mDownloadBriefIcon;

    /**
     * Set in setGameInfo and carried by both ignore events; setGameInfo reads its fields without a
     * null check, so it must be non-null whenever info is non-null.
     */
    public GameUpdatePushInfo mGameUpgradeInfo;
    /**
     * True only for rows built by the LocalGameInfo constructor; it hides the ignore button in the
     * two ready states and is reported as is_ignore "1".
     */
    public boolean mIsIgnoreItem;

    /**
     * Each constructor calls initView2 after super, so the views of getLayoutId's layout must
     * already be present; the ignore button and note container are dereferenced at once.
     */
    public GameDownloadUpgradeLayout(Context context) {
        super(context, null);
        initView2(context);
    }

    public GameDownloadUpgradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView2(context);
    }

    public GameDownloadUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView2(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_game_center_download_upgrade_layout;
    }

    /**
     * Binds the child views, routes the ignore button to onIgnoreClick and the note container to
     * onClick, and zeroes both counts so reportClick adds no gift keys until they are set.
     */
    private void initView2(Context context) {
        mImage = findViewById(R.id.image);
        mTvGameName = findViewById(R.id.tv_gameName);
        mTvGameGift = findViewById(R.id.tv_gamegift);
        mTvUpgradeSize = findViewById(R.id.tv_upgrade_size);
        mTvUpgradeVersion = findViewById(R.id.tv_upgrade_version);
        mTvUpgradeNewVersion = findViewById(R.id.tv_upgrade_new_version);
        mBtnIgnore = findViewById(R.id.btn_ignore);
        mBtnIgnore.setOnClickListener(this::onIgnoreClick);
        mDownloadBriefContainer = findViewById(R.id.download_brief_container);
        mDownloadBriefContent = findViewById(R.id.download_brief_content);
        mDownloadBriefIcon = findViewById(R.id.download_brief_icon);
        mDownloadBriefContainer.setOnClickListener(this);
        mCouponCnt = 0;
        mWelfareCnt = 0;
    }

    /**
     * Left empty, so resource-button clicks produce no report from this row.
     */
    @Override
    public void reportResButtonClick(GameResInfo gameResInfo, String finalAreaType, String buttonType) {
        //nothing
    }

    /**
     * Ignores finalAreaType and buttonType; the reported area is fixed to "gamebutton" and the
     * button type comes from mAppDownloadInfo inside reportClick, not from info.
     */
    @Override
    public void reportButtonClick(AppDownloadInfo info, String finalAreaType, String buttonType) {
        if (info == null) {
            return;
        }
        reportClick(info.getGameId(), info.getBaseGameId(), info.getName(), "gamebutton");
    }

    /**
     * Maps the download status to a report label, for example status 3 or 21 gives "continue"; any
     * status not listed gives "other"; info must be non-null.
     */
    public final String getButtonType(AppDownloadInfo info) {
        if (info.getStatus() == 0 || info.getStatus() == 4) {
            return "download";
        } else if (info.getStatus() == 2) {
            return "suspend";
        } else if (info.getStatus() == 3 || info.getStatus() == 21) {
            return "continue";
        } else if (info.getStatus() == 5 || info.getStatus() == 22) {
            return "install";
        } else if (info.getStatus() == 6) {
            return "open";
        } else if (info.getStatus() == 20) {
            return "update";
        } else {
            return "other";
        }
    }

    /**
     * Uses mAppDownloadInfo, so setGameInfo must have run before the button can be clicked.
     */
    public final void onIgnoreClick(View v) {
        ArkUtils.send(new OnClickIgnoreGameUpgrade(mGameUpgradeInfo));
        reportClick(mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(), mAppDownloadInfo.getName(),
                "ignore");
    }

    /**
     * Builds the click report: from_source is "gc" when mFrom is 0, else "app". Coupons win over
     * gifts: with 2 coupons and 5 gifts it sends gift_label "coupon", gift_num "2"; with neither
     * positive no gift keys are sent. buttontype always comes from mAppDownloadInfo, whatever ids
     * are passed.
     */
    public final void reportClick(int gameId, int baseGameId, String gameName, String area) {
        Map<String, String> properties = new HashMap<>();

        int from = mFrom;
        if (from == 0) {
            MapUtils.put(properties, "from_source", "gc");
        } else {
            MapUtils.put(properties, "from_source", "app");
        }

        if (mCouponCnt > 0) {
            MapUtils.put(properties, "gift_label", "coupon");
            MapUtils.put(properties, "gift_num", String.valueOf(mCouponCnt));
        } else if (mWelfareCnt > 0) {
            MapUtils.put(properties, "gift_label", "gift");
            MapUtils.put(properties, "gift_num", String.valueOf(mWelfareCnt));
        }

        MapUtils.put(properties, "area", area);
        MapUtils.put(properties, "buttontype", getButtonType(mAppDownloadInfo));
        MapUtils.put(properties, "gameid", String.valueOf(gameId));
        MapUtils.put(properties, "game_baseid", String.valueOf(baseGameId));
        MapUtils.put(properties, "gamename", gameName);
        MapUtils.put(properties, "is_ignore", mIsIgnoreItem ? "1" : "0");

        GameDownloadReporter.realReportToStatics("usr/click/update-page/gc-download-management", properties);
    }

    /**
     * The cast requires the view's parent to be a RelativeLayout; setting the params back applies
     * the new margin.
     */
    public final void setViewTopMargin(View view, int topMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The three states below are left as no-ops, so the views keep their previous visibility.
     */
    @Override
    public void showReservedState() {
        //NA
    }

    @Override
    public void showUnknownState() {
        //NA
    }

    @Override
    public void showReserveState() {
        //NA
    }

    /**
     * Progress group shown, version details and ignore button hidden, name and badge pushed down
     * 8dp; waiting and error use the same arrangement.
     */
    @Override
    public void showDownloadingState() {
        mTvProgress.setVisibility(View.VISIBLE);
        mTvState.setVisibility(View.VISIBLE);
        mDownloadProgressbar.setVisibility(View.VISIBLE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.GONE);
        mTvUpgradeVersion.setVisibility(View.GONE);
        mTvUpgradeNewVersion.setVisibility(View.GONE);
        setViewTopMargin(mTvGameName, DensityUtil3.dip2px(8));
        setViewTopMargin(mTvGameGift, DensityUtil3.dip2px(8));
    }

    @Override
    public void showWaitingState() {
        mTvProgress.setVisibility(View.VISIBLE);
        mTvState.setVisibility(View.VISIBLE);
        mDownloadProgressbar.setVisibility(View.VISIBLE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.GONE);
        mTvUpgradeVersion.setVisibility(View.GONE);
        mTvUpgradeNewVersion.setVisibility(View.GONE);
        setViewTopMargin(mTvGameName, DensityUtil3.dip2px(8));
        setViewTopMargin(mTvGameGift, DensityUtil3.dip2px(8));
    }

    /**
     * This and the following states show the version details and reset the name and badge margins
     * to 0.
     */
    @Override
    public void showPausedState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }




    @Override
    public void showDownloadReadyState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        // The ignore button appears only here and in showUpdateReadyState, and only on rows that
        // are not already ignored.
        mBtnIgnore.setVisibility(mIsIgnoreItem ? View.GONE : View.VISIBLE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    @Override
    public void showResumeState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    @Override
    public void showUpgradeInstallState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    @Override
    public void showInstallState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    @Override
    public void showDownloadErrorState() {
        mTvProgress.setVisibility(View.VISIBLE);
        mTvState.setVisibility(View.VISIBLE);
        mDownloadProgressbar.setVisibility(View.VISIBLE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.GONE);
        mTvUpgradeVersion.setVisibility(View.GONE);
        mTvUpgradeNewVersion.setVisibility(View.GONE);
        setViewTopMargin(mTvGameName, DensityUtil3.dip2px(8));
        setViewTopMargin(mTvGameGift, DensityUtil3.dip2px(8));
    }

    @Override
    public void showUpdateReadyState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(mIsIgnoreItem ? View.GONE : View.VISIBLE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    @Override
    public void showOpenState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    @Override
    public void showUpdatePausedState() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        mBtnIgnore.setVisibility(View.GONE);
        mTvUpgradeSize.setVisibility(View.VISIBLE);
        mTvUpgradeVersion.setVisibility(View.VISIBLE);
        mTvUpgradeNewVersion.setVisibility(View.VISIBLE);
        setViewTopMargin(mTvGameName, 0);
        setViewTopMargin(mTvGameGift, 0);
    }

    /**
     * Returns early on null info, leaving the previous content. gameUpgradeInfo is stored before
     * any view is filled because later steps and click handlers read it from the field.
     */
    public void setGameInfo(int couponCount, int welfareCount, GameUpdatePushInfo gameUpgradeInfo, LocalGameInfo info, AppDownloadInfo downloadInfo) {
        if (info == null) {
            return;
        }
        mAppDownloadInfo = downloadInfo;
        mGameUpgradeInfo = gameUpgradeInfo;
        // With no coupons or gifts the badge is hidden and the name may use 11 ems; otherwise the
        // name is capped at 7 ems to leave room for the badge.
        if (couponCount <= 0 && welfareCount <= 0) {
            mTvGameName.setMaxEms(11);
            mTvGameGift.setVisibility(View.GONE);
        } else {
            mTvGameGift.setVisibility(View.VISIBLE);
            if (couponCount > 0) {
                mTvGameGift.setText(String.format(Locale.getDefault(), "%d优惠券", couponCount));
                mTvGameGift.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_BA32FF));
                mTvGameGift.setBackgroundResource(R.drawable.bg_game_coupon);
                Drawable drawableCoupon = BaseApp.gContext.getResources().getDrawable(R.drawable.ic_game_coupon_pink);
                mTvGameGift.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableCoupon, null, null, null);
            } else {
                mTvGameGift.setText(String.format(Locale.getDefault(), "%d礼包", welfareCount));
                mTvGameGift.setBackgroundResource(R.drawable.bg_txt_434651_80_corner2);
                mTvGameGift.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_D1D6DB));
                Drawable drawableWelfare = BaseApp.gContext.getResources().getDrawable(R.drawable.ic_game_gift_welfare);
                mTvGameGift.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableWelfare, null, null, null);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvGameGift.getLayoutParams();
            // Names over 7 characters drop the badge's start margin, for example a 9-character
            // name gives 0 and a 5-character name gives 4dp.
            if (info.gameName.length() > 7) {
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart(DensityUtil3.dip2px(4));
            }
            mTvGameGift.setLayoutParams(layoutParams);
            mTvGameName.setMaxEms(7);
        }

        ImageLoader.getInstance().displayImage(info.gameIcon, "", mImage, ImageConfigConstants.DisplayConfigs.staticPaddedConfig, null, true);
        mTvGameName.setText(info.gameName);

        // With no update note the whole note area is hidden; otherwise the expand icon starts
        // hidden and is shown only if the text turns out to be cut off.
        if (TextUtils.isEmpty(mGameUpgradeInfo.gameUpgradeDetail)) {
            mDownloadBriefContainer.setVisibility(View.GONE);
            mDownloadBriefContent.setVisibility(View.GONE);
            mDownloadBriefIcon.setVisibility(View.GONE);
        } else {
            mDownloadBriefContainer.setVisibility(View.VISIBLE);
            mDownloadBriefContent.setVisibility(View.VISIBLE);
            mDownloadBriefIcon.setVisibility(View.GONE);

            mDownloadBriefContent.setText(mGameUpgradeInfo.gameUpgradeDetail);
            mDownloadBriefContent.setSingleLine(true);
            // Posted because the text layout exists only after measurement; if the last line has
            // ellipsized characters the icon is shown, which is what later lets onClick expand the
            // note.
            mDownloadBriefContent.post(()-> {
                Layout layout = mDownloadBriefContent.getLayout();
                if (layout == null) {
                    return;
                }

                int lineCount = layout.getLineCount();
                if (lineCount <= 0) {
                    return;
                }

                int ellipsisCnt = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCnt > 0) {
                    mDownloadBriefIcon.setVisibility(View.VISIBLE);
                }
            });
        }
        String sizeStr;
        // Sizes over 1 GiB use GB, the rest MB, truncated to two decimals by integer division
        // before dividing by 100.0. For example, 1,610,612,736 bytes gives 150 / 100.0 = "1.5 GB",
        // and 52,428,800 bytes gives 5000 / 100.0 = "50.0 MB". Exactly 1 GiB falls to the MB
        // branch as "1024.0 MB".
        if (mGameUpgradeInfo.upgradeSize > 1024 * 1024 * 1024) {
            sizeStr = mGameUpgradeInfo.upgradeSize * 100L / 1024 / 1024 / 1024 / 100.0 + " GB";
        } else {
            sizeStr = mGameUpgradeInfo.upgradeSize * 100L / 1024 / 1024 / 100.0 + " MB";
        }
        mTvUpgradeSize.setText(sizeStr);
        mTvUpgradeVersion.setText(String.format("版本: %s", mGameUpgradeInfo.oldVersionName));
        mTvUpgradeNewVersion.setText(mGameUpgradeInfo.versionName);

        // Called last, after this row's fields and views are set.
        super.setGameInfo(couponCount, welfareCount, info, downloadInfo);
    }

    /**
     * Posts OnIgnoreGameStart with the current update info instead of changing the views here.
     */
    @Override
    public void resetUpdateState() {
        ArkUtils.send(new OnIgnoreGameStart(mGameUpgradeInfo));
    }

    /**
     * Builds a row for the ignored list: mIsIgnoreItem is set and the whole row becomes clickable.
     * Clicks within 500 ms are dropped. An unknown-status item with a non-zero personalUid opens
     * the community module; otherwise it opens the full game detail. The cast requires the row to
     * live in an Activity context. Each handled click reports "gamedetail".
     */
    public GameDownloadUpgradeLayout(Context context, LocalGameInfo info) {
        super(context, null);
        initView2(context);
        this.mIsIgnoreItem = true;
        this.setOnClickListener(v -> {
            if (ClickGuard.isRapidClick(500)) {
                return;
            }
            if (info == null) {
                return;
            }
            long itemUid = 0;
            // itemUid is assigned only when the status check passes, because of short-circuit
            // evaluation.
            if (GameDownloadConstants.isUnknownStatus(info.downloadArea) && (itemUid = info.personalUid) != 0) {
                RouterHelper.jumpToGameCommunityModule(itemUid, 0, "downloadmanagement", info.preVid, info.prePost);
            } else {
                ReactGameCenterHelper.openGameCenterDetailFull((Activity) v.getContext(), "downloadmanagement",
                        info.gameId, info.gameName, 0, "", "downloadmanagement",
                        "");
            }
            reportClick(info.gameId, info.baseGameId, info.gameName, "gamedetail");
        });

        int paddingLeft = DensityUtil3.dip2px(16);
        int paddingTop = DensityUtil3.dip2px(16);
        this.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);

    }

    /**
     * Expands the note only while the expand icon is visible, which means the text was ellipsized.
     * It hides the icon, allows multiple lines and reports "expanddetail". Later clicks do nothing
     * because the icon stays hidden.
     */
    @Override
    public void onClick(View v) {
        if (mDownloadBriefIcon.getVisibility() == VISIBLE) {
            mDownloadBriefIcon.setVisibility(GONE);
            mDownloadBriefContent.setSingleLine(false);
            reportClick(mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(), mAppDownloadInfo.getName(),
                    "expanddetail");
        }
    }
}
