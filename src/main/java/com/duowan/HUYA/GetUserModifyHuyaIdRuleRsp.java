/*
 * Carries an int flag and an optional list of ModifyHuyaIdDetailInfo records in the JCE tagged
 * binary format, with the flag at tag 0 and the list at tag 1. writeTo and readFrom are the codec,
 * and writeToParcel and CREATOR reuse them, so an Android Parcel holds only the encoded bytes.
 * equals, hashCode and display cover both fields, and clone gives a shallow copy that shares the
 * list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserModifyHuyaIdRuleRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Written on every encode, even when zero; readFrom passes the current value as the fallback
     * used when tag 0 is absent.
     */
    public int iModifyFlag = 0;

    public ArrayList<ModifyHuyaIdDetailInfo> tRuleInfo = null;

    public GetUserModifyHuyaIdRuleRsp() {
        setIModifyFlag(0);
        setTRuleInfo(tRuleInfo);
    }

    public GetUserModifyHuyaIdRuleRsp(int iModifyFlag, ArrayList<ModifyHuyaIdDetailInfo> tRuleInfo) {
        setIModifyFlag(iModifyFlag);
        setTRuleInfo(tRuleInfo);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iModifyFlag, 0);
        // A null list is skipped entirely, so the encoding then lacks tag 1, and readers must
        // treat that tag as optional.
        if (null != tRuleInfo) {
            _os.write(tRuleInfo, 1);
        }
    }

    /**
     * Shared by all instances and filled on the first readFrom. Its one blank element tells the
     * reader which element type to decode, so it must not be left empty.
     */
    public static ArrayList<ModifyHuyaIdDetailInfo> cache_tRuleInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        setIModifyFlag(_is.read(iModifyFlag, 0, false));
        if (null == cache_tRuleInfo) {
            cache_tRuleInfo = new ArrayList<ModifyHuyaIdDetailInfo>();
            cache_tRuleInfo.add(new ModifyHuyaIdDetailInfo());
        }
        // Tag 1 is read as not required, so a stream without it raises no error.
        setTRuleInfo(_is.read(cache_tRuleInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iModifyFlag, "iModifyFlag");
        _ds.display(tRuleInfo, "tRuleInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || GetUserModifyHuyaIdRuleRsp.class != o.getClass())
            return false;

        GetUserModifyHuyaIdRuleRsp t = (GetUserModifyHuyaIdRuleRsp) o;
        return (JceUtil.equals(iModifyFlag, t.iModifyFlag) && JceUtil.equals(tRuleInfo, t.tRuleInfo));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode on two hashes h0 and h1 gives 31*(31+h0)+h1, which is 961 + 31*h0 + h1,
        // so swapping the field values changes the result.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iModifyFlag), JceUtil.hashCode(tRuleInfo) });
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies field references, so the clone and the original share the same
            // tRuleInfo list.
            return (GetUserModifyHuyaIdRuleRsp)super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getIModifyFlag() {
        return iModifyFlag;
    }

    public void setIModifyFlag(int iModifyFlag) {
        this.iModifyFlag = iModifyFlag;
    }

    public ArrayList<ModifyHuyaIdDetailInfo> getTRuleInfo() {
        return tRuleInfo;
    }

    public void setTRuleInfo(ArrayList<ModifyHuyaIdDetailInfo> tRuleInfo) {
        this.tRuleInfo = tRuleInfo;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserModifyHuyaIdRuleRsp";
    }

    public String className() {
        return "HUYA.GetUserModifyHuyaIdRuleRsp";
    }

    public static final Creator<GetUserModifyHuyaIdRuleRsp> CREATOR = new Creator<GetUserModifyHuyaIdRuleRsp>() {
        @Override
        public GetUserModifyHuyaIdRuleRsp createFromParcel(Parcel p) {
            // Expects the byte array written by writeToParcel; the bytes are decoded into a fresh
            // instance through readFrom.
            byte[] bytes = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserModifyHuyaIdRuleRsp _t = new GetUserModifyHuyaIdRuleRsp();
            _t.readFrom(jceInputStream);
            return _t;
        }

        @Override
        public GetUserModifyHuyaIdRuleRsp[] newArray(int size) {
            return new GetUserModifyHuyaIdRuleRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.toByteArray());
    }
}
