/*
 * Turns two lists of live-room coupons, usable and unusable, into one ordered list of coupon
 * groups. buildGroup puts each coupon into the first existing group whose addCoupon accepts it, or
 * else into a new group. sortGroup then orders each side with a selection sort driven by compare,
 * which ranks a group by its first coupon. groupConponsToList runs both steps for each list, marks
 * every unusable group as not usable, and returns the usable groups followed by the unusable ones.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.Arrays;

public class CouponGroups {

    /**
     * Rank of each coupon type used by compare: type 0 sorts first, then 2, then 1. A type not
     * listed gets index -1 and sorts after every listed type.
     */
    public final static long couponTypeOrder[] = new long[] { 0L, 2L, 1L };
    public final static String TAG = CouponGroups.class.getSimpleName();

    /**
     * Returns a new list and never null; a null argument adds no groups. Each side is sorted on
     * its own, so unusable groups can never move ahead of usable ones.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public final static ArrayList<CouponGroup> groupConponsToList(ArrayList<PayLiveRoomUserCoupon> canUse,
                                                                  ArrayList<PayLiveRoomUserCoupon> noUse) {
        if (canUse == null && noUse == null) {
            return new ArrayList<>();
        }

        ArrayList<CouponGroup> canUseGroups = new ArrayList<>();
        if (canUse != null) {
            buildGroup(canUseGroups, canUse);
            sortGroup(canUseGroups);
        }

        ArrayList<CouponGroup> noUseGroups = new ArrayList<>();
        if (noUse != null) {
            buildGroup(noUseGroups, noUse);
            // The flag is set before sorting, and compare does not read it, so marking does not
            // change the order.
            int len = noUseGroups.size();
            for (int i = 0; i < len; i++) {
                CouponGroup tmp = ListUtils.get(noUseGroups, i, null);
                //不可用优惠券的分组统一标记为不可用
                tmp.setCanUse(false);
            }
            sortGroup(noUseGroups);
        }

        ArrayList<CouponGroup> couponGroups = new ArrayList<>();
        ListUtils.addAll(couponGroups,canUseGroups, false);
        ListUtils.addAll(couponGroups,noUseGroups, false);

        // Logging builds toString of whole lists, so it runs only in debuggable builds.
        if (canUse != null && ArkValue.debuggable()) {
            KLog.debug(TAG, "canUse:" + canUse.toString());
        }
        if (noUse != null && ArkValue.debuggable()) {
            KLog.debug(TAG, "noUse:" + noUse.toString());
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "group result:" + couponGroups.toString());
        }
        return couponGroups;
    }

    /**
     * 将优惠券加入第一个接受它的分组,没有则新建分组
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public final static void buildGroup(ArrayList<CouponGroup> couponGroups,
                                         ArrayList<PayLiveRoomUserCoupon> coupons) {
        int len = coupons.size();
        for (int i = 0; i < len; i++) {
            // Null entries are skipped. Groups are tried in creation order, so a coupon joins the
            // earliest group that accepts it.
            PayLiveRoomUserCoupon tmp = ListUtils.get(coupons, i, null);
            if (tmp != null) {
                boolean added = false;
                int groupLen = couponGroups.size();
                for (int j = 0; j < groupLen; j++) {
                    CouponGroup group = ListUtils.get(couponGroups, j, null);
                    if (group != null) {
                        if (group.addCoupon(tmp)) {
                            added = true;
                            break;
                        }
                    }
                }
                if (!added) {
                    //找不到分组增加一个新分组
                    CouponGroup newGroup = new CouponGroup();
                    // The result of addCoupon on a fresh group is not checked.
                    newGroup.addCoupon(tmp);
                    ListUtils.add(couponGroups, newGroup);
                }
            }
        }
    }

    /**
     * 排序分组(选择排序)
     * 1.状态为5的永远在最后
     * 2.其余按类型顺序排列
     * 3.同类型按过期时间递增
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void sortGroup(ArrayList<CouponGroup> groups) {
        if (groups != null && groups.size() > 0) {
            // For each position i, the inner loop keeps the best candidate seen so far in left and
            // its index in maxIndex. compare returns true on ties, so among equal groups the
            // earlier one is kept.
            for (int i = 0; i < groups.size() - 1; i++) {
                CouponGroup left = ListUtils.get(groups, i, null);
                int maxIndex = i;
                for (int j = i + 1; j < groups.size(); j++) {
                    CouponGroup right = ListUtils.get(groups, j, null);
                    if (!compare(left, right)) {
                        maxIndex = j;
                        left = right;
                    }
                }
                if (i != maxIndex) {
                    CouponGroup t1 = ListUtils.get(groups, i, null);
                    // The higher index maxIndex is removed first so that i still points at the
                    // same element. The best group then goes in at i and the displaced one back at
                    // maxIndex; for example, [A,B,C] with maxIndex 2 becomes [A,B], then [B], then
                    // [C,B], then [C,B,A].
                    ListUtils.remove(groups, maxIndex);
                    ListUtils.remove(groups, i);
                    ListUtils.add(groups, i, left);
                    ListUtils.add(groups, maxIndex, t1);
                }
            }
        }
    }

    /**
     * @param lg 比较元素
     * @param rg 被比较元素
     * @return 若lg>=rg返回true, lg<rg返回false
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static boolean compare(CouponGroup lg, CouponGroup rg) {
        // A null or empty group ranks last. After these checks, only the first coupon of each
        // group decides the order.
        if (lg == null || (lg.coupons == null || lg.coupons.size() <= 0)) {
            return false;
        }
        if (rg == null || (rg.coupons == null || rg.coupons.size() <= 0)) {
            return true;
        }

        PayLiveRoomUserCoupon left = ListUtils.get(lg.coupons, 0, null);
        PayLiveRoomUserCoupon right = ListUtils.get(rg.coupons, 0, null);

        if (left == null) {
            return false;
        }
        if (right == null) {
            return true;
        }

        // 状态为5的排在后面
        if (left.iStatus == 5
                && right.iStatus != 5) {
            return false;
        } else if (left.iStatus != 5
                && right.iStatus == 5) {
            return true;
        }

        int tLeft = indexOfType(left.iCouponType);
        int tRight = indexOfType(right.iCouponType);

        // An unlisted right type lets left rank first even when left is also unlisted, so two
        // unlisted groups keep their relative order.
        if (tRight < 0) {
            return true;
        }
        if (tLeft < 0) {
            return false;
        }

        // For the same type, the earlier or equal expiry ranks first: expiries 100 and 200 give
        // true, so the group expiring at 100 comes first.
        if (tLeft == tRight) {
            return left.lExpireTime <= right.lExpireTime;
        }

        // For different listed types, the lower rank index wins: type 2 (index 1) against type 1
        // (index 2) returns true.
        if (tLeft <= tRight) {
            return true;
        } else {
            return false;
        }
    }

    private static int indexOfType(long type) {
        for (int i = 0; i < couponTypeOrder.length; i++) {
            if (couponTypeOrder[i] == type) {
                return i;
            }
        }
        return -1;
    }


}
