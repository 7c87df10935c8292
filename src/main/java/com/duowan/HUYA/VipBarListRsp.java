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
import java.util.Collections;

/**
 * VipBarListRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class VipBarListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VipBarItem> vVipBarItem = null;
    public int iTotal = 0;
    /** presenter uid */
    public long lPid = 0L;
    @Nullable
    public String sBadgeName = "";
    @Nullable
    public String sVLogo = "";
    public int iCount = 0;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<VipBarItem> cache_vVipBarItem = null;

    public VipBarListRsp() {
    }

    public VipBarListRsp(ArrayList<VipBarItem> vVipBarItem, int iTotal, long lPid, String sBadgeName, String sVLogo, int iCount) {
        this.vVipBarItem = vVipBarItem;
        this.iTotal = iTotal;
        this.lPid = lPid;
        this.sBadgeName = sBadgeName;
        this.sVLogo = sVLogo;
        this.iCount = iCount;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vVipBarItem, "vVipBarItem");
        _ds.display(this.iTotal, "iTotal");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.sVLogo, "sVLogo");
        _ds.display(this.iCount, "iCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VipBarListRsp.class != o.getClass()) {
            return false;
        }
        VipBarListRsp t = (VipBarListRsp) o;
        return JceUtil.equals(this.vVipBarItem, t.vVipBarItem)
                && JceUtil.equals(this.iTotal, t.iTotal)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sBadgeName, t.sBadgeName)
                && JceUtil.equals(this.sVLogo, t.sVLogo)
                && JceUtil.equals(this.iCount, t.iCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVipBarItem), JceUtil.hashCode(this.iTotal), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.sVLogo), JceUtil.hashCode(this.iCount)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vVipBarItem == null) {
            cache_vVipBarItem = new ArrayList<>(Collections.singletonList(new VipBarItem()));
        }
        this.vVipBarItem = _is.read(cache_vVipBarItem, 0, false);
        this.iTotal = _is.read(this.iTotal, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.sBadgeName = _is.readString(3, false);
        this.sVLogo = _is.readString(4, false);
        this.iCount = _is.read(this.iCount, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vVipBarItem != null) {
            _os.write(this.vVipBarItem, 0);
        }
        _os.write(this.iTotal, 1);
        _os.write(this.lPid, 2);
        if (this.sBadgeName != null) {
            _os.write(this.sBadgeName, 3);
        }
        if (this.sVLogo != null) {
            _os.write(this.sVLogo, 4);
        }
        _os.write(this.iCount, 5);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VipBarListRsp> CREATOR = new Parcelable.Creator<VipBarListRsp>() {
        public VipBarListRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            VipBarListRsp result = new VipBarListRsp();
            result.readFrom(_is);
            return result;
        }

        public VipBarListRsp[] newArray(int size) {
            return new VipBarListRsp[size];
        }
    };

    public String className() {
        return "HUYA.VipBarListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipBarListRsp";
    }
}
