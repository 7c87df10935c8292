/*
 * Carries a response made of a numeric id, a list of FansSupportItem entries and a badge name,
 * encoded in the JCE tagged format under tags 0, 1 and 2. readFrom and writeTo are the two halves
 * of that encoding, and the Parcelable methods reuse them, so a Parcel holds the same JCE bytes. A
 * static prototype list supplies the element type for decoding tag 1; it is created on the first
 * decode and shared by every instance. equals and hashCode cover the same three fields, so the two
 * stay consistent with each other.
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

public class FansSupportListRsp extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    @Nullable
    public ArrayList<FansSupportItem> vFansSupportList = null;
    @Nullable
    public String sBadgeName = "";

    public FansSupportListRsp() {
    }

    public FansSupportListRsp(long lPid, ArrayList<FansSupportItem> vFansSupportList, String sBadgeName) {
        this.lPid = lPid;
        this.vFansSupportList = vFansSupportList;
        this.sBadgeName = sBadgeName;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same list and string references
     * as this instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(vFansSupportList, "vFansSupportList");
        _ds.display(sBadgeName, "sBadgeName");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact class rather than instanceof, so an instance of a subclass never
        // equals one of this class.
        if (_o != null && FansSupportListRsp.class == _o.getClass()) {
            FansSupportListRsp _t = (FansSupportListRsp)_o;
            return JceUtil.equals(lPid, _t.lPid)
                    && JceUtil.equals(vFansSupportList, _t.vFansSupportList)
                    && JceUtil.equals(sBadgeName, _t.sBadgeName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(vFansSupportList),
                JceUtil.hashCode(sBadgeName)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed in as the value kept when the optional tag 0 is absent
        // from the stream.
        lPid = _is.read(lPid, 0, false);

        // The one-element list serves only as a type template for decoding tag 1; it is built once
        // and then reused by all later reads on any instance.
        if (cache_vFansSupportList == null) {
            cache_vFansSupportList = new ArrayList<FansSupportItem>();
            FansSupportItem item = new FansSupportItem();
            cache_vFansSupportList.add(item);
        }
        vFansSupportList = _is.read(cache_vFansSupportList, 1, false);

        sBadgeName = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lPid, 0);
        // Null references are left out of the stream rather than written, while lPid is always
        // written, even when zero.
        if (vFansSupportList != null) {
            _os.write(vFansSupportList, 1);
        }
        if (sBadgeName != null) {
            _os.write(sBadgeName, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansSupportListRsp> CREATOR = new Parcelable.Creator<FansSupportListRsp>() {
        @Override
        public FansSupportListRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FansSupportListRsp _jce = new FansSupportListRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public FansSupportListRsp[] newArray(int size) {
            return new FansSupportListRsp[size];
        }
    };
    public static ArrayList<FansSupportItem> cache_vFansSupportList;
    public String className() {
        return "HUYA.FansSupportListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansSupportListRsp";
    }
}
