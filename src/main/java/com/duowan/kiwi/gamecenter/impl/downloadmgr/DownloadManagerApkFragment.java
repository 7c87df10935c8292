/*
 * A three-tab download manager screen (downloads, appointments, upgrades) on a view-pager fragment
 * whose presenter reports per-tab counts through updateRedDotCount. onCreate reads the launch
 * arguments, and onViewCreated hands three titled tabs to endRefresh. On a REPLACE_ALL flush,
 * flushToData puts them in the adapter and selects the requested tab. The counts drive the tab
 * badges and the first-load step, which runs once all three are known: it may jump from an empty
 * download tab and it sends page-show and tab-click statistics. Tab changes and view teardown send
 * stay-time reports measured from mStartTime.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.GameDownloadRedDotHelper;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.scheme.viewpager.BaseViewPagerFragment;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ApkManagerView;
import app.core.GameDownloadReporter;
import app.core.KRouterCore;
import app.core.LabeledCounter;
import app.core.ListFeatures;
import app.core.MapUtils;
import app.core.ReactGameCenterHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@RouterPath(desc = "下载管理", path = "gameCenter/downloadApkManager", type = 1)
public class DownloadManagerApkFragment
        extends BaseViewPagerFragment<DownloadManagerApkPresenter, DownloadManagerApkAdapter> implements ApkManagerView {

    public static String TAG = DownloadManagerApkFragment.class.getSimpleName();

    public static final int INDEX_DOWNLOAD = 0; // 下载管理界面
    public static final int INDEX_APPOINTMENT = 1; // 预约管理界面
    public static final int INDEX_UPGRADE = 2; // 更新界面
    public static final int INVALID_INDEX = -1; // 默认无效index
    /**
     * mTabIndexDefault holds the requested start tab from the arguments, and flushToData sets it
     * to INVALID_INDEX once it has been applied. mTabIndexFirst records the tab the screen started
     * on, for the first-load step.
     */
    public int mTabIndexDefault = INDEX_DOWNLOAD; // 默认是下载管理
    public int mTabIndexFirst = mTabIndexDefault; // 默认是下载管理

    public static final String FROM_KEY = "from";
    public static final String FROM_INIT_KEY = "initFrom";
    public static final String GUESS_KEY = "is_guess_you_like"; // 猜你喜欢
    public static final int FROM_GAMECENTER = 0; // 从游戏中心
    public static final int FROM_APP = 1; // 从app内部
    public int mFrom = FROM_GAMECENTER;
    public String mInitFrom = "";
    public int mLastIndex = INDEX_DOWNLOAD;
    public long mStartTime = 0;
    public int mHasGuessYouLike = 0; // 猜你喜欢标志，默认是false

    /**
     * Latest list count per tab, -1 until reported. The suffixes do not follow the tab indexes: 0
     * is downloads, 1 is upgrades (index 2) and 2 is appointments (index 1).
     */
    public int mTabListItemCount0 = INVALID_INDEX;
    public int mTabListItemCount1 = INVALID_INDEX;
    public int mTabListItemCount2 = INVALID_INDEX;

    public boolean mIsBackToGameCenter;

    /**
     * mIsFirst limits the first-load jump and default click to one run. mIsFirstReport marks that
     * the next page selection came from that jump, so its click is tagged "default-".
     */
    public boolean mIsFirst = true;//用来是否第一加载
    public boolean mIsFirstReport = false;//用来是否第一加载时的上报

    @RefTag(name = "设置按钮", type = 1)
    public ImageView mDowloadSettingIv;


    /**
     * Runs only when the tab changes. It reports how long the previous tab was shown, then
     * restarts the clock, e.g. a start at 10000 ms and a switch at 14500 ms report time=4500.
     * Upgrade-tab time is not sent. onDestroyView passes -1 so the last tab's interval is flushed.
     */
    private void reportPageStayTime(int currentIndex) {
        if (mLastIndex != currentIndex) {
            HashMap<String, String> mapTime = new HashMap<>();
            MapUtils.put(mapTime, "time", String.valueOf(System.currentTimeMillis() - mStartTime));
            MapUtils.put(mapTime, "from", getFromStr());
            if (mLastIndex == INDEX_DOWNLOAD) {
                GameDownloadReporter.realReportToStatics("sys/time/download-page/gc-download-management", mapTime);
            } else if (mLastIndex == INDEX_UPGRADE) {
                //阻断升级页面上报
            } else if (mLastIndex == INDEX_APPOINTMENT) {
                GameDownloadReporter.realReportToStatics("sys/time/appointment-page/gc-download-management", mapTime);
            }
            mStartTime = System.currentTimeMillis();
            mLastIndex = currentIndex;
        }
    }

    private String getFromStr() {
        // Any value other than FROM_GAMECENTER (0) is reported as "app".
        if (mFrom == FROM_GAMECENTER) {
            return "gc";
        } else {
            return "app";
        }
    }

    private void reportPageShowEvent(int currentIndex) {
        // A tab whose count is exactly 0 reports to the "-blank" path; a count still at -1 takes
        // the normal path. The upgrade tab uses the key from_source and adds is_ignore, which is
        // "1" when the list of ignored upgrades is not empty.
        HashMap<String, String> mapShow = new HashMap<>();
        //升级页面
        if (currentIndex == INDEX_UPGRADE) {
            MapUtils.put(mapShow, "from_source", getFromStr());
            if (mTabListItemCount1 == 0) {
                GameDownloadReporter.realReportToStatics("sys/pageshow/update-page/gc-download-management-blank", mapShow);
            } else {
                MapUtils.put(mapShow, "is_ignore", FP.empty(GameDownloadObjectUtil.getUpgradeIgnoreGame()) ? "0" : "1");
                GameDownloadReporter.realReportToStatics("sys/pageshow/update-page/gc-download-management", mapShow);
            }
        }
        //预约页面
        else if (currentIndex == INDEX_APPOINTMENT) {
            MapUtils.put(mapShow, "from", getFromStr());
            if (mTabListItemCount2 == 0) {
                GameDownloadReporter.realReportToStatics("sys/pageshow/appointment-page/gc-download-management-blank", mapShow);
            } else {
                GameDownloadReporter.realReportToStatics("sys/pageshow/appointment-page/gc-download-management", mapShow);
            }
        }
        //下载页面
        else if (currentIndex == INDEX_DOWNLOAD) {
            MapUtils.put(mapShow, "from", getFromStr());
            if (mTabListItemCount0 == 0) {
                GameDownloadReporter.realReportToStatics("sys/pageshow/download-page/gc-download-management-blank", mapShow);
            } else {
                GameDownloadReporter.realReportToStatics("sys/pageshow/download-page/gc-download-management", mapShow);
            }
        }
    }

    //lastIndex的index 0下载页面，1预约页面，2升级页面
    private void reportTabClicked(int lastIndex, boolean isDefault) {
        // isDefault prefixes the tab name with "default-" for selections the screen made itself.
        // The choice of blank or normal path follows the same count-is-0 rule as page-show.
        HashMap<String, String> mapClick = new HashMap<>();
        //升级页面
        if (lastIndex == INDEX_UPGRADE) {
            MapUtils.put(mapClick, "tab", isDefault ? "default-update" : "update");
            if (mTabListItemCount1 == 0) {
                GameDownloadReporter.realReportToStatics("usr/click/tab/gc-download-management-blank", mapClick);
            } else {
                GameDownloadReporter.realReportToStatics("usr/click/tab/gc-download-management", mapClick);
            }
        }
        //预约页面
        else if (lastIndex == INDEX_APPOINTMENT) {
            MapUtils.put(mapClick, "tab", isDefault ? "default-order" : "order");
            if (mTabListItemCount2 == 0) {
                GameDownloadReporter.realReportToStatics("usr/click/tab/gc-download-management-blank", mapClick);
            } else {
                GameDownloadReporter.realReportToStatics("usr/click/tab/gc-download-management", mapClick);
            }
        }
        //下载页面
        else if (lastIndex == INDEX_DOWNLOAD) {
            MapUtils.put(mapClick, "tab", isDefault ? "default-download" : "download");
            if (mTabListItemCount0 == 0) {
                GameDownloadReporter.realReportToStatics("usr/click/tab/gc-download-management-blank", mapClick);
            } else {
                GameDownloadReporter.realReportToStatics("usr/click/tab/gc-download-management", mapClick);
            }
        }
    }

    /**
     * Stores the count, then runs the first-load step only when all three tabs have reported a
     * count above -1.
     */
    private void updateTabOfListItemCount(int tabIndex, int count) {
        if (tabIndex == INDEX_DOWNLOAD) {
            mTabListItemCount0 = count;
        }
        if (tabIndex == INDEX_UPGRADE) {
            mTabListItemCount1 = count;
        }
        if (tabIndex == INDEX_APPOINTMENT) {
            mTabListItemCount2 = count;
        }

        if (mTabListItemCount0 > INVALID_INDEX && mTabListItemCount1 > INVALID_INDEX && mTabListItemCount2 > INVALID_INDEX) {
            // Starting on downloads with no items: on the first run it jumps to upgrades if that
            // tab has items, or else to appointments, and onPageSelected then sends the reports
            // with the "default" click. In every other downloads case the page-show is sent on
            // each count update after all three are known, but the default click is sent only on
            // the first.
            if (mTabIndexFirst == INDEX_DOWNLOAD) {
                if (mTabListItemCount0 == 0) {
                    if (mTabListItemCount1 > 0) {
                        if (mIsFirst) {
                            mIsFirstReport = true;
                            mViewPager.setCurrentItem(INDEX_UPGRADE);
                        }
                        mIsFirst = false;
                    } else if (mTabListItemCount2 > 0) {
                        if (mIsFirst) {
                            mIsFirstReport = true;
                            mViewPager.setCurrentItem(INDEX_APPOINTMENT);
                        }
                        mIsFirst = false;
                    } else {
                        reportPageShowEvent(INDEX_DOWNLOAD);
                        if (mIsFirst) {
                            reportTabClicked(INDEX_DOWNLOAD,true);
                        }
                        mIsFirst = false;
                    }
                } else {
                    reportPageShowEvent(INDEX_DOWNLOAD);
                    if (mIsFirst) {
                        reportTabClicked(INDEX_DOWNLOAD, true);
                    }
                    mIsFirst = false;
                }
            } else if (mTabIndexFirst == INDEX_UPGRADE) {
                if (mIsFirst) {
                    reportPageShowEvent(INDEX_UPGRADE);
                }

                mIsFirst = false;
            } else if (mTabIndexFirst == INDEX_APPOINTMENT) {
                if (mIsFirst) {
                    reportPageShowEvent(INDEX_APPOINTMENT);
                }
                mIsFirst = false;
            }
        }
    }

    private void updateTopTabLayout(List<LabeledCounter> list) {
        // replaceAndNotify swaps the list that getPageTitle and getRedPointSting read.
        mAdapter.replaceAndNotify(list);
    }

    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle savedSnapshot) {
        ViewStatusFeature feature = buildDefaultStatusView().build();
        ListFeatures.Builder builder = new ListFeatures.Builder(this);
        builder.setViewStatusFeature(feature);
        return builder;
    }

    @Override
    public void refresh(RefreshListener.RefreshMode mode) {
    }

    @Override
    public int getContentViewId() {
        return 2131493681;
    }

    @Override
    public DownloadManagerApkAdapter createAdapter() {
        // Guess-you-like is switched on only for launches with from=1 that start on downloads and
        // won't return to the game center. It must be set here, before the adapter receives it.
        if (mFrom == 1 && mTabIndexDefault == INDEX_DOWNLOAD &&
                !mIsBackToGameCenter) {
            mHasGuessYouLike = 1;
        }
        return new DownloadManagerApkAdapter(mFrom, mInitFrom, mHasGuessYouLike, this, mTabStrip);
    }

    @Override
    public DownloadManagerApkPresenter createPresenter() {
        return new DownloadManagerApkPresenter(this);
    }

    @Override
    public boolean needRefreshOnViewCreated() {
        return false;
    }

    @Override
    public void flushToData(List dataList, RefreshListener.RefreshMode mode) {
        // Only REPLACE_ALL is handled. A requested tab of 1 or 2 that the list covers is selected
        // and becomes both the first and the last index. Tab 0 is skipped because the pager starts
        // there, and setting INVALID_INDEX afterwards stops later flushes from moving the pager.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            if (mAdapter == null) {
                KLog.error(TAG, "DownloadManager:adapter not inited");
                return;
            }
            updateTopTabLayout(dataList);
            if (mTabIndexDefault < dataList.size() && mTabIndexDefault > 0) {
                mViewPager.setCurrentItem(mTabIndexDefault);
                mTabIndexFirst = mLastIndex = mTabIndexDefault;

                mTabIndexDefault = INVALID_INDEX; // 设置到某个Fragment后，将value设为无效. 防止重复设置
            }
            // The stay time for the starting tab counts from here.
            mStartTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //开启下载器
        IGameDownloadModule m = ServiceCenter2.getService(IGameDownloadModule.class);
        m.startDownloadManager();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys keep the field defaults: downloads tab, no return to the game center,
            // game-center source and an empty initFrom.
            mTabIndexDefault = bundle.getInt("tab_index", mTabIndexDefault);
            mIsBackToGameCenter = bundle.getBoolean("isBackToGameCenter", mIsBackToGameCenter);
            mFrom = bundle.getInt(FROM_KEY, FROM_GAMECENTER);
            mInitFrom = bundle.getString(FROM_INIT_KEY, "");
        }
    }

    @Override
    public void onDestroyView() {
        // When launched with isBackToGameCenter, tearing down the view opens the game center home
        // on the top context, but only if that context is an Activity.
        if (mIsBackToGameCenter) {
            Context context = BaseApp.gStack.getTopContext();
            if (context instanceof Activity) {
                ReactGameCenterHelper.openGameCenterHome((Activity) context, "downloadmanagement");
            }
        }
        reportPageStayTime(-1);
        super.onDestroyView();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Tells the red-dot helper whether the download page is on screen; onVisibleToUser sets it
        // back to true.
        GameDownloadRedDotHelper.getInstance().updateDownloadPageVisible(false);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        GameDownloadRedDotHelper.getInstance().updateDownloadPageVisible(true);
    }


    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // With three pages, a limit of 2 keeps every tab fragment alive whichever tab is selected.
        mViewPager.setOffscreenPageLimit(2);
        mTabStrip.setIndicatorColor(BaseApp.gContext.getResources().getColor(2131101043));
        // Titles must be added in pager position order (0 downloads, 1 appointments, 2 upgrades),
        // which the adapter's getItem and the INDEX_ constants also follow.
        List<LabeledCounter> tabDataSource = new ArrayList<>();
        ListUtils.add(tabDataSource, new LabeledCounter(BaseApp.gContext.getString(2131821575)));
        ListUtils.add(tabDataSource, new LabeledCounter(BaseApp.gContext.getString(2131821574)));
        ListUtils.add(tabDataSource, new LabeledCounter(BaseApp.gContext.getString(2131821576)));
        endRefresh(tabDataSource);

        mTabStrip.setOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                reportTabClicked(position, mIsFirstReport);
                mIsFirstReport = false;
                reportPageShowEvent(position);
                reportPageStayTime(position);
                if (mPresenter != null) {
                    mPresenter.onRealClearReserveTabRedDot();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The back control finishes the host activity, which may play its dismiss animation.
        contentView.findViewById(2131296958).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mDowloadSettingIv = (ImageView) contentView.findViewById(2131297018);
        // Opens the settings page, then marks a page change on this view's ref info and reports
        // the click with that same info.
        mDowloadSettingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouterCore.builderFromString("gameCenter/downloadGameManagerSetting").start(getActivity());

                RefInfo viewRef = RefManager.getInstance().getViewRef(mDowloadSettingIv);
                RefManager.getInstance().markChangePage(viewRef);

                GameDownloadReporter.reportEventWithRef("click/download_setting_entrance", viewRef);
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void updateRedDotCount(int tabIndex, int count) {
        // With no adapter or no data list, nothing is stored. A tab outside the list leaves the
        // badges unchanged but its count still feeds the first-load step.
        if (mAdapter != null && mAdapter.getDataSource() != null) {
            if (mAdapter.getDataSource().size() > tabIndex) {
                LabeledCounter counter = ListUtils.get(mAdapter.getDataSource(), tabIndex, null);
                if (counter != null) {
                    counter.count = count;
                    mAdapter.notifyDataSetChanged();
                }
            }
            updateTabOfListItemCount(tabIndex, count);
        }
    }
}
