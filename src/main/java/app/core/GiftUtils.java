/*
 * Helpers for gift events: one matches a broadcast gift packet against a gift option, the others
 * copy gift info into a React Native WritableMap under fixed keys.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.kiwi.hyext.data.RNGiftInfoData;
import com.dallevex.kiwi.hyext.data.RNGiftOptionData;

/**
 * 礼物工具类，工具集
 */
public final class GiftUtils {

    /**
     * 送礼物选项匹配
     *
     * @param option 选项
     * @param gift 礼物
     * @return 是否匹配
     */
    public static boolean matchesGiftOption(RNGiftOptionData option, SendItemSubBroadcastPacket gift){
        if(option != null){
            // Null names become empty strings so contains cannot fail on them.
            String itemName = gift.sPropsName;
            if(itemName == null){
                itemName = "";
            }

            String senderNick = gift.sSenderNick;
            if(senderNick == null){
                senderNick = "";
            }

            // String.contains("") is true, so an empty option name or nick matches any gift; the
            // counts must be strictly greater, so with a minimum of 10 a gift of 10 fails and 11
            // passes.
            return itemName.contains(option.getItemName()) && senderNick.contains(option.getSendNick())
                    && gift.iItemCount > option.getMinSendItemCount()
                    && gift.iItemGroup > option.getMinSendItemComboHits();
        }
        return false;
    }

    /**
     * 创建礼物数据map
     */
    public static WritableMap createGiftInfoMap(RNGiftInfoData giftInfoData, @NonNull String pid) {
        // Null data yields null here, whereas inflateGiftInfoMap returns the map unchanged.
        if(giftInfoData == null){
            return null;
        }
        return inflateGiftInfoMap(Arguments.createMap(), giftInfoData, pid);
    }

    /**
     * 填充礼物信息到WritableMap
     */
    @NonNull
    public static WritableMap inflateGiftInfoMap(@NonNull WritableMap map, RNGiftInfoData giftInfoData, @NonNull String pid) {
        if(giftInfoData == null){
            return map;
        }

        map.putString("sendNick", giftInfoData.getSendNick());
        map.putString("senderAvatarUrl", giftInfoData.getSenderAvatarUrl());
        map.putString("itemName", giftInfoData.getItemName());
        map.putInt("sendItemCount", giftInfoData.getSendItemCount());
        map.putInt("sendItemComboHits", giftInfoData.getSendItemComboHits());
        map.putInt("itemId", giftInfoData.getItemId());
        // unionId is built from the sender uid together with the pid passed by the caller.
        map.putString("unionId", UnionIdUtil.build(giftInfoData.getSenderUid(), pid));
        return map;
    }

}
