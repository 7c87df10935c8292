/*
 * Carries the reply to a request that switches on-screen barrage, holding a result code and a
 * remaining count as two int fields. The fields travel as JCE tags 0 and 1, so writeTo and
 * readFrom must use the same tag for each field. The Parcelable path reuses that layout by packing
 * the whole struct into one JCE byte array. equals, hashCode and display all cover both fields, so
 * a new field has to be added to each of them as well as to both stream methods.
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

/**
 * 屏弹开关返回
 */
public class SelectOnTVBarrageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom.
     */
    public static final Parcelable.Creator<SelectOnTVBarrageRsp> CREATOR = new Parcelable.Creator<SelectOnTVBarrageRsp>() {
        @Override
        public SelectOnTVBarrageRsp createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(source.createByteArray());
            SelectOnTVBarrageRsp result = new SelectOnTVBarrageRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SelectOnTVBarrageRsp[] newArray(int size) {
            return new SelectOnTVBarrageRsp[size];
        }
    };

    /**
     * 0代表成功
     */
    public int iRet = 0;
    /**
     * 剩余的单人弹幕次数
     */
    public int iRemainingNum = 0;

    public SelectOnTVBarrageRsp() {
    }

    public SelectOnTVBarrageRsp(int iRet, int iRemainingNum) {
        this.iRet = iRet;
        this.iRemainingNum = iRemainingNum;
    }

    public String className() {
        return "HUYA.SelectOnTVBarrageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SelectOnTVBarrageRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
        _out.display(iRet, "iRet");
        _out.display(iRemainingNum, "iRemainingNum");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Requires the exact class, so an instance of a subclass is never equal to this one.
        if (SelectOnTVBarrageRsp.class != _o.getClass()) return false;

        SelectOnTVBarrageRsp _t = (SelectOnTVBarrageRsp) _o;
        return JceUtil.equals(iRet, _t.iRet) &&
                JceUtil.equals(iRemainingNum, _t.iRemainingNum);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iRet),
                JceUtil.hashCode(iRemainingNum)
        });
    }

    /**
     * Each field is read with its current value as the default and marked optional, so a stream
     * missing tag 1 leaves iRemainingNum at 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iRet = _is.read(this.iRet, 0, false);
        this.iRemainingNum = _is.read(this.iRemainingNum, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.iRemainingNum, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }
}
