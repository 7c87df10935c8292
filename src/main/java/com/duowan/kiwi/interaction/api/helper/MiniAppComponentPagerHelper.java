/*
 * Supports the mini-app component panel by splitting components into two kinds. A component with a
 * supported spring-board URL that contains "directjump=1" opens directly. Every other component is
 * shown as a page in the pager. updateViewPagerData drops the direct-jump components before
 * setting the pager list. getIndexInViewPager turns a full-list position into a position in that
 * filtered list, so click events point at the right page. Bind, click and entrance methods report
 * events with a RefInfo built from orientation, component name and position. handleClick then
 * either jumps to the URL or sends the pager index in an event.
 */
package com.duowan.kiwi.interaction.api.helper;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ReactReportManager2;
import app.core.ServiceCenter2;

public class MiniAppComponentPagerHelper {
    public static final String TAG = "MiniAppComponentPagerHelper";

    /**
     * Counts items whose interactive info and dynamic info are both present and whose bRed is
     * true. A null list gives 0, and null items are skipped.
     */
    public static int getDataRedPoint(List<ComponentPanelItemInfo> dataList) {
        if (dataList == null) {
            return 0;
        }
        int count = 0;
        for (ComponentPanelItemInfo info : dataList) {
            if (info != null && info.getInteractiveComInfo() != null && info.getInteractiveComInfo().tDynInfo != null &&
                    info.getInteractiveComInfo().tDynInfo.bRed) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取组件在pageViewer中的位置，过滤掉直接跳转的组件
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static int getIndexInViewPager(List<interactiveComInfo> infoList, interactiveComInfo item) {
        // A direct-jump item has no page in the pager, so 0 is returned for it. item must be
        // non-null, because getUrl reads its tStaticInfo.
        if (needInterceptInViewPager(item)) {
            return 0;
        }
        // The copy needs a non-null infoList, because the ArrayList constructor rejects null.
        List<interactiveComInfo> newInfoList = new ArrayList<>(infoList);
        if(FP.empty(newInfoList)){
            return 0;
        }
        // Every intercepted item before the target moves it one page left. For [A(direct), B,
        // C(direct), D] and item D, the start index 3 drops to 1. If the item is missing, indexOf
        // gives -1, the loop does not run and -1 is returned.
        int index = ListUtils.indexOf(newInfoList, item);
        final int originalIndex = index;
        for (int i = 0; i < originalIndex; i++) {
            interactiveComInfo item2 = ListUtils.get(newInfoList, i, null);
            if (needInterceptInViewPager(item2)) {
                index--;
            }
        }
        return index;
    }

    @Nullable
    public static String getUrl(interactiveComInfo info) {
        // info must be non-null. A missing static part gives a null URL, which isSupportHyAction
        // treats as not a direct jump.
        interactiveComInfoStatic staticInfo = info.tStaticInfo;
        if (staticInfo == null) {
            return null;
        }
        return staticInfo.sVUrl;
    }

    /**
     * 处理绑定item，上报
     */
    public static void handleBindItem(interactiveComInfo info, int position, boolean hasRedPoint, boolean isHorizontal){
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "screen_type", isHorizontal ? "horizontal" : "vertical");
        MapUtils.put(map, "indexpos", String.valueOf(position));
        // A missing info or static info is reported as id -1 and name "", so binding never fails
        // on partial data.
        MapUtils.put(map, "activitie_id", String.valueOf(info != null && info.tStaticInfo != null ?
                info.tStaticInfo.iComID : -1));
        MapUtils.put(map, "has_reddot", String.valueOf(hasRedPoint ? 1 : 0));

        String name = info != null && info.tStaticInfo != null ? info.tStaticInfo.sComName : "";
        RefInfo refInfo;
        // Only the first ref segment depends on orientation. Name and "index<position>" complete
        // the path, so each slot gets its own ref.
        if (isHorizontal) {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "互动开放平台入口", name,
                    "index" + String.valueOf(position));
        } else {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("聊天", "互动开放平台入口", name,
                    "index" + String.valueOf(position));
        }

        ServiceCenter2.getService(INewReportModule.class).
                eventWithLive("sys/pageshow/interactionbox/activitie", refInfo, map);
    }

    /**
     * 组件点击后的跳转逻辑
     */
    public static void handleClick(Context context, List<interactiveComInfo> infoList, interactiveComInfo info,
                                   int position, boolean hasRedPoint, boolean isHorizontal){
        // Same parameters and ref path as handleBindItem, sent as a click event instead of a
        // page-show event.
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "screen_type", isHorizontal ? "horizontal" : "vertical");
        MapUtils.put(map, "indexpos", String.valueOf(position));
        MapUtils.put(map, "activitie_id", String.valueOf(info != null && info.tStaticInfo != null ?
                info.tStaticInfo.iComID : -1));
        MapUtils.put(map, "has_reddot", String.valueOf(hasRedPoint ? 1 : 0));

        String name = info != null && info.tStaticInfo != null ? info.tStaticInfo.sComName : "";
        RefInfo refInfo;
        if (isHorizontal) {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "互动开放平台入口", name,
                    "index" + String.valueOf(position));
        } else {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("聊天", "互动开放平台入口", name,
                    "index" + String.valueOf(position));
        }

        ServiceCenter2.getService(INewReportModule.class).
                eventWithLive("usr/click/interactionbox/activitie", refInfo, map);

        /* 如果组件是已知schema跳转，走schema跳转，否则走PagerView指定方法 */
        String url = getUrl(info);
        // A direct jump opens the URL through the spring board, using the Activity found from
        // context. Otherwise the event carries the filtered pager index, which matches the list
        // set by updateViewPagerData.
        if (isSupportHyAction(url)) {
            KLog.info(TAG, "jump, url: %s", url);
            ServiceCenter2.getService(ISpringBoard.class).iStart(AppUtils3.getActivity(context), url);
        } else {
            ArkUtils.send(new InteractionEvents.OnInteractionButtonClickEvent(getIndexInViewPager(infoList, info),
                    isHorizontal, InteractionType.MINI_APP));
        }
    }

    /**
     * 检查url是否支持直接跳转
     */
    public static boolean isSupportHyAction(String url){
        // All three checks must pass, and && stops early, so a null URL never reaches the spring
        // board. A URL that is supported but has no "directjump=1" stays in the pager.
        return url != null && ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(url) &&
                url.contains("directjump=1");
    }

    /**
     * 是否需要在MiniAppPagerViewer中过滤掉
     */
    public static boolean needInterceptInViewPager(@NonNull interactiveComInfo info){
        String url = getUrl(info);
        if(isSupportHyAction(url)){
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needInterceptInViewPager, url: %s", url);
            }
            return true;
        }
        return false;
    }

    /**
     * 组件入口被点击
     */
    public static void onEntranceClick(boolean isHorizontal, int redDotNum){
        // The entrance red point is cleared before the click is reported. redDotNum is still the
        // count the caller passes in.
        ServiceCenter2.getService(IComponentModule.class).clearMiniAppEntranceRedPoint();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "screen_type", isHorizontal ? "horizontal" : "vertical");
        MapUtils.put(map, "reddot_num", String.valueOf(redDotNum));

        RefInfo refInfo;
        if (isHorizontal) {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "互动开放平台入口");
        } else {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("聊天", "互动开放平台入口");
        }

        ServiceCenter2.getService(INewReportModule.class).
                eventWithLive("usr/click/liveroom/interactionbox_entrance", refInfo, map);
    }

    /**
     * 组件入口展示
     */
    public static void reportEntranceShow(boolean isHorizontal, int redDotNum){
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "screen_type", isHorizontal ? "horizontal" : "vertical");
        MapUtils.put(map, "reddot_num", String.valueOf(redDotNum));

        RefInfo refInfo;
        if (isHorizontal) {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "互动开放平台入口");
        } else {
            refInfo = RefManagerEx.getInstance().getUnBindViewRef("聊天", "互动开放平台入口");
        }
        ServiceCenter2.getService(INewReportModule.class).
                eventWithLive("sys/pageshow/liveroom/interactionbox_entrance", refInfo, map);

        // Besides the ref-based page-show event, each call also sends a separate entrance-show
        // report with argument 1.
        ReactReportManager2.getInstance().reportShowExtEntrance2(1);
    }

    /**
     * 更新互动组件列表：对infoList进行过滤后设置到ViewPager
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void updateViewPagerData(List<ComponentPanelItemInfo> infoList) {
        // Order is kept and only null or direct-jump items are dropped, so positions line up with
        // getIndexInViewPager.
        List<ComponentPanelItemInfo> dataList = new ArrayList<>();
        if (!FP.empty(infoList)) {
            for (int i = 0; i < infoList.size(); i++) {
                ComponentPanelItemInfo item = ListUtils.get(infoList, i, null);
                if (item != null && !needInterceptInViewPager(item.getInteractiveComInfo())){
                    ListUtils.add(dataList, item);
                }
            }
            // The pager list is set only for a non-empty input. An empty or null input only logs
            // an error and leaves the previous pager data in place.
            ServiceCenter2.getService(IInteractionComponent.class).getModule().
                    setComponentListInViewPager(InteractionType.MINI_APP, dataList);
        } else {
            KLog.error(TAG, "infoList is null");
        }
    }
}
