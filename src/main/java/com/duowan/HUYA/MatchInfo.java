/*
 * Describes a single match record: an id, a name, a state, a buyer count and a list of BeanTypeNum
 * entries, stored under JCE tags 0 to 4 in field order. writeTo always emits the three int fields
 * and skips a null name or list, and readFrom reads the same tags back. Parceling wraps the
 * encoded bytes, so writeToParcel and CREATOR depend entirely on writeTo and readFrom agreeing.
 * The static list template is created on the first decode and shared by every instance.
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

public class MatchInfo extends JceStruct implements Cloneable, Parcelable {
    public int iMId = 0;
    @Nullable
    public String sName = "";
    public int istate = 0;
    public int iBuyerNum = 0;
    @Nullable
    public ArrayList<BeanTypeNum> vBeanTypeNum = null;
    /**
     * A one-element list with a default BeanTypeNum, used only to give the decoder the element
     * type for tag 4.
     */
    public static ArrayList<BeanTypeNum> cache_vBeanTypeNum;

    public MatchInfo() {
    }

    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        public MatchInfo createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            MatchInfo jceStruct = new MatchInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }

    };

    public Object clone() {
        Object o = null;

        try {
            // On CloneNotSupportedException the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MatchInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iMId, "iMId");
        _ds.display(this.sName, "sName");
        _ds.display(this.istate, "istate");
        _ds.display(this.iBuyerNum, "iBuyerNum");
        _ds.display(this.vBeanTypeNum, "vBeanTypeNum");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (_o.getClass() != MatchInfo.class) {
            return false;
        } else {
            MatchInfo t = (MatchInfo) _o;
            // Checks equality over all five fields; this set must stay in step with the fields
            // hashed in hashCode.
            return JceUtil.equals(this.iMId, t.iMId) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.istate, t.istate) && JceUtil.equals(this.iBuyerNum, t.iBuyerNum) && JceUtil.equals(this.vBeanTypeNum, t.vBeanTypeNum);
        }
    }

    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.iMId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.istate), JceUtil.hashCode(this.iBuyerNum), JceUtil.hashCode(this.vBeanTypeNum)};
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current field value as the default means an absent tag keeps the prior
        // value, for example 0 on a fresh instance.
        this.iMId = _is.read(this.iMId, 0, false);
        this.sName = _is.readString(1, false);
        this.istate = _is.read(this.istate, 2, false);
        this.iBuyerNum = _is.read(this.iBuyerNum, 3, false);
        // The template is built once and then reused for every later decode across all MatchInfo
        // instances.
        if (null == cache_vBeanTypeNum) {
            cache_vBeanTypeNum = new ArrayList();
            BeanTypeNum var_vBeanTypeNum = new BeanTypeNum();
            cache_vBeanTypeNum.add(var_vBeanTypeNum);
        }

        this.vBeanTypeNum = (ArrayList) _is.read(cache_vBeanTypeNum, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The ints are written unconditionally; only the reference fields below are guarded
        // against null.
        _os.write(this.iMId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }

        _os.write(this.istate, 2);
        _os.write(this.iBuyerNum, 3);
        if (null != this.vBeanTypeNum) {
            _os.write(this.vBeanTypeNum, 4);
        }

    }

    /**
     * Stores the given name and list references as passed, so later changes the caller makes to
     * the list show through this object.
     */
    public MatchInfo(int iMId, String sName, int istate, int iBuyerNum, ArrayList<BeanTypeNum> vBeanTypeNum) {
        this.iMId = iMId;
        this.sName = sName;
        this.istate = istate;
        this.iBuyerNum = iBuyerNum;
        this.vBeanTypeNum = vBeanTypeNum;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries the JCE byte form of the object, not its individual fields.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
