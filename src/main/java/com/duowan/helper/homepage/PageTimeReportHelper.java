/*
 * Tracks how long pages and on-screen elements are shown, and sends page-view, page-time and
 * element show-time events through INewReportModule. init registers a RefManager callback: page
 * updates send a page view and record a start time per page name, and fragment invisibility or
 * activity pause later reports the elapsed page time. Elements are timed in pairs:
 * startShowTimeElement stores a timestamp under a "curpage/curlocation" key, and
 * endShowTimeElement takes it out and reports it. Extra properties set through the three setters
 * are merged into the next matching report and then cleared.
 */
package com.duowan.helper.homepage;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IPageTimeReportHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;

@Service
public class PageTimeReportHelper extends AbsXService implements IPageTimeReportHelper {
    public static final String TAG = "PageTimeReportHelper";
    public static final String EVENT_PAGE_TIME = "pagetime/page";
    public static final String EVENT_SHOW_TIME = "showtime/element";
    public static final String EVENT_PAGE_VIEW = "pageview/page";
    //同一个模块的不同实例 以location共同表示一个key表示
    public final ConcurrentHashMap<String, Long> concurrentHashMap = new ConcurrentHashMap<>();

    /**
     * The setters store the caller's map object itself, so each report that clears these maps
     * empties the caller's map too.
     */
    public Map<String, String> mPageTimeOuterPropMap = new HashMap<>();
    public Map<String, String> mShowElementTimeOuterPropMap = new HashMap<>();
    public Map<String, String> mPageViewOuterPropMap = new HashMap<>();
    public String mCurrentPageName = "";//当前的页面

    /**
     * Entries are overwritten on each update of the same page name, and a report does not remove
     * them.
     */
    public Map<String,Long> mPageStartTimeMap = new HashMap<>();//会在切换页面的时候更新上报

    @Override
    public void init(Application application) {
        RefManager.getInstance().setPageChangedCallback(new RefManager.PageChangedCallback() {
            @Override
            public void onPageUpdate(String pageName, Activity activity) {
                // Updated for every activity, including the skipped ones; onPagePause reads this
                // value instead of its own pageName argument.
                mCurrentPageName = pageName;

                //首页和频道页不在这里上报
                if (!activity.getClass().getSimpleName().equals("Homepage") &&
                        !activity.getClass().getSimpleName().equals("ChannelPage")){
                    KLog.info(TAG, "onPageUpdate activity pageName: " + pageName);
                    if (!TextUtils.isEmpty(pageName)) {
                        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef(EVENT_PAGE_VIEW, refInfo, mPageViewOuterPropMap);
                        // Page-view props are used for one page view only.
                        MapUtils.clear(mPageViewOuterPropMap);

                        /**保存页面开始的时间**/
                        long currentTime = System.currentTimeMillis();
                        KLog.info(TAG, "onPageUpdate onPageUpdate activity: " + pageName);
                        MapUtils.put(mPageStartTimeMap, pageName, currentTime);
                    }
                }
            }

            @Override
            public void onPageUpdate(String pageName, Fragment fragment) {
                KLog.info(TAG, "onPageUpdate fragment pageName: " + pageName);
                long currentTime = System.currentTimeMillis();
                // Unlike the activity path, this records a start time and sends a page view
                // without checking pageName for emptiness.
                MapUtils.put(mPageStartTimeMap, pageName, currentTime);

                RefInfo refInfo = RefManager.getInstance().getFragmentRefWithLocation(fragment);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef(EVENT_PAGE_VIEW, refInfo, mPageViewOuterPropMap);
                MapUtils.clear(mPageViewOuterPropMap);
            }

            //fragment不可见时上报页面时长
            @Override
            public void onPageInvisible(Fragment fragment) {
                RefInfo refInfo = RefManager.getInstance().getFragmentRefWithLocation(fragment);
                // The page name comes from the fragment's ref info, not from the name passed to
                // onPageUpdate, so the two must match for a start time to be found.
                String pageName = refInfo.curpage;
                KLog.info(TAG, "reportPageTimePage onPageInvisible : " + pageName);
                // Pages whose name contains "直播间" are not timed here; a page without a recorded
                // start is not reported.
                if (!TextUtils.isEmpty(pageName) && !pageName.contains("直播间")
                        && MapUtils.containsKey(mPageStartTimeMap, pageName, false)) {
                    long startTime = MapUtils.get(mPageStartTimeMap, pageName, 0L);
                    reportPageTimePage(startTime, refInfo);
                }

            }

            /**
             * XXX：只能在onPage Update 之后调用的页面显示时长
             * @param activity
             */
            @Override
            public void onPagePause(String pageName, Activity activity) {
                KLog.info(TAG, "reportPageTimePage onPagePause : " + pageName);
                if (!TextUtils.isEmpty(mCurrentPageName) && MapUtils.containsKey(mPageStartTimeMap, mCurrentPageName, false)){
                    // Elapsed time runs from the last update of the current page name, since the
                    // start entry is never removed.
                    long startTime = MapUtils.get(mPageStartTimeMap, mCurrentPageName, 0L);
                    RefInfo refInfo = RefManager.getInstance().getActivityRef(activity);
                    reportPageTimePage(startTime, refInfo);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void startShowTimeElement(RefInfo refInfo) {
        long curTimeStamp = System.currentTimeMillis();
        // Must produce the same key as endShowTimeElement, or the pair will not match.
        String key = refInfo.curpage + "/" + refInfo.curlocation;
        MapUtils.put(concurrentHashMap, key, curTimeStamp);
    }

    @Override
    public void endShowTimeElement(RefInfo refInfo) {
        String key = refInfo.curpage + "/" + refInfo.curlocation;
        KLog.info(TAG, "key: " + key);
        long startTimeStamp = 0L;
        // A missing key means there was no matching start. The debug build crashes, and the zero
        // timestamp then causes an early return with no report.
        if (MapUtils.containsKey(concurrentHashMap, key, false)) {
            startTimeStamp = MapUtils.get(concurrentHashMap, key, 0L);
            // Removing the entry means a second end for the same key finds nothing.
            MapUtils.remove(concurrentHashMap, key);
        } else {
            ArkUtils.crashIfDebug("请保持 startShowTimeElement与endShowTimeElement调用时的" +
                    "curpage 和curlocation 相同");
        }
        if (startTimeStamp == 0) {
            return;
        }
        long endTimeStamp = System.currentTimeMillis();
        String start_time = String.valueOf(startTimeStamp);
        String end_time = String.valueOf(endTimeStamp);
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "start_time", start_time);
        MapUtils.put(map, "end_time", end_time);
        // Merged after start_time and end_time, so outer props with those keys can replace them.
        MapUtils.putAll(map, mShowElementTimeOuterPropMap);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(EVENT_SHOW_TIME, refInfo, map);
        if (refInfo != null) {
            KLog.info(TAG, "reportShowTimeElement: " + "模块 ："
                    + refInfo.curpage  + "—" + refInfo.curlocation
                    +" 耗时: " + (endTimeStamp - startTimeStamp));
        }
        // Element props are cleared after each element report, whichever element it was.
        MapUtils.clear(mShowElementTimeOuterPropMap);
        KLog.info(TAG, "reportShowTimeElement: " + map.toString());
    }

    public void setPageTimeProp(Map<String, String> map) {
        KLog.info(TAG, "setPageTimeProp: " + map);
        // Replaces, rather than merges with, any props set earlier.
        mPageTimeOuterPropMap = map;
    }

    /**
     * 设置上报的绑定属性
     * @param fragment
     * @param map
     */
    @Override
    public void setPageTimeProp(Fragment fragment,Map<String,String> map){
        KLog.info(TAG, "setPageTimeProp: " + map);
        KLog.info("KeyNode" , "setPageTimeProp: " + map);
        // Stores the map exactly as the overload above does; the fragment argument is not read.
        mPageTimeOuterPropMap = map;
    }

    @Override
    public void setPageViewPageProp(Map<String, String> map) {
        KLog.info(TAG, "setPageViewPageProp: ");
        // Consumed by the next page view from either onPageUpdate.
        mPageViewOuterPropMap = map;
    }

    @Override
    public void setShowTimeElementProp(Map<String, String> map) {
        KLog.info(TAG, "setShowTimeElementProp: ");
        // Consumed by the next endShowTimeElement that finds its start.
        mShowElementTimeOuterPropMap = map;
    }

    /**
     * 上报页面显示时长
     *
     * @param startTimeStamp 页面开始显示的时间戳
     * @param refInfo 页面的引用信息
     */

    private void reportPageTimePage(long startTimeStamp, RefInfo refInfo) {
        // Both times are epoch milliseconds sent as strings; a start of 1000 and an end of 4500
        // gives a logged duration of 3500.
        long endTimeStamp = System.currentTimeMillis();
        String start_time = String.valueOf(startTimeStamp);
        String end_time = String.valueOf(endTimeStamp);
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "start_time", start_time);
        MapUtils.put(map, "end_time", end_time);
        MapUtils.putAll(map, mPageTimeOuterPropMap);
        // With a null refInfo or an empty curpage nothing is sent, but the page-time props are
        // still cleared below.
        if (refInfo != null && !TextUtils.isEmpty(refInfo.curpage)) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(EVENT_PAGE_TIME, refInfo, map);
            KLog.info(TAG, "reportPageTimePage " + " refInfo ："
                    + refInfo + " 耗时: " + (endTimeStamp - startTimeStamp)
                    + "prop: " + map);
        }
        MapUtils.clear(mPageTimeOuterPropMap);
    }


}
