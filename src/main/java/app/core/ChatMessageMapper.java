/*
 * Flattens two kinds of chat message into React Native WritableMaps for the JavaScript side.
 * chatMessageToMap and speakMessageToMap write the same nine keys from the sender, noble and
 * content fields. The badge level and name come from getBadgeLevel and getBadgeName, which pick
 * the decoration list by runtime type and pass it to BadgeParser.
 */
package app.core;

import com.duowan.HUYA.DecorationInfo;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

public final class ChatMessageMapper {

    public static WritableMap chatMessageToMap(DecorationState danmuMsg, String uid) {
        WritableMap map = Arguments.createMap();
        map.putString("sendNick", danmuMsg.senderNick);
        map.putString("senderAvatarUrl", danmuMsg.senderAvatarUrl);
        map.putInt("senderGender", danmuMsg.senderGender);
        map.putInt("nobleLevel", danmuMsg.nobleLevel);
        map.putInt("fansLevel", getBadgeLevel(danmuMsg));
        map.putString("content", danmuMsg.content);
        // unionId combines the sender's uid with the caller's uid through UnionIdUtil; in both
        // mapper methods the second argument is used only here.
        map.putString("unionId", UnionIdUtil.getUnionId(danmuMsg.senderUid, uid));
        map.putInt("nobleAttrType", danmuMsg.nobleAttrType);
        map.putString("badgeName", getBadgeName(danmuMsg));

        return map;
    }

    public static WritableMap speakMessageToMap(DecoratedRoomInfo danmuMsg, String uid) {
        WritableMap map = Arguments.createMap();
        map.putString("sendNick", danmuMsg.senderNick);
        map.putString("senderAvatarUrl", danmuMsg.senderAvatarUrl);
        map.putInt("senderGender", danmuMsg.senderGender);
        map.putInt("nobleLevel", danmuMsg.nobleLevel);
        map.putInt("fansLevel", getBadgeLevel(danmuMsg));
        map.putString("content", danmuMsg.content);
        map.putString("unionId", UnionIdUtil.getUnionId(danmuMsg.senderUid, uid));
        map.putInt("nobleAttrType", danmuMsg.nobleAttrType);
        map.putString("badgeName", getBadgeName(danmuMsg));
        return map;
    }

    /**
     * Uses decorations2 for a DecorationState and decorations3 for a DecoratedRoomInfo, and the
     * first matching instanceof check wins. Any other DanmakuInfo, a null info or a null list
     * yields level 0 without calling BadgeParser.
     */
    public static int getBadgeLevel(DanmakuInfo info){
        List<DecorationInfo> list = null;
        if (info instanceof DecorationState){
            list =  ((DecorationState) info).decorations2;
        } else if(info instanceof DecoratedRoomInfo){
            list =  ((DecoratedRoomInfo) info).decorations3;
        }
        if (list == null){
            return 0;
        }
        return BadgeParser.parseBadgeLevel(list);
    }

    /**
     * Uses the same type dispatch as getBadgeLevel, but an unknown type or a null list falls back
     * to the empty string.
     */
    public static String getBadgeName(DanmakuInfo info){
        List<DecorationInfo> list = null;
        if (info instanceof DecorationState){
            list =  ((DecorationState) info).decorations2;
        } else if(info instanceof DecoratedRoomInfo){
            list =  ((DecoratedRoomInfo) info).decorations3;
        }
        if (list == null){
            return "";
        }
        return BadgeParser.parseBadgeName(list);

    }

}
