/*
 * Keeps the lists of interactive components shown in a panel, one per interaction type, and
 * decides which component to open automatically. Component data comes in through
 * updateComponentList, addHYExtComponent, showHYExtComponent, addOrRemoveNativeComponent and
 * removeHYExtComponent. Each builds a fresh item list and hands it to updateComponents, which
 * orders it and sets it on a bindable property in the static visibleToUserListByType map that
 * views bind to. A pending hyAction target stored by setAutoOpenInteractiveId is tried first on
 * real-time updates. Otherwise pop-frequency rules, with last-pop times kept in Config, pick at
 * most one component to open, and opening sends a pre event at once and the open event 200 ms
 * later.
 */
package com.duowan.kiwi.interaction.impl;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.HUYA.interactiveComInfoReminder;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.impl.util.ComponentGroupUtil;
import com.duowan.kiwi.interaction.impl.util.MiniAppHelper;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.core.ArrayUtils2;
import app.core.BindingHelper;
import app.core.ComponentPanelUtils;
import app.core.MapUtils;
import app.core.MiniAppRegistry;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class ComponentDataManager {
    /**
     * Static, so every instance shares it. Filled lazily by getComponentVisibleToUserList, and
     * each value holds the ordered list last published by updateComponents for that type.
     */
    public static final EnumMap<InteractionType, DependencyProperty<List<ComponentPanelItemInfo>>> visibleToUserListByType = new EnumMap<>(InteractionType.class);
    /**
     * Set by openComponentDialog to the mStatus map of the component being opened, and replaceable
     * through setStatus.
     */
    public Map<String, String> status = new HashMap<>();

    public int autoOpenSource = 0; //默认
    public int autoJumpType = -1; // hyAction中定义的跳转规则, "1":to, type不存在或者带别的值按照"0"处理
    public String autoInteractiveId = null; //根据hyAction触发弹窗所用的组件id
    /**
     * Passed as isForce when a pending hyAction target is opened, and reset to false by
     * clearAutoOpenInteractiveId.
     */
    public boolean autoForceOpen = false;

    /**
     * Used only when the new-component mode is on: updateComponents sets it to the first two items
     * of the sorted list. needNotify returns true, so observers hear every set even when the list
     * is equal to the last one.
     */
    public final DependencyProperty<List<ComponentPanelItemInfo>> componentShowingList = new DependencyProperty<List<ComponentPanelItemInfo>>(null) {
        @Override
        public boolean needNotify(List<ComponentPanelItemInfo> componentPanelItemInfos) {
            return true;
        }
    };

    /**
     * Decides whether a component may auto-pop now, using its pop frequency and the last pop time
     * stored in configMap under its comId string.
     */
    private boolean checkComInfoShowCondition(interactiveComInfo info, Map<String, Long> configMap) {

        if (info == null || info.tStaticInfo == null || info.tDynInfo == null) {
            return false;
        }

        // Only show type 1 may auto-pop. Any other value rejects the component before the
        // frequency is looked at.
        if (info.tDynInfo.iShowType != 1) {
            return false;
        }

        // A comId with no entry reads as 0, which case 1 treats as never popped.
        long lastPopTime = MapUtils.get(configMap, String.valueOf(info.tStaticInfo.iComID), 0L);

        KLog.info("ComponentDataManager", "[checkComInfoShowCondition] comId=%d,lastPopTime=%s," +
                "popFrequency=%d,popTime=%d", info.tStaticInfo.iComID, lastPopTime, info.tDynInfo.iPopFrequency, info.tDynInfo.iPopTime);

        switch (info.tDynInfo.iPopFrequency) {
            case 1: {
                //仅弹一次
                boolean isNeverPop = lastPopTime == 0;
                return isNeverPop;
            }
            case 2: {
                //实时
                return true;
            }
            case 3: {
                //每n分钟
                boolean isExpire = (lastPopTime + info.tDynInfo.iPopTime * 60 * 1000) < System.currentTimeMillis();
                return isExpire;
            }
            // Frequency 0 and any value not listed never auto-pop.
            case 0:
            default: {
                return false;
            }
        }
    }

    /**
     * Reads the persisted map of comId string to last pop time in ms. A missing key or a null
     * parse result gives an empty map, so callers never get null.
     */
    @NonNull
    private Map<String, Long> getComponentOpenConfigMap() {
        String json = Config.getInstance(BaseApp.gContext).getString("configOpenComponent", null);
        Map<String, Long> result = null;

        if (json == null) {
            result = new HashMap<>();
        } else {
            result = JsonUtils.parseJson(json, new TypeToken<Map<String, Long>>() {
            }.getType());
        }

        return result != null ? result : new HashMap<String, Long>();
    }

    /**
     * Stamps the current time for this component and writes the whole map back as JSON.
     * tryAutoOpenComponent calls it right after opening, so the next frequency check sees the new
     * time.
     */
    private void saveComponentOpenConfigMap(Map<String, Long> configMap, @NonNull interactiveComInfo info) {
        MapUtils.put(configMap, String.valueOf(info.tStaticInfo.iComID), System.currentTimeMillis());
        String json = JsonUtils.toJson(configMap);
        Config.getInstance(BaseApp.gContext).setString("configOpenComponent", json);
    }

    /**
     * Returns the property for a type, creating and storing it on first use. The created
     * property's needNotify returns true, so every set or reNotify reaches the bound views. The
     * method is synchronized so two callers on this instance cannot create two properties for one
     * type.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @NonNull
    private synchronized DependencyProperty<List<ComponentPanelItemInfo>> getComponentVisibleToUserList(@NonNull InteractionType interactionType) {
        DependencyProperty<List<ComponentPanelItemInfo>> value = MapUtils.get(visibleToUserListByType, interactionType, null);
        if (value == null) {
            value = new DependencyProperty<List<ComponentPanelItemInfo>>(null) {
                @Override
                public boolean needNotify(List<ComponentPanelItemInfo> componentPanelItemInfos) {
                    return true;
                }
            };
            MapUtils.put(visibleToUserListByType, interactionType, value);
        }
        return value;
    }


    /**
     * Finds the first component whose sVUrl starts with host. addOrRemoveNativeComponent uses it
     * with a native type's host URL to pick that type's server data.
     */
    private interactiveComInfo getComponentInfoByHost(List<interactiveComInfo> list, @NonNull String host) {
        if (FP.empty(list)) {
            return null;
        }
        for (interactiveComInfo interactiveComInfo : list) {
            // The scan stops at the first null element and returns null, even if a later element
            // would match.
            if (null == interactiveComInfo) {
                return null;
            }
            if (interactiveComInfo.tStaticInfo.sVUrl.startsWith(host)) {
                return interactiveComInfo;
            }
        }
        return null;
    }

    /**
     * Matches items by tStaticInfo.iComID and skips items whose component data or static info is
     * null. Returns null for an empty list or when nothing matches.
     */
    private ComponentPanelItemInfo getComponentItemByComId(List<ComponentPanelItemInfo> list, @NonNull interactiveComInfo info) {
        if (FP.empty(list)) {
            return null;
        }
        for (ComponentPanelItemInfo item : list) {
            if (item.getInteractiveComInfo() != null
                    && item.getInteractiveComInfo().tStaticInfo != null
                    && info.tStaticInfo != null
                    && item.getInteractiveComInfo().tStaticInfo.iComID == info.tStaticInfo.iComID) {
                return item;
            }
        }
        return null;
    }

    /**
     * Turns raw component data into panel items, keeping order, and publishes them for the type
     * through updateComponents. Items with null static or dynamic info are skipped.
     */
    private void updateComponentData(ArrayList<interactiveComInfo> interactiveComInfoList, @Nullable InteractionType interactionType) {
        KLog.info("ComponentDataManager", "updateComponentData， size: %d, type:%s", (interactiveComInfoList != null ? interactiveComInfoList.size() : 0), interactionType);
        ArrayList<ComponentPanelItemInfo> newVisibleItems = new ArrayList<>();

        // In the new-component mode a component also needs reminder data to be listed.
        boolean needCheckReminderData = ServiceCenter2.getService(IComponentModule.class).useNewComponent();
        if (!FP.empty(interactiveComInfoList)) {
            for (interactiveComInfo info : interactiveComInfoList) {
                if (null == info || null == info.tStaticInfo || null == info.tDynInfo) {
                    continue;
                }

                //component display condition
                boolean matchReminderCondition = !needCheckReminderData || (info.tReminderInfo != null);
                // Only iComState 1 is shown. disableHYExtComponents and removeHYExtComponent set
                // it to 0, which drops the item here on the next rebuild.
                boolean matchDisplayCondition = (info.tDynInfo.iComState == 1)
                        && matchReminderCondition;

                if (!matchDisplayCondition) {
                    continue;
                }

                if (isNativeComponent(info)) {
                    //native
                    InteractionComponentType componentType = InteractionComponentType.enumValueOf(info.tStaticInfo.sVUrl);
                    // enumValueOf is given the whole sVUrl, so a native URL with no matching enum
                    // value is logged and skipped.
                    if (componentType == null) {
                        KLog.info("ComponentDataManager", "add componentOfNative failed, cause: componentType is null %s", info.tStaticInfo.sComName);
                        continue;
                    }

                    IInteractionConfig interactionConfig = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().getInteractionConfig(componentType);
                    if (interactionConfig == null) {
                        KLog.info("ComponentDataManager", "add componentOfNative failed, cause: interactionConfig is null");
                        continue;
                    }
                    if (!interactionConfig.isVisible()) {
                        KLog.info("ComponentDataManager", "add componentOfNative failed, cause: interactionConfig.isVisible is false %s", componentType);
                        continue;
                    }

                    KLog.info("ComponentDataManager", "add componentOfNative success%s", componentType);
                    ListUtils.add(newVisibleItems, new ComponentPanelItemInfo(componentType, info));
                } else {
                    //server
                    if (TextUtils.isEmpty(info.tStaticInfo.sHUrl)) {
                        continue;
                    }
                    KLog.info("ComponentDataManager", "add componentOfServer Name: %s", info.tStaticInfo.sComName);
                    // Runs before the router check below, so that check parses the sHUrl with
                    // interactiveID and interactiveName already added.
                    appendComponentUrlParameter(info);

                    // The same sHUrl decides the type: SERVER_WEB when the React module is
                    // disabled for it, otherwise SERVER_REACT.
                    InteractionComponentType componentType = HYReactRouter.isReactModuleDisable(Uri.parse(info.tStaticInfo.sHUrl)) ?
                            InteractionComponentType.SERVER_WEB
                            : InteractionComponentType.SERVER_REACT;
                    ListUtils.add(newVisibleItems, new ComponentPanelItemInfo(componentType, info));
                }
            }
        }

        // Called even when every item was filtered out, so an empty list replaces the old one.
        updateComponents(interactionType, newVisibleItems, "updateComponentData");

    }

    /**
     * Adds the component id and name as query parameters to the component's sVUrl and sHUrl, and
     * to the mini-app viewer path registered for its comId. It changes these objects in place and
     * keeps an old value when the builder returns null.
     */
    private void appendComponentUrlParameter(@NonNull interactiveComInfo info) {
        interactiveComInfoStatic infoStatic = info.tStaticInfo;
        if (infoStatic != null) {
            String vUrl = infoStatic.sVUrl;
            if (!TextUtils.isEmpty(vUrl)) {
                String newUrl = appendComponentUrlParameter(vUrl, info);
                if (!FP.empty(newUrl)) {
                    info.tStaticInfo.sVUrl = newUrl;
                }
            }

            String hUrl = info.tStaticInfo.sHUrl;
            if (!TextUtils.isEmpty(hUrl)) {
                // vUrl still holds the sVUrl value from before the update, so an sHUrl equal to it
                // is not rebuilt. It takes the already rebuilt sVUrl instead, and both stay
                // identical.
                if (!Objects.equals(hUrl, vUrl)) {
                    String newUrl = appendComponentUrlParameter(hUrl, info);
                    if (!FP.empty(newUrl)) {
                        info.tStaticInfo.sHUrl = newUrl;
                    }
                } else {
                    info.tStaticInfo.sHUrl = info.tStaticInfo.sVUrl;
                }
            }
            // The mini-app entry comes from MiniAppRegistry and is changed in place, so later
            // readers of that entry see the extended viewer path.
            MiniAppInfo miniAppInfo = MiniAppRegistry.getMiniApp(info.tStaticInfo.iComID);
            if (miniAppInfo != null && miniAppInfo.oExtComEndpoint != null && miniAppInfo.oExtComEndpoint.extViewerPath != null) {
                String newUrl = appendComponentUrlParameter(miniAppInfo.oExtComEndpoint.extViewerPath, info);
                if (!FP.empty(newUrl)) {
                    miniAppInfo.oExtComEndpoint.extViewerPath = newUrl;
                }
            }
        }
    }

    /**
     * Returns the URL with interactiveID set to iComID and interactiveName set to sComName, for
     * example iComID 12 and name vote give interactiveID=12 and interactiveName=vote. Returns null
     * instead when the URL is opaque or either parameter is already present.
     */
    @Nullable
    private String appendComponentUrlParameter(@NonNull String url, @NonNull interactiveComInfo info) {
        Uri uri = Uri.parse(url);
        // Opaque URIs, a scheme followed by text that does not start with a slash, have no query
        // that buildUpon could extend.
        if (info.tStaticInfo == null || uri.isOpaque()) {
            return null;
        }

        // If either name is already in the query, nothing is added, so calling this again on an
        // updated URL leaves it unchanged.
        if (uri.getQueryParameter("interactiveID") == null &&
                uri.getQueryParameter("interactiveName") == null) {
            return uri.buildUpon()
                    .appendQueryParameter("interactiveID", String.valueOf(info.tStaticInfo.iComID))
                    .appendQueryParameter("interactiveName", info.tStaticInfo.sComName)
                    .build()
                    .toString();
        }
        return null;
    }

    /**
     * Drops the pending hyAction target so no later update opens it again. jumpType -1 makes
     * tryAutoOpenComponentFromHyAction give up at once.
     */
    public void clearAutoOpenInteractiveId() {
        KLog.info("ComponentDataManager", "clearAutoOpenInteractiveId");
        autoJumpType = -1;
        autoInteractiveId = null;
        autoForceOpen = false;
    }


    //广播来的Hy组件数据添加，和已有的数据一起刷新
    public synchronized void addHYExtComponent(ArrayList<interactiveComInfo> interactiveComInfoList) {
        // Appends broadcast components to the current ORIGIN list, publishes the merged list, then
        // tries to auto-open one of the broadcast components in real-time mode.
        KLog.info("ComponentDataManager", "addYExtComponent， size: %d", (interactiveComInfoList != null ? interactiveComInfoList.size() : 0));

        final ArrayList<ComponentPanelItemInfo> data = new ArrayList<>();

        List<ComponentPanelItemInfo> vList = getComponentVisibleToUserList(InteractionType.ORIGIN).get();
        if (vList == null) {
            vList = new ArrayList<>();
        }
        // The existing ORIGIN items are taken over unchanged. New items are not checked against
        // them, so a component sent again is listed again.
        ListUtils.addAll(data, vList, false);

        boolean needCheckReminderData = ServiceCenter2.getService(IComponentModule.class).useNewComponent();
        if (!FP.empty(interactiveComInfoList)) {
            for (interactiveComInfo info : interactiveComInfoList) {
                if (null == info || null == info.tStaticInfo || null == info.tDynInfo) {
                    continue;
                }

                //component display condition
                boolean matchReminderCondition = !needCheckReminderData || (info.tReminderInfo != null);
                boolean matchDisplayCondition = (info.tDynInfo.iComState == 1)
                        && !TextUtils.isEmpty(info.tStaticInfo.sHUrl)
                        && matchReminderCondition;

                if (!matchDisplayCondition) {
                    continue;
                }

                // Broadcast components are always given the React type here, with no native or web
                // check as in updateComponentData.
                InteractionComponentType componentType = InteractionComponentType.SERVER_REACT;

                //server
                appendComponentUrlParameter(info);
                KLog.info("ComponentDataManager", "add componentOfServer Name: %s", info.tStaticInfo.sComName);
                ListUtils.add(data, new ComponentPanelItemInfo(componentType, info));
            }
        }

        // Publishes before the auto-open attempt, so the panel already lists the component when
        // the open event arrives.
        updateComponents(InteractionType.ORIGIN, data, "addHYExtComponent");

        tryAutoOpenComponent(interactiveComInfoList, InteractionType.ORIGIN);
    }

    /**
     * Adds or removes the single item of a native component type in the ORIGIN list. Server types
     * and null are rejected. Adding also needs matching data in data, found by the type's host URL
     * prefix.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void addOrRemoveNativeComponent(InteractionComponentType componentType, Boolean visible, ArrayList<interactiveComInfo> data) {
        KLog.info("ComponentDataManager", "addOrRemoveNativeComponent, componentType: %s, visible: %b", componentType, visible);
        if (null == componentType || InteractionComponentType.SERVER_REACT.equals(componentType) || InteractionComponentType.SERVER_WEB.equals(componentType)) {
            KLog.error("ComponentDataManager", "addOrRemoveNativeComponent return, cause: invalid componentType");
            return;
        }

        List<ComponentPanelItemInfo> value = getComponentVisibleToUserList(InteractionType.ORIGIN).get();
        List<ComponentPanelItemInfo> newList = new ArrayList<>();

        // Builds a new list from copyComponentInfo of each non-null item, so the currently
        // published list object is not changed before updateComponents replaces it.
        if (!FP.empty(value)) { // deep copy
            for (int i = 0; i < value.size(); i++) {
                ComponentPanelItemInfo itemInfo = ListUtils.get(value, i, null);

                if (itemInfo != null) {
                    ComponentPanelItemInfo newComponentItemInfo = ComponentPanelUtils.copyComponentInfo(itemInfo);
                    ListUtils.add(newList, newComponentItemInfo);
                }
            }
        }

        interactiveComInfo componentInfo = null;
        if (!FP.empty(data)) {
            componentInfo = getComponentInfoByHost(data, componentType.getHostUrl());
        }

        ComponentPanelItemInfo componentPanelItemInfo = null;

        // At most one item per native type is expected, so the first item with that type is taken.
        for (ComponentPanelItemInfo com : newList) {
            if (componentType.equals(com.getComponentType())) {
                componentPanelItemInfo = com;
                break;
            }
        }

        //添加或移除native的组件
        if (visible) {
            // Adding when the type is already listed, or when no data matched its host, returns
            // early without publishing anything.
            if (componentPanelItemInfo != null) {
                KLog.info("ComponentDataManager", "add native failed,  cause: already exist");
                return;
            }
            if (componentInfo == null) {
                KLog.info("ComponentDataManager", "add native failed, cause: info == null");
                return;
            }
            // The native item is put at index 0, in front of all server items.
            KLog.info("ComponentDataManager", "add native success");
            //native加在第一个
            ListUtils.add(newList, 0, new ComponentPanelItemInfo(componentType, componentInfo));
        } else {
            if (componentPanelItemInfo == null) {
                KLog.info("ComponentDataManager", "remove native failed");
                return;
            }
            KLog.info("ComponentDataManager", "remove native success");
            // A remove for a type that is not listed returns early without publishing.
            ListUtils.remove(newList, componentPanelItemInfo);
        }

        updateComponents(InteractionType.ORIGIN, newList, "addOrRemoveNativeComponent");

        if (visible) {
            // tryAutoOpenComponentFromHyAction keeps the pending target when it opens a native
            // component, and the target is cleared here once the native item is actually added and
            // matched.
            boolean toshow = ServiceCenter2.getService(IComponentModule.class).isMatched(componentInfo, autoJumpType == 1, autoInteractiveId);
            if (toshow) {
                KLog.info("ComponentDataManager", "tryAutoOpenComponentFromHyAction success, componentType: %s", componentType);
                openComponentDialog(componentInfo, true, InteractionType.ORIGIN, autoForceOpen);
                clearAutoOpenInteractiveId();
            }
        }
    }

    /**
     * Orders newList, publishes it for the type, and in the new-component mode also updates the
     * two-item showing list. Every path here mutates newList itself, and the ORIGIN type in the
     * old mode may be grouped instead of sorted.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateComponents(@NonNull InteractionType interactionType, List<ComponentPanelItemInfo> newList, String from) {
        // Holds the instance lock even when a caller is not synchronized, for example
        // showHYExtComponent, so list publishing from different paths does not interleave.
        synchronized (this) {
        KLog.info("ComponentDataManager", "[updateComponents] type: %s, from: %s.", interactionType, from);

        if (ArkValue.debuggable()) {
            MiniAppHelper.INSTANCE.printComPanelItemList(newList, "ComponentPanelItemInfo");
        }

        IComponentModule service = ServiceCenter2.getService(IComponentModule.class);

        // The new-component mode copies countdown start and last update times from the module onto
        // each item with reminder data. sortByNewRule needs these times for its buckets.
        if (service.useNewComponent()) {
            for (int i = 0; i < newList.size(); i++) {
                ComponentPanelItemInfo item = ListUtils.get(newList, i, null);
                // A null element in newList would fail here, since item is used without a check.
                interactiveComInfo comInfo = item.getInteractiveComInfo();
                if (comInfo != null
                        && comInfo.tStaticInfo != null
                        && comInfo.tReminderInfo != null) {
                    int comId = comInfo.tStaticInfo.iComID;

                    long lastCountdownStartTime = ServiceCenter2.getService(IComponentModule.class).getComponentCountDownStartTime(comId);
                    long lastUpdateTime = ServiceCenter2.getService(IComponentModule.class).getComponentLastUpdateTime(comId);
                    item.setCountDownStartTimeMs(lastCountdownStartTime);
                    item.setStateChangeTimeMs(lastUpdateTime);

                    KLog.info("ComponentDataManager", "set update time: " + comId + " lastUpdateTime:" + lastUpdateTime);
                }

            }

            // After this sort, indexes 0 and 1 hold the two items that should be showing.
            sortByNewRule(newList);

            // A null showing list is treated as empty, so on the first call every new top item
            // counts as newly shown.
            List<ComponentPanelItemInfo> showingList = componentShowingList.get();

            if (showingList == null) {
                showingList = new ArrayList<>();
            }

            //现有的显示
            ComponentPanelItemInfo oldItemInfo1 = FP.size(showingList) > 0 ? ListUtils.get(showingList, 0, null) : null; //old first item
            ComponentPanelItemInfo oldItemInfo2 = ListUtils.size(showingList) > 1 ? ListUtils.get(showingList, 1, null) : null; //old second item

            //缓存新的需要显示的
            List<ComponentPanelItemInfo> newShowingList = new ArrayList<>(2);

            if (!FP.empty(newList)) {
                //取最新排序后前两名
                ComponentPanelItemInfo newItemInfo1 = null;
                ComponentPanelItemInfo newItemInfo2 = null;

                if (FP.size(newList) > 0) {
                    newItemInfo1 = ListUtils.get(newList, 0, null);
                    ListUtils.add(newShowingList, newItemInfo1);
                }
                if (ListUtils.size(newList) > 1) {
                    newItemInfo2 = ListUtils.get(newList, 1, null);
                    ListUtils.add(newShowingList, newItemInfo2);
                }


                // An item already in the old showing list needs no replacement, even if it moved
                // between the first and second slot.
                boolean needSetFirstItem = newItemInfo1 != null && !ListUtils.contains(showingList, newItemInfo1);//newItemInfo1 需要显示,并且不存在于已显示中
                boolean needSetSecondItem = newItemInfo2 != null && !ListUtils.contains(showingList, newItemInfo2);

                //可被替换的组件
                ComponentPanelItemInfo[] replaceItems = new ComponentPanelItemInfo[2];
                List<ComponentPanelItemInfo> replaceCandidateList = new ArrayList<>(2);

                // Old showing items still in the new top two are never replaced. For example, old
                // [A, B] and new [C, A] give needSetFirstItem true and needSetSecondItem false,
                // and B, which is not in the new top two, is chosen to be replaced by C.
                if (!FP.empty(showingList)) {
                    for (ComponentPanelItemInfo oldShowingItem : showingList) {
                        ListUtils.add(replaceCandidateList, oldShowingItem);
                    }

                    if (needSetFirstItem) { //取，显示列表中符合按个替换条件的组件1
                        for (ComponentPanelItemInfo oldItemInfo : replaceCandidateList) {
                            if (!ListUtils.contains(newShowingList, oldItemInfo)) {
                                ArrayUtils2.set(replaceItems, 0, oldItemInfo);
                                // Removing a candidate keeps the second search from picking the
                                // same old item. The break right after the removal ends the
                                // for-each before it continues over the changed list.
                                replaceCandidateList.remove(oldItemInfo);
                                break;
                            }
                        }
                    }

                    if (needSetSecondItem) {//取，显示列表中符合按个替换条件的组件2
                        for (ComponentPanelItemInfo oldItemInfo : replaceCandidateList) {
                            if (!ListUtils.contains(newShowingList, oldItemInfo)) {
                                ArrayUtils2.set(replaceItems, 1, oldItemInfo);
                                replaceCandidateList.remove(oldItemInfo);
                                break;
                            }
                        }
                    }
                }

                // With an old item to displace, replaceComponentItem decides whether to schedule
                // the replace flag. Otherwise the new item only fills an empty slot and is logged.
                if (needSetFirstItem) { // 1
                    ComponentPanelItemInfo oldWeakItem = ArrayUtils2.get(replaceItems, 0, null);
                    if (oldWeakItem != null) {
                        replaceComponentItem(newItemInfo1, oldWeakItem);
                    } else {
                        KLog.info("ComponentDataManager", "First item show: " + newItemInfo1);
                    }
                }

                if (needSetSecondItem) { //2
                    ComponentPanelItemInfo oldWeakItem = ArrayUtils2.get(replaceItems, 1, null);

                    if (oldWeakItem != null) {
                        replaceComponentItem(newItemInfo2, oldWeakItem);
                    } else {
                        KLog.info("ComponentDataManager", "second item show: " + newItemInfo2);
                    }
                }

            }

            // Old showing items that fell out of the new top two are only logged as dismissed.
            if (oldItemInfo1 != null && !ListUtils.contains(newShowingList, oldItemInfo1)) { //1不在显示队列
                KLog.info("ComponentDataManager", "First item dismiss: " + oldItemInfo1);
            }

            if (oldItemInfo2 != null && !ListUtils.contains(newShowingList, oldItemInfo2)) {//2不在显示队列
                KLog.info("ComponentDataManager", "second item dismiss: " + oldItemInfo2);
            }

            // Set before the full list is trimmed by removeNeverShowComponents, so the showing
            // list may hold items that the published list drops.
            componentShowingList.set(newShowingList);
            MiniAppHelper.INSTANCE.printComPanelItemList(newShowingList, "showinglist");
        } else {
            // In the old mode, grouping by rule takes the place of the weight sort, and only for
            // ORIGIN when grouping is needed.
            if (InteractionType.ORIGIN.equals(interactionType) && ComponentGroupUtil.isNeedGroup()) {
                ComponentGroupUtil.groupByRule(newList);
            } else {
                sortComponentItems(newList);
            }
        }

        MiniAppHelper.INSTANCE.printComPanelItemList(newList, "ComponentPanelItemInfoSorted");

        // Runs after sorting in both modes, so dropping items does not change the order of the
        // rest.
        ComponentPanelUtils.removeNeverShowComponents(newList);

        getComponentVisibleToUserList(interactionType).set(newList);
        }
    }

    /**
     * Sorts by weight, then pulls three reminder buckets out of the list and puts each back at the
     * front. Because alreadyOverList is inserted last, the final order is started items, then
     * items with reminder and change time, then replace-flagged items, then the rest.
     */
    private void sortByNewRule(List<ComponentPanelItemInfo> newList) {

        sortComponentItems(newList);

        // Items without reminder data stay where the weight sort put them. The code below reads
        // tStaticInfo of every item, so each item needs component data and static info.
        Iterator<ComponentPanelItemInfo> iterator = ListUtils.iterator(newList);
        List<ComponentPanelItemInfo> hasReminderAndCountdownList = new ArrayList<>();
        List<ComponentPanelItemInfo> needReplaceList = new ArrayList<>();
        List<ComponentPanelItemInfo> alreadyOverList = new ArrayList<>();

        //移除预约 &&需要替换优先展示的组件
        while (iterator.hasNext()) {
            ComponentPanelItemInfo itemInfo = iterator.next();
            int comId = itemInfo.getInteractiveComInfo().tStaticInfo.iComID;
            interactiveComInfoReminder reminderInfo = itemInfo.getInteractiveComInfo().tReminderInfo;
            if (reminderInfo != null) {
                // State 2 goes to the started bucket before the replace flag is checked, so a
                // started component is never placed in the replace bucket.
                if (reminderInfo.iState == 2) { //已开始
                    ListUtils.add(alreadyOverList, itemInfo);
                    iterator.remove();
                } else if (ServiceCenter2.getService(IComponentModule.class).isReplaceComponent(comId)) { //替换闪动
                    ListUtils.add(needReplaceList, itemInfo);
                    iterator.remove();
                } else {
                    // Only a reminder with state above 0, a positive lNoticeSecond and a recorded
                    // change time from updateComponents goes into this bucket. Other reminder
                    // items keep their weight-sorted place.
                    if (reminderInfo.iState > 0
                            && reminderInfo.lNoticeSecond > 0 //有预约
                            && itemInfo.getStateChangeTimeMs() > 0) { //有预约修改时间
                        ListUtils.add(hasReminderAndCountdownList, itemInfo);
                        iterator.remove();
                    }
                }
            }
        }

        //闪动优先，最近修改时间 非预约的组件，放最新的（更新）用时间排序，放最上面，之后才是预约相关的排序，使用官网配置权重排序
        if (!FP.empty(needReplaceList)) {
            // Lower reminder state comes first. With equal states, or when either item has no
            // reminder, higher iWeight comes first.
            Collections.sort(needReplaceList, new Comparator<ComponentPanelItemInfo>() {
                @Override
                public int compare(ComponentPanelItemInfo itemInfo, ComponentPanelItemInfo t1) {
                    if (itemInfo.getInteractiveComInfo().tReminderInfo != null
                            && t1.getInteractiveComInfo().tReminderInfo != null) {
                        //预约中
                        if (itemInfo.getInteractiveComInfo().tReminderInfo.iState
                                < t1.getInteractiveComInfo().tReminderInfo.iState) {
                            return -1;
                        } else if (itemInfo.getInteractiveComInfo().tReminderInfo.iState
                                > t1.getInteractiveComInfo().tReminderInfo.iState) {
                            return 1;
                        } else {
                            return t1.getInteractiveComInfo().tStaticInfo.iWeight
                                    - itemInfo.getInteractiveComInfo().tStaticInfo.iWeight;
                        }
                    } else {
                        return t1.getInteractiveComInfo().tStaticInfo.iWeight
                                - itemInfo.getInteractiveComInfo().tStaticInfo.iWeight;
                    }
                }
            });

            // Put at the front, but the two buckets below are inserted in front of it later.
            ListUtils.addAll(newList, 0, needReplaceList, false);
        }

        //预约修改时间排序
        if (!FP.empty(hasReminderAndCountdownList)) {
            // Orders reminder items by their last change time stamped in updateComponents.
            Collections.sort(hasReminderAndCountdownList, new Comparator<ComponentPanelItemInfo>() {
                @Override
                public int compare(ComponentPanelItemInfo itemInfo, ComponentPanelItemInfo t1) {
                    if (itemInfo.getStateChangeTimeMs() == t1.getStateChangeTimeMs()) {
                        return t1.getInteractiveComInfo().tStaticInfo.iWeight - itemInfo.getInteractiveComInfo().tStaticInfo.iWeight;
                    } else {
                        // Later change times come first, compared as longs in milliseconds;
                        // items with equal times fall back to higher iWeight first.
                        return Long.compare(t1.getStateChangeTimeMs(), itemInfo.getStateChangeTimeMs());
                    }
                }
            });
            // Inserted in front of the replace bucket and behind the started bucket added next.
            ListUtils.addAll(newList, 0, hasReminderAndCountdownList, false);
        }


        //已经开播的 已经结束的
        if (!FP.empty(alreadyOverList)) {
            // Started components with the least countdown left come first. When either item lacks
            // reminder data, higher iWeight comes first.
            Collections.sort(alreadyOverList, new Comparator<ComponentPanelItemInfo>() {
                @Override
                public int compare(ComponentPanelItemInfo itemInfo, ComponentPanelItemInfo t1) {
                    long nowTime = System.currentTimeMillis();
                    if (itemInfo.getInteractiveComInfo().tReminderInfo != null
                            && t1.getInteractiveComInfo().tReminderInfo != null) {
                        //剩余倒计时
                        long initTime = itemInfo.getInteractiveComInfo().tReminderInfo.lCountdownSecond * 1000L - (nowTime - itemInfo.getCountDownStartTimeMs());
                        long initTime2 = t1.getInteractiveComInfo().tReminderInfo.lCountdownSecond * 1000L - (nowTime - t1.getCountDownStartTimeMs());
                        // Remaining countdown is lCountdownSecond * 1000 minus the time since the
                        // countdown started, so 60 s started 15 s ago leaves 45000 ms. A smaller
                        // remainder sorts first, compared as longs.
                        return Long.compare(initTime, initTime2);
                    } else {
                        return t1.getInteractiveComInfo().tStaticInfo.iWeight
                                - itemInfo.getInteractiveComInfo().tStaticInfo.iWeight;
                    }
                }
            });

            // Inserted last at index 0, so started components end up at the very top of the list.
            ListUtils.addAll(newList, 0, alreadyOverList, false);
        }
    }

    /**
     * Higher iWeight first, then lower iComID. For example, weights 10, 10, 20 with ids 3, 1, 2
     * sort to id 2, id 1, id 3. Lists of zero or one item are left as they are.
     */
    private void sortComponentItems(List<ComponentPanelItemInfo> newList) {
        if (!FP.empty(newList) && newList.size() > 1) {
            Collections.sort(newList, new Comparator<ComponentPanelItemInfo>() {

                @Override
                public int compare(ComponentPanelItemInfo componentPanelItemInfo, ComponentPanelItemInfo t1) {
                    if (t1.getInteractiveComInfo().tStaticInfo.iWeight == componentPanelItemInfo.getInteractiveComInfo().tStaticInfo.iWeight) {
                        return componentPanelItemInfo.getInteractiveComInfo().tStaticInfo.iComID - t1.getInteractiveComInfo().tStaticInfo.iComID;
                    } else {
                        return t1.getInteractiveComInfo().tStaticInfo.iWeight - componentPanelItemInfo.getInteractiveComInfo().tStaticInfo.iWeight;
                    }
                }
            });
        }
    }

    public int getAutoOpenSource() {
        return autoOpenSource;
    }

    public <V> void bindVisibleToUserComponentInfo(V viewGroup, @NonNull InteractionType interactionType, ViewBinder<V, List<ComponentPanelItemInfo>> viewBinder) {
        BindingHelper.bindingView(viewGroup, getComponentVisibleToUserList(interactionType), viewBinder);
    }

    public void openComponent(interactiveComInfo componentInfo, boolean autoOpen, InteractionType interactionType) {
        openComponentDialog(componentInfo, autoOpen, interactionType, false);
    }

    /**
     * Sends the pre event at once, stores the component's status map, and posts the real open
     * event on the main thread 200 ms later. Listeners therefore get the pre event before the open
     * event.
     */
    public void openComponentDialog(final interactiveComInfo componentInfo, final boolean autoOpen, final InteractionType interactionType, final boolean isForce) {
        KLog.info("ComponentDataManager", "openComponentDialog, componentInfo: %s", componentInfo);
        ArkUtils.send(new InteractionEvents.PreAutoOpenInteractionEvent());
        // getStatus reads this field, so it holds the status of the last component opened, even
        // before the delayed event fires.
        status = componentInfo.tDynInfo.mStatus;

        //延迟200ms发事件
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ArkUtils.send(new InteractionEvents.AutoOpenInteractionEvent(componentInfo, autoOpen, interactionType, isForce));
            }
        }, 200);
    }

    /**
     * Marks every ORIGIN component whose status map has an hyExt key as state 0. The items are
     * changed in place and stay in the list.
     */
    public void disableHYExtComponents() {
        List<ComponentPanelItemInfo> listValue = getComponentVisibleToUserList(InteractionType.ORIGIN).get();

        if (listValue == null) {
            return;
        }

        for (ComponentPanelItemInfo componentPanelItemInfo : listValue) {
            interactiveComInfo item = componentPanelItemInfo.getInteractiveComInfo();
            if (item != null && item.tDynInfo != null && item.tDynInfo.mStatus != null) {
                if (MapUtils.containsKey(item.tDynInfo.mStatus, "hyExt", false)) {
                    item.tDynInfo.iComState = 0;
                }
            }
        }

        // The list reference is the same, so reNotify is needed for views to see the changed
        // states.
        getComponentVisibleToUserList(InteractionType.ORIGIN).reNotify();
    }

    /**
     * Decides the effect of newComItem taking the showing slot of siComItem. A flag is scheduled
     * only when the displaced item has reminder data, state 1 and a higher weight. It then marks
     * the new item's comId after the configured number of seconds.
     */
    public final void replaceComponentItem(ComponentPanelItemInfo newComItem, ComponentPanelItemInfo siComItem) {
        KLog.info("ComponentDataManager", "replace item old item: " + siComItem);
        KLog.info("ComponentDataManager", "replace item new item: " + newComItem);

        // The delay comes from dynamic config, default 5 seconds, and a negative value falls back
        // to 5. It is read before the null checks below.
        int successTime = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("liveroom_interaction_insert_front_time", 5);
        successTime = successTime >= 0 ? successTime : 5;

        if (newComItem == null || siComItem == null) {
            return;
        }

        // Displacing an item without reminder data only logs.
        if (siComItem.getInteractiveComInfo().tReminderInfo != null) {
            int newWeight = siComItem.getInteractiveComInfo().tStaticInfo.iWeight;
            int oldWeight = newComItem.getInteractiveComInfo().tStaticInfo.iWeight;
            //0预约中 1开启中 2已开始
            int reminderState = siComItem.getInteractiveComInfo().tReminderInfo.iState;
            int comId = newComItem.getInteractiveComInfo().tStaticInfo.iComID;

            // newWeight is the displaced item's weight and oldWeight the incoming item's, so this
            // branch runs when the displaced item outranks the incoming one.
            if (newWeight > oldWeight) { //数值越大，权重越高
                //被替换组件权重更高且处于开启中时，延时设置替换闪动标记
                switch (reminderState) {
                    case 1: {
                        // For example, the default 5 gives a delay of 5000 ms, after which
                        // sortByNewRule moves that comId into the replace bucket.
                        ServiceCenter2.getService(IComponentModule.class).setReplaceFlagAfterTime(comId, successTime * 1000L);
                        break;
                    }
                }
                KLog.info("ComponentDataManager", "replaceItem new Item weight is smaller");
            } else {
                KLog.info("ComponentDataManager", "replaceItem new Item weight is BIGGER");
            }
        }
    }

    public void resetComponentShowingList() {
        componentShowingList.reset();
    }

    public Map<String, String> getStatus() {
        return status;
    }

    /**
     * Stores a pending hyAction target. Jump type 1 asks isMatched for an exact match, and any
     * other value for a loose one. tryAutoOpenComponentFromHyAction and addOrRemoveNativeComponent
     * consume it on later updates.
     */
    public void setAutoOpenInteractiveId(final int jumpType, final String interactiveId, final boolean isForce) {
        KLog.info("ComponentDataManager", "setAutoOpenInteractiveId jumpType: %s, interactiveId: %s, isForce: %s", jumpType, interactiveId, isForce);
        autoJumpType = jumpType;
        autoInteractiveId = interactiveId;
        autoForceOpen = isForce;

    }

    public void setAutoOpenSource(int type) {
        autoOpenSource = type;
    }

    /**
     * Looks only at the ORIGIN list, and gives false before anything has been published there.
     */
    public boolean isNativeComponentVisible(@NonNull InteractionComponentType type) {

        List<ComponentPanelItemInfo> vList = getComponentVisibleToUserList(InteractionType.ORIGIN).get();
        if (vList == null) {
            return false;
        }

        for (ComponentPanelItemInfo item : vList) {
            if (type.equals(item.getComponentType())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isNativeComponent(@NonNull interactiveComInfo component) {
        if (component.tStaticInfo != null && component.tStaticInfo.sVUrl != null) {
            return component.tStaticInfo.sVUrl.startsWith("kiwinative://");
        }

        return false;
    }



    // 剔除广播来的hy组件
    @SuppressLint("AvoidExMethodDefaultNull")
    public void removeHYExtComponent(@NonNull String uuid) {
        // Checks every interaction type, because the same broadcast component may be listed under
        // several of them.
        for (InteractionType interactionType : InteractionType.values()) {
            List<ComponentPanelItemInfo> value = getComponentVisibleToUserList(interactionType).get();

            if (value == null) {
                continue;
            }

            ArrayList<interactiveComInfo> newList = new ArrayList<>();

            boolean found = false;
            for (ComponentPanelItemInfo item : value) {
                interactiveComInfo com = item.getInteractiveComInfo();
                if (com != null
                        && com.tDynInfo != null
                        && com.tDynInfo.mStatus != null) {
                    // Components are matched by the hyExtUuid entry of their status map, and a
                    // matching one is given state 0 in place.
                    String key = MapUtils.get(com.tDynInfo.mStatus, "hyExtUuid", null);
                    if (!TextUtils.isEmpty(key) && uuid.equals(key)) {
                        com.tDynInfo.iComState = 0;
                        found = true;
                    }
                    // Every item with component data, dynamic info and a status map goes into the
                    // rebuild list, including the ones just marked. Items lacking any of these are
                    // left out.
                    ListUtils.add(newList, com);
                }
            }

            // The rebuild goes through updateComponentData, which drops the state 0 items, and it
            // does not auto-open. Types without a match are not touched.
            if (found) {
                getComponentVisibleToUserList(interactionType).reNotify();
                updateComponentList(newList, true, true, false, interactionType);
            }
        }
    }

    public void setStatus(Map<String, String> status) {
        this.status = status;
    }

    /**
     * Adds, refreshes or removes one extension component, matched by comId, in the list of the
     * given type, then tries a non-real-time auto-open and publishes. No lock is taken here, and
     * updateComponents locks only for the publishing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showHYExtComponent(@NonNull interactiveComInfo info, boolean show, InteractionType interactionType) {
        HyExtLogger.info("ComponentDataManager", "showHYExtComponent %b", show);
        List<ComponentPanelItemInfo> value = getComponentVisibleToUserList(interactionType).get();
        List<ComponentPanelItemInfo> newList = new ArrayList<>();

        if (!FP.empty(value)) { // deep copy
            for (int i = 0; i < value.size(); i++) {
                ComponentPanelItemInfo itemInfo = ListUtils.get(value, i, null);

                if (itemInfo != null) {
                    ComponentPanelItemInfo newComponentItemInfo = ComponentPanelUtils.copyComponentInfo(itemInfo);
                    ListUtils.add(newList, newComponentItemInfo);
                }
            }
        }

        // Lookup is by iComID, so new data with a known id updates the existing item instead of
        // adding a second one.
        ComponentPanelItemInfo componentPanelItemInfo = getComponentItemByComId(newList, info);

        if (show) {
            //添加hyExt的组件
            if (componentPanelItemInfo == null) {
                // A new component gets its URL parameters added and is listed as React at the end,
                // and the sort in updateComponents then places it.
                KLog.info("ComponentDataManager", "add ext success");
                appendComponentUrlParameter(info);
                ListUtils.add(newList, new ComponentPanelItemInfo(InteractionComponentType.SERVER_REACT, info));
            } else {
                KLog.info("ComponentDataManager", "add ext failed");
                //下发数据有变化，修改一下状态
                interactiveComInfo interactiveComInfo = componentPanelItemInfo.getInteractiveComInfo();

                // For a known component, only the state and show type are copied from the new data
                // onto the copied item.
                if (interactiveComInfo != null && interactiveComInfo.tDynInfo != null && info.tDynInfo != null) {
                    interactiveComInfoDynamic serverInfoDynamic = interactiveComInfo.tDynInfo;
                    serverInfoDynamic.iComState = info.tDynInfo.iComState;
                    serverInfoDynamic.iShowType = info.tDynInfo.iShowType;
                }
            }
        } else {
            if (componentPanelItemInfo == null) {
                HyExtLogger.info("ComponentDataManager", "remove ext failed");
                return;
            }
            HyExtLogger.info("ComponentDataManager", "remove ext success");
            ListUtils.remove(newList, componentPanelItemInfo);
        }

        // Runs even on removal. Passing false skips the hyAction match, so only the pop-frequency
        // rules apply, and openComponent gets autoOpen false.
        tryAutoOpenComponent(Collections.singletonList(info), false, interactionType);

        updateComponents(interactionType, newList, "showHYExtComponent");
    }

    /**
     * Real-time variant: a pending hyAction target is tried first.
     */
    public void tryAutoOpenComponent(List<interactiveComInfo> interactiveComInfos, InteractionType interactionType) {
        tryAutoOpenComponent(interactiveComInfos, true, interactionType);
    }

    /**
     * 检查hyAction是否匹配到组件，匹配到则自动打开
     */
    public boolean tryAutoOpenComponentFromHyAction(List<interactiveComInfo> items, InteractionType interactionType) {
        // Without a pending id or with jump type -1 nothing matches, and the caller falls back to
        // the frequency rules.
        if (TextUtils.isEmpty(autoInteractiveId) || autoJumpType == -1) {
            KLog.info("ComponentDataManager", "tryAutoOpenComponentFromHyAction failed, cause: invalid param");
            return false;
        }

        if (ListUtils.empty(items)) {
            KLog.info("ComponentDataManager", "tryAutoOpenComponentFromHyAction failed, cause: empty componentInfoList");
            return false;
        }

        for (interactiveComInfo item : items) {
            // Items are checked in list order, and the first match is the only one opened.
            boolean toExactlyMatch = (autoJumpType == 1);
            boolean toShowComponent = ServiceCenter2.getService(IComponentModule.class).isMatched(item, toExactlyMatch, autoInteractiveId);
            if (toShowComponent) {
                KLog.info("ComponentDataManager", "tryAutoOpenComponentFromHyAction success, autoJumpType: %s, autoInteractiveId: %s", autoJumpType, autoInteractiveId);
                openComponentDialog(item, true, interactionType, autoForceOpen);
                // A native match keeps the target pending, so addOrRemoveNativeComponent can open
                // it again and clear it once the native item is added.
                if (!isNativeComponent(item)) {
                    clearAutoOpenInteractiveId();
                }
                return true;
            }
        }
        KLog.info("ComponentDataManager", "tryAutoOpenComponentFromHyAction failed, cause: not found");
        return false;
    }

    /**
     * When isRealTime is true and a hyAction target opens, the frequency rules are skipped.
     * Otherwise the first component passing checkComInfoShowCondition is opened and its pop time
     * saved.
     */
    public void tryAutoOpenComponent(List<interactiveComInfo> interactiveComInfos, boolean isRealTime, InteractionType interactionType) {
        if (isRealTime && tryAutoOpenComponentFromHyAction(interactiveComInfos, interactionType)) {
            return;
        }

        // Loaded once per call, so within the loop every check uses the times from before this
        // call.
        Map<String, Long> configMap = getComponentOpenConfigMap();

        // 只处理第一个可以自动弹出的组件
        for (interactiveComInfo info : interactiveComInfos) {
            // The pop time is stored only after opening, and the loop then stops, so at most one
            // component opens per call.
            if (checkComInfoShowCondition(info, configMap)) {
                openComponent(info, isRealTime, interactionType);
                saveComponentOpenConfigMap(configMap, info);
                break;
            }
        }
    }

    public <V> void unbindVisibleToUserComponentInfo(V viewGroup, @NonNull InteractionType interactionType) {
        BindingHelper.unbinding(viewGroup, getComponentVisibleToUserList(interactionType));
    }

    /**
     * 更新组件列表
     *
     * @param interactiveComInfoList 互动组件列表
     * @param fromQueryOrNotice      数据来源是否为查询
     * @param isReset                仅用于日志输出
     * @param needAutoOpen           是否自动打开
     */
    public synchronized void updateComponentList(ArrayList<interactiveComInfo> interactiveComInfoList, boolean fromQueryOrNotice, boolean isReset, boolean needAutoOpen, InteractionType interactionType) {
        // Builds its own list from clone() of each non-null element, so the URL changes made by
        // updateComponentData are applied to these results rather than the caller's list elements.
        KLog.info("ComponentDataManager", "updateComponentList, size: %d, fromQueryOrNotice %b, needAutoOpen: %b， type: %s, clearAutoOpen: %s",
                (interactiveComInfoList != null ? interactiveComInfoList.size() : 0), fromQueryOrNotice, needAutoOpen, interactionType, isReset);

        //深拷贝结构
        ArrayList<interactiveComInfo> newList = new ArrayList<>();
        if (!FP.empty(interactiveComInfoList)) {
            for (int i = 0; i < interactiveComInfoList.size(); i++) {
                interactiveComInfo com = ListUtils.get(interactiveComInfoList, i, null);
                if (com != null) {
                    interactiveComInfo newComponentItemInfo = (interactiveComInfo) com.clone();
                    if (newComponentItemInfo != null) {
                        ListUtils.add(newList, newComponentItemInfo);
                    }
                }
            }
        }

        // A non-empty list is rebuilt and may auto-open, in real-time mode, when needAutoOpen is
        // set.
        if (!FP.empty(newList)) {
            updateComponentData(newList, interactionType);
            if (needAutoOpen) {
                tryAutoOpenComponent(newList, interactionType);
            }
        } else if (fromQueryOrNotice) {
            updateComponentData(newList, interactionType);
        } else {
            // Any other empty input resets the property instead of publishing an empty list.
            getComponentVisibleToUserList(interactionType).reset();
        }
    }

}
