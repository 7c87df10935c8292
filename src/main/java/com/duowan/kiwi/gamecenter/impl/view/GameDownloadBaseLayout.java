/*
 * Abstract RelativeLayout base for a game download card. It binds either an app download
 * (AppDownloadInfo) or a game resource download (GameResInfo), maps its integer status onto a
 * shared progress bar, progress text, state text and action button, then calls an abstract
 * show*State hook so a subclass can finish the look. Callers supply data through setPageInfo and
 * then setGameInfo or setGameResInfo. addDownloadListeners registers a lazily built listener whose
 * callbacks keep only this card's game or file and re-render it. Button clicks go through
 * onActionClick to handleDownloadAction or handleResAction, which start, pause, resume, install,
 * launch or reserve and then report the click. Window attach and detach and TextFlagPair events
 * add or remove the listeners, and mIsVisible gates the callback redraws.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.gameres.GameResDownloading;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Objects;

import app.core.ClickGuard;
import app.core.GameDownloadReporter;
import app.core.ServiceCenter2;
import app.core.TextFlagPair;
import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ColorUtils3;

/**
 * 这是一个基类，押运侧通过组合的形式设置相关控制属性，UI侧实现相关UI
 */
public abstract class GameDownloadBaseLayout extends RelativeLayout {

    /**
     * Log tag for every KLog line in this class; listener add and remove are logged with the bound
     * URL or file name.
     */
    public static final String TAG = "GameDownloadLayout";

    public static final int ITEM_TYPE_UPGRADE_GUESS_YOU_LIKE = 1;

    /**
     * Filled from getIntProgress for apps or a cast of getProgress for resources; hidden by app
     * statuses 6, 7, 8 and 9.
     */
    public ProgressBar mDownloadProgressbar;
    /**
     * 下载大小和总大小
     */
    public TextView mTvProgress;
    /**
     * 下载状态提示， 如 s 等待下载...
     */
    public TextView mTvState;
    /**
     * 按钮， 如： 下载 ， 安装，打开，暂停，继续等
     */
    public TextView mBtnAction;


    /**
     * Built once by getGameDownloadListener and reused across every add and remove cycle, so the
     * module always receives the same object for this card.
     */
    public DownloadListener mGameDownloadListener;
    /**
     * Same lazy, reused pattern as mGameDownloadListener, but for resource downloads; built by
     * getGameResDownloading.
     */
    public GameResDownloading mGameResDownloading;

    /**
     * When non-null it takes precedence over mGameResInfo in onActionClick and
     * addDownloadListeners; listener callbacks overwrite it with the newest matching info.
     */
    public AppDownloadInfo mAppDownloadInfo;
    public GameResInfo mGameResInfo;
    /**
     * Taken from LocalGameInfo.url in setGameInfo; used by isSameGame matching and handed to the
     * listener through setDownloadUrl.
     */
    public String mDownloadUrl;
    /**
     * Taken from setGameResInfo and passed to the resource listener through setFileName before
     * registration.
     */
    public String mFileName;

    /**
     * Taken from LocalGameInfo in setGameInfo, not from the AppDownloadInfo; used for matching and
     * as the gameid in the app card-show report.
     */
    public int mGameId;
    //0 为游戏中心(gc)，其他为 app
    public int mFrom;
    /**
     * Base game id, matched alongside mGameId and mDownloadUrl in isSameGame and copied onto the
     * listener.
     */
    public int mBaseGameId;
    /**
     * Compared with TextFlagPair.getText in onListVisibleChangeEvent, so only events carrying this
     * label change this card's listeners.
     */
    public String mRefLabel;
    /**
     * Values 0, 1 and 2 pick the statistics path in reportDownloadClick and whether
     * sendDownloadEvent fires; card-show reports go out only for 0.
     */
    public int mTabIndex;
    /**
     * Set by setPageInfo; decides whether setGameInfo and setGameResInfo register listeners at
     * once, so setPageInfo has to run first.
     */
    public boolean mIsInitVisible;
    /**
     * Starts from setPageInfo's isVisible and becomes true on an enabling TextFlagPair;
     * reportDownloadCardShow sends nothing while it is false.
     */
    public boolean mIsVisibleForReport;
    /**
     * True after addDownloadListeners, false after removeDownloadListeners; while false, callbacks
     * still store new info but skip the redraw.
     */
    public boolean mIsVisible;
    /**
     * Stored by setPageInfo; this class does not branch on it.
     */
    public int mItemType;

    /**
     * The coupon count wins over mWelfareCnt in reportDownloadClick; both are reset to 0 by
     * initView and set by setGameInfo.
     */
    public int mCouponCnt = 0;
    public int mWelfareCnt = 0;

    /**
     * Called at the end of handleDownloadAction for every status, with "downloadbutton" and
     * "online".
     */
    public abstract void reportButtonClick(AppDownloadInfo info, String buttonName, String area);

    /**
     * Called at the end of handleResAction for every status, with the same button name and area as
     * the app path.
     */
    public abstract void reportResButtonClick(GameResInfo info, String buttonName, String area);

    /**
     * Called from initView inside the constructor, before subclass field initializers have run, so
     * it should return a constant resource id.
     */
    public abstract int getLayoutId();

    /**
     * Each show*State hook runs after the base branch has set text, colors and progress, so a
     * subclass can override those settings.
     */
    public abstract void showDownloadReadyState();

    public abstract void showWaitingState();

    public abstract void showResumeState();

    public abstract void showPausedState();

    public abstract void showInstallState();

    public abstract void showUpgradeInstallState();

    public abstract void showDownloadingState();

    public abstract void showDownloadErrorState();

    public abstract void showOpenState();

    public abstract void showUpdateReadyState();

    public abstract void showUpdatePausedState();

    public abstract void showReservedState();

    public abstract void showReserveState();

    public abstract void showUnknownState();

    /**
     * Called by handleDownloadAction just before beginNewDownload when the status is 20.
     */
    public abstract void resetUpdateState();

    /**
     * Both constructors inflate and wire the views immediately through initView.
     */
    public GameDownloadBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDownloadBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 下载进度回调
     */
    private DownloadListener getGameDownloadListener() {
        // Created lazily and cached in mGameDownloadListener, so every later call returns the same
        // instance.
        if (mGameDownloadListener != null) {
            return mGameDownloadListener;
        }
        mGameDownloadListener = new DownloadListener() {
            @Override
            public void onDownloading(AppDownloadInfo info) {
                // Stops redrawing when the view has no context and logs the case.
                if (getContext() == null) {
                    KLog.info(TAG, "onDownloading-onError, presenter is destroyed");
                    return;
                }
                // Ignores callbacks for other downloads: the info's game id, base game id and URL
                // are checked against this card's by isSameGame.
                if (!GameDownloadUtils.isSameGame(info.getGameId(), mGameId, info.getBaseGameId(), mBaseGameId, info.getUrl(), mDownloadUrl)) {
                    return;
                }
                // Stored before the visibility checks, so a hidden card still keeps the newest
                // status for later clicks and redraws.
                mAppDownloadInfo = info;
                if (getVisibility() != VISIBLE) {// 如果UI不可见，则不再更新view
                    return;
                }

                // List-level visibility driven by TextFlagPair, separate from the View's own
                // visibility checked just above.
                if (!mIsVisible) {
                    return;
                }

                updateDownloadState(mAppDownloadInfo);
            }

            @Override
            public void onDownloadListRemove(LocalGameInfo gameInfo, int status) {
                // With nothing bound the removal is ignored; otherwise the stored info takes the
                // given status and goes back through onDownloading, so the same filtering and
                // redraw apply. For example, status 0 redraws through showDownloadReadyState.
                if (mAppDownloadInfo == null) {
                    return;
                }
                mAppDownloadInfo.setStatus(status);
                onDownloading(mAppDownloadInfo);
            }
        };
        return mGameDownloadListener;
    }

    private GameResDownloading getGameResDownloading() {
        if (mGameResDownloading != null) {
            return mGameResDownloading;
        }
        mGameResDownloading = new GameResDownloading() {
            @Override
            public void onStatusChanged(@Nullable GameResInfo gameResInfo) {
                // Same destroyed-context guard as the app listener.
                if (getContext() == null) {
                    KLog.info(TAG, "mGameResDownloading-onError, presenter is destroyed");
                    return;
                }
                if (gameResInfo == null) {
                    return;
                }
                // Only a callback whose file name equals the bound resource's file name is
                // applied; the check compares null-safely through Objects.equals.
                if (!Objects.equals(gameResInfo.getFileName(), mGameResInfo.getFileName())) {
                    return;
                }
                // Replaces the bound resource info before the visibility checks, as the app
                // listener does.
                mGameResInfo = gameResInfo;
                if (getVisibility() != VISIBLE) {// 如果UI不可见，则不再更新view
                    return;
                }

                if (!mIsVisible) {
                    return;
                }
                updateResState(mGameResInfo);
            }
        };
        return mGameResDownloading;
    }

    /**
     * A null info is ignored; otherwise auto-install is switched on before ILaunchAppModule starts
     * the download, so a finished download installs without another click.
     */
    public void downloadAndInstall(Activity activity, AppDownloadInfo info) {
        if (info == null) {
            return;
        }
        info.setNeedAutoInstall(true);
        ILaunchAppModule l = ServiceCenter2.getService(ILaunchAppModule.class);
        l.appDownloadAndInstall(activity, info, null);
    }

    /**
     * Builds the click report map. A coupon count above zero gives gift_label "coupon"; otherwise
     * a positive welfare count gives "gift". For example, coupons 2 and welfare 5 give coupon with
     * gift_num "2". Tab 2 writes the origin under "from_source" rather than "from"; any tab other
     * than 0, 1 or 2 sends nothing.
     */
    public void reportDownloadClick(String area, String buttontype, int gameId, int gameBaseId, String gameName) {
        HashMap<String, String> ext = new HashMap<>();
        MapUtils.put(ext, "area", area);
        MapUtils.put(ext, "gameid", String.valueOf(gameId));
        MapUtils.put(ext, "game_baseid", String.valueOf(gameBaseId));
        MapUtils.put(ext, "gamename", gameName);
        MapUtils.put(ext, "buttontype", buttontype);
        if (mCouponCnt > 0) {
            MapUtils.put(ext, "gift_label", "coupon");
            MapUtils.put(ext, "gift_num", String.valueOf(mCouponCnt));
        } else if (mWelfareCnt > 0) {
            MapUtils.put(ext, "gift_label", "gift");
            MapUtils.put(ext, "gift_num", String.valueOf(mWelfareCnt));
        }

        if (mTabIndex == 0) {
            // mFrom 0 is reported as "gc" and any other value as "app", matching the field comment
            // on mFrom.
            if (mFrom == 0) {
                MapUtils.put(ext, "from", "gc");
            } else {
                MapUtils.put(ext, "from", "app");
            }
            GameDownloadReporter.realReportToStatics("usr/click/download-page/gc-download-management-blank", ext);
        } else if (mTabIndex == 1) {
            if (mFrom == 0) {
                MapUtils.put(ext, "from", "gc");
            } else {
                MapUtils.put(ext, "from", "app");
            }
            GameDownloadReporter.realReportToStatics("usr/click/appointment-page/gc-download-management-blank", ext);
        } else if (mTabIndex == 2) {
            if (mFrom == 0) {
                MapUtils.put(ext, "from_source", "gc");
            } else {
                MapUtils.put(ext, "from_source", "app");
            }
            GameDownloadReporter.realReportToStatics("usr/click/update-page/gc-download-management-blank", ext);
        }
    }

    /**
     * Reports a card impression only on tab 0 and only while mIsVisibleForReport is set;
     * resourceType is "1" for resources and "0" for apps at the call sites.
     */
    public final void reportDownloadCardShow(String gameId, String gameName, String resourceType) {
        if (mTabIndex == 0 && mIsVisibleForReport) {
            HashMap<String, String> ext = new HashMap<>();
            MapUtils.put(ext, "gameid", gameId);
            MapUtils.put(ext, "gamename", gameName);
            MapUtils.put(ext, "resource_type", resourceType);
            GameDownloadReporter.realReportToStatics("show/gc_download_management_downloadcard", ext);
        }
    }

    /**
     * Posts a GameDownloadEvent for tabs 0 to 2 only. Callers pass type 1 for a new download, 2
     * for pause and 3 for resume.
     */
    public final void sendDownloadEvent(AppDownloadInfo info, int type) {
        if (mTabIndex == 0) {
            ArkUtils.send(new GameDownloadEvent(info, type));
        } else if (mTabIndex == 1) {
            ArkUtils.send(new GameDownloadEvent(info, type));
        } else if (mTabIndex == 2) {
            ArkUtils.send(new GameDownloadEvent(info, type));
        }
    }

    /**
     * Renders an app status. Every handled status sets button text, background and color, the
     * state text, the size text and the bar, then calls its show hook. A status with no branch
     * changes nothing and calls no hook. A null info is ignored.
     */
    public void updateDownloadState(AppDownloadInfo info) {
        if (info == null) {
            return;
        }
        // Status 0, ready to download: the button is shown and clickable, and the state line is
        // hidden.
        if (info.getStatus() == 0) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821559);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(2131821566);
            mTvState.setVisibility(View.GONE);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showDownloadReadyState();
        } else if (info.getStatus() == -1) {
            mBtnAction.setClickable(false);
            mBtnAction.setText(2131821579);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mBtnAction.setBackgroundResource(2131232120);
            mTvState.setText(2131821579);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showDownloadErrorState();
        } else if (info.getStatus() == 1) {
            mBtnAction.setClickable(false);
            mBtnAction.setText(2131821579);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mBtnAction.setBackgroundResource(2131232120);
            mTvState.setText(2131821566);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showWaitingState();

        } else if (info.getStatus() == 2) {
            // Status 2, downloading: the state line shows the current speed string instead of a
            // fixed resource text.
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821569);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(info.getDownloadSpeed());
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showDownloadingState();

        } else if (info.getStatus() == 3) {
            // Status 3, paused, uses the second background and color pair, as statuses 5, 6, 21
            // and 22 do.
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821555);
            mBtnAction.setBackgroundResource(2131232122);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131101577));
            mTvState.setText(2131821554);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showPausedState();

        } else if (info.getStatus() == 4) {
            // Status 4 ends in showResumeState; handleDownloadAction treats a click here like a
            // resume.
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821573);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(2131821560);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showResumeState();
        } else if (info.getStatus() == 5) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821563);
            mBtnAction.setBackgroundResource(2131232122);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131101577));
            mTvState.setText(2131821565);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showInstallState();
        } else if (info.getStatus() == 6) {
            // Status 6, installed: the state text is cleared and both the size text and the bar
            // are hidden.
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821567);
            mBtnAction.setBackgroundResource(2131232122);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131101577));
            mTvState.setText("");
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            mTvProgress.setVisibility(GONE);
            mDownloadProgressbar.setVisibility(GONE);
            showOpenState();

        } else if (info.getStatus() == 20) {
            // Status 20, update available: same layout as status 0 but a different label and the
            // update hook.
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821577);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(2131821566);
            mTvState.setVisibility(View.GONE);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showUpdateReadyState();
        } else if (info.getStatus() == 21) {
            // Status 21, a paused update, mirrors status 3 except for the hook it calls.
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821555);
            mBtnAction.setBackgroundResource(2131232122);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131101577));
            mTvState.setText(2131821554);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showUpdatePausedState();
        } else if (info.getStatus() == 22) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821563);
            mBtnAction.setBackgroundResource(2131232122);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131101577));
            mTvState.setText(2131821565);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress(info.getIntProgress());
            showUpgradeInstallState();
        } else if (info.getStatus() == 9) {
            // Statuses 9, 7 and 8 hide the state text, the size text and the bar, leaving only the
            // button.
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821333);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mDownloadProgressbar.setVisibility(View.GONE);
            showUnknownState();
        } else if (info.getStatus() == 7) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131822248);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131100492));
            mTvState.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mDownloadProgressbar.setVisibility(View.GONE);
            showReservedState();
        } else if (info.getStatus() == 8) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131820929);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131100023));
            mTvState.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mDownloadProgressbar.setVisibility(View.GONE);
            showReserveState();
        }
    }

    /**
     * Renders a resource status with a smaller set of branches than the app path; unmatched
     * statuses change nothing. The progress is cast to int, so any fraction is dropped.
     */
    public void updateResState(GameResInfo info) {
        if (info == null) {
            return;
        }
        if (info.getStatus() == 0) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821559);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(2131821566);
            mTvState.setVisibility(View.GONE);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showDownloadReadyState();
        } else if (info.getStatus() == -1) {
            mBtnAction.setClickable(false);
            mBtnAction.setText(2131821579);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mBtnAction.setBackgroundResource(2131232120);
            mTvState.setText(2131821579);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showDownloadErrorState();
        } else if (info.getStatus() == 1 || info.getStatus() == 23) {
            mBtnAction.setClickable(false);
            mBtnAction.setText(2131821579);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mBtnAction.setBackgroundResource(2131232120);
            mTvState.setText(2131821566);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showWaitingState();
        } else if (info.getStatus() == 2) {
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821569);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(info.getDownloadSpeed());
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showDownloadingState();
        } else if (info.getStatus() == 3) {
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821555);
            mBtnAction.setBackgroundResource(2131232122);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131101577));
            mTvState.setText(2131821554);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showPausedState();
        } else if (info.getStatus() == 4) {
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821573);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131099885));
            mTvState.setText(2131821560);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showResumeState();
        } else if (info.getStatus() == 5) {
            // Resource status 5 hides the state line and uses its own label and color, unlike app
            // status 5.
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setClickable(true);
            mBtnAction.setText(2131821548);
            mBtnAction.setBackgroundResource(2131232120);
            mBtnAction.setTextColor(ColorUtils3.getColor(2131100492));
            mTvState.setVisibility(View.GONE);
            mTvProgress.setText(info.getDownloadPerSize());
            mDownloadProgressbar.setProgress((int) info.getProgress());
            showInstallState();
        }
    }

    public final void onActionClick(View view) {
        // Clicks within 500 ms of the previous one are dropped, which stops double starts or
        // pauses.
        if (ClickGuard.isRapidClick(500)) {
            return;
        }
        // Needs a live Activity for install, launch, login and reserve; a destroyed or finishing
        // one stops the click.
        Activity activity = AppUtils3.getActivity(view.getContext());
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // An app download takes precedence; the resource path runs only when no AppDownloadInfo is
        // bound.
        if (mAppDownloadInfo != null) {
            handleDownloadAction(activity);
        } else if (mGameResInfo != null) {
            handleResAction();
        }
    }

    /**
     * 预约游戏
     */
    public final void reserveGame(Activity activity, AppDownloadInfo info) {
        // Requests the reservation with fixed source labels and numbers; the result callback
        // decides the new state.
        IGameDownloadHelper gameDownloadHelper = ServiceCenter2.getService(IGameDownloadHelper.class);
        gameDownloadHelper.getGameReserveHelper().doGameReserve(activity, info.getGameId(),
                info.getName(), info.getBaseGameId(),
                "downloadmanagement",
                "", "downloadmanagement",
                "0", 1, 8,
                true, null, new DataCallback<Boolean>() {
                    @Override
                    public void onError(@NonNull CallbackError e) {
                        ToastUtil.showToast("\u9884\u7ea6\u5931\u8d25");
                    }

                    @Override
                    public void onResponse(Boolean data, Object extra) {
                        // The result is handled on the main thread because it changes views.
                        // Success marks the bound info as status 7 and redraws; false shows a
                        // toast.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (data) {
                                    mAppDownloadInfo.setStatus(7);
                                    updateDownloadState(mAppDownloadInfo);
                                } else {
                                    ToastUtil.showToast("\u9884\u7ea6\u5931\u8d25");
                                }
                            }
                        });
                    }
                });
        // The click is reported right after the request is sent, without waiting for its result.
        reportDownloadClick("recommendbutton", "reverse", mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(), mAppDownloadInfo.getName());

    }

    public final void initView(Context context) {
        // Inflates the subclass layout into this view; the layout has to contain tv_progress,
        // tv_state, btn_action and progressbar.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvState = findViewById(R.id.tv_state);
        mBtnAction = findViewById(R.id.btn_action);
        mDownloadProgressbar = findViewById(R.id.progressbar);
        // Every button click goes through onActionClick, which is final so subclasses cannot skip
        // the click guard.
        mBtnAction.setOnClickListener(this::onActionClick);
        mCouponCnt = 0;
        mWelfareCnt = 0;
    }

    public final void handleDownloadAction(Activity activity) {
        // Each status maps to one action: 3, 4 and 21 resume through startDownload2, 5 and 22
        // install, 0 and 20 start fresh, and 7 only reports.
        int status = mAppDownloadInfo.getStatus();
        //游戏
        if (status == 0) {//开始下载
            beginNewDownload(activity, mAppDownloadInfo);
        } else if (status == 2) { //暂停
            pauseDownload2(mAppDownloadInfo);
        } else if (status == 3) {//继续暂停
            startDownload2(activity, mAppDownloadInfo);
        } else if (status == 5) { //下载完成，安装
            downloadAndInstall(activity, mAppDownloadInfo);
        } else if (status == 6) { //已安装完成，启动
            launchApp(activity, mAppDownloadInfo);
        } else if (status == 4) { // 失败， 按照逻辑跟重新下载一样
            startDownload2(activity, mAppDownloadInfo);
        } else if (status == 20) {//开始升级
            resetUpdateState();
            beginNewDownload(activity, mAppDownloadInfo);
        } else if (status == 21) {//继续升级
            startDownload2(activity, mAppDownloadInfo);
        } else if (status == 22) {//升级完成，安装
            downloadAndInstall(activity, mAppDownloadInfo);
        } else if (status == 7) {//已预约
            reportDownloadClick("recommendbutton", "nothing", mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(), mAppDownloadInfo.getName());
        } else if (status == 8) {//预约
            // Reserving needs a login; a logged-out user is sent to the login screen and has to
            // click again afterwards.
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                RouterHelper.login(activity);
            } else {
                reserveGame(activity, mAppDownloadInfo);
            }
        }
        // Runs after whatever branch was taken, including statuses with no action.
        reportButtonClick(mAppDownloadInfo, "downloadbutton", "online");
    }


    public final void handleResAction() {
        // Resource actions go straight to the game resource helper: 0, 3 and 4 start, and 2 pauses
        // by URL. Other statuses only report.
        int status = mGameResInfo.getStatus();
        if (status == 0) {//开始下载
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().startDownload(mGameResInfo);
        } else if (status == 2) { //暂停
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().pauseDownload(mGameResInfo.getUrl());
        } else if (status == 3 ||
                status == 4) {//继续暂停
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().startDownload(mGameResInfo);
        }
        reportResButtonClick(mGameResInfo, "downloadbutton", "online");
    }

    @Override
    public void onAttachedToWindow() {
        // Attaching registers for events, then adds listeners, which refreshes the status and
        // redraws before the impression report.
        super.onAttachedToWindow();
        ArkUtils.register(this);
        addDownloadListeners();
        // Resource info is checked first here, the reverse of addDownloadListeners; the app report
        // takes its id from mGameId.
        if (mGameResInfo != null) {
            reportDownloadCardShow(String.valueOf(mGameResInfo.getGameId()), mGameResInfo.getGameName(), String.valueOf(1));
        } else if (mAppDownloadInfo != null) {
            reportDownloadCardShow(String.valueOf(mGameId), mAppDownloadInfo.getName(), String.valueOf(0));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters and removes listeners so the detached view stops receiving status updates.
        ArkUtils.unregister(this);
        super.onDetachedFromWindow();
        removeDownloadListeners();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onListVisibleChangeEvent(TextFlagPair event) {
        // Only events whose text equals mRefLabel apply. Enabling sets the report flag, re-adds
        // the listeners and reports; disabling removes the listeners but leaves
        // mIsVisibleForReport as it was.
        if (TextUtils.equals(mRefLabel, event.getText())) {
            if (event.isEnabled()) {
                mIsVisibleForReport = true;
                addDownloadListeners();
                if (mGameResInfo != null) {
                    reportDownloadCardShow(String.valueOf(mGameResInfo.getGameId()), mGameResInfo.getGameName(), String.valueOf(1));
                } else if (mAppDownloadInfo != null) {
                    reportDownloadCardShow(String.valueOf(mGameId), mAppDownloadInfo.getName(), String.valueOf(0));
                }
            } else {
                removeDownloadListeners();
            }
        }
    }


    public void setGameInfo(int couponCnt, int welfareCnt, LocalGameInfo gameInfo, AppDownloadInfo info) {
        // A null LocalGameInfo is ignored; a null AppDownloadInfo is derived from it through
        // GameDownloadObjectUtil.transformation.
        if (gameInfo == null) {
            return;
        }
        if (info == null) {
            info = GameDownloadObjectUtil.transformation(gameInfo);
        }
        mGameId = gameInfo.gameId;
        mBaseGameId = gameInfo.baseGameId;
        mDownloadUrl = gameInfo.url;
        mAppDownloadInfo = info;
        mCouponCnt = couponCnt;
        mWelfareCnt = welfareCnt;
        // Draws the given status at once; listener registration, which may refresh it from the
        // helper, waits for mIsInitVisible or a later attach or visibility event.
        updateDownloadState(mAppDownloadInfo);
        if (mIsInitVisible) {
            addDownloadListeners();
        }
    }

    public void setGameResInfo(GameResInfo gameResInfo) {
        // A null resource is ignored; otherwise it is bound and drawn, and its file name is kept
        // for listener matching.
        if (gameResInfo == null) {
            return;
        }
        mGameResInfo = gameResInfo;
        mFileName = gameResInfo.getFileName();
        updateResState(mGameResInfo);
        if (mIsInitVisible) {
            addDownloadListeners();
        }
    }

    public void setPageInfo(String refLabel, int tabIndex, int from, boolean isVisible, int itemType) {
        // Has to run before setGameInfo or setGameResInfo, because they read mIsInitVisible.
        mIsInitVisible = isVisible;
        mIsVisibleForReport = isVisible;
        mRefLabel = refLabel;
        mTabIndex = tabIndex;
        mFrom = from;
        mItemType = itemType;
    }

    public void beginNewDownload(Activity activity, AppDownloadInfo info) {
        if (info == null) {
            return;
        }
        // Statuses 0, 20 and 4 tag the download area as 8 before the download starts.
        if (info.getStatus() == 0
                || info.getStatus() == 20
                || info.getStatus() == 4) {//开始下载和开始升级
            info.setDownloadArea(8);
        }
        // Download type 3 is written to both the passed info and the bound info, which are often
        // the same object, before the download begins.
        info.setDownloadType(3);
        if (mAppDownloadInfo != null) {
            mAppDownloadInfo.setDownloadType(3);
        }
        downloadAndInstall(activity, info);
        sendDownloadEvent(info, 1);
    }

    public void startDownload2(Activity activity, AppDownloadInfo info) {
        if (info == null) {
            return;
        }
        // The type is derived from the bound mAppDownloadInfo, not from the info argument, and is
        // then copied onto both.
        int downloadType = GameDownloadConstants.getDownloadActionType(mAppDownloadInfo, true);
        if (mAppDownloadInfo != null) {
            mAppDownloadInfo.setDownloadType(downloadType);
        }
        info.setDownloadType(downloadType);
        downloadAndInstall(activity, info);
        sendDownloadEvent(info, 3);
    }

    public final void pauseDownload2(AppDownloadInfo info) {
        if (info == null) {
            return;
        }
        IDownloadComponent component = ServiceCenter2.getService(IDownloadComponent.class);
        // Pauses by the info's download tag using the application context, so it does not depend
        // on the Activity.
        component.pause(BaseApp.gContext, info.getDownloadTag());
        sendDownloadEvent(info, 2);
    }

    public final void launchApp(Activity activity, AppDownloadInfo info) {
        // Builds an AppInfo from the package name, display name and URL; ILaunchAppModule decides
        // between launching and asking to install.
        AppInfo appInfo = new AppInfo(info.getPackageName(), info.getName(), info.getUrl());
        ILaunchAppModule l = ServiceCenter2.getService(ILaunchAppModule.class);
        l.startAppOrAskInstall(activity, appInfo);
    }

    public final void removeDownloadListeners() {
        // Cleared first so a callback that still arrives stores its info but skips the redraw.
        mIsVisible = false;
        // The listener objects are kept after removal, so a later addDownloadListeners registers
        // the same instances again.
        if (mGameDownloadListener != null) {
            KLog.info(TAG, "onInvisibleToUser removeGameDownload mDownloadUrl = " + mGameDownloadListener.getDownloadUrl());
            ServiceCenter2.getService(IGameDownloadModule.class).removeDownloadListener(mGameDownloadListener);
        }
        if (mGameResDownloading != null) {
            KLog.info(TAG, "onInvisibleToUser removeResDownload mFileName = " + mGameResDownloading.getFileName());
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().removeDownloadListener(mGameResDownloading);
        }
    }

    public final void addDownloadListeners() {
        // Set first so redraws from callbacks are allowed as soon as a listener is registered.
        mIsVisible = true;
        if (mAppDownloadInfo != null) {
            mGameDownloadListener = getGameDownloadListener();
            // Re-queries the helper's current download info using the game id, base id, package,
            // version code and URL, so the card reflects changes made while it was not listening.
            AppDownloadInfo appDownloadInfo = ServiceCenter2.getService(IGameDownloadHelper.class)
                    .getAppDownloadInfo(mAppDownloadInfo.getGameId(), mAppDownloadInfo.getBaseGameId(),
                            mAppDownloadInfo.getPackageName(), mAppDownloadInfo.getVersionCode(),
                            mAppDownloadInfo.getUrl());
            // If the helper returns null, the bound status is kept as it is.
            if (appDownloadInfo != null) {
                mAppDownloadInfo.setStatus(appDownloadInfo.getStatus());
                //预约相关状态按待下载处理
                if (appDownloadInfo.getStatus() == 8
                        || appDownloadInfo.getStatus() == 7) {
                    mAppDownloadInfo.setStatus(0);
                }
            }
            updateDownloadState(mAppDownloadInfo);
            // The listener receives this card's ids and URL before registration, and isSameGame
            // later compares against them.
            mGameDownloadListener.setGameId(mGameId);
            mGameDownloadListener.setDownloadUrl(mDownloadUrl);
            mGameDownloadListener.setBaseGameId(mBaseGameId);
            ServiceCenter2.getService(IGameDownloadModule.class).addDownloadListener(mGameDownloadListener);
            KLog.info(TAG, "onVisibleToUser addGameDownload mDownloadUrl = " + mGameDownloadListener.getDownloadUrl());
        } else if (mGameResInfo != null) {
            mGameResDownloading = getGameResDownloading();
            // The resource path redraws from the bound info without querying the helper, then
            // registers by file name.
            updateResState(mGameResInfo);
            mGameResDownloading.setFileName(mFileName);
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().addDownloadListener(mGameResDownloading);
            KLog.info(TAG, "onVisibleToUser addResDownload mFileName = " + mGameResDownloading.getFileName());
        }
    }
}
