/*
 * Builds React Native WritableMap payloads from interactive-game member lists, stream layout maps
 * and mic status maps. getGamingMembers and getGameMembers fetch a member list from the
 * IReactService's live React API and hand it to convert2InteractMembers. Member and layout entries
 * carry a "unionId" produced by ReactUdbHelper.getUnionId2 from the entry's uid and the presenter
 * uid, while mic status entries keep the raw "lUid". getFloatValue and getLongValue read typed
 * values out of loosely typed maps and fall back to zero. The three converters always set their
 * array key, even when the input is empty.
 */
package app.core;

import android.graphics.Point;

import com.duowan.auk.util.L;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.interact.game.api.bean.InteractGameMember;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 方便调用互动相关接口
 */

public class InteractMemberHelper {

    /**
     * Static synchronized, so this method and getGameMembers share the class lock. It returns null
     * when the service or its live React API is missing, which callers must treat differently from
     * an empty "members" array.
     */
    public synchronized static WritableMap getGamingMembers(String presenterUid) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if(service != null && service.getLiveReactApi() != null){
            return convert2InteractMembers(service.getLiveReactApi().getInteractGamingMembers(), presenterUid);
        } else {
            L.info("ExtInteractHelper", "start lua IReactService is null");
            return null;
        }
    }

    /**
     * Differs from getGamingMembers only in the list it requests: getInteractGameMembers rather
     * than getInteractGamingMembers.
     */
    public synchronized static WritableMap getGameMembers(String presenterUid) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if(service != null && service.getLiveReactApi() != null) {
            return convert2InteractMembers(service.getLiveReactApi().getInteractGameMembers(), presenterUid);
        } else {
            L.info("ExtInteractHelper", "start lua IReactService is null");
            return null;
        }
    }

    /**
     * 转换互动管理成员
     */
    public static WritableMap convert2InteractMembers(List<InteractGameMember> gameMembers, String presenterUid) {
        // When FP.empty reports the list empty, the result is still a map holding an empty
        // "members" array and never null, so the JS side can iterate without a check.
        WritableMap all = Arguments.createMap();
        WritableArray allList = Arguments.createArray();
        if (FP.empty(gameMembers)) {
            all.putArray("members", allList);
            return all;
        }
        for (InteractGameMember gameMember : gameMembers) {
            WritableMap member = Arguments.createMap();
            // String.valueOf turns a null union id into the text "null" rather than leaving the
            // field out.
            member.putString("unionId", String.valueOf(ReactUdbHelper.getUnionId2(gameMember.uid, presenterUid)));
            member.putString("name", gameMember.name);
            member.putInt("role", gameMember.memberRole);
            member.putString("avatarUrl",gameMember.avatarUrl);
            allList.pushMap(member);
        }
        all.putArray("members",allList);
        return all;
    }

    /**
     * Returns the value only when the key is present and the stored object is a boxed Float. Other
     * numeric types are not converted: {"left": 0.5f} gives 0.5, but {"left": 0.5d} or {"left": 1}
     * gives 0.0.
     */
    public static Float getFloatValue(Map<String, Object> map, String key){
        if(MapUtils2.containsKey(map, key, false)){
            Object value = MapUtils2.get(map, key, null);
            if(value != null && value instanceof Float){
                return (Float) value;
            }
        }
        return (float)0;
    }

    /**
     * Each input map becomes one entry with nickName, unionId and a rect under the key "putRect".
     * The output size goes to outputW and outputH.
     */
    public static WritableMap getStreamLayoutInfo(Point outputSize, List<Map<String, Object>> infoList, String presenterUid) {
        WritableMap info = Arguments.createMap();
        WritableArray streamLayoutInfoList = Arguments.createArray();
        if(infoList != null && infoList.size() > 0){
            for(Map<String, Object> map : infoList){
                WritableMap streamLayoutInfo = Arguments.createMap();
                // The uid is read through getLongValue, so a uid stored as an Integer rather than
                // a Long reaches getUnionId2 as 0.
                String unionId = ReactUdbHelper.getUnionId2(getLongValue(map, "uid"), presenterUid);
                Object nickNameObject = MapUtils2.get(map, "nickName", "");
                // Falls back to an empty string when the stored nickName is null. Any other object
                // is rendered through toString.
                String nickName = "";
                if(nickNameObject != null){
                    nickName = nickNameObject.toString();
                }
                streamLayoutInfo.putString("nickName", nickName);
                streamLayoutInfo.putString("unionId", unionId);
                WritableMap rectInfo = Arguments.createMap();
                // Each side is a Float widened to double. A missing or non-Float side becomes 0.
                rectInfo.putDouble("left", getFloatValue(map, "left"));
                rectInfo.putDouble("top", getFloatValue(map, "top"));
                rectInfo.putDouble("right", getFloatValue(map, "right"));
                rectInfo.putDouble("bottom", getFloatValue(map, "bottom"));
                streamLayoutInfo.putMap("putRect", rectInfo);
                streamLayoutInfoList.pushMap(streamLayoutInfo);
            }
        }
        // Point coordinates are ints stored as doubles. A null size reports 0 by 0 while infoList
        // is still filled.
        info.putDouble("outputW", outputSize != null ? outputSize.x : 0);
        info.putDouble("outputH",outputSize != null ? outputSize.y : 0);
        info.putArray("infoList", streamLayoutInfoList);

        return info;
    }

    /**
     * Mirrors getFloatValue for Long. An Integer stored under the key is not widened and yields 0.
     */
    public static Long getLongValue(Map<String, Object> map, String key){
        if(MapUtils2.containsKey(map, key, false)){
            Object value = MapUtils2.get(map, key, null);
            if(value != null && value instanceof Long){
                return (Long) value;
            }
        }
        return (long)0;
    }

    /**
     * One entry is produced per map under "status". iPos and iMicState are cast directly, so their
     * stored values must be Integer objects. lUid is stringified, with 0 passed as its default.
     */
    public static WritableMap getLiveMeetingMicStatus(ArrayList<Map<String, Object>> dataList){
        L.info("ExtInteractHelper", "getLiveMeetingMicStatus: rectList=" + dataList);
        WritableMap rectsInfo = Arguments.createMap();
        WritableArray micStatues = Arguments.createArray();
        if(dataList != null && dataList.size() > 0){
            for(Map<String, Object> map : dataList){
                L.info("ExtInteractHelper", "getLiveMeetingMicStatus: map=" + map);
                WritableMap rectInfo = Arguments.createMap();
                rectInfo.putString("lUid", MapUtils2.get(map, "lUid", 0).toString());
                rectInfo.putInt("iPos",(Integer) MapUtils2.get(map, "iPos", -1));
                rectInfo.putInt("iMicState",(Integer) MapUtils2.get(map, "iMicState", 0));
                micStatues.pushMap(rectInfo);
            }
        }
        rectsInfo.putArray("status", micStatues);
        return rectsInfo;
    }
}
