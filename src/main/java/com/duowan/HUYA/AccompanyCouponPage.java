/*
 * Defines a JCE-serialisable record of five string fields (action, user_id, union_id, threshold,
 * status) that can also travel through Android Parcels. writeTo and readFrom map the fields to JCE
 * tags 0 to 4. The Parcel path wraps those JCE bytes as a single byte array. equals, hashCode and
 * display all cover the same five fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanyCouponPage extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from a Parcel by unwrapping the byte array that writeToParcel stored and
     * decoding it through readFrom.
     */
    public static final Parcelable.Creator<AccompanyCouponPage> CREATOR = (new Creator() {
        public AccompanyCouponPage[] newArrayOf(int size) {
            return new AccompanyCouponPage[size];
        }

        // A fresh default instance is decoded in place, so readFrom's results replace the
        // placeholder field values.
        public AccompanyCouponPage readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AccompanyCouponPage page = new AccompanyCouponPage();
            page.readFrom(stream);
            return page;
        }

        public Object[] newArray(int size) {
            return this.newArrayOf(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }
    });
    //动作名称
    public String action;
    //用户id
    public String user_id;
    //公会id
    public String union_id;
    public String threshold;
    public String status;

    /**
     * Each field starts out as a placeholder string; the setter calls assign those same values
     * again.
     */
    public AccompanyCouponPage() {
        this.action = "accompanycouponpage";
        this.user_id = "user_id";
        this.union_id = "union_id";
        this.threshold = "threshold";
        this.status = "status";
        this.setAction(this.action);
        this.setUserId(this.user_id);
        this.setUnionId(this.union_id);
        this.setThreshold(this.threshold);
        this.setStatus(this.status);
    }

    /**
     * The placeholders are overwritten at once by the arguments, and null arguments are kept as
     * null.
     */
    public AccompanyCouponPage(String action, String userId, String unionId, String threshold, String status) {
        this.action = "accompanycouponpage";
        this.user_id = "user_id";
        this.union_id = "union_id";
        this.threshold = "threshold";
        this.status = "status";
        this.setAction(action);
        this.setUserId(userId);
        this.setUnionId(unionId);
        this.setThreshold(threshold);
        this.setStatus(status);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserId() {
        return this.user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public String getUnionId() {
        return this.union_id;
    }

    public void setUnionId(String unionId) {
        this.union_id = unionId;
    }

    public String getThreshold() {
        return this.threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Equal only to an instance of exactly this class whose five fields all match under
     * JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            AccompanyCouponPage page = (AccompanyCouponPage) other;
            return !JceUtil.equals(this.action, page.action) ? false : (!JceUtil.equals(this.user_id, page.user_id) ? false : (!JceUtil.equals(this.union_id, page.union_id) ? false : (!JceUtil.equals(this.threshold, page.threshold) ? false : JceUtil.equals(this.status, page.status))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.user_id),
                JceUtil.hashCode(this.union_id), JceUtil.hashCode(this.threshold), JceUtil.hashCode(this.status)});
    }

    /**
     * The CloneNotSupportedException branch is not expected to run, because the class implements
     * Cloneable; if it did, the result would be null.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * Null fields are left out, and the tag numbers must match readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.action) {
            stream.write(this.action, 0);
        }

        if (null != this.user_id) {
            stream.write(this.user_id, 1);
        }

        if (null != this.union_id) {
            stream.write(this.union_id, 2);
        }

        if (null != this.threshold) {
            stream.write(this.threshold, 3);
        }

        if (null != this.status) {
            stream.write(this.status, 4);
        }

    }

    /**
     * Reads the same tags that writeTo writes, so both methods must change together.
     */
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
        this.setUserId(stream.readString(1, false));
        this.setUnionId(stream.readString(2, false));
        this.setThreshold(stream.readString(3, false));
        this.setStatus(stream.readString(4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.user_id, "user_id");
        displayer.display(this.union_id, "union_id");
        displayer.display(this.threshold, "threshold");
        displayer.display(this.status, "status");
    }

    /**
     * Pairs with CREATOR: the whole record travels as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * The names reported for the JCE type use a different package from the Java class.
     */
    public String getClassName() {
        return "HYAction.AccompanyCouponPage";
    }

    public String getFullClassName() {
        return "com.duowan.HYAction.AccompanyCouponPage";
    }
}
