/*
 * Static helpers over lists of GiftCountInfo: a validity test that needs a nonzero item type and
 * target count, lookup by uuid, filtering out entries marked deleted, and a check for any valid
 * entry. The filter and the validity test use different criteria, so a non-deleted entry can still
 * be invalid.
 */
package app.core;

import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftCountUtils {
    public static boolean isValid(GiftCountInfo giftCountInfo) {
        if (giftCountInfo == null) {
            return false;
        }
        return giftCountInfo.itemType != 0 && giftCountInfo.targetCount != 0;
    }

    /**
     * A null or empty uuid returns null before the list is read. Otherwise the result is the first
     * entry with an equal uuid, so when uuids repeat the earliest one wins.
     */
    public static GiftCountInfo findGiftCountInfo(List<GiftCountInfo> giftCountInfoList, String uuid) {
        if (StringUtils.isNullOrEmpty(uuid)) {
            return null;
        }
        for (GiftCountInfo giftCountInfo : giftCountInfoList) {
            if (StringUtils.equal(giftCountInfo.uuid, uuid)) {
                return giftCountInfo;
            }
        }
        return null;
    }

    /**
     * Always returns a new list, which is empty for null input. It keeps each entry whose
     * isStatusDelete is false and does not apply isValid.
     */
    public static List<GiftCountInfo> getValidGiftCountInfoList(List<GiftCountInfo> giftCountInfoList) {
        List<GiftCountInfo> validList = new ArrayList<>();
        if (giftCountInfoList == null) {
            return validList;
        }
        for (GiftCountInfo giftCountInfo : giftCountInfoList) {
            if (giftCountInfo.isStatusDelete()) {
                continue;
            }
            validList.add(giftCountInfo);
        }
        return validList;
    }

    /**
     * 判断计数项列表里是否存在有效的计数项
     */
    public static boolean hasValidGiftCountInfo(List<GiftCountInfo> giftCountInfoList) {
        // A null list gives false. The loop stops at the first entry that passes isValid, and
        // isValid counts null entries as invalid.
        if (giftCountInfoList == null) {
            return false;
        }
        for (GiftCountInfo giftCountInfo : giftCountInfoList) {
            if (isValid(giftCountInfo)) {
                return true;
            }
        }
        return false;
    }
}
