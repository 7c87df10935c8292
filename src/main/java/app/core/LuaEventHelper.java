/*
 * Parses event strings arriving for a node id as JSON. For events whose consumer value has its
 * lowest bit set and whose cmd is touchLayoutsEvent, it rebuilds that node's list of touch regions
 * from the event's values. The node is looked up in the map returned by the game service, and each
 * region copies the node's type and z order alongside its own ratios. One shared instance is
 * reached through getInstance, which also hands out increasing sequence numbers.
 */
package app.core;

import com.duowan.auk.util.L;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rngame.api.data.LuaInfo;
import com.dallevex.live.rngame.api.data.LuaTouchData;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LuaEventHelper {
    /**
     * Shared counter behind nextSequence: starting at 0, the first call returns 0, then 1, and so
     * on.
     */
    public final AtomicInteger nextId = new AtomicInteger(0);

    public static LuaEventHelper getInstance() {
        return InstanceHolder.get();
    }

    public int nextSequence() {
        return nextId.getAndIncrement();
    }

    /**
     * Returns the parsed consumer value so callers can see how the event was claimed. A null
     * event, or one without a consumer key, yields 0. Consumer 2 is returned at once without
     * running any command, while consumer 3 passes the bit test. If parsing fails after consumer
     * was read, that value is still returned.
     */
    public int handleLuaEvent(String luaId, String event) {
        int consumer = 0;
        if (event == null) {
            return 0;
        }
        try {
            JSONObject resultData = new JSONObject(event);
            if (resultData.has("consumer")) {
                consumer = resultData.getInt("consumer");
                // only events flagged with bit 1 are handled here
                if ((consumer & 1) == 0) {
                    return consumer;
                }
                if (resultData.has("cmd")){
                    String cmd = resultData.getString("cmd");
                    if ("touchLayoutsEvent".equals(cmd)){
                        setLuaTouchLayouts(luaId,resultData);
                    }
                }
            }
        } catch (JSONException e) {
            // JSON errors thrown inside setLuaTouchLayouts also land here, so a bad values entry
            // stops the rebuild with the touch list only partly filled.
            L.error("LuaEventHelper","parseToJson=" + e.getMessage());
        }
        return consumer;
    }

    private void setLuaTouchLayouts(String luaId, JSONObject resultData) throws JSONException{
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (service == null){
            L.error("LuaEventHelper","setLuaTouchLayouts reactGameService is null");
            return;
        }
        Map<String,LuaInfo> nodes = service.getLuaGameApi().getNodes();
        LuaInfo info = nodes == null ? null : MapUtils.get(nodes,luaId,null);
        if (info == null){
            L.error("LuaEventHelper","setLuaTouchLayouts not find node");
            return;
        }
        if (resultData.has("values")){
            // The values field is read through getString and then parsed again as a JSON array.
            JSONArray array = new JSONArray(resultData.getString("values"));
            // The old list is replaced on every layouts event that has values, so regions from an
            // earlier event never linger. An empty array leaves the node with an empty list, while
            // a missing values key keeps the old one.
            info.touchList = new ArrayList<>(2);
            for (int i = 0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                LuaTouchData data = new LuaTouchData();
                data.nodeType = info.type;
                data.LuaId = luaId;
                data.zOrder = info.zOrder;
                // Each key is optional; an absent key leaves that field at whatever a new
                // LuaTouchData starts with.
                if (object.has("id")){
                    data.viewId = object.getString("id");
                }
                if (object.has("left")){
                    data.leftRatio = (float) object.getDouble("left");
                }
                if (object.has("top")){
                    data.topRatio = (float) object.getDouble("top");
                }
                if (object.has("right")){
                    data.rightRatio = (float) object.getDouble("right");
                }
                if (object.has("bottom")){
                    data.bottomRatio = (float) object.getDouble("bottom");
                }
                if (object.has("intercepted")){
                    data.intercepted = object.getBoolean("intercepted");
                }
                info.touchList.add(data);
            }
        }
    }


    /**
     * Holder whose static field is created when the holder class is first initialized, normally
     * through the first getInstance call.
     */
    public static class InstanceHolder {
        public static final LuaEventHelper INSTANCE = new LuaEventHelper();

        public static LuaEventHelper get() {
            return INSTANCE;
        }
    }

}
