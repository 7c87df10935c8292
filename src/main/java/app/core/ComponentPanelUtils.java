/*
 * Filters interaction-panel components whose ids appear in a dynamically configured never-show
 * list, and remembers what it removed. removeNeverShowComponents strips matching items from the
 * caller's list in place and records the first item seen for each id in the shared static
 * removedComInfos map. getRemovedComInfos, getRemovedComInfo and getComponentPanelItemInfo read
 * that map back, and clearRemovedComInfos empties it. copyComponentInfo stands apart: it builds a
 * panel item with cloned static, dynamic and reminder parts.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.HUYA.interactiveComInfoReminder;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComponentPanelUtils {
    /**
     * Keyed by component id and shared by all callers. It is emptied only through
     * clearRemovedComInfos, so entries persist across calls to removeNeverShowComponents.
     */
    public final static Map<Integer, ComponentPanelItemInfo> removedComInfos = new HashMap<>();

    public static void clearRemovedComInfos() {
        MapUtils.clear(removedComInfos);
    }

    /**
     * 拷贝互动信息对象
     *
     * @param comInfo 待拷贝的
     */
    public static ComponentPanelItemInfo copyComponentInfo(ComponentPanelItemInfo comInfo) {
        if (comInfo == null) {
            return null;
        }

        interactiveComInfo iComInfo = comInfo.getInteractiveComInfo();
        InteractionComponentType type = comInfo.getComponentType();
        interactiveComInfo clonedIComInfo = null;
        // When the source has no interactive info, clonedIComInfo stays null and the copy is built
        // around null.
        if (iComInfo != null) {
            // Any exception from the three clones, including one from a null sub-object, falls
            // back to an item that shares the original info and skips copying the state timestamps
            // below.
            try {
                interactiveComInfoStatic cloneStatic = (interactiveComInfoStatic) iComInfo.tStaticInfo.clone();
                interactiveComInfoDynamic cloneDynamic = (interactiveComInfoDynamic) iComInfo.tDynInfo.clone();
                interactiveComInfoReminder cloneReminder = (interactiveComInfoReminder) iComInfo.tReminderInfo.clone();
                clonedIComInfo = new interactiveComInfo();
                clonedIComInfo.tStaticInfo = cloneStatic;
                clonedIComInfo.tDynInfo = cloneDynamic;
                clonedIComInfo.tReminderInfo = cloneReminder;
            } catch (Exception e) {
                // 克隆出现异常则降级，直接使用原对象
                return new ComponentPanelItemInfo(type, iComInfo);
            }
        }

        ComponentPanelItemInfo item = new ComponentPanelItemInfo(type, clonedIComInfo);
        // 状态保留和之前一样处理
        item.setStateChangeTimeMs(comInfo.getStateChangeTimeMs());
        item.setCountDownStartTimeMs(comInfo.getCountDownStartTimeMs());

        return item;
    }


    /**
     * 返回已移除列表中组件id匹配的下标，找不到时返回0
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static int getComponentPanelItemInfo(int iHideGap) {

        // The list is built from the HashMap's values, so indices follow hash order, not removal
        // order. A miss returns 0, the same result as a match at the first index.
        List<ComponentPanelItemInfo> infoList = getRemovedComInfos();
        for (int i = 0; i < infoList.size(); i++) {

            ComponentPanelItemInfo info = ListUtils.get(infoList, i, null);
            if (info != null) {
                int comId = info.getComponentId();
                if (comId == iHideGap) {
                    return i;
                }
            }
        }

        return 0;

    }

    /**
     * 从动态配置读取不在互动框展示的组件id列表
     */
    public static List<Integer> getNeverShowComIdList() {
        boolean isTest = ArkValue.isTestEnv();
        String str;
        // Test environments read a separate config key, and each key has its own comma-separated
        // default id list.
        if (isTest) {
            str = ServiceCenter2.getService(IDynamicConfigModule.class).getString("never_show_com_ids_list_test", "521, 911, 1367, 1455");
        } else {
            str = ServiceCenter2.getService(IDynamicConfigModule.class).getString("never_show_com_ids_list", "6181, 15691, 1367, 10835");
        }
        String[] comIdStrs = str.split(",");

        List<Integer> list = new ArrayList<>();
        for(String comIdStr : comIdStrs) {
            // Each entry is trimmed, so spaces after commas are allowed, and it is parsed with 0
            // as the fallback value passed in.
            ListUtils.add(list, ParseUtil2.parseInt(comIdStr.trim(), 0));
        }
        return list;
    }

    /**
     * 将一直不显示的组件过滤调
     */
    public static void removeNeverShowComponents(List<ComponentPanelItemInfo> comInfos) {
        if (FP.empty(comInfos)) {
            return;
        }

        // 只有新版样式的互动框不显示.
        if (!ServiceCenter2.getService(IInputBarModule.class).isNewEntryStyle()) {
            return;
        }

        // An explicit iterator allows removal from the caller's list while walking it.
        for (Iterator<ComponentPanelItemInfo> iterator = ListUtils.iterator(comInfos); iterator.hasNext(); ) {
            ComponentPanelItemInfo item = iterator.next();

            if (item == null) {
                continue;
            }

            interactiveComInfo iComInfo = item.getInteractiveComInfo();
            // An item without info is skipped like one without static info.
            interactiveComInfoStatic staticInfo = iComInfo == null ? null : iComInfo.tStaticInfo;
            if (staticInfo == null) {
                continue;
            }

            // The never-show list is re-read from dynamic config for each item that has static
            // info.
            int comId = staticInfo.iComID;
            String comName = staticInfo.sComName;
            // 是否在不显示列表中
            if (ListUtils.contains(getNeverShowComIdList(), comId)) {
                KLog.info("ComponentDataUtils", "remove component: id = %s, name = %s.", comId, comName);
                // Only the first removed item per id is kept. Later duplicates are still dropped
                // from the list but are not recorded.
                if (!MapUtils.containsKey(removedComInfos, comId, false)) {
                    MapUtils.put(removedComInfos, comId, item);
                }
                iterator.remove();
            }
        }
    }


    public static List<ComponentPanelItemInfo> getRemovedComInfos() {
        // Returns a fresh list, so callers can change it without touching the map.
        return new ArrayList<>(MapUtils.values(removedComInfos));
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    public static List<ComponentPanelItemInfo> getRemovedComInfo(int complId) {
        List<ComponentPanelItemInfo> list = new ArrayList<>();
        // A missing id yields a null lookup, which is logged and then passed to ListUtils.add.
        ComponentPanelItemInfo info = MapUtils.get(removedComInfos, complId, null);
        KLog.info("ComponentDataUtils", "getRemovedComInfo, comID: %s, comInfo: %s.", complId, info);
        ListUtils.add(list, info);
        return list;
    }
}
