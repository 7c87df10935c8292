/*
 * Groups coupons that share one type id and status, with the first accepted coupon setting both
 * keys so that later additions must match them. The title, description, validity range, duration
 * and expiry state are all read from the first coupon, with fixed fallbacks when the group is
 * empty. The canUse flag is set from outside and plays no part in grouping.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import com.duowan.HUYA.PayLiveRoomUserCoupon;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Information about the grouping of coupons
 */
public class CouponGroup {
    /**
     * Stays true until the first non-null coupon is added; until then the two key fields still
     * hold their Integer.MIN_VALUE placeholders.
     */
    public boolean isFirst = true;
    public long couponTypeId = Integer.MIN_VALUE;         //分组id
    public int status = Integer.MIN_VALUE;                 //分组类型
    public boolean canUse = true;              //可用状态
    public ArrayList<PayLiveRoomUserCoupon> coupons = new ArrayList<>();
    /**
     * Adds the coupon if it has this group's type id and status; the first coupon defines the group.
     */
    public boolean addCoupon(PayLiveRoomUserCoupon coupon) {
        // A null coupon is rejected before it can set the group keys, so isFirst stays true.
        if (null == coupon) {
            return false;
        }
        if (isFirst) {
            isFirst = false;
            couponTypeId = coupon.lCouponTypeId;
            status = coupon.iStatus;
            ListUtils.add(coupons, coupon);
            return true;
        } else if (coupon.lCouponTypeId == couponTypeId
                && coupon.iStatus == status) {
            ListUtils.add(coupons, coupon);
            return true;
        }
        // Reached on any key mismatch: if the group was set by a coupon of type 7 and status 1, a
        // coupon of type 7 and status 2 ends up here and is not stored.
        return false;
    }
    public long getCouponTypeId() {
        return couponTypeId;
    }

    public String getCountLabel(){
        // Yields "x" plus the coupon count, so three coupons give "x3" and an empty group gives
        // "x0".
        return "x" + (coupons.size() > 0 ? coupons.size() : 0);
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
    public final String formatDate(long time) {
        Calendar c = Calendar.getInstance();
        // The input is treated as seconds and multiplied by 1000 to get the milliseconds Calendar
        // expects; the long literal keeps the product in 64-bit arithmetic.
        c.setTimeInMillis(1000L * time);
        String result = "";
        try {
            result = DateFormat.format("yyyy.MM.dd", c).toString();
        } catch (Exception ignored) {
        }
        // If formatting throws, the method returns an empty string instead of propagating the
        // exception.
        return result;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public long getDuration() {
        if (coupons.size() > 0) {
            PayLiveRoomUserCoupon coupon = ListUtils.get(coupons, 0, null);
            return coupon != null ? coupon.lDuration : 0;
        }
        return 0;
    }

    /**
     * Get the validity period
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public String getTime() {
        if (coupons.size() <= 0) {
            return "有效期未知";
        }
        PayLiveRoomUserCoupon coupon = ListUtils.get(coupons, 0, null);
        // Both ends of the range come from the first coupon's start and expiry timestamps and are
        // joined with a tilde.
        return formatDate(coupon.lStartTime) + "~" + formatDate(coupon.lExpireTime);
    }

    /**
     * Get the name of the first coupon
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public String getTitleName() {
        if (coupons.size() <= 0) {
            return "Default";
        }
        PayLiveRoomUserCoupon coupon = ListUtils.get(coupons, 0, null);
        return coupon.sCouponName;
    }

    /**
     * Get the description of the first coupon
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public String getDesc() {
        if (coupons.size() <= 0) {
            return "";
        }
        PayLiveRoomUserCoupon coupon = ListUtils.get(coupons, 0, null);
        return coupon.sCouponDesc;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isOutTime() {
        if (coupons.size() > 0) {
            PayLiveRoomUserCoupon coupon = ListUtils.get(coupons, 0, null);
            // status 5 marks an expired coupon
            return coupon == null || coupon.iStatus == 5;
        }
        // An empty group is reported as expired.
        return true;
    }

    @Override
    public String toString() {
        return "GroupCoupons{" +
                "mIsFirst=" + isFirst +
                ", mCouponTypeId=" + couponTypeId +
                ", mStatus=" + status +
                ", mCanUse=" + canUse +
                ", mCoupons=" + coupons +
                '}'+'\n';
    }
}
