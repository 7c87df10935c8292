/*
 * Builds the rows of a game download management list and handles their taps, downloads, deletions
 * and click reports; subclasses supply the tab index, the entry origin and how a newly added
 * download becomes a row. Each row builder fills a component ViewObject, stores its source data in
 * the row's mExtraBundle under fixed keys, and attaches one of the three shared callback objects,
 * which read that bundle back when the row is tapped. A DownloadListener registered in onCreate
 * and removed in onDestroy passes add and remove notices from the download module to
 * addDownloadListItem and removeDownloadItem. mListDataComponent is the presenter's own record of
 * the shown rows, and removals update it, the list view and the tab's red-dot count together.
 * Report methods build a string map whose keys and event path depend on getTabIndex() and
 * getFrom().
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.GameCenter.GameBaseInfo;
import com.duowan.GameCenter.GameDetail;
import com.duowan.GameCenter.GameDynamicInfo;
import com.duowan.GameCenter.GameNoticeInfo;
import com.duowan.GameCenter.GameTag;
import com.duowan.GameCenter.GameWelfareInfo;
import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.event.GameDownloadRNEvent;
import com.duowan.kiwi.download.event.OnDownloadCanceled;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemEmptyComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemGroupComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemGuessYouLikeComponent;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.ClickGuard;
import app.core.ComponentTypeKeys;
import app.core.GameInfoUtils;
import app.core.DownloadUtils;
import app.core.GameDownloadReporter;
import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ReactGameCenterHelper;
import app.core.RedDotCountEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;

/**
 * DownloadManagerBasePresenter
 * 抽象的下载管理Presenter
 **/
public abstract class DownloadManagerBasePresenter extends BaseListPresenter<IDownloadMgrListView> {
    /**
     * Log tag used by every KLog call in this class, including the calls inside the anonymous
     * callbacks and the network request below.
     */
    public static final String TAG = DownloadManagerBasePresenter.class.getSimpleName();

    /**
     * Origin given at construction; it is forwarded to openGameCenterDetailFull whenever a
     * download row or a guess row opens the game detail page.
     */
    public String mInitFrom = "";

    /**
     * 点击的时候所在的位置，点击时会把位置存到这里，在汇报埋点时会使用
     */
    public int mCurrentPos;

    /**
     * Forwards download module notices into this presenter. It only receives them between onCreate
     * and onDestroy, and it sits in a final field so the same instance is passed to both
     * addDownloadListener and removeDownloadListener.
     */
    public final DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadListAdd(LocalGameInfo info, AppDownloadInfo appDownloadInfo) {
            // Row creation is left to the subclass, because only the subclass knows whether and
            // where its tab shows the new download.
            addDownloadListItem(info, appDownloadInfo);
        }

        @Override
        public void onDownloadListRemove(LocalGameInfo info, int status) {
            // Looks for a row whose stored AppDownloadInfo matches the removed game and drops it
            // from both this presenter's list and the view.
            removeDownloadItem(info, status);
        }

    };

    //------------------------------------****子类的接口****------------------------------------

    /**
     * 当前子list所在的tab
     */
    public abstract int getTabIndex();

    /**
     * 当前子list是从外部进入还是内部进入
     */
    public abstract int getFrom();

    /**
     * 从外部UI添加下载列表
     */
    public abstract void addDownloadListItem(LocalGameInfo info, AppDownloadInfo appDownloadInfo);

    /**
     * Presenter-side list of rows. Within this class it is only searched and shrunk, by
     * removeDownloadItem, and its size after a removal drives both the red-dot count event and the
     * switch to the empty state.
     */
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mListDataComponent = new ArrayList<>();

    /**
     * initFrom is kept in mInitFrom so that later detail page jumps can pass it on.
     */
    public DownloadManagerBasePresenter(IDownloadMgrListView ibaseListView, String initFrom) {
        super(ibaseListView);
        mInitFrom = initFrom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered after the base setup, so add and remove notices only reach a
        // presenter that has been created; onDestroy undoes this.
        ServiceCenter2.getService(IGameDownloadModule.class).addDownloadListener(mDownloadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the download module from calling addDownloadListItem or
        // removeDownloadItem on a presenter that has been destroyed.
        ServiceCenter2.getService(IGameDownloadModule.class).removeDownloadListener(mDownloadListener);
    }

    /**
     * 根据标签列表显示最多5个标签，列表为空时隐藏标签行
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void bindGameTags(DownloadMgrItemGuessYouLikeComponent.ViewObject holder, ArrayList<GameTag> list) {
        // A null list hides the tag row and lets the subtitle wrap to two lines; a non-null list
        // shows the tag row and keeps the subtitle to one line while the tags are visible.
        if (list == null) {
            holder.mLineTagsParams.setVisibility(View.GONE);
            holder.mTvGameFromParams.setSingleLine(false);
            holder.mTvGameFromParams.setMaxLines(2);
            return;
        } else {
            holder.mLineTagsParams.setVisibility(View.VISIBLE);
            holder.mTvGameFromParams.setSingleLine(true);
        }

        // The five tag slots are filled from matching indexes, slot 5 from index 4 down to slot 1
        // from index 0. A slot is hidden when the list is too short or holds null at that index.
        // For example, a list of three tags shows slots 1 to 3 and hides slots 4 and 5, and any
        // tags past index 4 are never shown.
        if (list.size() > 4) {
            GameTag tag = ListUtils.get(list, 4, null);
            if (tag != null) {
                holder.mTvTag5Params.setText(tag.tagName);
                holder.mTvTag5Params.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTag5Params.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTag5Params.setVisibility(View.GONE);
        }

        if (list.size() > 3) {
            GameTag tag = ListUtils.get(list, 3, null);
            if (tag != null) {
                holder.mTvTag4Params.setText(tag.tagName);
                holder.mTvTag4Params.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTag4Params.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTag4Params.setVisibility(View.GONE);
        }

        if (list.size() > 2) {
            GameTag tag = ListUtils.get(list, 2, null);
            if (tag != null) {
                holder.mTvTag3Params.setText(tag.tagName);
                holder.mTvTag3Params.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTag3Params.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTag3Params.setVisibility(View.GONE);
        }

        if (list.size() > 1) {
            GameTag tag = ListUtils.get(list, 1, null);
            if (tag != null) {
                holder.mTvTag2Params.setText(tag.tagName);
                holder.mTvTag2Params.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTag2Params.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTag2Params.setVisibility(View.GONE);
        }

        if (list.size() > 0) {
            GameTag tag = ListUtils.get(list, 0, null);
            if (tag != null) {
                holder.mTvTag1Params.setText(tag.tagName);
                holder.mTvTag1Params.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTag1Params.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTag1Params.setVisibility(View.GONE);
        }
    }

    /**
     * bundle中需要存储的信息有三类
     * 1、外部使用的信息ExtraInfo
     * 2、当前组件内部使用的信息InternalInfo
     * 3、Event类型要携带进去的信息EvnetTypeInfo
     */
    public LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> getListItem(LocalGameInfo localGameInfo, AppDownloadInfo appDownloadInfo, int canReceivedCouponCnt, int welfareCnt, int originState, MyGameReserveListDetail reserveListDetailInfo) {
        // Builds a download row from both infos. The coupon and welfare counts, originState and
        // reserve detail are written into the row bundle by updateDownloadingItemInfo, where
        // mEvent later reads them back for reporting.
        KLog.info(TAG, "getListItem welfare " + welfareCnt);

        // 数据空校验
        if (localGameInfo == null || appDownloadInfo == null) {
            return null;
        }

        // Status 6 rows are never built. This returns null just like the null-input case, so every
        // caller has to skip null results.
        if (appDownloadInfo.getStatus() == 6) {
            return null;
        }

        // A fresh ViewObject is made per call, so each row owns its own mExtraBundle and no two
        // rows share stored data.
        DownloadMgrItemComponent.ViewObject holder = new DownloadMgrItemComponent.ViewObject();

        // 设置根布局可点击
        holder.mRootLayoutParams.setClickable(true);

        updateDownloadingItemInfo(holder, localGameInfo, appDownloadInfo, canReceivedCouponCnt, welfareCnt, originState, reserveListDetailInfo);


        // mEvent is shared by every download row and every resource row; it tells them apart only
        // by what their bundles contain.
        return new LineItemBuilder<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams>()
                .setLineViewType(DownloadMgrItemComponent.class)
                .setViewObject(holder)
                .setLineEvent(mEvent)
                .build();

    }


    /**
     * originState is a working value here: it is overwritten below with 8, 7 or the refreshed
     * download status, and that final value decides which welfare entries are counted for the
     * badge.
     */
    public LineItem<DownloadMgrItemGuessYouLikeComponent.ViewObject, DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback> getGuessYouLikeListItem(int originState, GameDetail gameDetail) {
        KLog.info(TAG, "getGuessYouLikeListItem type " + originState);

        // 数据空校验
        if (gameDetail == null || gameDetail.gameBaseInfo == null || gameDetail.gameResourceInfo == null) {
            return null;
        }

        DownloadMgrItemGuessYouLikeComponent.ViewObject holder = new DownloadMgrItemGuessYouLikeComponent.ViewObject();

        //1.设置二级标签
        if (gameDetail.gameBaseInfo.dynamicInfo != null && !TextUtils.isEmpty(gameDetail.gameBaseInfo.dynamicInfo.text)) {
            // A non-empty dynamic text wins over tags and brief: it takes the subtitle with up to
            // two lines, and the tag row is hidden.
            holder.mTvGameFromParams.setText(gameDetail.gameBaseInfo.dynamicInfo.text);
            holder.mTvGameFromParams.setSingleLine(false);
            holder.mTvGameFromParams.setMaxLines(2);
            holder.mLineTagsParams.setVisibility(View.GONE);
        } else {
            // Without dynamic text the brief always fills the subtitle; tags, when there are any,
            // go to the tag row through bindGameTags, which also makes the subtitle a single line.
            if (gameDetail.gameBaseInfo.gameTags != null && gameDetail.gameBaseInfo.gameTags.size() > 0) {
                holder.mLineTagsParams.setVisibility(View.VISIBLE);
                bindGameTags(holder, gameDetail.gameBaseInfo.gameTags);
            } else {
                holder.mLineTagsParams.setVisibility(View.GONE);
                holder.mTvGameFromParams.setSingleLine(false);
                holder.mTvGameFromParams.setMaxLines(2);
            }
            holder.mTvGameFromParams.setText(gameDetail.gameBaseInfo.gameBrief);
        }

        // 设置游戏图标
        holder.mImageParams.mImageUrl = gameDetail.gameBaseInfo.gameIcon;
        holder.mImageParams.config = ImageConfigConstants.DisplayConfigs.staticPaddedConfig;

        // 设置根布局可点击
        holder.mRootLayoutParams.setClickable(true);
        // Both the root layout and the action button are clickable, so mEventGuessYouLike receives
        // taps on each of them under two separate view tags.
        holder.mBtnActionParams.setClickable(true);
        // 设置按钮状态
        //UI显示处理
        if (gameDetail.gameBaseInfo.postStatus == 2) {
            //待发布状态，进行游戏中心预约 （这个时候仅可以预约，不能去下载）
            if (gameDetail.gameBaseInfo.isReserve == 0) {
                //未预约
                holder.mBtnActionParams.setBackgroundResource(2131232121);
                holder.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100023));
                holder.mBtnActionParams.setText(2131820929);
                // originState 8 makes getWelfareContent keep only type 3 entries, the same choice
                // getGiftCnt makes when isReserve is 0.
                originState = 8;
            } else {
                //预约成功
                holder.mBtnActionParams.setBackgroundResource(2131232121);
                holder.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100492));
                holder.mBtnActionParams.setText(2131822248);
                // originState 7 falls into the non-8 branch of getWelfareContent, so entries of
                // types 1 and 4 are counted instead.
                originState = 7;
            }
        } else {
            //已发布状态，进行下载游戏
            // 设置下载安装按钮的状态和相应的作用
            AppDownloadInfo appDownloadInfo = GameDownloadObjectUtil.transformation(gameDetail.gameBaseInfo, gameDetail.gameResourceInfo, 8, 3, "", "downloadmanagement");
            // The download info is rebuilt from the game detail and its status refreshed against
            // the device before a button style is picked; a null conversion drops the game from
            // the list.
            if (appDownloadInfo == null) {
                return null;
            }
            GameDownloadUtils.refreshDownloadStatus(BaseApp.gContext, appDownloadInfo);
            // Statuses 6, 2, -1, 20, 21 and 22 leave the game out of the guess list entirely, so
            // the caller gets null for each of them.
            if (appDownloadInfo.getStatus() == 6) {
                return null;
            } else if (appDownloadInfo.getStatus() == 2) {
                return null;
            } else if (appDownloadInfo.getStatus() == -1) {
                return null;
            } else if (appDownloadInfo.getStatus() == 20) {
                return null;
            } else if (appDownloadInfo.getStatus() == 21) {
                return null;
            } else if (appDownloadInfo.getStatus() == 22) {
                return null;
            }
            // The remaining status becomes originState; status 9 there makes getWelfareContent
            // return an empty list, so such a row never shows a gift badge.
            originState = appDownloadInfo.getStatus();
            // Statuses 5, 3 and 9 each get their own button styling; any other status still left
            // after the checks above gets the default style.
            if (appDownloadInfo.getStatus() == 5) {
                // 设置已安装按钮的状态和相应的作用
                holder.mBtnActionParams.setBackgroundResource(2131232122);
                holder.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131101577));
                holder.mBtnActionParams.setText(2131821563);
            } else if (appDownloadInfo.getStatus() == 3) {
                // 设置安装按钮的状态和相应的作用
                holder.mBtnActionParams.setBackgroundResource(2131232122);
                holder.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131101577));
                holder.mBtnActionParams.setText(2131821555);
            } else if (appDownloadInfo.getStatus() == 9) {
                // 设置已预约按钮的状态和相应的作用
                holder.mBtnActionParams.setBackgroundResource(2131232121);
                holder.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100492));
                holder.mBtnActionParams.setText(2131821333);
            } else {
                // 设置下载按钮的状态和相应的作用
                holder.mBtnActionParams.setBackgroundResource(2131232120);
                holder.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131099885));
                holder.mBtnActionParams.setText(2131821559);
            }

        }

        //清单 礼包显示方式
        ArrayList<GameWelfareInfo> content = getWelfareContent(originState, gameDetail.gameWelfareInfoList);
        // getWelfareContent never returns null, so welfareCnt is simply the number of entries it
        // kept, and 0 when none qualify.
        int welfareCnt = 0;
        if (content != null) {
            welfareCnt = ListUtils.size(content);
        }

        //优惠券 礼包显示处理
        int canReceivedCouponCnt = gameDetail.canReceivedCouponCnt;
        // Only one badge is shown and coupons take priority over welfare. Without a badge the game
        // name may use 11 ems; with a badge it is cut to 6 to leave room. For example, 2 coupons
        // and 3 gifts show "2优惠券", while the gift count of 3 is only kept in the bundle.
        if (canReceivedCouponCnt <= 0 && welfareCnt <= 0) {
            holder.mTvGameNameParams.mMaxEms = 11;
            holder.mTvTag6Params.setVisibility(View.GONE);
        } else {
            //礼包和优惠券只显示一个
            holder.mTvTag6Params.setVisibility(View.VISIBLE);
            if (canReceivedCouponCnt > 0) {
                holder.mTvTag6Params.setText(String.format(Locale.getDefault(), "%d优惠券", canReceivedCouponCnt));
                holder.mTvTag6Params.setBackgroundResource(2131231429);
                holder.mTvTag6Params.setTextColor(BaseApp.gContext.getResources().getColor(2131100024));
                Drawable drawable = BaseApp.gContext.getResources().getDrawable(2131235424);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); // 必须设置图片大小，否则不显示
                holder.mTvTag6Params.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.mTvTag6Params.setText(String.format(Locale.getDefault(), "%d礼包", welfareCnt));
                holder.mTvTag6Params.setBackgroundResource(2131231431);
                holder.mTvTag6Params.setTextColor(BaseApp.gContext.getResources().getColor(2131100023));
                Drawable drawable = BaseApp.gContext.getResources().getDrawable(2131235425);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); // 必须设置图片大小，否则不显示
                holder.mTvTag6Params.setCompoundDrawables(drawable, null, null, null);
            }
            holder.mTvGameNameParams.mMaxEms = 6;
        }
        holder.mTvGameNameParams.setText(gameDetail.gameBaseInfo.gameName);

        //存储附加参数
        holder.mExtraBundle.putInt("welfareCount", welfareCnt);
        // The counts are saved under welfareCount and couponCnt so getWelfareCnt and getCouponCnt
        // can report them on click, and the whole GameDetail is saved so the click handler can
        // open, reserve or download the game without another lookup.
        holder.mExtraBundle.putInt("couponCnt", canReceivedCouponCnt);
        setGuessYouLikeListGameDetail(holder.mExtraBundle, gameDetail);

        // Guess rows use mEventGuessYouLike, whose view tags differ from the ones mEvent handles.
        return new LineItemBuilder<DownloadMgrItemGuessYouLikeComponent.ViewObject, DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback>()
                .setLineViewType(DownloadMgrItemGuessYouLikeComponent.class)
                .setViewObject(holder)
                .setLineEvent(mEventGuessYouLike)
                .build();

    }

    /**
     * Reads the count written when the row was built; a null bundle or a missing key both give 0.
     */
    public int getWelfareCnt(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }
        return bundle.getInt("welfareCount", 0);
    }

    /**
     * Same rule as getWelfareCnt: a null bundle or a row built without a coupon count gives 0.
     */
    public int getCouponCnt(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }
        return bundle.getInt("couponCnt", 0);
    }

    /**
     * Reads back what setGameReserveListDetailInfo stored; when nothing was stored under the key,
     * Bundle gives null.
     */
    public MyGameReserveListDetail getGameReserveListDetailInfo(Bundle bundle) {
        return (MyGameReserveListDetail) bundle.getSerializable("MyGameReserveListDetail");
    }

    /**
     * A null detail leaves the bundle untouched, so a later read gives whatever was stored before,
     * or null for a fresh row.
     */
    public void setGameReserveListDetailInfo(Bundle bundle, MyGameReserveListDetail curDetail) {
        if (bundle == null || curDetail == null) {
            return;
        }
        bundle.putSerializable("MyGameReserveListDetail", curDetail);
    }

    /**
     * LocalGameInfo is only present when setAppDownloadInfo was handed a non-null localGameInfo;
     * otherwise this gives null.
     */
    public LocalGameInfo getLocalGameInfo(Bundle mExtraBundle) {
        return (LocalGameInfo) mExtraBundle.getSerializable("LocalGameInfo");
    }

    public AppDownloadInfo getAppDownloadInfo(Bundle mExtraBundle) {
        return (AppDownloadInfo) mExtraBundle.getSerializable("AppDownloadInfo");
    }

    /**
     * Stores the download info first, then the local info only when it is non-null. A null
     * curAppDownloadInfo stores neither, so such a row is skipped by removeDownloadItem and gets
     * no detail jump on tap.
     */
    public void setAppDownloadInfo(Bundle mExtraBundle, LocalGameInfo localGameInfo, AppDownloadInfo curAppDownloadInfo) {
        if (mExtraBundle == null || curAppDownloadInfo == null) {
            return;
        }
        mExtraBundle.putSerializable("AppDownloadInfo", curAppDownloadInfo);
        if (localGameInfo == null) {
            return;
        }
        mExtraBundle.putSerializable("LocalGameInfo", localGameInfo);
    }

    /**
     * Present only on rows built by getResListItem; its presence lets the click handler send a
     * resource click report when no download info is stored.
     */
    public GameResInfo getGameResInfo(Bundle mExtraBundle) {
        return (GameResInfo) mExtraBundle.getSerializable("GameResInfo");
    }

    /**
     * A null resInfo stores nothing, which leaves the row without either key that the click
     * handler looks for.
     */
    public void setGameResInfo(Bundle mExtraBundle, GameResInfo resInfo) {
        if (mExtraBundle == null || resInfo == null) {
            return;
        }
        mExtraBundle.putSerializable("GameResInfo", resInfo);
    }

    /**
     * Gives the GameDetail stored by getGuessYouLikeListItem, or null when the bundle holds none.
     */
    public GameDetail getGuessYouLikeListGameDetail(Bundle mExtraBundle) {
        return (GameDetail) mExtraBundle.getSerializable("GameDetail");
    }

    public void setGuessYouLikeListGameDetail(Bundle mExtraBundle, GameDetail curAppDownloadInfo) {
        if (mExtraBundle == null || curAppDownloadInfo == null) {
            return;
        }
        mExtraBundle.putSerializable("GameDetail", curAppDownloadInfo);
    }

    /**
     * Picks display text by priority: the first notice as "tag | text" when both parts are
     * non-empty, then the dynamic text, then the brief, which may itself be null. For example, tag
     * "New" and text "Beta" give "New | Beta".
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public String getContent(GameDetail gameDetail) {

        if (gameDetail == null)
            return null;

        GameBaseInfo baseInfo = gameDetail.gameBaseInfo;
        if (baseInfo == null) {
            return null;
        }

        ArrayList<GameNoticeInfo> infoList = baseInfo.noticeInfo;
        // Only the first notice is checked; if it lacks either part the method falls through to
        // the dynamic text instead of trying later notices.
        if (!ListUtils.empty(infoList)) {
            GameNoticeInfo item = ListUtils.get(infoList, 0, null);
            if (item != null) {
                String one = item.tag;
                String two = item.text;
                if (!TextUtils.isEmpty(one) && !TextUtils.isEmpty(two)) {
                    return one + " | " + two;
                }
            }
        }

        GameDynamicInfo dynamicInfo = baseInfo.dynamicInfo;
        if (dynamicInfo != null) {
            String text = dynamicInfo.text;
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }

        String gameBrief = baseInfo.gameBrief;
        return gameBrief;
    }

    /**
     * Fetches one page of the guess list from the given start. A response goes straight to the
     * callback; an error goes out with code 0 and the exception message, or the text "onError"
     * when no exception object is given.
     */
    public void getGuessYouLikeList(int start, final DataCallback<MyGameReserveListGuessResp> callback) {
        new WupFunction.GameDownloadUiWupFunction.myGameReserveListGuess(start) {
            @Override
            public void onResponse(MyGameReserveListGuessResp response, boolean isFromCache) {
                // The base handler runs first, before the caller's callback sees the result.
                super.onResponse(response, isFromCache);
                callback.onResponseInner(response, isFromCache);
            }

            @Override
            public void onError(DataException error, boolean isCache) {
                super.onError(error, isCache);
                if (error != null) {
                    KLog.error(DownloadManagerBasePresenter.TAG, "myGameReserveListGuess callback : " + error.getMessage());
                    callback.onErrorInner(0, error.getMessage(), isCache);
                } else {
                    KLog.error(DownloadManagerBasePresenter.TAG, "myGameReserveListGuess callback : null ");
                    callback.onErrorInner(0, "onError", isCache);
                }
            }
        }.execute();
    }


    //------------------------------------****生成Event事件的信息****------------------------------------

    public final DownloadMgrItemComponent.ItemParams mEvent = new DownloadMgrItemComponent.ItemParams() {
        /**
         * 点击回调
         *
         * @return 是否消费掉点击
         */
        @Override
        public boolean clickCallback(final Activity activity, View view, String viewTag, @NonNull Bundle bundle, int position) {

            // The position is recorded before any branch, so the report code that reads
            // mCurrentPos sees the tapped row even when the tap is later ignored.
            mCurrentPos = position;
            // Only root layout taps are handled here; any other view tag returns false so the tap
            // is left unconsumed.
            if (viewTag.equals("DownloadMgrItemComponent-ROOT_LAYOUT")) {
                // 防止疯狂点击，弹出多个页面
                if (ClickGuard.isRapidClick(500)) {
                    // A rapid repeat tap is consumed with no action, so it neither opens a page
                    // nor sends a report.
                    return true;
                }

                // Download rows carry AppDownloadInfo and resource rows carry GameResInfo; either
                // can be null here.
                AppDownloadInfo info = getAppDownloadInfo(bundle);
                GameResInfo resInfo = getGameResInfo(bundle);

                // 点击跳转游戏详情(仅对于系统下载的游戏才跳转)
                int gameId = -1;
                // The detail jump needs a positive gameId or baseGameId and a downloadArea outside
                // the third-party, failed, installing and special groups. When info exists but
                // fails these checks, the tap is consumed with no jump and no report.
                if (null != info) {
                    gameId = info.getGameId();
                    int baseGameId = info.getBaseGameId();
                    int downloadArea = info.getDownloadArea();
                    if ((gameId > 0 || baseGameId > 0) && !GameDownloadConstants.isThirdAreaDownload(downloadArea) && !GameDownloadConstants.isFailedStatus(downloadArea) && !GameDownloadConstants.isInstallingStatus(downloadArea) && !GameDownloadConstants.isSpecialStatus(downloadArea)) {

                        //附庸游戏
                        if (GameDownloadConstants.isUnknownStatus(info.getDownloadArea()) && info.getPersonalUid() != 0) {
                            // When downloadArea is in the unknown group and a personal uid is set,
                            // the community page opens instead of the game detail page.
                            RouterHelper.jumpToGameCommunityModule(info.getPersonalUid(), 0, "downloadmanagement",
                                    info.getPreVid(), info.getPrePost());

                        } else {
                            //点击跳转
                            ReactGameCenterHelper.openGameCenterDetailFull(activity, "downloadmanagement", gameId,
                                    info.getName(), 0, "", mInitFrom, "");
                        }
                    } else {
                        return true;
                    }
                }

                // itemType holds the originState stored by updateDownloadingItemInfo; value 1
                // sends the guess-list report, other download rows send the regular click report.
                // Resource rows never store itemType, so getInt gives 0, and having no download
                // info they fall to the resource report.
                int itemType = bundle.getInt("itemType");
                // 点击上报
                if (itemType == 1 && info != null) {
                    gameId = info.getGameId();
                    String name = info.getName();

                    reportClickGuessYouLikeEvent(getCouponCnt(bundle), getWelfareCnt(bundle), "gamedetail", "nothing", gameId, info.getBaseGameId(), name);
                } else if (info != null) {
                    reportGameClickEvent(getCouponCnt(bundle), getWelfareCnt(bundle), info, "other", "online");
                } else if (resInfo != null) {
                    reportGameResClickEvent(resInfo, "other", "online");
                }

                // A root tap that reaches this point is always consumed, whether or not a page was
                // opened.
                return true;
            } else {
                // 没有消费点击
                return false;
            }
        }

        /**
         * 长按点击回调
         *
         * @return 是否消费掉长按
         */
        @Override
        public boolean longClickCallback(String viewTag, @NonNull Bundle bundle, int position) {
            // Root long presses go to doLongClickCallback, which subclasses can override; the base
            // version returns false.
            if (viewTag.equals("DownloadMgrItemComponent-ROOT_LAYOUT")) {
                return doLongClickCallback(viewTag, bundle, position);
            } else {
                // 没有消费长按，传递事件给父类
                return super.longClickCallback(viewTag, bundle, position);
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            super.onBindViewHolder(position);
        }
    };

    /**
     * Hook for subclasses; returning false leaves the long press unconsumed.
     */
    public boolean doLongClickCallback(String viewTag, @NonNull Bundle bundle, int position) {
        return false;
    }


    //------------------------------------****生成EmptyEvent事件的信息****------------------------------------

    public final DownloadMgrItemEmptyComponent.EmptyLineCallback mEventEmpty = new DownloadMgrItemEmptyComponent.EmptyLineCallback() {
        /**
         * 点击回调
         *
         * @return 是否消费掉点击
         */
        @Override
        public boolean clickCallback(final Activity activity, View view, String viewTag, @NonNull Bundle bundle, int position) {
            // The empty row's button opens game center home and reports with gameId -1, which
            // reportClickGuessYouLikeEvent writes as a null gameid.
            if (viewTag.equals("DownloadMgrItemEmptyComponent-BTN_MORE_GAME")) {

                // 预约下载逛逛别的游戏,直接跳游戏中心
                ReactGameCenterHelper.openGameCenterHome(activity, "downloadmanagement");

                reportClickGuessYouLikeEvent(0, 0, "gamecenterbutton", "nothing", -1, -1, "");

                return true;
            } else {
                // 没有消费点击，传递事件给父类
                return super.clickCallback(activity, view, viewTag, bundle, position);
            }
        }

    };


    //------------------------------------****生成GuessYouLike事件的信息****------------------------------------

    public final DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback mEventGuessYouLike = new DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback() {
        /**
         * 点击回调
         *
         * @return 是否消费掉点击
         */
        @Override
        public boolean clickCallback(final Activity activity, View view, String viewTag, @NonNull Bundle bundle, int position) {

            // Root taps open game detail and report the click; action button taps reserve or
            // download depending on postStatus; any other tag is left unconsumed.
            if (viewTag.equals("DownloadMgrItemGuessYouLikeAppointmentComponent-ROOT_LAYOUT")) {
                // 防止疯狂点击，弹出多个页面
                if (ClickGuard.isRapidClick(500)) {
                    return true;
                }

                GameDetail gameDetail = getGuessYouLikeListGameDetail(bundle);

                // 点击跳转游戏详情
                if (null != gameDetail) {
                    if (gameDetail != null && gameDetail.gameBaseInfo != null) {
                        //点击跳转
                        ReactGameCenterHelper.openGameCenterDetailFull(activity, "downloadmanagement", gameDetail.gameBaseInfo.gameId,
                                gameDetail.gameBaseInfo.gameName, 0, "", mInitFrom, "");
                        // 点击上报
                        reportClickGuessYouLikeEvent(getCouponCnt(bundle), getWelfareCnt(bundle), "gamedetail", "nothing", gameDetail.gameBaseInfo.gameId, gameDetail.gameBaseInfo.baseGameId, gameDetail.gameBaseInfo.gameName);
                    }
                }
                return true;
            } else if (viewTag.equals("DownloadMgrItemGuessYouLikeAppointmentComponent-BTN_ACTION")) {
                GameDetail gameDetail = getGuessYouLikeListGameDetail(bundle);

                // Incomplete details consume the tap with no action; the same three fields are
                // required when the row is built, so this only trips on a bundle missing its
                // GameDetail.
                if (gameDetail == null || gameDetail.gameBaseInfo == null || gameDetail.gameResourceInfo == null) {
                    return true;
                }

                // Without an activity from the list view nothing starts, though the tap is still
                // consumed.
                if (mIBaseListView.getActivity() == null) {
                    return true;
                }
                //按发布状态处理
                if (gameDetail.gameBaseInfo.postStatus == 2) {
                    //待发布状态，进行游戏中心预约 （这个时候仅可以预约，不能去下载）
                    if (gameDetail.gameBaseInfo.isReserve == 0) {
                        //未预约
                        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                            // Reserving needs a logged-in user; otherwise the login page opens,
                            // and no reservation or report is made.
                            doClickGuessYouLikeAppointment(activity, gameDetail, position);
                        } else {
                            // 去登陆
                            RouterHelper.login(activity);
                        }
                    } else if (gameDetail.gameBaseInfo.isReserve == 1) {
                        //预约成功 ,上报点击即可
                        reportClickGuessYouLikeEvent(getCouponCnt(bundle), getWelfareCnt(bundle), "recommendbutton", "nothing", gameDetail.gameBaseInfo.gameId, gameDetail.gameBaseInfo.baseGameId, gameDetail.gameBaseInfo.gameName);
                    } else {
                        KLog.error(DownloadManagerBasePresenter.TAG, "click not doing.....  %s", gameDetail.gameBaseInfo);
                    }
                } else if (gameDetail.gameBaseInfo.postStatus == 1) {
                    // postStatus 1 starts a download; any status other than 1 and 2 is only
                    // logged.
                    doClickGuessYouLikeDownload(activity, gameDetail);
                } else {
                    KLog.error(DownloadManagerBasePresenter.TAG, "click not doing.....  %s", gameDetail.gameBaseInfo);
                }
                return true;
            } else {
                // 没有消费点击
                return false;
            }
        }

    };

    /**
     * 预约按钮事件
     */
    private void doClickGuessYouLikeAppointment(final Activity activity, final GameDetail gameDetail, final int position) {
        // Asks the reserve helper to reserve the game. On success, isReserve is set to 1 on the
        // GameDetail passed in and the row is restyled; on failure or error a toast is shown. The
        // click report below does not depend on the outcome.
        if (gameDetail == null) {
            return;
        }


        // The base game id is cast from long to int for this call.
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameReserveHelper()
                .doGameReserve(activity, gameDetail.gameBaseInfo.gameId, gameDetail.gameBaseInfo.gameName, (int) gameDetail.gameBaseInfo.baseGameId, "downloadmanagement", "",
                        "downloadmanagement", "0", 1, 8, true, null, new DataCallback<Boolean>() {
                            @Override
                            public void onError(@NonNull CallbackError error) {
                                ToastUtil.showToast("预约失败");
                            }

                            @Override
                            public void onResponse(final Boolean isReserveSuc, Object extra) {
                                // The result is applied on the main thread because it changes row
                                // data and notifies the list view.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isReserveSuc) {
                                            gameDetail.gameBaseInfo.isReserve = 1;
                                            //预约成功，更新列表中的UI
                                            updateItemOfAppointmentGuessYouLike(gameDetail, position);

                                        } else {
                                            ToastUtil.showToast("预约失败");
                                        }
                                    }
                                });

                            }
                        });


        // 点击上报
        reportClickGuessYouLikeEvent(gameDetail.canReceivedCouponCnt, getGiftCnt(gameDetail), "recommendbutton", "reverse", gameDetail.gameBaseInfo.gameId, gameDetail.gameBaseInfo.baseGameId, gameDetail.gameBaseInfo.gameName);


    }

    /**
     * 点击下载
     */
    private void doClickGuessYouLikeDownload(final Activity activity, final GameDetail gameDetail) {
        if (gameDetail == null) {
            return;
        }
        // Converts the detail with 1 as the third argument, where the row builder uses 8, and
        // starts it through realDownloadStart before reporting the download button click.
        realDownloadStart(activity, GameDownloadObjectUtil.transformation(gameDetail.gameBaseInfo, gameDetail.gameResourceInfo, 1,
                3, "", "downloadmanagement"));
        reportClickGuessYouLikeEvent(gameDetail.canReceivedCouponCnt, getGiftCnt(gameDetail), "recommendbutton", "download", gameDetail.gameBaseInfo.gameId, gameDetail.gameBaseInfo.baseGameId, gameDetail.gameBaseInfo.gameName);

    }

    /**
     * Counts welfare the way the guess row does for a pending game: isReserve 0 keeps type 3
     * entries, any other value keeps types 1 and 4. For example, two valid type 1 gifts with
     * isReserve 1 give 2.
     */
    private int getGiftCnt(GameDetail gameDetail) {
        if (gameDetail == null) {
            return 0;
        }
        int isReserve = gameDetail.gameBaseInfo.isReserve;
        ArrayList<GameWelfareInfo> content = getWelfareContent(isReserve == 0 ? 8 : 7, gameDetail.gameWelfareInfoList);

        int welfareCnt = 0;
        if (content != null) {
            welfareCnt = ListUtils.size(content);
        }

        return welfareCnt;
    }

    /**
     * 更新预约按钮的状态，在预约成功以后
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    final void updateItemOfAppointmentGuessYouLike(final GameDetail gameDetail, final int position) {
        // Looks the row up by position in the list view's data source; if the position is empty or
        // no longer holds a guess row, nothing is changed.
        LineItem<? extends Parcelable, ? extends ItemClickCallback> listItem = ListUtils.get(mIBaseListView.getDataSource(), position, null);
        if (listItem == null || listItem.getLineItem() == null || !ComponentTypeKeys.isViewTypeOf(DownloadMgrItemGuessYouLikeComponent.class, listItem)) {
            return;
        }

        // The unchecked cast is guarded by the view type check above.
        DownloadMgrItemGuessYouLikeComponent.ViewObject lineItem = ((LineItem<DownloadMgrItemGuessYouLikeComponent.ViewObject, DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback>) listItem).getLineItem();


        // Mirrors the button styling getGuessYouLikeListItem uses for postStatus 2, so a restyled
        // row matches a newly built one.
        if (gameDetail.gameBaseInfo.isReserve == 0) {
            //未预约
            lineItem.mBtnActionParams.setBackgroundResource(2131232121);
            lineItem.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100023));
            lineItem.mBtnActionParams.setText(2131820929);
        } else {
            //预约成功
            lineItem.mBtnActionParams.setBackgroundResource(2131232121);
            lineItem.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100492));
            lineItem.mBtnActionParams.setText(2131822248);
        }
        mIBaseListView.notifyItemChanged(position, "update");
    }

    /**
     * Builds the report for blank-state and guess-list clicks. Coupons win over gifts for
     * gift_label and gift_num, and neither key is set when both counts are 0. Tabs 0 and 1 write
     * "from" and use the download or appointment path; tab 2 writes "from_source" and the game
     * name and uses the update path; any other tab sends nothing.
     */
    private void reportClickGuessYouLikeEvent(final int couponCount, final int count, String area, String buttonType, final int gameId, final long gameBaseId, String gameName) {

        HashMap<String, String> map = new HashMap<>();

        MapUtils.put(map, "area", area);
        MapUtils.put(map, "game_baseid", String.valueOf(gameBaseId));

        if (couponCount > 0) {
            MapUtils.put(map, "gift_label", "coupon");
            MapUtils.put(map, "gift_num", String.valueOf(couponCount));
        } else if (count > 0) {
            //礼包个数
            MapUtils.put(map, "gift_label", "gift");
            MapUtils.put(map, "gift_num", String.valueOf(count));
        }

        // A negative gameId, such as the -1 from the empty row, is stored with a null value
        // instead of "-1".
        if (gameId >= 0) {
            MapUtils.put(map, "gameid", String.valueOf(gameId));
        } else {
            MapUtils.put(map, "gameid", null);
        }

        MapUtils.put(map, "buttontype", buttonType);

        //本地下载
        if (getTabIndex() == 0) {
            if (getFrom() == 0) {
                MapUtils.put(map, "from", "gc");
            } else {
                MapUtils.put(map, "from", "app");

            }
            GameDownloadReporter.realReportToStatics("usr/click/download-page/gc-download-management-blank", map);

        }
        //预约
        else if (getTabIndex() == 1) {
            if (getFrom() == 0) {
                MapUtils.put(map, "from", "gc");
            } else {
                MapUtils.put(map, "from", "app");

            }
            GameDownloadReporter.realReportToStatics("usr/click/appointment-page/gc-download-management-blank", map);
        }
        //游戏更新
        else if (getTabIndex() == 2) {
            MapUtils.put(map, "gamename", gameName);

            if (getFrom() == 0) {
                MapUtils.put(map, "from_source", "gc");
            } else {
                MapUtils.put(map, "from_source", "app");

            }
            GameDownloadReporter.realReportToStatics("usr/click/update-page/gc-download-management-blank", map);

        }

    }

    //------------------------------------****公共的业务类****------------------------------------

    /**
     * 更新当前正在下载的Item信息
     */
    public void updateDownloadingItemInfo(DownloadMgrItemComponent.ViewObject holder, LocalGameInfo localGameInfo, AppDownloadInfo appDownloadInfo, int canReceivedCouponCnt,
                                          int welfareCnt, int originState, MyGameReserveListDetail reserveListDetailInfo) {
        // A null holder or localGameInfo returns with no change. A missing download info is
        // rebuilt from localGameInfo, so a row can be refreshed from local data alone.
        if (localGameInfo == null || holder == null) {
            return;
        }
        // 获取下载按钮的状态
        if (appDownloadInfo == null) {
            appDownloadInfo = GameDownloadObjectUtil.transformation(localGameInfo);
        }
        // 设置按钮的状态和相应的作用
        holder.setGameInfo(canReceivedCouponCnt, welfareCnt, reserveListDetailInfo, localGameInfo, appDownloadInfo);

        // 设置当前tab的标签
        holder.setPageInfo(mIBaseListView.getCRefLabel(), getTabIndex(), getFrom(), mIBaseListView.isVisibleToUser(), originState);

        //存储附加参数
        holder.mExtraBundle.putInt("itemType", originState);
        // originState is also stored as itemType, which mEvent's click handler uses to pick the
        // report; the two counts are read back by getWelfareCnt and getCouponCnt.
        holder.mExtraBundle.putInt("welfareCount", welfareCnt);
        holder.mExtraBundle.putInt("couponCnt", canReceivedCouponCnt);

        // The reserve detail is stored only when it is non-null.
        setGameReserveListDetailInfo(holder.mExtraBundle, reserveListDetailInfo);

        // bundle中需要存储的信息有三类
        // 1、外部使用的信息ExtraInfo
        // 2、当前组件内部使用的信息InternalInfo
        // 3、Event类型要携带进去的信息EvnetTypeInfo
        setAppDownloadInfo(holder.mExtraBundle, localGameInfo, appDownloadInfo);

    }

    /**
     * 获取空的Item：当前无数据，指导用户回到游戏中心
     */
    public LineItem<DownloadMgrItemEmptyComponent.ViewObject, DownloadMgrItemEmptyComponent.EmptyLineCallback> getListItemEmpty(@StringRes int msg) {
        // msg is a string resource id; the row uses mEventEmpty so its button opens game center
        // home.
        DownloadMgrItemEmptyComponent.ViewObject holder = new DownloadMgrItemEmptyComponent.ViewObject();
        holder.mTvMessageParams.setText(msg);

        // 设置按钮可点击
        holder.mBtnMoreGameParams.setClickable(true);

        return new LineItemBuilder<DownloadMgrItemEmptyComponent.ViewObject, DownloadMgrItemEmptyComponent.EmptyLineCallback>()
                .setLineViewType(DownloadMgrItemEmptyComponent.class)
                .setViewObject(holder)
                .setLineEvent(mEventEmpty)
                .build();
    }

    /**
     * 获取分组的名字
     */
    public LineItem<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> getListItemGroup(@StringRes int txtResId) {
        // Group header rows get no line event, so taps on them are not handled by this presenter.
        DownloadMgrItemGroupComponent.ViewObject holder = new DownloadMgrItemGroupComponent.ViewObject();
        holder.mTvGroupNameParams.setText(txtResId);

        return new LineItemBuilder<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback>()
                .setLineViewType(DownloadMgrItemGroupComponent.class)
                .setViewObject(holder)
                .build();
    }

    /**
     * 获取游戏资源更新的Item
     */
    public LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> getResListItem(GameResInfo info, int originState) {

        // Resource rows reuse the download row component and mEvent but store GameResInfo instead
        // of AppDownloadInfo, which is how the click handler and removeDownloadItem tell the two
        // kinds apart.
        DownloadMgrItemComponent.ViewObject holder = new DownloadMgrItemComponent.ViewObject();

        // 设置根布局可点击
        holder.mRootLayoutParams.setClickable(true);

        holder.setGameResInfo(info);
        // 设置当前tab的标签
        holder.setPageInfo(mIBaseListView.getCRefLabel(), getTabIndex(), getFrom(), mIBaseListView.isVisibleToUser(), originState);

        setGameResInfo(holder.mExtraBundle, info);

        return new LineItemBuilder<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams>()
                .setLineViewType(DownloadMgrItemComponent.class)
                .setViewObject(holder)
                .setLineEvent(mEvent)
                .build();

    }

    /**
     * Always returns a new list, which is empty for a null or empty input or for originState 9.
     * originState 8 keeps type 3 entries; any other state keeps types 1 and 4. An entry also needs
     * the current time within its start and end and at least one unused count. For example,
     * welfareCount 5 with welfareUsedCount 5 is dropped, since 5 - 5 = 0.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public ArrayList<GameWelfareInfo> getWelfareContent(int originState, List<GameWelfareInfo> list) {

        ArrayList<GameWelfareInfo> gameWelfareList = new ArrayList<GameWelfareInfo>();

        if (list == null || list.size() <= 0 || originState == 9) {
            return gameWelfareList;
        }

        if (originState != 8) {//类型1或4的礼包领取
            for (int i = 0; i < list.size(); i++) {
                GameWelfareInfo appGiftItem = ListUtils.get(list, i, null);
                if (appGiftItem == null) {
                    continue;
                }
                // startTime and endTime are in seconds; the long literal 1000l makes each product
                // a long in milliseconds, the same unit as currentTimeMillis.
                if ((appGiftItem.welfareType == 1 || (appGiftItem.welfareType == 4))
                        && (appGiftItem.startTime * 1000l <= System.currentTimeMillis()
                        && appGiftItem.endTime * 1000l >= System.currentTimeMillis()) && (appGiftItem.welfareCount - appGiftItem
                        .welfareUsedCount) > 0) {
                    ListUtils.add(gameWelfareList, appGiftItem);
                }
            }
        } else {//未预约时类型3的礼包领取
            for (int i = 0; i < list.size(); i++) {
                GameWelfareInfo appGiftItem = ListUtils.get(list, i, null);
                if (appGiftItem == null) {
                    continue;
                }
                if ((appGiftItem.welfareType == 3) && ((appGiftItem.startTime * 1000l
                        <= System.currentTimeMillis() && appGiftItem.endTime * 1000l >= System.currentTimeMillis()))
                        && (appGiftItem.welfareCount - appGiftItem.welfareUsedCount) > 0) {
                    ListUtils.add(gameWelfareList, appGiftItem);
                }
            }
        }

        return gameWelfareList;
    }

    /**
     * Reports a reservation-list click; baseGameId is cast to int before the id overload turns
     * both ids into strings. A null detail sends nothing.
     */
    public void reportClickEvent(final int couponCnt, final int count, final String buttonType, MyGameReserveListDetail mAppDownloadInfo, String area, final String position) {
        if (mAppDownloadInfo == null) {
            return;
        }

        reportClickEvent(couponCnt, count, buttonType, mAppDownloadInfo.gameId, (int) mAppDownloadInfo.baseGameId, mAppDownloadInfo.gameName, area, position);
    }

    /**
     * Download row clicks always report "nothing" as the button type. A null info sends nothing.
     */
    public void reportGameClickEvent(final int couponCnt, final int count, AppDownloadInfo mAppDownloadInfo, String mArea, final String position) {
        if (mAppDownloadInfo == null) {
            return;
        }

        reportClickEvent(couponCnt, count, "nothing", mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(), mAppDownloadInfo.getName(), mArea, position);
    }

    /**
     * Resource clicks carry no base id, so "-1" is sent, and gameType 1 sets them apart from the 0
     * the int-id overload passes.
     */
    public void reportGameResClickEvent(GameResInfo mAppDownloadInfo, String mArea, final String position) {
        if (mAppDownloadInfo == null) {
            return;
        }

        reportClickEvent(0, 0, "nothing", String.valueOf(mAppDownloadInfo.getGameId()), "-1", mAppDownloadInfo.getGameName(), mArea, position, 1);
    }

    /**
     * Turns both ids into strings and passes gameType 0.
     */
    public void reportClickEvent(final int couponCnt, final int count, final String buttonType, final int id, final int id1, final String gameName, String area, final String position) {
        reportClickEvent(couponCnt, count, buttonType, String.valueOf(id), String.valueOf(id1), gameName, area, position, 0);
    }


    /**
     * Main click report. gift_label and gift_num follow the same coupon-first rule as the guess
     * report. Tab 0 adds resource_type; tab 2 sends the raw id string, from_source and is_ignore
     * "0" with no position; any tab other than 0, 1 and 2 sends nothing.
     */
    public void reportClickEvent(final int couponCnt, final int count, final String buttonType, String gameIdVid, String baseGameId, final String gameName, String area, final String position, int gameType) {

        HashMap<String, String> map = new HashMap<>();

        UnbindViewRefs.takeUnbindViewRef("预约/index" + (mCurrentPos - 1));
        if (couponCnt > 0) {
            MapUtils.put(map, "gift_label", "coupon");
            MapUtils.put(map, "gift_num", String.valueOf(couponCnt));
        } else if (count > 0) {
            //礼包个数
            MapUtils.put(map, "gift_label", "gift");
            MapUtils.put(map, "gift_num", String.valueOf(count));
        }

        MapUtils.put(map, "area", area);
        MapUtils.put(map, "gamename", gameName);
        // baseGameId is already a string here; String.valueOf gives it back, or the text "null"
        // for a null value.
        MapUtils.put(map, "game_baseid", String.valueOf(baseGameId));
        MapUtils.put(map, "buttontype", buttonType);


        //本地下载
        if (getTabIndex() == 0) {
            if (getFrom() == 0) {
                MapUtils.put(map, "from", "gc");
            } else {
                MapUtils.put(map, "from", "app");

            }
            // The id string is parsed with -1 as the fallback; a negative result marks the source
            // third-party and is reported as the gameid. For example, "-1" from a resource row
            // gives gameid "-1" and source third-party.
            int gameId = ParseUtil2.parseInt(gameIdVid, -1);
            if (gameId < 0) {
                MapUtils.put(map, "source", "third-party");

            } else {
                MapUtils.put(map, "source", "gc");
            }
            MapUtils.put(map, "gameid", String.valueOf(gameId));
            MapUtils.put(map, "position", position);
            MapUtils.put(map, "resource_type", String.valueOf(gameType));
            GameDownloadReporter.realReportToStatics("usr/click/download-page/gc-download-management", map);

        }
        //预约
        else if (getTabIndex() == 1) {
            if (getFrom() == 0) {
                MapUtils.put(map, "from", "gc");
            } else {
                MapUtils.put(map, "from", "app");

            }
            // Same parsing rule as tab 0, but this tab adds no resource_type.
            int gameId = ParseUtil2.parseInt(gameIdVid, -1);
            if (gameId < 0) {
                MapUtils.put(map, "source", "third-party");

            } else {
                MapUtils.put(map, "source", "gc");
            }


            MapUtils.put(map, "gameid", String.valueOf(gameId));

            MapUtils.put(map, "position", position);
            GameDownloadReporter.realReportToStatics("usr/click/appointment-page/gc-download-management", map);
        }
        //游戏更新
        else if (getTabIndex() == 2) {
            if (getFrom() == 0) {
                MapUtils.put(map, "from_source", "gc");
            } else {
                MapUtils.put(map, "from_source", "app");

            }
            MapUtils.put(map, "gameid", gameIdVid);
            MapUtils.put(map, "is_ignore", "0");

            GameDownloadReporter.realReportToStatics("usr/click/update-page/gc-download-management", map);

        }
    }

    /**
     * Tabs 0 and 1 post the given event type; tab 2 always posts type 10 whatever is passed in;
     * any other tab posts nothing.
     */
    private void sendGameDownloadEvent(AppDownloadInfo appDownloadInfo, int eventType) {
        //本地下载
        if (getTabIndex() == 0) {
            ArkUtils.send(new GameDownloadEvent(appDownloadInfo, eventType));
        }
        //预约
        else if (getTabIndex() == 1) {
            ArkUtils.send(new GameDownloadEvent(appDownloadInfo, eventType));
        }
        //游戏更新
        else if (getTabIndex() == 2) {
            //更新时固定使用事件类型10
            ArkUtils.send(new GameDownloadEvent(appDownloadInfo, 10));

        }
    }

    /**
     * Statuses 0, 20 and 4 have their download area forced to 8 before the install call; then the
     * install is started and event type 1 is posted, which becomes 10 on the update tab.
     */
    public void realDownloadStart(Activity activity, AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        //这几种状态下强制设置下载区域
        if (appDownloadInfo.getStatus() == 0 ||
                appDownloadInfo.getStatus() == 20 ||
                appDownloadInfo.getStatus() == 4) {
            appDownloadInfo.setDownloadArea(8);
        }

        realInstallApk(activity, appDownloadInfo);
        sendGameDownloadEvent(appDownloadInfo, 1);
        return;
    }

    public void realInstallApk(Activity activity,AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        // Hands the info to the launch-app module for download and install, with null as the third
        // argument.
        ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(activity, appDownloadInfo, null);

    }


    //------------------------------------****删除的包的逻辑****------------------------------------

    /**
     * 删除android System下载的
     */
    public void realDownloadDelete(LocalGameInfo localGameInfo) {
        // Runs in order: reports a matching wifi auto download as failed, cancels the transfer,
        // announces the removal, drops the auto download entry, deletes the file, then posts the
        // rebuilt status in OnDownloadCanceled and GameDownloadRNEvent.
        if (localGameInfo == null) {
            return;
        }
        //雷达自动下载中的任务取消时按照失败进行上报
        LocalGameInfo localWifiDownloadInfo = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().findWifiAutoDownloadInfo(localGameInfo.gameId, localGameInfo.baseGameId);
        if (localWifiDownloadInfo != null) {
            // Only an auto download entry with status 4 gets the failure event, with error "4",
            // before it is cancelled.
            if (localWifiDownloadInfo.status == 4) {
                GameDownloadEvent event = new GameDownloadEvent(GameDownloadObjectUtil.transformation(localWifiDownloadInfo), 4);
                event.setDownloadError("4");
                ArkUtils.send(event);
            }

        }

        ServiceCenter2.getService(IDownloadComponent.class).cancel(BaseApp.gContext, localGameInfo.url, localGameInfo.getDownloadTag());
        ServiceCenter2.getService(IGameDownloadModule.class).onSendRemoveEvent(localGameInfo);
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().removeWifiAutoDownload(localGameInfo);
        GameDownloadUtils.deleteFileByName(localGameInfo.mDownloadFileName);

        //构建app下载信息
        AppDownloadInfo appDownloadInfo = GameDownloadObjectUtil.transformation(localGameInfo);

        // Status after delete: 20 when an older version is installed, meaning an installed code
        // above 0 but below the package's, else 0. For example, package 12 with installed 10 gives
        // 20, and an installed code of 0 or less gives 0.
        int installedVersionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, localGameInfo.packageName);
        //主要做安装包下载状态的修改
        appDownloadInfo.setStatus(localGameInfo.versionCode > installedVersionCode && installedVersionCode > 0 ? 20
                : 0);

        ArkUtils.send(new OnDownloadCanceled(appDownloadInfo));

        HashMap<String, String> map = new HashMap<String, String>();
        // The RN event map carries the new status and both ids, each as a string.
        MapUtils.put(map, "status", String.valueOf(appDownloadInfo.getStatus()));
        MapUtils.put(map, "gameBaseId", String.valueOf(localGameInfo.baseGameId));
        MapUtils.put(map, "gameCenterId", String.valueOf(localGameInfo.gameId));
        ArkUtils.send(new GameDownloadRNEvent(map));

    }

    /**
     * 删除资源更新的游戏包
     */
    public void realReaDownloadDelete(GameResInfo resInfo) {
        // Removes the resource config by file name, cancels the download by URL, then reports
        // status with the arguments 1 and 5; a null resInfo does nothing.
        if (resInfo == null) {
            return;
        }
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().removeResConfig(resInfo.getFileName());
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().cancelDownload(resInfo.getUrl());
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadReportHelper().reportTgpaDownloadStatus(resInfo, 1, 5);
    }

    /**
     * Removes only the first row whose stored AppDownloadInfo matches by
     * GameInfoUtils.isSameDownload; rows without that info, such as resource rows, are skipped.
     * When no row matches, nothing changes and no event is sent.
     */
    public void removeDownloadItem(LocalGameInfo localGameInfo, int status) {
        LineItem<? extends Parcelable, ? extends ItemClickCallback> tempLineItem = null;
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> l : mListDataComponent) {
            if (l.getLineItem() == null) {
                continue;
            }
            if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class, l)) {
                // The cast is guarded by the view type check above.
                AppDownloadInfo info = getAppDownloadInfo(((LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams>) l).getLineItem().mExtraBundle);
                if (info == null) {
                    continue;
                }
                if (GameInfoUtils.isSameDownload(localGameInfo, info)) {
                    tempLineItem = l;
                    // break stops at the first match, so two matching rows need two notices to
                    // both be removed.
                    break;
                }
            }
        }
        if (tempLineItem != null) {
            // Removing after the loop has finished keeps mListDataComponent from being changed
            // while it is being iterated.
            ListUtils.remove(mListDataComponent, tempLineItem);
            mIBaseListView.removeAndNotify(tempLineItem);

            //通知当前tab的数量更新
            ArkUtils.send(new RedDotCountEvent(getTabIndex(), mListDataComponent.size()));

            // The empty state is set only when the last row leaves, and the resource id is passed
            // to the view as is.
            if (mListDataComponent.size() == 0) {
                mIBaseListView.endEmptyRefresh(2131821637);
            }

        }

    }


}
