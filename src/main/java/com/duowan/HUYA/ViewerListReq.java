/*
 * Holds a nested UserId struct and two longs under JCE tags 0, 1 and 2. writeTo and readFrom
 * encode and decode them with matching tags, the Parcel methods carry the same bytes as one array,
 * and display prints each field with a label. readFrom needs a static UserId sample, which it
 * creates on first use and then shares across instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ViewerListReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tUserId = null;

    public long lTid = 0L;

    public long lSid = 0L;

    public ViewerListReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not thrown
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer js = new JceDisplayer(sb, l);
        js.display(tUserId, "tUserId"); // UserId
        js.display(lTid, "lTid"); // long
        js.display(lSid, "lSid"); // long
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (ViewerListReq.class != other.getClass())
            return false;
        ViewerListReq that = (ViewerListReq) other;
        return (
                JceUtil.equals(this.tUserId, that.tUserId)
                        && JceUtil.equals(this.lTid, that.lTid)
                        && JceUtil.equals(this.lSid, that.lSid)
        );
    }

    public int hashCode() {
        // The result is 31 * (31 * (31 + hUser) + hTid) + hSid, with each h taken from
        // JceUtil.hashCode of that field.
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(tUserId))
                , (JceUtil.hashCode(lTid))
                , (JceUtil.hashCode(lSid))
        });
    }

    /**
     * Sample struct passed to read for tag 0 so it knows to decode a UserId; built once and shared
     * by all instances.
     */
    public static UserId cache_tUserId;

    public void readFrom(JceInputStream input) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = input.read(cache_tUserId, 0, false);
        // The two longs pass their current values as fallbacks for an absent tag.
        this.lTid = input.read(this.lTid, 1, false);
        this.lSid = input.read(this.lSid, 2, false);
    }

    public void writeTo(JceOutputStream os) {
        // A null tUserId omits tag 0 entirely; the two longs are always written.
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }
        os.write(this.lTid, 1);
        os.write(this.lSid, 2);
    }


    public String className() {
        return "HUYA.ViewerListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewerListReq";
    }

    /** Constructor */
    public ViewerListReq(UserId tUserId, long lTid, long lSid) {
        // The UserId reference is stored as given, not copied.
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ViewerListReq> CREATOR = new Creator<ViewerListReq>() {
        @Override
        public ViewerListReq createFromParcel(Parcel source) {
            // Reads back the array from writeToParcel and decodes it into a fresh request, so
            // absent long tags read as 0L.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ViewerListReq result = new ViewerListReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ViewerListReq[] newArray(int size) {
            return new ViewerListReq[size];
        }
    };

}
