/*
 * Classifies live channels by numeric type and game id and picks an icon value for each. Most
 * checks compare a passed id against ChannelTypeConstant values or fixed numbers. The isCurrent…
 * and config checks instead read the live setting from ChannelInfoConfig, where an action type of
 * -2 counts as the default. The portrait checks read comma-separated id lists from string
 * properties. getIconResId feeds both reSetLiveTypeIcon, which rewrites icons on a list already
 * built, and createChannelType, which appends preset entries to two lists.
 */
package app.core;

import android.os.Build;
import android.util.SparseIntArray;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.channelsetting.entities.ChannelType;
import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;

import java.util.ArrayList;

public class ChannelTypeUtils {

    private static final IntegerProperty zsSourceType = new IntegerProperty(6, "zsSourceType");

    /**
     * Comma-separated game ids that go live in portrait, and those that only go live in portrait,
     * from the dynamic config (the key names are a guess; none by default).
     */
    public static final StringProperty portraitGameList = new StringProperty("portraitGameList", "");
    public static final StringProperty portraitOnlyGameList = new StringProperty("portraitOnlyGameList", "");

    /**
     * Reads the property's current value on each call, so with the empty default this is false for
     * every id.
     */
    public static boolean isPortraitGame(int gameId) {
        return isInIdList(portraitGameList.get(), gameId);
    }

    public static boolean isPortraitOnlyGame(int gameId) {
        return isInIdList(portraitOnlyGameList.get(), gameId);
    }

    /**
     * Matches by text, not by number: each comma-separated token is trimmed and compared with the
     * decimal form of gameId. So "12, 34" matches 34, but "034" does not. A null or empty list
     * gives false, and empty tokens such as those from ",," never equal a number's text.
     */
    public static boolean isInIdList(String idList, int gameId) {
        if (idList == null || idList.isEmpty()) {
            return false;
        }
        for (String id : idList.split(",")) {
            if (id.trim().equals(String.valueOf(gameId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a chain of equality checks from game type id to a resource id, and the first match
     * wins. Any id not listed, negatives included, falls through to the last return value. Three
     * branches compare against ChannelTypeConstant values cast to int, so their order matters only
     * if a constant equals one of the literal ids.
     */
    public static int getIconResId(int gameTypeId) {
        if (gameTypeId == 2165) {
            return 2131233722;
        }
        if (gameTypeId == 2168) {
            return 2131233729;
        }
        if (gameTypeId == (int) ChannelTypeConstant.CHANNEL_TYPE_ID_B) {
            return 2131233723;
        }
        if (gameTypeId == 1663) {
            return 2131233728;
        }
        if (gameTypeId == (int) ChannelTypeConstant.CHANNEL_TYPE_ID_D) {
            return 2131233720;
        }
        if (gameTypeId == (int) ChannelTypeConstant.CHANNEL_TYPE_ID_H) {
            return 2131233725;
        }
        if (gameTypeId == 2356) {
            return 2131233726;
        }
        if (gameTypeId == 3793) {
            return 2131233730;
        }
        // Id 0 gets its own value, distinct from the fallback below.
        if (gameTypeId == 0) {
            return 2131233727;
        }
        return 2131233721;
    }


    /**
     * isSpecialType consults this map: a type whose key maps to 1 counts as special.
     * SparseIntArray.get returns 0 for absent keys, so types not in the map are not made special
     * through it.
     */
    public static final SparseIntArray iconResMap = new SparseIntArray();

    /**
     * Returns 1 when the config action type is -2, else 6 when the current channel type is type B,
     * else 2. The action-type check runs first, so a type-B channel whose action type is -2 still
     * yields 1.
     */
    public static int getDefaultChannelType() {
        if (isTypeAIn()) {
            return 1;
        }

        if (isCurrentTypeB()) {
            return 6;
        }
        return 2;
    }

    @Deprecated
    public static boolean isGameType(int iActionType, long channelType) {
        // True exactly when iActionType is -2, the same test as isDefaultInt.
        return -2 == iActionType;
    }

    public static boolean isValidChannelConfig() {
        // Both values are read from ChannelInfoConfig at call time. The config is valid only when
        // the action type is not -2 and the channel type is not type B.
        return !isDefaultInt(ChannelInfoConfig.getActionType()) && !ChannelTypeUtils.isTypeB(ChannelInfoConfig.getChannelType());
    }

    public static boolean isValidChannel(int iGameId, long iActionType) {
        // Same shape as isValidChannelConfig but on passed values: iGameId is the one tested
        // against -2, and iActionType the one tested against type B.
        return !ChannelTypeUtils.isDefaultInt(iGameId) && !ChannelTypeUtils.isTypeB(iActionType);
    }

    public static boolean isTypeA(long currentChannelType) {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_A == currentChannelType;
    }

    public static boolean isTypeD(long currentChannelType) {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_D == currentChannelType;
    }

    /**
     * A game room: the channel setting keeps the default action type -2.
     */
    public static boolean isDefaultChannelSetting() {
        return isDefaultInt(ChannelInfoConfig.getActionType());
    }

    public static boolean isTypeAIn() {
        // Same test as isDefaultChannelSetting: both return true exactly when the config action
        // type is -2.
        return -2 == ChannelInfoConfig.getActionType();
    }

    public static boolean isSpecialType(long type) {
        // True for the literal types 1, 2336 and 3203, for types E and F, or when iconResMap holds
        // 1 for the type. The cast to int keeps only the low 32 bits, so a long outside the int
        // range is looked up under its truncated key.
        return is1(type) || is2336(type) || is3203(type) || isTypeEOrF(type) || iconResMap.get((int) type) == 1;
    }

    public static boolean isTypeI(long type) {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_I == type;
    }

    public static boolean isTypeEOrF(long currentChannelType) {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_E == currentChannelType || ChannelTypeConstant.CHANNEL_TYPE_ID_F == currentChannelType;
    }

    public static boolean isFullScreenSupported(long type) {
        return Build.VERSION.SDK_INT >= 23 && !isTypeB(type) && !isTypeI(type);
    }

    public static boolean isTypeOrSpecial(long currentChannelType) {
        // 1663 is tested separately here because isSpecialType alone does not include it.
        return 1663L == currentChannelType || isSpecialType(currentChannelType);
    }

    /** An audio (voice chat) channel: the voice chat room's type B (a guess: no other audio type is named). */
    public static boolean isAudioChannel(long channelType) {
        return isTypeB(channelType);
    }

    public static boolean isTypeB(long iActionType) {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_B == iActionType;
    }

    public static boolean isTypeC(int iActionType) {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_C == iActionType;
    }

    public static boolean isCurrentTypeB() {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_B == ChannelInfoConfig.getChannelType();
    }

    public static boolean isCurrentTypeAOrB() {
        return ChannelTypeConstant.CHANNEL_TYPE_ID_B == ChannelInfoConfig.getChannelType() ||
                ChannelTypeConstant.CHANNEL_TYPE_ID_A == ChannelInfoConfig.getChannelType();
    }

    public static boolean isTypeH(long currentChannelType) {
        // 2168 is also the id given to the second preset entry in createChannelType.
        return 2168L == currentChannelType;
    }

    public static boolean isDefaultInt(int iActionType) {
        return -2 == iActionType;
    }

    public static boolean is2336(long currentChannelType) {
        return 2336L == currentChannelType;
    }

    public static boolean is1(long currentChannelType) {
        return 1L == currentChannelType;
    }

    public static boolean is3203(long currentChannelType) {
        return 3203L == currentChannelType;
    }

    /**
     * Overwrites each entry's icon value in place with getIconResId of its game id. Entries read
     * as null and entries whose action type is -2 keep what they had. Null or empty input returns
     * at once.
     */
    public static void reSetLiveTypeIcon(ArrayList<ChannelType> gameTypes) {
        if (gameTypes == null || gameTypes.isEmpty()) {
            return;
        }

        for (int i = 0; i < gameTypes.size(); i++) {
            ChannelType gameType = CrashSafeListUtil.get(gameTypes, i, null);
            if (gameType == null || gameType.getIActionType() == -2) {
                continue;
            }
            gameType.setIconUrl(getIconResId(gameType.getiGameId()));
        }
    }

    /**
     * Appends two entries to gameTypes, each with the value getIconResId gives for its id. It
     * appends two to gameOtherTypes that share one icon value, equal to getIconResId's fallback.
     * Nothing is cleared first, so a second call adds the entries again.
     */
    public static void createChannelType(ArrayList<ChannelType> gameTypes,
                                         ArrayList<ChannelType> gameOtherTypes) {
        CrashSafeListUtil.add(gameTypes, new ChannelType(2165, "户外", 0, 0, getIconResId(2165)));

        CrashSafeListUtil.add(gameTypes, new ChannelType(2168, "颜值", 1, 0, getIconResId(2168)));

        Integer otherIconResId = 2131233721;
        CrashSafeListUtil.add(gameOtherTypes, new ChannelType(2336, "王者荣耀", 0, -2, otherIconResId));
        CrashSafeListUtil.add(gameOtherTypes, new ChannelType((int) ChannelTypeConstant.CHANNEL_TYPE_ID_G, "其他手游", 0, -2, otherIconResId));

    }

}
