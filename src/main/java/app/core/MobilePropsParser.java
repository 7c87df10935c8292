/*
 * Converts prop definitions received as MobilePropsItem or PropsItem records into PropItem
 * objects, logging and dropping any that fail isValid. toPropItem maps MobilePropsItem fields,
 * using parseColor for banner colors and toListPair for display scopes, while the list helpers
 * copy the repeated fields. The three-argument parseMobileProps can skip records that already
 * appear in an existing list, judged by containsProps on id, name and resource URLs.
 */
package app.core;

import android.util.Pair;

import com.duowan.HUYA.MobilePropsItem;
import com.duowan.HUYA.PropsItem;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.prop.PropItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobilePropsParser {
    private static final String TAG = "PropStruct";

    /**
     * Reads tAppIdentity, tDisplayInfo and the three banner color strings directly, so the record
     * must carry all of them.
     */
    public static PropItem toPropItem(MobilePropsItem ja) {
        PropItem pi = new PropItem();
        pi.mId = ja.iPropsId;
        pi.mName = ja.sPropsName;
        pi.mWeight = ja.iPropsWeights;
        pi.mYB = ja.fPropsYb;
        pi.mGreenBean = ja.fPropsGreenBean;
        pi.mWhiteBean = ja.fPropsWhiteBean;
        pi.mMaxSend = ja.iPropsMaxNum;
        // Display cooldown and count are narrowed to short, so only their low 16 bits survive; for
        // example, 70000 becomes 4464.
        pi.iDisplayCd = (short) ja.iDisplayCd;
        pi.iCount = (short) ja.iCount;
        pi.iPropsType = ja.iPropsType;
        pi.iPropsUseType = ja.iPropsUseType;
        pi.iShelfStatus = ja.iShelfStatus;
        pi.iPropsPermission = ja.iPropsPermission;
        pi.iPropsUpgradeType = ja.iPropsUpgradeType;
        pi.sGodBasicColor = ja.tAppIdentity.sGodBasicColor;
        pi.sGodNickColor = ja.tAppIdentity.sGodNickColor;
        pi.sGodNumberColor = ja.tAppIdentity.sGodNumberColor;
        pi.sBasicColorHigh = ja.tAppIdentity.sBasicColorHigh;
        pi.sNickColorHigh = ja.tAppIdentity.sNickColorHigh;
        pi.sNumberColorHigh = ja.tAppIdentity.sNumberColorHigh;
        pi.sGodBasicColorHigh = ja.tAppIdentity.sGodBasicColorHigh;
        pi.sGodNickColorHigh = ja.tAppIdentity.sGodNickColorHigh;
        pi.sGodNumberColorHigh = ja.tAppIdentity.sGodNumberColorHigh;
        // Send counts are inserted at the head, so they end up in the reverse of source order,
        // while channels and presenter uids keep source order. All three are added to whatever the
        // new PropItem's lists already hold.
        listDeepCopy(ja.vPropsNum, pi.mSendNumber, true);
        listDeepCopy(ja.vPropsChannel, pi.mSupportChannel, false);
        listDeepCopy(ja.vPresenterUid, pi.mPresenterUid, false);
        pi.mResUrl = ja.tAppIdentity.sAndroid;
        pi.mExtendResUrl = ja.tAppIdentity.sAndroidProspecial;
        pi.mFaceUResUrl = ja.tAppIdentity.sAndroidFaceU;
        // Color strings are trimmed first so that surrounding whitespace does not upset the length
        // checks in parseColor.
        pi.mBannerBasicColor = parseColor(ja.tAppIdentity.sBasicColor.trim());
        pi.mBannerNickColor = parseColor(ja.tAppIdentity.sNickColor.trim());
        pi.mBannerNumberColor = parseColor(ja.tAppIdentity.sNumberColor.trim());
        // The marquee has a single min/max range, while the in-room and broadcast banner scopes
        // are lists of ranges paired by index.
        pi.mMarqueeScope = Pair.create(ja.tDisplayInfo.iMarqueeScopeMin, ja.tDisplayInfo.iMarqueeScopeMax);
        pi.mInsideBannerScope = toListPair(ja.tDisplayInfo.vCurrentVideoMin, ja.tDisplayInfo.vCurrentVideoMax);
        pi.mBroadcastBannerScope = toListPair(ja.tDisplayInfo.vAllVideoMin, ja.tDisplayInfo.vAllVideoMax);
        return pi;
    }

    // Parses a hex color ("RRGGBB"/"AARRGGBB", optionally prefixed with '#'); six-digit colors get an opaque alpha.
    public static int parseColor(String color) {
        // Starts as all ones, which casts to -1 (opaque white). Null and empty strings return this
        // value, and so does a parse that throws, because l is assigned only after parsing
        // returns.
        long l = 0xFFFFFFFFL;
        if (color != null) {
            try {
                if (!color.isEmpty()) {
                    if (color.charAt(0) == '#') {
                        l = ParseUtil2.parseLongWithRadix(color.substring(1), 0L,
                                16);

                        // Example: "#FF0000" parses to 0xFF0000, and length 7 adds full alpha to
                        // give 0xFFFF0000; "#80FF0000" has length 9 and keeps its own alpha 0x80.
                        if (color.length() == 7) {
                            l |= 0xFF000000;
                        } else if (color.length() != 9) {
                            // Any other length gives -1, the same int that "FFFFFFFF" produces.
                            return -1;
                        }
                    } else {
                        l = ParseUtil2.parseLongWithRadix(color, 0L, 16);

                        if (color.length() == 6) {
                            l |= 0xFF000000;
                        } else if (color.length() != 8) {
                            return -1;
                        }
                    }
                }
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }

        return (int) l;
    }

    public static boolean containsProps(List<PropItem> props, MobilePropsItem item) {
        boolean contains = false;
        PropItem pi;
        // Only the first prop with the item's id is compared. The loop stops there, so a later
        // prop with the same id and matching name and URLs is never considered.
        for (int i = 0; i < props.size(); i++) {
            pi = CrashSafeListUtil.get(props, i, null);
            if (pi.getId() == item.iPropsId) {
                if (pi.getName().equals(item.sPropsName)
                        && pi.getResUrl().equals(item.tAppIdentity.sAndroid)
                        && pi.getExtendResUrl().equals(item.tAppIdentity.sAndroidProspecial)) {
                    contains = true;
                }
                break;
            }
        }

        return contains;
    }

    /**
     * Adds the same element references to dst. With addHead, each element goes to index 0, so src
     * [1, 5, 10] lands as [10, 5, 1] ahead of dst's existing entries; otherwise elements are
     * appended in order.
     */
    public static <T extends Serializable> void listDeepCopy(List<T> src, List<T> dst, boolean addHead) {
        if (addHead) {
            for (T val : src) {
                CrashSafeListUtil.add(dst, 0, val);
            }
        } else {
            for (T val : src) {
                CrashSafeListUtil.add(dst, val);
            }
        }
    }

    /**
     * Follows the same placement rules as listDeepCopy, but stores each element as its
     * String.valueOf text, so a null element becomes "null".
     */
    public static <T extends Serializable> void listDeepCopyString(List<T> src, List<String> dst, boolean addHead) {
        if (addHead) {
            for (T val : src) {
                CrashSafeListUtil.add(dst, 0, String.valueOf(val));
            }
        } else {
            for (T val : src) {
                CrashSafeListUtil.add(dst, String.valueOf(val));
            }
        }
    }

    /**
     * Keeps valid props in source order. The list is presized to the input count, which is the
     * most it can hold.
     */
    public static List<PropItem> parseMobileProps(List<MobilePropsItem> ja) {
        List<PropItem> pis = new ArrayList<>(ja.size());
        for (MobilePropsItem o : ja) {
            PropItem pi = toPropItem(o);
            if (pi.isValid()) {
                CrashSafeListUtil.add(pis, pi);
                continue;
            }
            L.info(TAG, "inValid prop id %d name %s", pi.getId(), pi.getName());
        }

        return pis;
    }

    /**
     * Handles the older PropsItem record, filling only id, name, weight, prices, max send, send
     * counts (as reversed strings) and the logo URL; every other PropItem field keeps whatever a
     * new PropItem starts with.
     */
    public static List<PropItem> parseProps(List<PropsItem> ja) {
        List<PropItem> pis = new ArrayList<>(ja.size());
        for (PropsItem o : ja) {
            PropItem pi = new PropItem();
            pi.mId = o.iPropsId;
            pi.mName = o.sPropsName;
            pi.mWeight = o.iPropsWeights;
            pi.mYB = o.iPropsYb;
            pi.mGreenBean = o.iPropsGreenBean;
            pi.mWhiteBean = o.iPropsWhiteBean;
            pi.mMaxSend = o.iPropsMaxNum;
            listDeepCopyString(o.vPropsNum, pi.mSendNumber, true);
            pi.mResUrl = o.sAndroidLogo;
            if (pi.isValid()) {
                CrashSafeListUtil.add(pis, pi);
            } else {
                L.info(TAG, "inValid prop id %d name %s", pi.getId(), pi.getName());
            }
        }

        return pis;
    }

    /**
     * Pairs min and max by index and stops at the shorter list: min [1, 10, 100] with max [9, 99]
     * gives [(1, 9), (10, 99)].
     */
    public static ArrayList<Pair<Integer, Integer>> toListPair(List<Integer> min, List<Integer> max) {
        ArrayList<Pair<Integer, Integer>> pairList = new ArrayList<>();

        int size = Math.min(min.size(), max.size());

        for (int i = 0; i < size; i++) {
            CrashSafeListUtil.add(pairList, Pair.create((int) CrashSafeListUtil.get(min, i, null), CrashSafeListUtil.get(max, i, null)));
        }

        return pairList;
    }

    /**
     * With supplement set, records already matched in props are skipped, and the result holds only
     * the new valid props, not props itself. Without supplement, this behaves like the
     * single-argument parseMobileProps.
     */
    public static List<PropItem> parseMobileProps(List<PropItem> props, List<MobilePropsItem> ja, boolean supplement) {
        List<PropItem> pis = new ArrayList<>();
        for (MobilePropsItem o : ja) {

            if (supplement) {
                // 需要补充
                if (containsProps(props, o)) {
                    continue;
                }
            }

            PropItem pi = toPropItem(o);
            if (pi.isValid()) {
                CrashSafeListUtil.add(pis, pi);
            } else {
                L.info(TAG, "inValid prop id %d name %s", pi.getId(), pi.getName());
            }
        }

        return pis;
    }
}
