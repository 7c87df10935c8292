/*
 * Keeps a static registry from module tag to DynamicResHandler, filled once by registerHandler and
 * extended by registerTopHandler. DynamicResHandler reaches its dependency handlers through
 * getDynamicResHandlerByTag, which hands back a fresh unregistered handler for an unknown tag.
 * sAllDynamicModules records the registered tags for the membership checks.
 */
package com.dallevex.dynamicres.impl.intercept;

import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.hyex.MapEx;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicResHandlerHelper {
    public final static String TAG = "DynamicResHandlerHelper";

    /**
     * Read and written in this class only inside synchronized static methods.
     */
    public final static Map<String, DynamicResHandler> sHandlerMap = new HashMap<>();
    /**
     * Can hold a tag twice if registerTopHandler is called with an already registered tag.
     */
    public final static List<String> sAllDynamicModules = new ArrayList<>();

    /**
     * Volatile so that a read outside the class lock sees the latest value.
     */
    public static volatile boolean isInited = false;

    /**
     * 判断module是否在总map中
     */
    public static boolean ModulesIsContain(String[] tmpExtraDeps) {
        // A null or empty list counts as contained; otherwise every tag must be registered.
        if (tmpExtraDeps == null || tmpExtraDeps.length == 0)
            return true;
        for (String tmpDep : tmpExtraDeps) {
            if (!ModulesIsContain(tmpDep)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通过模块Tag，获取对应的ResHelper对象
     */
    public synchronized static DynamicResHandler getDynamicResHandlerByTag(String moduleTag) {
        MTPApi.LOGGER.info(TAG, "getDynamicResHandlerByTag: " + moduleTag);
        DynamicResHandler dynamicResHandler = MapEx.get(sHandlerMap, moduleTag, null);
        if (dynamicResHandler != null) {
            return dynamicResHandler;
        }
        MTPApi.LOGGER.error(TAG, "getDynamicResHandlerByTag error!!!!!: " + moduleTag);
        if (!isInited) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, "Illegal getDynamicResHandlerByTag!!! Because not inited!!!");
        } else {
            MTPApi.DEBUGGER.crashIfDebug(TAG, "Illegal interceptModuleTag -> " + moduleTag + " <-Because not input when init or Top init!!!");
        }
        // The fallback handler is not stored, so each such lookup returns a new instance at
        // CODE_NONE with no dependencies or action, and state set on it is not seen by later
        // lookups.
        return new DynamicResHandler(moduleTag, null, null);
    }

    /**
     * 注册各动态模块的Handler，只生效一次
     */
    public synchronized static void registerHandler(Map<String, String[]> dependentModuleTagsMap, Map<String, BusinessIdLoadResInfo.AfterLoadAction> afterLoadResActionMap) {
        // Only the first call registers anything; later calls are ignored even with different
        // maps.
        if (isInited) {
            return;
        }
        for (Map.Entry<String, String[]> entry : MapEx.entrySet(dependentModuleTagsMap)) {
            // A module with no entry in the action map gets a null action, so its CODE_OK is
            // stored without any init step.
            MapEx.put(sHandlerMap, entry.getKey(), new DynamicResHandler(entry.getKey(), entry.getValue(), MapEx.get(afterLoadResActionMap, entry.getKey(), null)));
            ListEx.add(sAllDynamicModules, entry.getKey());
        }
        isInited = true;
    }

    /**
     * 注册顶层模块的Handler
     */
    public synchronized static void registerTopHandler(String moduleTag, BusinessIdLoadResInfo.AfterLoadAction action) {
        // Not gated by isInited, and replaces any handler already stored under the same tag.
        ListEx.add(sAllDynamicModules, moduleTag);
        MapEx.put(sHandlerMap, moduleTag, new DynamicResHandler(moduleTag, new String[]{}, action));
    }


    /**
     * 判断module是否在总list中
     */
    public synchronized static boolean ModulesIsContain(String tmpDep) {
        boolean isContain = ListEx.contains(sAllDynamicModules, tmpDep);
        MTPApi.LOGGER.info(TAG, "ModulesIsContain sAllDynamicModules:%s | tmpTag:%s | isContain:%s", sAllDynamicModules, tmpDep, isContain);
        return isContain;
    }

}
