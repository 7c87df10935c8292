/*
 * Holds five string fields (action, user_id, union_id, threshold, status) as a JCE struct that
 * also implements Parcelable. readFrom and writeTo map the fields to the tags 0 to 4, and the
 * Parcel methods carry exactly those JCE bytes as one byte array. display, equals and hashCode
 * follow the same field order. A null field is dropped from the encoded form rather than written.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanyCouponPage extends JceStruct implements Cloneable, Parcelable {
    /**
    * 动作
    */
    @Nullable
    public String action = "accompanycouponpage";

    /**
    * 用户id
    */
    @Nullable
    public String user_id = "user_id";

    /**
    * 联盟id
    */
    @Nullable
    public String union_id = "union_id";

    /**
    * 门槛
    */
    @Nullable
    public String threshold = "threshold";

    /**
    * 当前状态
    */
    @Nullable
    public String status = "status";

    /**
     * The initial strings stay in place until readFrom or caller code overwrites them.
     */
    public AccompanyCouponPage() {
    }

    /**
     * Copies the five arguments straight into the fields; a null argument means that field is left
     * out by writeTo.
     */
    public AccompanyCouponPage(
            String action,
            String user_id,
            String union_id,
            String threshold,
            String status) {
        this.action = action;
        this.user_id = user_id;
        this.union_id = union_id;
        this.threshold = threshold;
        this.status = status;
    }

    /**
     * Returns what super.clone() gives; the catch returns the null held in result.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    /**
     * Appends each field to sb with its name, at the indentation level passed in.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);

        _jd.display(this.action, "action");
        _jd.display(this.user_id, "user_id");
        _jd.display(this.union_id, "union_id");
        _jd.display(this.threshold, "threshold");
        _jd.display(this.status, "status");
    }

    /**
     * An instance of any other class, a subclass included, is never equal. Otherwise all five
     * fields are compared pairwise with JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AccompanyCouponPage.class != o.getClass()) {
            return false;
        } else {
            AccompanyCouponPage other = (AccompanyCouponPage) o;
            return true
                    && JceUtil.equals(this.action, other.action)
                    && JceUtil.equals(this.user_id, other.user_id)
                    && JceUtil.equals(this.union_id, other.union_id)
                    && JceUtil.equals(this.threshold, other.threshold)
                    && JceUtil.equals(this.status, other.status);
        }
    }

    /**
     * Combines the five field hashes with Arrays.hashCode; for example, the hashes 0, 0, 0, 0 and
     * 1 give 31^5 + 1 = 28629152.
     */
    @Override
    public int hashCode() {
        int[] hashes = {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.user_id),
                JceUtil.hashCode(this.union_id),
                JceUtil.hashCode(this.threshold),
                JceUtil.hashCode(this.status)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 4 into the fields. Because each read is optional (false), the tag numbers
     * here and in writeTo must agree, or fields land in the wrong place.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.user_id = _is.readString(1, false);
        this.union_id = _is.readString(2, false);
        this.threshold = _is.readString(3, false);
        this.status = _is.readString(4, false);
    }

    /**
     * Writes tags in ascending order, skipping any field that is null, so a null status leaves tag
     * 4 out of the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.user_id != null) {
            _os.write(this.user_id, 1);
        }
        if (this.union_id != null) {
            _os.write(this.union_id, 2);
        }
        if (this.threshold != null) {
            _os.write(this.threshold, 3);
        }
        if (this.status != null) {
            _os.write(this.status, 4);
        }
    }

    public String className() {
        return "HYAction.AccompanyCouponPage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanyCouponPage";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into one Parcel byte array; flags has no effect.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        out.writeByteArray(bytes);
    }

    public final static Creator<AccompanyCouponPage> CREATOR = new Creator<AccompanyCouponPage>() {
        @Override
        public AccompanyCouponPage createFromParcel(Parcel in) {
            // Gets back the array from writeToParcel, then decodes it into a new page through
            // readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AccompanyCouponPage page = new AccompanyCouponPage();
            page.readFrom(stream);
            return page;
        }

        @Override
        public AccompanyCouponPage[] newArray(int size) {
            return new AccompanyCouponPage[size];
        }
    };
}
