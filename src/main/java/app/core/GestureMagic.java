package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

import java.util.Locale;

/**
 * Magic management.
 */
public class GestureMagic {

    /**
     * The order of this array differs from the ids assigned in getGestureId.
     */
    public static final String[] gestureNames = new String[]{"HBK_HAND_VICTORY", "HBK_HAND_FIST", "HBK_HAND_PALMUP", "HBK_HAND_FINGER_HEART", "HBK_HAND_HAND_LOVE", "HBK_HAND_666", "HBK_HAND_OK", "HBK_HAND_BLESS", "HBK_HAND_PALM", "HBK_HAND_GOOD"};

    public static int getGestureId(String gestureName) {
        int result;
        // 65535 marks a name with no match, so any unknown name falls through to id 0, the same id
        // as HBK_HAND_NO_GESTURE.
        char c = 65535;

        // A null gestureName throws NullPointerException at this switch.
        switch (gestureName) {
            case "HBK_HAND_NO_GESTURE":
                c = 0;
                break;
            case "HBK_HAND_VICTORY":
                c = 1;
                break;
            case "HBK_HAND_FIST":
                c = 2;
                break;
            case "HBK_HAND_PALMUP":
                c = 3;
                break;
            case "HBK_HAND_FINGER_HEART":
                c = 4;
                break;
            case "HBK_HAND_HAND_LOVE":
                c = 5;
                break;
            case "HBK_HAND_GOOD":
                c = 6;
                break;
            case "HBK_HAND_OK":
                c = 7;
                break;
            case "HBK_HAND_PALM":
                c = 8;
                break;
            case "HBK_HAND_666":
                c = 9;
                break;
            case "HBK_HAND_BLESS":
                c = 10;
                break;
        }

        // Each matched code maps to the same number, so the result equals c for 0 through 10.
        switch (c) {
            case 0:
                result = 0;
                break;
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 4:
                result = 4;
                break;
            case 5:
                result = 5;
                break;
            case 6:
                result = 6;
                break;
            case 7:
                result = 7;
                break;
            case 8:
                result = 8;
                break;
            case 9:
                result = 9;
                break;
            case 10:
                result = 10;
                break;

            default:
                result = 0;
                break;
        }

        return result;
    }

    //delete and clean magic
    public static void clearMagic(String groupId, long presenterUid) {
        // Empty strings overwrite the three stored values rather than removing the keys.
        savePath(groupId, presenterUid, "");
        saveGroupName(groupId, presenterUid, "");
        saveItemName(groupId, presenterUid, "");
    }

    public static String getPathOf(GestureGroup group, long presenterUid) {
        if (null == group) {
            return "";
        }

        return getPath(group.getName(), presenterUid);
    }

    public static Config getConfig() {
        return Config.getInstance(ArkValue.gContext);
    }

    public static String getPath(String groupId, long presenterUid) {
        return getConfig().getString(formatKey("key_magic_group_path_%s_%d", groupId, presenterUid), "");
    }

    /**
     * index is passed in but does not change the key, so this returns the same value as getPath.
     */
    public static String getPathAt(String groupId, long presenterUid, int index) {
        return getConfig().getString(formatIndexedKey("key_magic_group_path_%s_%d", groupId, presenterUid, index), "");
    }

    /**
     * Key built from the template, group id and presenter uid.
     *
     * @param template     key format
     * @param groupId      group id
     * @param presenterUid presenter uid
     * @return key, with an empty group segment if the group id is empty
     */
    public static String formatKey(String template, String groupId, long presenterUid) {
        // An empty or null groupId still yields a key distinct per template and presenter.
        if (TextUtils.isEmpty(groupId)) {
            return String.format(Locale.US, template, "", presenterUid);
        }

        // Locale.US keeps the %d digits fixed whatever the device locale.
        return String.format(Locale.US, template, groupId, presenterUid);
    }

    /**
     * Key built from the template, group id and presenter uid; the index is not part of the key.
     *
     * @param template     key format
     * @param groupId      group id
     * @param presenterUid presenter uid
     * @return key, with an empty group segment if the group id is empty
     */
    public static String formatIndexedKey(String template, String groupId, long presenterUid, int index) {
        if (TextUtils.isEmpty(groupId)) {
            return String.format(Locale.US, template, "", presenterUid);
        }

        return String.format(Locale.US, template, groupId, presenterUid);
    }

    //Note:save magic
    public static String saveGestureMagic(LiveEmoticon emoticon, long presenterUid) {
        if (null == emoticon) {
            return "";
        }

        GestureGroup group = emoticon.getExtra();

        if (null == group) {
            return "";
        }

        return saveGroupMagic(group, presenterUid, emoticon);
    }

    //Note:save group magic
    public static String saveGroupMagic(GestureGroup group, long presenterUid, LiveEmoticon emoticon) {
        String result = "";

        if (null == group || null == emoticon) {
            return result;
        }

        // The path comes from the item id, file md5 and url, and is saved even if no file exists
        // there yet.
        result = new CacheDirectory("GestureMagicV2").getHashedFilePath(emoticon.getItemId() + "", emoticon.getFileMd5(), emoticon.getFileUrl());
        savePath(group.getName(), presenterUid, result);

        saveGroupName(group.getName(), presenterUid, group.getGroupName());
        saveItemName(group.getName(), presenterUid, emoticon.getPasterName());

        return result;
    }

    /**
     * Save path.
     *
     * @param groupName    magic group id
     * @param presenterUid current presenter uid
     * @param path         magic path
     */
    public static void savePath(String groupName, long presenterUid, String path) {
        // The write is asynchronous, so an immediate getPath may still return the old value.
        getConfig().setStringAsync(formatKey("key_magic_group_path_%s_%d", groupName, presenterUid), path);
    }

    /**
     * Save group name of gesture magic.
     *
     * @param groupName    magic group id
     * @param presenterUid current presenter uid
     * @param magicName    magic group name
     */
    public static void saveGroupName(String groupName, long presenterUid, String magicName) {
        getConfig().setStringAsync(formatKey("key_magic_group_name_%s_%d", groupName, presenterUid), magicName);
    }

    /**
     * Save item name of gesture magic.
     *
     * @param groupName    magic group id
     * @param presenterUid current presenter uid
     * @param itemName     magic item name
     */
    public static void saveItemName(String groupName, long presenterUid, String itemName) {
        getConfig().setStringAsync(formatKey("key_magic_group_item_name_%s_%d", groupName, presenterUid), itemName);
    }
}
