/*
 * Holds a pair of nullable strings and converts them to and from the JCE tagged binary form as
 * tags 0 and 1. writeTo and readFrom must agree on those tags. The Parcelable methods carry the
 * same bytes through a Parcel. equals and hashCode both use the two strings.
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

public class VipSmileItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sVipSmileKey = "";
    @Nullable
    public String sVipSmilePath = "";

    public VipSmileItem() {

    }

    public VipSmileItem(String sVipSmileKey, String sVipSmilePath) {
        this.sVipSmileKey = sVipSmileKey;
        this.sVipSmilePath = sVipSmilePath;
    }

    /**
     * A CloneNotSupportedException from super.clone is caught and ignored, so null comes back.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        if(VipSmileItem.class != o.getClass()) {
            return false;
        }
        VipSmileItem t = (VipSmileItem) o;
        return (JceUtil.equals(this.sVipSmileKey, t.sVipSmileKey)) && (JceUtil.equals(this.sVipSmilePath, t.sVipSmilePath));
    }

    public int hashCode() {
        // For two fields, Arrays.hashCode yields 31*(31 + h0) + h1, that is 961 + 31*h0 + h1,
        // where h0 and h1 are the per-string hashes.
        int[] rc = new int[2];
        rc[0] = JceUtil.hashCode(this.sVipSmileKey);
        rc[1] = JceUtil.hashCode(this.sVipSmilePath);
        return Arrays.hashCode(rc);
    }

    /**
     * Tag 0 holds sVipSmileKey and tag 1 holds sVipSmilePath, mirroring writeTo; both reads are
     * optional.
     */
    public void readFrom(JceInputStream _is) {
        this.sVipSmileKey = _is.readString(0, false);
        this.sVipSmilePath = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if(null != this.sVipSmileKey) {
            _os.write(this.sVipSmileKey, 0);
        }
        if(null != this.sVipSmilePath) {
            _os.write(this.sVipSmilePath, 1);
        }
    }

    public String className() {
        return "HUYA.VipSmileItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipSmileItem";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as one byte array; CREATOR reads it back the same way.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sVipSmileKey, "sVipSmileKey");
        _ds.display(this.sVipSmilePath, "sVipSmilePath");
    }

    /**
     * Rebuilds the item from the parcel's byte array, wrapping it with warp and running readFrom
     * on a fresh instance.
     */
    public static final Creator<VipSmileItem> CREATOR = new Creator<VipSmileItem>() {
        @Override
        public VipSmileItem createFromParcel(Parcel p) {
            byte[] buffer = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            VipSmileItem rt = new VipSmileItem();
            rt.readFrom(_is);
            return rt;
        }

        @Override
        public VipSmileItem[] newArray(int len) {
            return new VipSmileItem[len];
        }
    };
}
