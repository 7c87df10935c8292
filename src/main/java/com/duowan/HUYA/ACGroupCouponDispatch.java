/*
 * Holds one coupon-dispatch record of seven fields and converts it between objects, a tagged JCE
 * byte stream and an Android Parcel. writeTo emits each field under a fixed tag from 0 to 6, and
 * readFrom reads the same tags back in the same order, so the two methods must always change
 * together. The Parcel path wraps that stream: writeToParcel stores the encoded bytes as one byte
 * array, and CREATOR feeds such an array to readFrom on a fresh instance. equals, hashCode and
 * display all walk the same seven fields in tag order.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ACGroupCouponDispatch extends JceStruct implements Cloneable, Parcelable {

    public long lCid = 0;

    @Nullable
    public String sGroupId = "";

    public int iDispatchType = 0;

    @Nullable
    public ArrayList<Long> vInteractPid = null;

    @Nullable
    public String sActId = "";

    @Nullable
    public ArrayList<String> vSource = null;

    public long lExpireAfterRecv = 0;

    public ACGroupCouponDispatch() {
    }

    /**
     * If super.clone raises CloneNotSupportedException, the exception is dropped and null is
     * returned, so a caller can get null back instead of a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lCid, "lCid");
        displayer.display(this.sGroupId, "sGroupId");
        displayer.display(this.iDispatchType, "iDispatchType");
        displayer.display(this.vInteractPid, "vInteractPid");
        displayer.display(this.sActId, "sActId");
        displayer.display(this.vSource, "vSource");
        displayer.display(this.lExpireAfterRecv, "lExpireAfterRecv");
    }

    /**
     * Equality needs identical runtime classes, so a subclass instance never equals this one; the
     * nested conditionals stop at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ACGroupCouponDispatch.class != o.getClass()) {
            return false;
        } else {
            ACGroupCouponDispatch other = (ACGroupCouponDispatch) o;
            return !JceUtil.equals(this.lCid, other.lCid) ? false : (!JceUtil.equals(this.sGroupId, other.sGroupId) ? false : (!JceUtil.equals(this.iDispatchType, other.iDispatchType) ? false : (!JceUtil.equals(this.vInteractPid, other.vInteractPid) ? false : (!JceUtil.equals(this.sActId, other.sActId) ? false : (!JceUtil.equals(this.vSource, other.vSource) ? false : JceUtil.equals(this.lExpireAfterRecv, other.lExpireAfterRecv))))));
        }
    }

    /**
     * Hashes the same seven fields that equals compares, in the same order, so a field added to
     * one method must be added to the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.iDispatchType), JceUtil.hashCode(this.vInteractPid), JceUtil.hashCode(this.sActId), JceUtil.hashCode(this.vSource), JceUtil.hashCode(this.lExpireAfterRecv)});
    }

    /**
     * Every read uses the tag that writeTo uses for that field and passes a false flag; the
     * numeric reads also pass the field's current value.
     */
    public void readFrom(JceInputStream stream) {
        this.lCid = stream.read(this.lCid, 0, false);
        this.sGroupId = stream.readString(1, false);
        this.iDispatchType = stream.read(this.iDispatchType, 2, false);
        // The static sample list is built once with a single 0L element, then handed to
        // stream.read for tag 3 on every later call by any instance.
        if (cache_vInteractPid == null) {
            cache_vInteractPid = new ArrayList();
            cache_vInteractPid.add(0L);
        }

        this.vInteractPid = (ArrayList) stream.read(cache_vInteractPid, 3, false);
        this.sActId = stream.readString(4, false);
        // Same lazy setup as above, with one empty-string element, for the tag 5 list.
        if (cache_vSource == null) {
            cache_vSource = new ArrayList();
            cache_vSource.add("");
        }

        this.vSource = (ArrayList) stream.read(cache_vSource, 5, false);
        this.lExpireAfterRecv = stream.read(this.lExpireAfterRecv, 6, false);
    }

    /**
     * Null strings and lists are skipped, so their tags are absent from the output; for example,
     * with sGroupId null only tags 0, 2, 3, 4, 5 and 6 are written. The numeric fields are always
     * written.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lCid, 0);
        if (null != this.sGroupId) {
            stream.write(this.sGroupId, 1);
        }

        stream.write(this.iDispatchType, 2);
        if (null != this.vInteractPid) {
            stream.write(this.vInteractPid, 3);
        }

        if (null != this.sActId) {
            stream.write(this.sActId, 4);
        }

        if (null != this.vSource) {
            stream.write(this.vSource, 5);
        }

        stream.write(this.lExpireAfterRecv, 6);
    }

    /**
     * The list arguments are stored as given, not copied, so later changes to those lists show
     * through this object.
     */
    public ACGroupCouponDispatch(long lCid, String sGroupId, int iDispatchType, ArrayList<Long> vInteractPid, String sActId, ArrayList<String> vSource, long lExpireAfterRecv) {
        this.lCid = lCid;
        this.sGroupId = sGroupId;
        this.iDispatchType = iDispatchType;
        this.vInteractPid = vInteractPid;
        this.sActId = sActId;
        this.vSource = vSource;
        this.lExpireAfterRecv = lExpireAfterRecv;
    }

    /**
     * Shared by every instance; both lists are filled lazily in readFrom and never cleared.
     */
    public static ArrayList<Long> cache_vInteractPid;
    public static ArrayList<String> cache_vSource;
    public static final Creator<ACGroupCouponDispatch> CREATOR = new Creator<ACGroupCouponDispatch>() {
        @Override
        public ACGroupCouponDispatch createFromParcel(android.os.Parcel parcel) {
            // Expects the single byte array written by writeToParcel and decodes it with readFrom
            // into a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACGroupCouponDispatch dispatch = new ACGroupCouponDispatch();
            dispatch.readFrom(stream);
            return dispatch;
        }

        @Override
        public ACGroupCouponDispatch[] newArray(int size) {
            return new ACGroupCouponDispatch[size];
        }
    };

    public String className() {
        return "HUYA.ACGroupCouponDispatch";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGroupCouponDispatch";
    }
}
