/*
 * Renders one row of a game download list: the game's name and icon, a score and tag line, and at
 * most one of three info strips (notice, gifts or brief text). setGameInfo fills an app row from
 * an optional reserve detail, and setGameResInfo fills a resource row; each then hands off to the
 * superclass. The superclass's state callbacks switch the row between progress views and star
 * views, and mGuessULikeType decides whether star views include the score container. Clicks on the
 * strips and buttons are turned into statistics events by reportDownloadClick, which also reads
 * the coupon and welfare counters that initViews resets to zero.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.duowan.GameCenter.GameNoticeInfo;
import com.duowan.GameCenter.GameWelfareInfoContent;
import com.duowan.GameCenter.GameWelfareList;
import com.duowan.GameCenter.GameWelfarePrizeItem;
import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.FP;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import facebook.drawee.span.EasySpanKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.core.ClickGuard;
import app.core.DensityUtil4;
import app.core.GameDownloadReporter;
import app.core.ImageConfigConstants;
import app.core.MapUtils;
import app.core.ReactGameCenterHelper;
import app.core.ListUtils;

/**
 * 我的游戏-下载管理页面Item UI实现
 */
public class GameDownloadLayout extends GameDownloadBaseLayout {
    public static final String TAG = "GameDownloadLayout";

    public SimpleDraweeView mImage;
    public TextView mTvGameName;
    /**
     * Shown only by setGameResInfo; setGameInfo always hides it, so a recycled row never keeps the
     * label from a resource row.
     */
    public TextView mTvGameResPreDownload;

    //猜你喜欢下载或预下载状态布局
    public LinearLayout mDownloadStarContainer;
    public KiwiText mDownloadStarScore;
    public KiwiText mDownloadStarTag;

    /**
     * Gift strip, shown only when there is no notice text and at least one of the two welfare
     * lists is non-empty.
     */
    public RelativeLayout mDownloadGiftContainer;
    public KiwiText mDownloadGiftContent;
    public KiwiRedDot mDownloadGiftRedDot;

    /**
     * Notice strip; it takes priority over the gift and brief strips whenever the notice has
     * non-empty text.
     */
    public RelativeLayout mDownloadActivityContainer;
    public KiwiText mDownloadActivityContent;

    /**
     * Brief strip, shown when there are no gifts. The icon marks text cut off by the single-line
     * ellipsis, and tapping the strip expands the text.
     */
    public LinearLayout mDownloadBriefContainer;
    public KiwiText mDownloadBriefContent;
    public KiwiImageView mDownloadBriefIcon;

    /**
     * True only when setGameInfo got updateType 1. showStarViews reads it, so a state callback
     * shows the star container only for these rows, while showProgressViews hides it regardless.
     */
    public boolean mGuessULikeType;

    /**
     * Both constructors bind the child views after the superclass constructor returns, so the
     * public view fields are set before any setter or state callback uses them.
     */
    public GameDownloadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GameDownloadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Supplies the superclass with this row's layout resource id.
     */
    @Override
    public int getLayoutId() {
        return 2131494535;
    }

    private void initViews(Context context) {
        mImage = (SimpleDraweeView) findViewById(R.id.image);
        mTvGameName = (TextView) findViewById(R.id.tv_game_name);
        mTvGameResPreDownload = (TextView) findViewById(R.id.tv_downloading);

        mDownloadStarContainer = (LinearLayout) findViewById(R.id.download_star_view);
        mDownloadStarScore = (KiwiText) findViewById(R.id.download_game_star_score);
        mDownloadStarTag = (KiwiText) findViewById(R.id.download_game_star_tag);

        mDownloadGiftContainer = (RelativeLayout) findViewById(R.id.rl_gift_container);
        mDownloadGiftContent = (KiwiText) findViewById(R.id.download_gift_content);
        mDownloadGiftRedDot = (KiwiRedDot) findViewById(R.id.download_gift_red_dot);

        mDownloadActivityContainer = (RelativeLayout) findViewById(R.id.rl_activity_container);
        mDownloadActivityContent = (KiwiText) findViewById(R.id.download_activity_content);

        mDownloadBriefContainer = (LinearLayout) findViewById(R.id.ll_brief_container);
        mDownloadBriefContent = (KiwiText) findViewById(R.id.download_brief_content);
        mDownloadBriefIcon = (KiwiImageView) findViewById(R.id.download_brief_icon);

        // Starting both counters at zero means reportDownloadClick adds no gift_label or gift_num
        // until something raises them.
        mCouponCnt = 0;
        mWelfareCnt = 0;
    }

    /**
     * Joins the tags with " · ". It takes the first min(size - 1, 4) tags and then always appends
     * the last one, so at most five are shown. With seven tags it emits tags 0 to 3, then tag 6;
     * with one tag it emits just that tag; null or empty gives "".
     */
    private String createGameTag(ArrayList<String> gameTags) {
        if (FP.empty(gameTags)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            // The cap applies to the leading part only, and the last element is added separately
            // below, so the final tag is never dropped.
            int maxSize = gameTags.size() - 1;
            if (maxSize > 4) {
                maxSize = 4;
            }
            for (int i = 0; i < maxSize; i++) {
                String tag = ListUtils.get(gameTags, i, "");
                sb.append(tag);
                sb.append(" · ");
            }
            String target = ListUtils.get(gameTags, gameTags.size() - 1, "");
            sb.append(target);
            return sb.toString();
        }
    }

    //我的游戏入口创建礼包Span
    private Pair<SpannableStringBuilder, List<DraweeSpanStringBuilder>> createGiftSpanCommunity(ArrayList<GameWelfareList> vWelfareList) {
        // Icons are square, 20 dp converted to pixels, and the same size serves every entry.
        int iconSize = DensityUtil4.dip2px(20.0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        List<DraweeSpanStringBuilder> draweeSpans = new ArrayList<>();
        for (int i = 0; i < vWelfareList.size(); i++) {
            GameWelfareList welfareList = ListUtils.get(vWelfareList, i, new GameWelfareList());
            // Lists without items add nothing. From a non-empty list only its first prize is used,
            // for both the icon URL and the name.
            if (!FP.empty(welfareList.vItem)) {
                GameWelfarePrizeItem giftItem = ListUtils.get(welfareList.vItem, 0, new GameWelfarePrizeItem());
                // Each span is also collected in draweeSpans. The caller passes them with the text
                // to setTextWithDrawee, so the icons inside the text can load.
                DraweeSpanStringBuilder draweeSpan = EasySpanKt.createSpan(
                        Objects.requireNonNull(getContext()),
                        Uri.parse(giftItem.sIcon),
                        iconSize,
                        iconSize
                );
                // Two spaces go between entries. The check uses the loop index rather than whether
                // text was already added.
                if (i != 0) {
                    spannableStringBuilder.append(' ').append(' ');
                }
                // Each entry reads as icon span, two spaces, prize name.
                spannableStringBuilder.append(draweeSpan).append(' ').append(' ').append(giftItem.sName);
                ListUtils.add(draweeSpans, draweeSpan);
            }
        }

        return new Pair<>(spannableStringBuilder, draweeSpans);
    }

    //我的游戏入口创建礼包Span
    @SuppressLint("AvoidExMethodDefaultNull")
    private Pair<SpannableStringBuilder, List<DraweeSpanStringBuilder>> createGiftSpanGameCenter(ArrayList<GameWelfareInfoContent> welConList) {
        // Builds the same icon-and-name text as createGiftSpanCommunity, but from flat content
        // entries. It skips null entries and uses contentImg and contentName directly.
        int iconSize = DensityUtil4.dip2px(20.0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        List<DraweeSpanStringBuilder> draweeSpans = new ArrayList<>();
        for (int i = 0; i < welConList.size(); i++) {
            GameWelfareInfoContent welfareList = ListUtils.get(welConList, i, null);
            if (welfareList != null) {
                DraweeSpanStringBuilder draweeSpan = EasySpanKt.createSpan(
                        Objects.requireNonNull(getContext()),
                        Uri.parse(welfareList.contentImg),
                        iconSize,
                        iconSize
                );
                if (i != 0) {
                    spannableStringBuilder.append(' ').append(' ');
                }
                spannableStringBuilder.append(draweeSpan).append(' ').append(' ').append(welfareList.contentName);
                ListUtils.add(draweeSpans, draweeSpan);
            }
        }

        return new Pair<>(spannableStringBuilder, draweeSpans);
    }

    @Override
    public void resetUpdateState() {
        // 覆盖父类里方法，不需要实现
    }

    @Override
    public void reportButtonClick(AppDownloadInfo appDownloadInfo, String area, String position) {
        if (appDownloadInfo == null) {
            return;
        }
        String buttontype = "nothing";
        if ("downloadbutton".equals(area)) {
            int status = appDownloadInfo.getStatus();
            if (status == 0 || status == 20 || status == 4) {
                buttontype = "download";
            } else if (status == 2) {
                buttontype = "suspend";
            } else if (status == 5 || status == 22) {
                buttontype = "install";
            } else if (status == 3 || status == 21) {
                buttontype = "continue";
            } else if (status == 6) {
                buttontype = "open";
            }
        }

        if (mItemType == 1) {
            reportDownloadClick("recommendbutton", buttontype, mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(), mAppDownloadInfo.getName());
        } else {
            reportDownloadClick(appDownloadInfo.getGameId(),
                    appDownloadInfo.getBaseGameId(), appDownloadInfo.getName(), area, buttontype, position,
                    0);
        }

    }

    @Override
    public void reportResButtonClick(GameResInfo info, String area, String position) {
        if (info == null) {
            return;
        }
        String buttontype = "nothing";
        if ("downloadbutton".equals(area)) {
            int status = info.getStatus();
            if (status == 0 || status == 4) {
                buttontype = "download";
            } else if (status == 2) {
                buttontype = "suspend";
            } else if (status == 5) {
                buttontype = "install";
            } else if (status == 3) {
                buttontype = "continue";
            }
        }
        reportDownloadClick(info.getGameId(), -1, info.getGameName(), area, buttontype, position, 1);
    }

    /**
     * Hides the progress text, state text and progress bar. It shows the star container only for
     * guess-you-like rows, and otherwise leaves its visibility as it was.
     */
    public final void showStarViews() {
        mTvProgress.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
        mDownloadProgressbar.setVisibility(View.GONE);
        if (mGuessULikeType) {
            mDownloadStarContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the property map for one click event. "from" is "gc" when mFrom is 0 and "app"
     * otherwise. A negative gameId is reported as a "third-party" source. The coupon count wins
     * over the welfare count, so at most one gift_label is sent: coupons 2 and welfare 3 gives
     * gift_label "coupon" and gift_num "2".
     */
    public final void reportDownloadClick(int gameId, int baseGameId, String gameName, String area, String buttontype,
                                          String position, int resourceType) {
        HashMap<String, String> properties = new HashMap<>();
        if (mFrom == 0) {
            MapUtils.put(properties, "from", "gc");
        } else {
            MapUtils.put(properties, "from", "app");
        }
        if (gameId < 0) {
            MapUtils.put(properties, "source", "third-party");
        } else {
            MapUtils.put(properties, "source", "gc");
        }
        if (mCouponCnt > 0) {
            MapUtils.put(properties, "gift_label", "coupon");
            MapUtils.put(properties, "gift_num", String.valueOf(mCouponCnt));
        } else if (mWelfareCnt > 0) {
            MapUtils.put(properties, "gift_label", "gift");
            MapUtils.put(properties, "gift_num", String.valueOf(mWelfareCnt));
        }
        MapUtils.put(properties, "area", area);
        MapUtils.put(properties, "gameid", String.valueOf(gameId));
        MapUtils.put(properties, "game_baseid", String.valueOf(baseGameId));
        MapUtils.put(properties, "gamename", gameName);
        MapUtils.put(properties, "buttontype", buttontype);
        MapUtils.put(properties, "position", position);
        MapUtils.put(properties, "resource_type", resourceType + "");
        GameDownloadReporter.realReportToStatics("usr/click/download-page/gc-download-management", properties);
    }


    /**
     * Unlike showStarViews, this always hides the star container, whatever mGuessULikeType is.
     */
    public final void showProgressViews() {
        mTvProgress.setVisibility(View.VISIBLE);
        mTvState.setVisibility(View.VISIBLE);
        mDownloadProgressbar.setVisibility(View.VISIBLE);
        mDownloadStarContainer.setVisibility(View.GONE);
    }

    // 下载过程中的状态（downloading/waiting/paused/error等）共用同一种UI，
    // 显示progress bar而不是star。
    @Override
    public void showDownloadErrorState() {
        showProgressViews();
    }

    /**
     * Settled states (install, open, download ready, upgrade install, update ready, reserve,
     * reserved and unknown) all route to showStarViews instead of the progress views.
     */
    @Override
    public void showInstallState() {
        showStarViews();
    }

    @Override
    public void showWaitingState() {
        showProgressViews();
    }

    @Override
    public void showPausedState() {
        showProgressViews();
    }

    @Override
    public void showOpenState() {
        showStarViews();
    }

    @Override
    public void showDownloadReadyState() {
        showStarViews();
    }

    @Override
    public void showResumeState() {
        showProgressViews();
    }

    @Override
    public void showUpgradeInstallState() {
        showStarViews();
    }

    @Override
    public void showUpdateReadyState() {
        showStarViews();
    }

    @Override
    public void showUpdatePausedState() {
        showProgressViews();
    }

    @Override
    public void showDownloadingState() {
        showProgressViews();
    }

    @Override
    public void showReservedState() {
        showStarViews();
    }

    @Override
    public void showReserveState() {
        showStarViews();
    }

    @Override
    public void showUnknownState() {
        showStarViews();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setGameInfo(int gameId,
                            @Nullable MyGameReserveListDetail wrapContent,
                            LocalGameInfo gameInfo,
                            AppDownloadInfo appDownloadInfo,
                            int updateType) {
        if (gameInfo == null || appDownloadInfo == null) {
            return;
        }
        MyGameReserveListDetail mMyGameReserveListDetail;
        if (null == wrapContent) {
            mMyGameReserveListDetail = new MyGameReserveListDetail();
        } else {
            mMyGameReserveListDetail = wrapContent;
        }
        // Must be set before super.setGameInfo at the end, since the state callbacks it may
        // trigger read this flag through showStarViews.
        mGuessULikeType = updateType == 1;
        mTvGameName.setText(gameInfo.gameName);
        mTvGameResPreDownload.setVisibility(GONE);
        ImageLoader.getInstance().displayImage(gameInfo.gameIcon, "", mImage,
                ImageConfigConstants.DisplayConfigs.staticPaddedConfig, null, true);

        // The welfare count is what gets passed to the superclass in the yuyueStatus slot.
        int yuyueStatus = mMyGameReserveListDetail.welfareCount;
        GameNoticeInfo activityInfo = mMyGameReserveListDetail.gameNoticeInfo;
        ArrayList<GameWelfareInfoContent> gameWelfare = mMyGameReserveListDetail.welConList;
        ArrayList<GameWelfareList> vWelfareList = mMyGameReserveListDetail.vWelfareList;
        ArrayList<String> gameTags = mMyGameReserveListDetail.gameTags;
        double gameScore = mMyGameReserveListDetail.dOverallScore;
        mDownloadStarContainer.setVisibility(VISIBLE);
        // A score of 0 or less shows "-", while 8.5 shows "8.5".
        mDownloadStarScore.setText(gameScore > 0 ? String.valueOf(gameScore) : "-");
        mDownloadStarTag.setText(createGameTag(gameTags));

        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.text)) {
            mDownloadGiftContainer.setVisibility(GONE);
            mDownloadBriefContainer.setVisibility(GONE);

            // The listener captures appDownloadInfo, so a click reports against the info from the
            // latest bind, under area "activity".
            mDownloadActivityContainer.setOnClickListener(view -> {
                HYWebRouter.openUrl(view.getContext(), activityInfo.url);
                reportButtonClick(appDownloadInfo, "activity", "online");
            });
            mDownloadActivityContainer.setVisibility(View.VISIBLE);
            mDownloadActivityContent.setVisibility(View.VISIBLE);
            mDownloadActivityContent.setText(activityInfo.text);
        } else if (FP.empty(gameWelfare) && FP.empty(vWelfareList)) {
            //当礼包为空，显示游戏简介
            mDownloadGiftContainer.setVisibility(GONE);
            mDownloadActivityContainer.setVisibility(GONE);
            // Only a non-empty brief makes the strip visible; otherwise all three strips end up
            // hidden.
            if (!TextUtils.isEmpty(mMyGameReserveListDetail.gameBrief)) {

                // Expands only once: a visible icon means the text was truncated, so the tap hides
                // the icon and allows multiple lines. Later taps do nothing.
                mDownloadBriefContainer.setOnClickListener(v -> {
                    if (mDownloadBriefIcon.getVisibility() == View.VISIBLE) {
                        mDownloadBriefIcon.setVisibility(View.GONE);
                        mDownloadBriefContent.setSingleLine(false);
                    }
                });
                mDownloadBriefContainer.setVisibility(View.VISIBLE);
                mDownloadBriefContent.setVisibility(View.VISIBLE);
                mDownloadBriefIcon.setVisibility(View.GONE);
                // The text starts as a single line, and the icon starts hidden, so the check
                // posted below can detect truncation from scratch on every bind.
                mDownloadBriefContent.setSingleLine(true);
                mDownloadBriefContent.setText(mMyGameReserveListDetail.gameBrief);
                // Runs after the view has laid out the new text, when getLayout is normally
                // available. The icon appears only if the last line has ellipsized characters; a
                // null layout or zero lines leaves it hidden.
                mDownloadBriefContent.post(() -> {
                    Layout layout = mDownloadBriefContent.getLayout();
                    if (layout != null) {
                        int lines = layout.getLineCount();
                        if (lines > 0) {
                            if (layout.getEllipsisCount(lines - 1) > 0) {
                                mDownloadBriefIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            } else {
                mDownloadBriefContainer.setVisibility(GONE);
            }
        } else {
            // Gift branch, reached when there is no notice text and at least one welfare list is
            // non-empty.
            mDownloadActivityContainer.setVisibility(GONE);
            mDownloadBriefContainer.setVisibility(GONE);
            mDownloadGiftContainer.setVisibility(VISIBLE);

            mDownloadGiftContent.setVisibility(VISIBLE);
            mDownloadGiftRedDot.setVisibility(VISIBLE);
            // The badge counts entries from both lists even though only one list is rendered. For
            // example, 2 content entries and 3 community lists show 5.
            int giftCount = ListUtils.size(gameWelfare) + ListUtils.size(vWelfareList);
            mDownloadGiftRedDot.setText(String.valueOf(giftCount));
            Pair<SpannableStringBuilder, List<DraweeSpanStringBuilder>> giftSpan;
            // The game-center list is preferred, and the community list is used only when it is
            // empty.
            if (!FP.empty(gameWelfare)) {
                giftSpan = createGiftSpanGameCenter(gameWelfare);
            } else {
                giftSpan = createGiftSpanCommunity(vWelfareList);
            }

            // The drawee spans go in with the text as an array, so the icons they hold can be
            // loaded inside the gift text.
            mDownloadGiftContent.setTextWithDrawee(
                    giftSpan.first,
                    ListUtils.toArray(
                            giftSpan.second,
                            new DraweeSpanStringBuilder[0],
                            new DraweeSpanStringBuilder[0]
                    )
            );

            mDownloadGiftContainer.setOnClickListener(view -> {
                // Taps within 500 ms of the previous one are ignored, which stops double
                // navigation.
                if (ClickGuard.isRapidClick(500)) {
                    return;
                }

                int gameId1 = appDownloadInfo.getGameId();
                int baseGameId = appDownloadInfo.getBaseGameId();
                int downloadArea = appDownloadInfo.getDownloadArea();
                String name = appDownloadInfo.getName();

                // Navigation needs a positive game id or base id. Third-party download areas and
                // failed, installing or special areas neither report nor navigate.
                if (gameId1 > 0 || baseGameId > 0) {
                    if (GameDownloadConstants.isThirdAreaDownload(downloadArea)) {
                        //视为第三方下载
                    } else if (GameDownloadConstants.isFailedStatus(downloadArea)
                            || GameDownloadConstants.isInstallingStatus(downloadArea)
                            || GameDownloadConstants.isSpecialStatus(downloadArea)) {
                        //异常状态下不跳转
                    }
                    else {
                        // Reports the gift click first, then routes. An unknown-status item with a
                        // non-zero personal uid opens the community module, and everything else
                        // opens the full game center detail. The cast requires the row's context
                        // to be an Activity.
                        reportButtonClick(appDownloadInfo, "gift", "online");
                        if (GameDownloadConstants.isUnknownStatus(appDownloadInfo.getDownloadArea())
                                && appDownloadInfo.getPersonalUid() != 0) {
                            RouterHelper.jumpToGameCommunityModule(appDownloadInfo.getPersonalUid(), 0, "downloadmanagement", appDownloadInfo.getPreVid(),
                                    appDownloadInfo.getPrePost());
                        } else {
                            ReactGameCenterHelper.openGameCenterDetailFull((Activity) getContext(),
                                    "downloadmanagement",
                                    gameId1,
                                    name, 0, "", "", "");
                        }
                    }
                }
            });
        }
        // Called last, after all strip views are set, passing the welfare count along with the
        // download info.
        super.setGameInfo(gameId, yuyueStatus, gameInfo, appDownloadInfo);
    }

    @Override
    public void setGameResInfo(GameResInfo info) {
        if (info == null) {
            return;
        }
        mTvGameName.setText(info.getGameName());
        ImageLoader.getInstance().displayImage(info.getGameIcon(), "", mImage,
                ImageConfigConstants.DisplayConfigs.staticPaddedConfig, null, true);

        mTvGameResPreDownload.setVisibility(View.VISIBLE);
        mDownloadBriefContainer.setVisibility(View.VISIBLE);
        mDownloadBriefContent.setVisibility(View.VISIBLE);
        mDownloadBriefIcon.setVisibility(View.GONE);

        mDownloadStarContainer.setVisibility(View.GONE);
        mDownloadActivityContainer.setVisibility(View.GONE);
        mDownloadGiftContainer.setVisibility(View.GONE);

        mDownloadBriefContent.setText(2131821570);


        // The superclass call comes after the view setup, just as in setGameInfo.
        super.setGameResInfo(info);
    }
}
