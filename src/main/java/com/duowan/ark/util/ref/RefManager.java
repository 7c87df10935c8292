/*
 * Tracks which RefTag-annotated page is current, which page led to it, and the clicked location
 * that opened it, and hands out RefInfo copies describing that. Fragment visibility events and
 * activity lifecycle callbacks, registered in init, drive updateCurrentPage, switchPage and
 * buildAndSaveRefIno in that order. The first shifts mCurrentPage into mLastPage. The second
 * records a previous page in mPrePageMap unless the move counts as a return or a change between
 * pages containing "直播间". The third rebuilds the page's RefInfo from that map. The get*Ref methods
 * resolve a page name from a view, fragment or activity, clone its entry through getBaseRefInfo
 * and fill in curlocation, while click marking saves a location that becomes the next page's
 * prelocation.
 */
package com.duowan.ark.util.ref;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.GlobalFragmentListener;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.api.IRefManager;
import com.duowan.ark.util.ref.api.IRefManagerEx;
import com.duowan.ark.util.ref.data.RefDataAnalysis;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks;
import com.duowan.ark.util.ref.utils.FragmentUtils;
import com.duowan.ark.util.ref.utils.RefConfigUtils;
import com.duowan.ark.util.ref.utils.RefLocationUtils;
import com.duowan.ark.util.ref.utils.RefMethodUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.EventBusHelper;
import app.core.RefPageResolver;

public class RefManager implements IRefManager {
    public final static String TAG = "RefManager";
    /**
     * Volatile, so a thread that reads a non-null value through getInstance sees a fully
     * constructed object.
     */
    public volatile static RefManager singleton;

    /**
     * Maps a page name to its RefInfo (curpage, prepage, prelocation, clickLocation,
     * innerprelocation). Getters hand out clones, while updateClickLocation, markInnerSourceClick
     * and setLivePageChange replace whole entries.
     */
    public final Map<String, RefInfo> mRefInfoMap = new ConcurrentHashMap<>();
    /**
     * Maps a page name to the page that preceded it. switchPage, setLivePageChange and
     * jumpToNextPage write it, and buildAndSaveRefIno reads it. init seeds one entry, and
     * onActivityDestroyed removes a page's entry.
     */
    public final Map<String, String> mPrePageMap = new ConcurrentHashMap<>();
    /**
     * Weak references to fragments reported by the global listener's onCreate, removed in
     * onDestroy. They are used to build the fragment part of a view's location path.
     */
    public final List<WeakReference<Fragment>> mLocationFragmentList = new CopyOnWriteArrayList<>();
    /**
     * Weak references to RefTag type 0 fragments that became visible, which RefPageResolver uses
     * to map a view or fragment back to its page name.
     */
    public final List<WeakReference<Fragment>> mPageFragmentList = new CopyOnWriteArrayList<>();

    /**
     * Both start empty. updateCurrentPage and setLivePageChange copy the old current page into
     * mLastPage before storing the new one, and an empty name is never assigned to either field.
     */
    public String mCurrentPage = "";
    public String mLastPage = "";

    /**
     * The unsynchronized check skips locking once the instance exists, and the second check inside
     * the lock stops two racing threads from each creating one.
     */
    public static RefManager getInstance() {
        if (singleton == null) {
            synchronized (RefManager.class) {
                if (singleton == null) {
                    singleton = new RefManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Observer installed by setPageChangedCallback. The lifecycle listeners call it for RefTag
     * type 0 pages on visibility, pause and invisibility, and onActivityStarted calls it even for
     * "游戏直播间" before returning early.
     */
    public interface PageChangedCallback {
        void onPageUpdate(String pageName, Fragment fragment);
        void onPageUpdate(String page, Activity activtiy);

        void onPagePause(String page, Activity activtiy);
        void onPageInvisible(Fragment fragment);
    }

    public PageChangedCallback mPageChangedCallback = null;

    /**
     * For a View, stores the name RefDataAnalysis derives for it under R.id.ref_view_tag_key, the
     * key that getViewRef reads when building a path. Any other object only gets the error log,
     * and setViewRefTag runs in both cases.
     */
    @Override
    public void addSelfToRef(Object view) {
        if (view instanceof View) {
            String tagName = RefDataAnalysis.getCurrentTagName(view);
            KLog.info(TAG, "setOwnRef tagName: " + tagName);
            ((View) view).setTag(R.id.ref_view_tag_key, tagName);
        } else {
            KLog.error(TAG, "setOwnRef 当前容器非View，不能设置自身层级: ");
        }
        RefWrapUtils.setViewRefTag(view);
    }

    /**
     * Called from the global fragment listener's onVisibleToUser. Only fragments annotated with
     * RefTag type 0 count as pages. When isDynamicType is set, any dynamic type other than 0 from
     * the fragment's method stops everything after setViewRefTag, which has already run.
     */
    public void fragmentPageVisible(Fragment fragment) {
        RefWrapUtils.setViewRefTag(fragment);
        final RefTag refTag = fragment.getClass().getAnnotation(RefTag.class);
        if (refTag != null && refTag.type() == 0) {
            String pageName = RefDataAnalysis.getCurrentTagName(fragment);
            //动态上报为false 的不上报。
            if (refTag.isDynamicType()) {
                int dynamicType = RefMethodUtils.getRefDynamicType(fragment, refTag.dynamicTypeMethod());
                KLog.info(TAG, "dynamicType: " + dynamicType);
                if (dynamicType != 0) {
                    return;
                }
            }
            KLog.info(TAG, "setGlobalFragmentListener onVisibleToUser pageName: " + pageName);
            // Recorded so later RefPageResolver calls can map this fragment and its views back to
            // pageName.
            mPageFragmentList.add(FragmentUtils.getWeakReference(fragment, mPageFragmentList));
            // The order matters. updateCurrentPage moves the old page into mLastPage, switchPage
            // reads mLastPage to choose the previous page, and buildAndSaveRefIno reads what
            // switchPage wrote.
            updateCurrentPage(pageName);
            switchPage(pageName);
            buildAndSaveRefIno(pageName);
            if (mPageChangedCallback != null) {
                mPageChangedCallback.onPageUpdate(pageName, fragment);
            }
        }
    }

    /**
     * Returns a copy of the activity page's entry with curlocation cleared, because the stored
     * entry may still carry the location saved by updateClickLocation.
     */
    @Override
    public RefInfo getActivityRef(Activity activity) {
        String pageName = RefDataAnalysis.getCurrentTagName(activity);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = "";
        KLog.info("RefCheck", "getActivityRef : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    @Override
    public RefInfo getActivityRefWithLocation(Activity activity, String... curlocation) {
        // Joins the caller's segments into one location through RefLocationUtils; that location is
        // the only difference from getActivityRef.
        String location = RefLocationUtils.getWholeLocation(Arrays.asList(curlocation));
        String pageName = RefDataAnalysis.getCurrentTagName(activity);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getActivityRefWithLocation : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    /**
     * Falls back to mCurrentPage when pageName is empty, and returns a fresh RefInfo when both are
     * empty. An entry that already has a prepage is cloned as is; a missing entry, or one without
     * a prepage, is first rebuilt from mPrePageMap. Example: B is stored with prepage null and
     * clickLocation "x", and switchPage has since recorded B→A. The rebuild then yields prepage
     * "A" and still carries clickLocation "x".
     */
    public RefInfo getBaseRefInfo(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            pageName = mCurrentPage;
        }
        if (!TextUtils.isEmpty(pageName)) {
            RefInfo pageRefInfo = mRefInfoMap.get(pageName);
            if (pageRefInfo != null && pageRefInfo.prepage != null) {
                return (RefInfo) pageRefInfo.clone();
            }
            buildAndSaveRefIno(pageName);
            // The rebuilt entry keeps the click and inner locations already saved, and a clone is
            // returned so a caller's change to curlocation does not reach the map.
            RefInfo refInfo = mRefInfoMap.get(pageName);
            if (pageRefInfo != null) {
                refInfo.clickLocation = pageRefInfo.clickLocation;
                refInfo.innerprelocation = pageRefInfo.innerprelocation;
            }
            return (RefInfo) refInfo.clone();
        } else {
            // Callers still get a non-null object, holding whatever the RefInfo constructor sets.
            return new RefInfo();
        }
    }

    /**
     * Uses the page last stored by updateCurrentPage or setLivePageChange, not one derived from a
     * view.
     */
    @Override
    public RefInfo getCurrentReportRefInfo() {
        RefInfo refInfo = getBaseRefInfo(mCurrentPage);
        KLog.info("RefCheck", "getCurrentReportRefInfo : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    @Override
    public RefInfo getFragmentRef(Fragment fragment) {
        // The location comes from the fragment's own path, and the page from the fragments
        // recorded in mPageFragmentList. An empty page name falls back to mCurrentPage inside
        // getBaseRefInfo.
        String location = RefLocationUtils.getPath(fragment);
        String pageName = RefPageResolver.getCurrentPageByFragment(fragment, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getFragmentRef : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    @Override
    public RefInfo getFragmentRefWithLocation(Fragment fragment, String... curlocation) {
        String location = RefLocationUtils.getWholeLocation(Arrays.asList(curlocation));
        String pageName = RefPageResolver.getCurrentPageByFragment(fragment, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getFragmentRefWithLocation : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    @Override
    public RefInfo getUnBindViewRef(String curlocation) {
        // Starts from the current page's copy, so the given location is attached to whatever page
        // is current at call time.
        RefInfo refInfo = getCurrentReportRefInfo();
        refInfo.curlocation = curlocation;
        KLog.info("RefCheck", "getUnBindViewRef : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    @Override
    public RefInfo getViewRef(View view) {
        // Builds the path from the view's tags under the two default keys set through
        // addSelfToRef, plus the fragment list. This is the one getter that also runs
        // checkLocation.
        String location = RefWrapUtils.getWholePath(view, mLocationFragmentList, R.id.ref_view_tag_key, R.id.ref_parent_tag_key);
        String pageName = RefPageResolver.getCurrentPageByView(view, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        RefWrapUtils.checkPage(refInfo);
        RefWrapUtils.checkLocation(refInfo);
        return refInfo;
    }

    public RefInfo getViewRefWithFragmentExtra(View view, String... curlocation) {
        // Prefixes the joined segments with the location of the fragment holding the view; for
        // example, fragment location "Tab" and joined location "item" give "Tab/item". If either
        // side is empty, only the other is used.
        String location = RefLocationUtils.getWholeLocation(Arrays.asList(curlocation));
        String fragmentLocation = FragmentUtils.getFragmentLocation(view, mLocationFragmentList);
        if (!TextUtils.isEmpty(fragmentLocation)) {
            if (TextUtils.isEmpty(location)) {
                location = fragmentLocation;
            } else {
                location = fragmentLocation + "/" + location;
            }
        }
        String pageName = RefPageResolver.getCurrentPageByView(view, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getViewRefWithFragmentExtra : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    @Override
    public RefInfo getViewRefWithLocation(View view, String curlocation) {
        String pageName = RefPageResolver.getCurrentPageByView(view, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = curlocation;
        KLog.info("RefCheck", "getViewRefWithLocation : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    /**
     * Same as getViewRef, but the caller chooses the view and parent tag keys, and checkLocation
     * is not run.
     */
    public RefInfo getViewRefWithId(View view, int id, int parentId) {
        String location = RefWrapUtils.getWholePath(view, mLocationFragmentList, id, parentId);
        String pageName = RefPageResolver.getCurrentPageByView(view, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getViewRefWithId : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    /**
     * For a click that opens another page. The computed location is saved as clickLocation on the
     * current page's entry, so buildAndSaveRefIno gives it to the next page as prelocation.
     */
    public RefInfo getViewRefWithOpenPage(View view, int id, int parentId) {
        RefInfo refInfo = getViewRefWithId(view, id, parentId);
        updateClickLocation(refInfo.curlocation);
        KLog.info("RefCheck", "getViewRefWithOpenPage : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    public RefInfo getViewRefWithoutTag(View view) {
        // Like getViewRefWithId, but the path comes from getTagHierarchyWithoutTag. The fragment
        // location and the path are joined with "/", and either one may be empty.
        String fragmentLocation = FragmentUtils.getFragmentLocation(view, mLocationFragmentList);
        String locationPath = RefLocationUtils.getTagHierarchyWithoutTag(view);
        String location = "";
        if (!TextUtils.isEmpty(fragmentLocation)) {
            if (!TextUtils.isEmpty(locationPath)) {
                location = fragmentLocation + "/" + locationPath;
            } else {
                location = fragmentLocation;
            }
        } else {
            location = locationPath;
        }
        String pageName = RefPageResolver.getCurrentPageByView(view, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getViewRefWithoutTag : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    /**
     * Reached through RefAnnotationManager.inject. It installs the fragment listener and the
     * activity callbacks that call updateCurrentPage and switchPage for fragments and activities,
     * then seeds mPrePageMap. Until it runs, only setLivePageChange changes mCurrentPage.
     */
    public void init(Application application) {
        // fragment lifecycle collector
        EventBusHelper.getInstance().setGlobalFragmentListener(new GlobalFragmentListener() {
                                 @Override
                                 public void onCreate(Fragment fragment) {
                                     // Every fragment passing through onCreate is tracked for
                                     // location paths, whether or not it is a page; for pages, the
                                     // log below is all onCreate adds.
                                     mLocationFragmentList.add(FragmentUtils.getWeakReference(fragment, mLocationFragmentList));
                                     final RefTag refTag = fragment.getClass().getAnnotation(RefTag.class);
                                     if (refTag != null && refTag.type() == 0) {
                                         String pageName = RefDataAnalysis.getCurrentTagName(fragment);
                                         KLog.info(TAG, "setGlobalFragmentListener onCreate pageName: " + pageName);
                                     }
                                 }

                                 @Override
                                 public void onDestroy(Fragment fragment) {
                                     mLocationFragmentList.remove(FragmentUtils.getWeakReference(fragment, mLocationFragmentList));
                                     KLog.info(TAG, "setGlobalFragmentListener onDestroy: " + fragment.getClass());
                                 }

                                 @Override
                                 public void onInvisibleToUser(Fragment fragment) {
                                     KLog.info(TAG, "setGlobalFragmentListener onInvisibleToUser: " + fragment.getClass());
                                     final RefTag refTag = fragment.getClass().getAnnotation(RefTag.class);
                                     // Invisibility is only forwarded to the callback;
                                     // mCurrentPage and both maps stay as they are.
                                     if (refTag != null && refTag.type() == 0 && mPageChangedCallback != null) {
                                         mPageChangedCallback.onPageInvisible(fragment);
                                     }
                                 }

                                 @Override
                                 public void onVisibleToUser(Fragment fragment) {
                                     fragmentPageVisible(fragment);
                                 }

                             }
        );

        // activity lifecycle collector
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState){
                final RefTag refTag = activity.getClass().getAnnotation(RefTag.class);
                if (refTag != null && refTag.type() == 0) {
                    String pageName = RefDataAnalysis.getCurrentTagName(activity);
                    // "游戏直播间" skips the page shift, but an entry is still built below from
                    // whatever mPrePageMap already holds for it, for example a link written by
                    // setLivePageChange.
                    if(!TextUtils.isEmpty(pageName) && !pageName.equals("游戏直播间")){
                        updateCurrentPage(pageName);
                        switchPage(pageName);
                    }
                    buildAndSaveRefIno(pageName);
                    KLog.info(TAG, "onActivityCreated pageName: " + pageName);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                final RefTag refTag = activity.getClass().getAnnotation(RefTag.class);
                if (refTag != null && refTag.type() == 0) {
                    String pageName = RefDataAnalysis.getCurrentTagName(activity);
                    // With this link gone, isBackChannelPage and isFirstLiveModuleChange find
                    // nothing when this page is mLastPage. buildAndSaveRefIno then gives the page
                    // a null prepage until switchPage writes a new link.
                    mPrePageMap.remove(pageName);
                    KLog.info(TAG, "onActivityDestroyed pageName: " + pageName);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                final RefTag refTag = activity.getClass().getAnnotation(RefTag.class);
                if (refTag != null && refTag.type() == 0 && mPageChangedCallback != null) {
                    String pageName = RefDataAnalysis.getCurrentTagName(activity);
                    mPageChangedCallback.onPagePause(pageName, activity);
                }
                super.onActivityPaused(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Runs before any RefTag check, so activities without the annotation are still
                // passed to setViewRefTag.
                RefWrapUtils.setViewRefTag(activity);
                final RefTag refTag = activity.getClass().getAnnotation(RefTag.class);
                if (refTag != null && refTag.type() == 0) {
                    String pageName = RefDataAnalysis.getCurrentTagName(activity);
                    if (mPageChangedCallback != null) {
                        mPageChangedCallback.onPageUpdate(pageName, activity);
                    }
                    // The callback has already been told. For "游戏直播间" nothing else happens, so
                    // mCurrentPage keeps the previous page.
                    if (!TextUtils.isEmpty(pageName) && pageName.equals("游戏直播间")) {
                        return;
                    }
                    // From here on, mLastPage is the page that was current before this start, or
                    // this page itself when pageName is empty.
                    updateCurrentPage(pageName);
                    KLog.info(TAG, "onActivityStarted pageName: " + pageName);
                    // Coming from "品类聚合页", the previous page is recorded without rebuilding the
                    // entry. Otherwise only names ending in "品类页", "直播间" or "任务中心" are switched
                    // and rebuilt. Other pages just become current and keep their stored entry.
                    if (mLastPage.equals("品类聚合页")) {
                        switchPage(pageName);
                    }
                    else if (pageName.endsWith("品类页") || pageName.endsWith("直播间") || pageName.endsWith("任务中心")) {
                        switchPage(pageName);
                        buildAndSaveRefIno(pageName);
                    }
                }
            }
        });
        // Gives "赛事直播间" the previous page "游戏直播间", so moving from the former to the latter counts
        // as a return in isBackChannelPage.
        mPrePageMap.put("赛事直播间", "游戏直播间");
    }

    /**
     * True when moving to a name containing "直播间" from "游戏直播间" or "颜值直播间". switchPage then hands
     * the last page's own previous page to the new page, instead of linking the two pages.
     */
    private boolean isFirstLiveModuleChange(String pageName) {
        return pageName.contains("直播间") && ("游戏直播间".equals(mLastPage) || "颜值直播间".equals(mLastPage));
    }

    /**
     * Called from switchPage after updateCurrentPage, so mLastPage is the page being left. If any
     * of the three cases holds, switchPage leaves mPrePageMap untouched.
     */
    private boolean isBackFragment(String pageName) {
        // A page in the configured home list counts as a return, unless the page being left is in
        // the old list.
        boolean isBackHomePage = RefConfigUtils.getHomeList().contains(pageName) && !RefConfigUtils.getOldList().contains(mLastPage);
        // Reaching "品类聚合页" from any name containing "品类页".
        boolean isBackMclassPage = ("品类聚合页").equals(pageName) && mLastPage.contains("品类页");
        // Reaching the page recorded as the previous page of the one being left; for example,
        // leaving "赛事直播间" for "游戏直播间" through the seeded entry.
        boolean isBackChannelPage = pageName.contains("直播间") && mPrePageMap.containsKey(mLastPage) && mPrePageMap.get(mLastPage).equals(pageName);

        return isBackHomePage || isBackMclassPage || isBackChannelPage;
    }

    /**
     * Exactly "品类页" is ignored, so it never becomes current. Example: current "A" and pageName "B"
     * give last "A" and current "B"; an empty pageName copies "A" into both fields.
     */
    private void updateCurrentPage(String pageName) {
        if("品类页".equals(pageName)){
            return;
        }
        if (!TextUtils.isEmpty(mCurrentPage)) {
            mLastPage = mCurrentPage;
        }
        if (!TextUtils.isEmpty(pageName)) {
            mCurrentPage = pageName;
        }
        KLog.info(TAG, "switchPage update: " + mCurrentPage);
    }

    /**
     * Stores mLastPage as pageName's previous page; for example, last "A" and pageName "B" store
     * B→A. Nothing is written for an empty name, a name equal to mLastPage, or a return per
     * isBackFragment. For a change between pages containing "直播间", the last page's own previous
     * page is copied instead.
     */
    private void switchPage(String pageName) {
        if (TextUtils.isEmpty(pageName) || mLastPage.equals(pageName)) {
            return;
        } else if(isBackFragment(pageName)){
            return;
        } else if (isFirstLiveModuleChange(pageName)) {
            String prePage = mPrePageMap.get(mLastPage);
            // When the last page has no recorded previous page, nothing is written, and pageName
            // keeps any earlier link.
            if (prePage != null) {
                mPrePageMap.put(pageName, prePage);
            }
            KLog.info(TAG, "switchPage change: " + prePage + " -> " + pageName);
            return;
        }
        if (mLastPage != null) {
            mPrePageMap.put(pageName, mLastPage);
        }
        KLog.info(TAG, "switchPage change: " + mLastPage + " -> " + pageName);
    }

    /**
     * Replaces the page's entry with a fresh RefInfo. Its prepage comes from mPrePageMap, and its
     * prelocation from the clickLocation saved on that previous page's entry, or "" when either is
     * missing. Example: with B→A in the map and A's clickLocation "tab/item", B gets prepage "A"
     * and prelocation "tab/item".
     */
    private void buildAndSaveRefIno(String pageName) {
        String prePage = mPrePageMap.get(pageName);
        String preLocation = "";
        if (!TextUtils.isEmpty(prePage)) {
            RefInfo preRefInfo = mRefInfoMap.get(prePage);
            if (preRefInfo != null && !TextUtils.isEmpty(preRefInfo.clickLocation)) {
                preLocation = preRefInfo.clickLocation;
            }
        }

        RefInfo refInfo = new RefInfo();
        refInfo.curpage = pageName;
        refInfo.prepage = prePage;
        refInfo.prelocation = preLocation;
        mRefInfoMap.put(pageName, refInfo);
    }

    /**
     * Holds a single callback; a new call replaces the old one, and null stops all notifications.
     */
    public void setPageChangedCallback(PageChangedCallback callback) {
        mPageChangedCallback = callback;
    }

    /**
     * Links clickLocation to refPage in mPrePageMap, and ensures through getBaseRefInfo that
     * refPage (or the current page when refPage is empty) has an entry. It then records and
     * rebuilds the activity's page against mLastPage, which this method does not change.
     */
    public void jumpToNextPage(Activity activity, String refPage, String clickLocation) {
        KLog.info(TAG, "jumpToNextPage: ");
        if (refPage != null) {
            mPrePageMap.put(clickLocation, refPage);
        }

        String pageName = RefDataAnalysis.getCurrentTagName(activity);
        RefInfo refInfo = getBaseRefInfo(refPage);
        refInfo.curlocation = "";
        switchPage(pageName);
        buildAndSaveRefIno(pageName);
    }

    /**
     * A null refInfo is ignored. The location is saved on the current page's entry, which may
     * differ from refInfo.curpage.
     */
    @Override
    public void markChangePage(RefInfo refInfo) {
        if (refInfo != null) {
            updateClickLocation(refInfo.curlocation);
        }
    }

    /**
     * Stores the caller's own object, not a copy, under its curpage, with innerprelocation taken
     * from its curlocation, so later changes the caller makes reach the map. The write is skipped
     * while no current page is known.
     */
    @Override
    public void markInnerSourceClick(RefInfo refInfo) {
        if (refInfo != null) {
            String curpage = refInfo.curpage;
            refInfo.innerprelocation = refInfo.curlocation;
            if (!TextUtils.isEmpty(mCurrentPage)) {
                mRefInfoMap.put(curpage, refInfo);
            }
        }else{
            ArkUtils.crashIfDebug("error! 当前节点 refInfo为空");
        }
    }

    /**
     * For page changes outside the lifecycle listeners. Unless pageName equals mLastPage, it links
     * pageName to mLastPage directly, with no back or live-page checks, and stores an entry whose
     * prelocation and clickLocation are curlocation. The page shift that follows matches
     * updateCurrentPage, except that "品类页" is not ignored.
     */
    @Override
    public void setLivePageChange(String pageName, String curlocation) {
        if (mLastPage != null && !mLastPage.equals(pageName)) {
            mPrePageMap.put(pageName, mLastPage);
            KLog.info("RefCheck", "setNewPageChange newPageName : " + pageName + " mLastPage : " + mLastPage);
            RefInfo refInfo = new RefInfo();
            refInfo.curpage = pageName;
            refInfo.prepage = mLastPage;
            refInfo.prelocation = curlocation;
            refInfo.clickLocation = curlocation;
            mRefInfoMap.put(pageName, refInfo);
        }

        if (!TextUtils.isEmpty(mCurrentPage)) {
            mLastPage = mCurrentPage;
        }
        if (!TextUtils.isEmpty(pageName)) {
            mCurrentPage = pageName;
        }
        KLog.info("RefCheck", "setNewPageChange mCurrentPage : " + mCurrentPage + " mLastPage : " + mLastPage);
    }

    /**
     * Clones the current page's entry, sets clickLocation and curlocation on the clone, and stores
     * it back as that page's entry; a null location leaves the map untouched. buildAndSaveRefIno
     * later reads clickLocation as the next page's prelocation.
     */
    public void updateClickLocation(String curlocation) {
        RefInfo refInfo = getCurrentReportRefInfo();
        if (curlocation != null) {
            refInfo.clickLocation = curlocation;
            refInfo.curlocation = curlocation;
            mRefInfoMap.put(refInfo.curpage, refInfo);
        }
    }

    /**
     * Returns only the location string: the fragment location and the tag hierarchy joined with
     * "/", or whichever one is non-empty. For example, "Tab" and "list/item" give "Tab/list/item".
     */
    public String getViewRefWithFragmentExtra(View view, int id, int parentId) {
        String fragmentLocation = FragmentUtils.getFragmentLocation(view, mLocationFragmentList);
        String locationPath = RefLocationUtils.getTagHierarchy(view, id, parentId);
        String location = "";
        if (!TextUtils.isEmpty(fragmentLocation)) {
            if (!TextUtils.isEmpty(locationPath)) {
                location = fragmentLocation + "/" + locationPath;
            } else {
                location = fragmentLocation;
            }
        } else {
            location = locationPath;
        }
        KLog.info("RefCheck", "getViewRefWithFragmentExtra : " + location);
        return location;
    }

    /**
     * Varargs form of getUnBindViewRef. The segments are joined by RefLocationUtils and attached
     * to a copy of the current page's entry.
     */
    @Override
    public RefInfo getUnBindViewRef(String... curlocation) {
        String location = RefLocationUtils.getWholeLocation(Arrays.asList(curlocation));
        RefInfo refInfo = getCurrentReportRefInfo();
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getUnBindViewRef : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    /**
     * Varargs form of getViewRefWithLocation; the page is still resolved from the view.
     */
    @Override
    public RefInfo getViewRefWithLocation(View view, String... curlocation) {
        String location = RefLocationUtils.getWholeLocation(Arrays.asList(curlocation));
        String pageName = RefPageResolver.getCurrentPageByView(view, mPageFragmentList);
        RefInfo refInfo = getBaseRefInfo(pageName);
        refInfo.curlocation = location;
        KLog.info("RefCheck", "getViewRefWithLocation : " + refInfo);
        RefWrapUtils.checkPage(refInfo);
        return refInfo;
    }

    /**
     * Hands the view and callback to RefWrapUtils.getViewRefByTagAndRetry with the default tag
     * keys. The result arrives through callback rather than as a return value.
     */
    @Override
    public void getViewRef(View view, IRefManagerEx.RefInfoCallback callback) {
        RefWrapUtils.getViewRefByTagAndRetry(view, false, R.id.ref_view_tag_key, R.id.ref_parent_tag_key, callback, 10);
    }
}
