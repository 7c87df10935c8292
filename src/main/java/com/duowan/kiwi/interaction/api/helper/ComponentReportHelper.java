/*
 * Holds the event ids and room labels used in component reporting. It maps the current live room's
 * type to one of those labels and joins component ids or names into comma-separated strings.
 */
package com.duowan.kiwi.interaction.api.helper;

import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ServiceCenter2;

public class ComponentReportHelper {
    public static final String CLICK_LIVEROOM_INTERACTIVE_TITLE = "click/liveroom/interactivetitle";


    public static final String PAGEVIEW_LIVEROOM_INTERACTIVE_PAGE = "pageview/liveroom/interactive";
    public static final String PAGEVIEW_LIVEROOM_INTERACTIVE_BUTTON_1 = "pageview/liveroom/interactive1";
    public static final String PAGEVIEW_LIVEROOM_INTERACTIVE_BUTTON_2 = "Pageview/Liveroom/interactive2";
    public static final String CLICK_LIVEROOM_INTERACTIVE_BUTTON_1 = "click/liveroom/interactive1";
    public static final String CLICK_LIVEROOM_INTERACTIVE_BUTTON_2= "click/liveroom/interactive2";


    public static final String LIVEROOM_GAME_PORTRAIT = "游戏竖屏直播间";
    public static final String LIVEROOM_GAME_HORIZONTAL = "游戏横屏直播间";
    public static final String LIVEROOM_FM = "交友直播间";
    public static final String LIVEROOM_YANZHI = "颜值直播间";

    public static String getLiveRoomTag(boolean isHorizontal){
        // The room type comes from the live info module's current live info, not from a parameter.
        LiveRoomType type = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        // Returns null when the type cannot be found or is not one of the three types handled
        // below.
        if (type == null) return null;
        switch (type){
            case GAME_ROOM:
                // Only game rooms depend on orientation. The other room types get one label
                // whatever isHorizontal is.
                return isHorizontal ? LIVEROOM_GAME_HORIZONTAL:LIVEROOM_GAME_PORTRAIT;
            case SJ_ROOM:
                return LIVEROOM_YANZHI;
            case FM_ROOM:
                return LIVEROOM_FM;
            default:
                return null;
        }
    }

    public static String getAllComponentsId(List<Integer> components){
        // An empty list gives "". Otherwise each element is followed by a comma, and the substring
        // cuts off the last comma: [3, 15, 8] builds "3,15,8," and returns "3,15,8". A null
        // element is appended as "null".
        if (FP.empty(components)) return "";
        StringBuilder sb = new StringBuilder();
        for (Integer cmp:components){
            sb.append(cmp).append(",");
        }
        return sb.substring(0,sb.length() - 1);
    }

    /**
     * Same joining as getAllComponentsId, for names: ["a","b"] gives "a,b". A name that contains a
     * comma cannot be told apart in the result.
     */
    public static String getAllComponentsName(List<String> components){
        if (FP.empty(components)) return "";
        StringBuilder sb = new StringBuilder();
        for (String cmp:components){
            sb.append(cmp).append(",");
        }
        return sb.substring(0,sb.length() - 1);
    }
}
