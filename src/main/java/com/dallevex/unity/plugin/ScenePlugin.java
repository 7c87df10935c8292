/*
 * Turns a scene-change Intent into a typed message for Unity. changeScene reads the scene name and
 * extras, resets and adjusts StreamManager's pull mode and large-screen flag, fills a
 * UnitySceneResource, and passes it with a numeric type to realChangeScene. realChangeScene checks
 * the type and resource, sends the resource as JSON through Unity3DCall, and reports a
 * scene-change event. The app, VirtualMatchScene and VirtualBroadcastScene branches also report a
 * load event carrying the scene name.
 */
package com.dallevex.unity.plugin;

import android.content.Intent;
import android.text.TextUtils;

import com.duowan.U3D.UnityReportEvent;
import com.duowan.U3D.UnitySceneResource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.unity.utils.UnityLogWriter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.SdkFacade;
import app.core.UnityProcessMonitor;

public class ScenePlugin {
    public static ScenePlugin instance = new ScenePlugin();

    /**
     * Both checks run before anything is sent, so an invalid type or a null resource produces only
     * a log line, with no Unity message and no report.
     */
    public final void realChangeScene(int type, UnitySceneResource unitySceneResource) {
        if (!isValidType(type)) {
            UnityLogWriter.logError("UnityInfo", "real change scene error , type is invalid!");
            return;
        }

        if (unitySceneResource == null) {
            UnityLogWriter.logError("UnityInfo", "real change scene error , UnitySceneResource is invalid!");
            return;
        }

        Type reslt = new TypeToken<UnitySceneResource>() {
        }.getType();
        // The type code becomes the status code Unity receives, and the resource is serialized by
        // Gson using its declared type.
        Unity3DCall.sendMessage(type, new Gson().toJson(unitySceneResource, reslt));
        UnityReportEvent event = new UnityReportEvent();
        event.eventId = "change_scene_event_id";
        SdkFacade.instance.reportUnityEvent(event);
    }

    /**
     * Accepts exactly the seven codes that changeScene uses: 51 for app and VirtualMatchScene, and
     * 44, 17, 24, 35, 57 and 18 for the other branches. Every branch of changeScene therefore
     * passes this check, and any other code is rejected.
     */
    public final boolean isValidType(int type) {
        return (type == 51
                || type == 44
                || type == 24
                || type == 35
                || type == 18
                || type == 17
                || type == 57);
    }

    public void changeScene(Intent ir) {
        if (ir == null) {
            UnityLogWriter.logError("UnityInfo", "change unity scene error , intent == null!");
            return;
        }

        // Set before the scene name is checked, so an intent without a name still marks the scene
        // as changed.
        SdkFacade.instance.setSceneChanged(true);

        String value = ir.getStringExtra("u3d_scene_name");

        if (TextUtils.isEmpty(value)) {
            UnityLogWriter.logError("UnityInfo", "change unity scene error , scene name == null!");
            return;
        }

        // Parsed with 20000 as the default and handed to UnityProcessMonitor before the scene is
        // chosen, so the timeout applies even when the name matches no case.
        long timeOut = ParseUtil2.parseLong(ir.getStringExtra("u3d_process_time_out"), 20000);
        UnityProcessMonitor.setTimeout(timeOut);

        UnityLogWriter.logInfo("UnityInfo", "changeScene to " + value);

        UnitySceneResource sceneResource = new UnitySceneResource();
        // pid is parsed with 0 as the default. userid is passed on as the raw extra, which
        // getStringExtra returns as null when absent.
        sceneResource.pid = ParseUtil2.parseLong(ir.getStringExtra("u3d_presenter_uid"), 0);
        sceneResource.userid = ir.getStringExtra("u3d_user_id");
        // The pull mode is reset to 1 on every call. Only the app and VirtualMatchScene branches
        // may raise it to 2, so all other names, including unknown ones, leave mode 1.
        StreamManager.getInstance().setPullStreamMode(1);

        // The match is exact and case-sensitive. value is known to be non-empty here, so the
        // string switch cannot fail on null.
        switch (value) {
            case "app": {
                // app sends code 51 with configs built from the intent extras, and turns
                // large-screen mode on.
                int state = 51;

                Map<String, String> params = new HashMap<>();
                sceneResource.configs = params;
                String appName = ir.getStringExtra("u3d_app_name");
                MapUtils.put(params, "u3d_app_name", appName);
                MapUtils.put(params, "u3d_extra_param", ir.getStringExtra("u3d_extra_param"));
                MapUtils.put(params, "u3d_room_id", ir.getStringExtra("u3d_room_id"));
                MapUtils.put(params, "u3d_debug_mode", ir.getStringExtra("u3d_debug_mode"));
                StreamManager.getInstance().setLargeScreen(true);
                // Only an extra equal to "true" switches StreamManager to pull mode 2.
                if (StringUtils.equal(ir.getStringExtra("u3d_live_stream_opt"), "true")) {
                    StreamManager.getInstance().setPullStreamMode(2);
                }
                realChangeScene(state, sceneResource);

                // The load event carries JSON such as {"scene":"app","appname":...}; the appname
                // key is omitted when the extra is empty or missing.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(value)) {
                        jsonObject.put("scene", value);
                    }
                    if (!TextUtils.isEmpty(appName)) {
                        jsonObject.put("appname", appName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SdkFacade.instance.reportEvent("UnityLoad", 130, "UnityRealChange", jsonObject.toString());
                break;
            }

            case "VirtualMatchScene": {

                int state = 51;
                // Uses the same code 51 and config shape as app, but with the app name fixed to
                // "virtual-match" instead of read from the intent.
                String app_name = "virtual-match";
                Map<String, String> params = new HashMap<>();
                sceneResource.configs = params;
                MapUtils.put(params, "u3d_app_name", app_name);
                MapUtils.put(params, "u3d_room_id", ir.getStringExtra("u3d_room_id"));
                MapUtils.put(params, "u3d_debug_mode", ir.getStringExtra("u3d_debug_mode"));
                StreamManager.getInstance().setLargeScreen(true);
                if (StringUtils.equal(ir.getStringExtra("u3d_live_stream_opt"), "true")) {
                    StreamManager.getInstance().setPullStreamMode(2);
                }
                realChangeScene(state, sceneResource);

                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(value)) {
                        jsonObject.put("scene", value);
                    }
                    jsonObject.put("appname", app_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SdkFacade.instance.reportEvent("UnityLoad", 130, "UnityRealChange", jsonObject.toString());
                break;
            }

            case "VirtualBroadcastScene": {
                int state = 44;
                Map<String, String> params = new HashMap<>();
                MapUtils.put(params, "u3d_debug_mode", ir.getStringExtra("u3d_debug_mode"));

                MapUtils.put(params, "VBR_CharacterCenterUrl", ir.getStringExtra("VBR_CharacterCenterUrl"));
                // Fixed string settings are sent next to the intent extras in the same configs
                // map.
                MapUtils.put(params, "VBR_UseDefaultCharacter", "0");
                MapUtils.put(params, "NetPlayerAllow4GAutoPlay", "1");
                MapUtils.put(params, "NetPlayerMoveThreshold", "1");
                MapUtils.put(params, "NetPlayerTurnAngleThreshold", "15");
                MapUtils.put(params, "MaxHostQueueHandleCount", "10");
                MapUtils.put(params, "MaxClientQueueHandleCount", "10");
                MapUtils.put(params, "AutoDestroyChTime", "10");
                MapUtils.put(params, "VBR_SpawnPointType", ir.getStringExtra("VBR_SpawnPointType"));

                UnityLogWriter.logInfo("UnityInfo", "VBR_HasLargeScreen " + ir.getStringExtra("VBR_HasLargeScreen"));
                MapUtils.put(params, "VBR_HasLargeScreen", ir.getStringExtra("VBR_HasLargeScreen"));

                // Large-screen mode is on only when the extra is exactly "1"; any other or missing
                // value turns it off. The pull mode stays 1 in this branch.
                boolean hasScreen = "1".equals(ir.getStringExtra("VBR_HasLargeScreen"));
                StreamManager.getInstance().setLargeScreen(hasScreen);

                sceneResource.configs = params;

                realChangeScene(state, sceneResource);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("scene", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SdkFacade.instance.reportEvent("UnityLoad", 130, "UnityRealChange", jsonObject.toString());
                break;
            }
            // Fills fixed resource fields and sends code 17. Neither this branch nor any later one
            // reports a load event.
            case "ARFoundation+AudioPcm": {
                int state = 17;
                sceneResource.arResourceId = 0;
                sceneResource.type = 3;
                realChangeScene(state, sceneResource);
                break;
            }

            // GiftEngineScene (24) and MountPetScene (35) send only pid and userid, with no
            // configs.
            case "GiftEngineScene": {
                int state = 24;
                realChangeScene(state, sceneResource);
                break;
            }

            case "MountPetScene": {
                int state = 35;
                realChangeScene(state, sceneResource);
                break;
            }

            case "RealTimeGift": {
                // Code 57 carries the three FireWork text extras in configs.
                int state = 57;

                Map<String, String> params = new HashMap<>();
                MapUtils.put(params, "FireWorkTextValue", ir.getStringExtra("FireWorkTextValue"));

                MapUtils.put(params, "FireWorkTextColor", ir.getStringExtra("FireWorkTextColor"));
                MapUtils.put(params, "FireWorkTextMaker", ir.getStringExtra("FireWorkTextMaker"));

                sceneResource.configs = params;

                realChangeScene(state, sceneResource);
                break;
            }

            // Sends code 18 with fixed resource fields, in the same way as the AR branch.
            case "Spectrum2D+URP": {
                int state = 18;
                sceneResource.spectrum2DResourceId = 0;
                sceneResource.type = 1;
                realChangeScene(state, sceneResource);
                break;
            }

            // For an unknown name, nothing is sent, but the earlier side effects remain: the
            // scene-changed flag, the timeout and pull mode 1.
            default:
                break;
        }
    }

}
