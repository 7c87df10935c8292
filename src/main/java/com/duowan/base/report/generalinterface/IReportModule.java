/*
 * Declares a deprecated event-reporting interface. Overloads of event, eventWithProps,
 * pasExtraEvent, huyaLiveEvent and value take a category or key plus some mix of action, label,
 * number, parameter maps, a JsonObject payload and RefInfo. pause and resume take the current
 * Activity. eventDelegate returns a builder whose put calls chain before a final send.
 */
package com.duowan.base.report.generalinterface;

import android.app.Activity;

import com.duowan.ark.util.ref.data.RefInfo;
import com.google.gson.JsonObject;

import java.util.Map;

@Deprecated
public interface IReportModule {

    void eventDirectly(String category, String action);

    void pasExtraEvent(String pas, String category);

    void pasExtraEvent(String pas, String category,String label,int value);

    void eventByService(String category);

    void eventByService(String category, String action);

    void eventByService(String category, String action, String label);

    void pasExtraEvent(String pas, String category,String label,String extra);

    void pasExtraEvent(String pas, String category,RefInfo refInfo);

    void pasExtraEvent(String pas, String category,RefInfo refInfo, Map<String, String> props);


    /**
     * A literal null second argument does not compile here, because it matches both this
     * JsonObject overload and event(String, String) below; cast the null to choose one.
     */
    void event(String key, JsonObject value);
    void event(String key, JsonObject value, RefInfo refInfo);

    void event(String key, String action, JsonObject value);
    void huyaArDuration(String category, long value);
    void huyaLiveEventWithLabel(String category, String label);
    void huyaLiveEvent(String pas, String category, String label, RefInfo refInfo);

    void huyaLiveEvent(String category, String action, String label);

    /**
     * Deprecated again on its own, so it stays flagged even if the interface-level mark is
     * removed.
     */
    @Deprecated
    void huyaSJTEvent(String category, long value, String pos, Integer type2, String ptype, int circleUid);

    @Deprecated
    void huyaSPEvent(String category,long value,Integer ref,String pid,int dl,String sub1,String sub2,String other);

    void huyaShareEvent(String category , int target,long cuid,long resourceId,String type);

    void huyaVideoPlayEvent(String category, String url, String from, int useHwDecode, long ts, long viewId, String codeRate, int type, String payStatus);

    void event(String category, String action);
    void event(String category, String action, RefInfo refInfo);
    /**
     * The final on this parameter does not bind implementations, which may declare it without
     * final.
     */
    void pause(final Activity activity);
    void resume(Activity activity);

    /**
     * With a literal null third argument this call is ambiguous among the String label,
     * JsonObject, Map and RefInfo overloads, so callers cast the null to the type they mean.
     */
    void event(String category, String action, String label);

    /**
     * Here the value comes before the label, unlike pasExtraEvent, which takes the label and then
     * the value.
     */
    void event(String category, String action, int value, String label);

    void event(String category, String action, Map<String, Object> params);

    void event(String category, String action, Map<String, Object> params, RefInfo refInfo);
    void eventWithProps(String category, Map<String, String> params);

    void eventWithProps(String category, Map<String, String> params, String action);

    void eventWithProps(String category, Map<String, String> params, String action, String label);

    void eventWithProps(String category, Map<String, String> params, String action, String label, RefInfo refInfo);

    void eventWithPropsAndRef(String category, String action, Map<String, Object> params, RefInfo refInfo);

    void eventWithPropsDirectly(String category, Map<String, String> params, String action,String label);

    void reportEventByOrientation(String category, String action);

    void event(String category, String action, Map<String, Object> params, Map<String, Object> extras);

    void event(String category, String action, Map<String, Object> params, Map<String, Object> extras, RefInfo refInfo);

    void event(String category, String action, String label, RefInfo refInfo);

    void event(String category);

    void valueByService(String category, int value);

    void value(String category, int value);

    void value(String category, String type, int value);

    void error(String category, String action, String label);

    /**
     * With a null last argument, this four-string call clashes with huyaLiveEvent(pas, category,
     * label, RefInfo), so cast the null to choose one.
     */
    void huyaLiveEvent(String category, String action, String label, String gids);


    void reportEnterLiveRoomInner(String index, String from, String ref, long cuid, int screenType);
    /**
     * Same as the overload above with a trailing RefInfo.
     */
    void reportEnterLiveRoomInner(String index, String from, String ref, long cuid, int screenType, RefInfo refInfo);

    IEventDelegate eventDelegate(String eventId);

    void reportEventWithScreen(String pas);

    void setGlobalRso(String rso);

    interface IEventDelegate {
        /**
         * Returns the delegate type so calls chain, as in eventDelegate(id).put(k1, v1).put(k2,
         * v2).send(); sendWithRef ends the chain with a RefInfo instead.
         */
        IEventDelegate put(String key, String value);

        void send();

        void sendWithRef(RefInfo refInfo);
    }
}
