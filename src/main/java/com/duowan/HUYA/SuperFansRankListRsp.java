/*
 * Carries a list of SuperFansRankItem, a long id and four int counters as a JCE struct under tags
 * 0 to 5 in declaration order. readFrom and writeTo must agree on every tag number and type.
 * writeToParcel and CREATOR only wrap those bytes in a Parcel, so any change to the tag layout
 * also changes the parcel format. The static list template is built on the first decode and reused
 * by all instances after that.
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

public class SuperFansRankListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<SuperFansRankItem> vSuperFansRankItem = null;
    public long lPid = 0;
    public int iStart = 0;
    public int iCount = 0;
    public int iSFItemType = 0;
    public int iNum = 0;

    public SuperFansRankListRsp() {
    }

    /**
     * Stores the list reference as given, with no copy, so later changes the caller makes to that
     * list show up in this response.
     */
    public SuperFansRankListRsp(ArrayList<SuperFansRankItem> vSuperFansRankItem, long lPid, int iStart, int iCount, int iSFItemType, int iNum) {
        this.vSuperFansRankItem = vSuperFansRankItem;
        this.lPid = lPid;
        this.iStart = iStart;
        this.iCount = iCount;
        this.iSFItemType = iSFItemType;
        this.iNum = iNum;
    }

    public String className() {
        return "HUYA.SuperFansRankListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansRankListRsp";
    }

    /**
     * Yields the result of super.clone(), or null when CloneNotSupportedException is thrown, so
     * callers must allow for null.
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vSuperFansRankItem, "vSuperFansRankItem");
        _os.display(this.lPid, "lPid");
        _os.display(this.iStart, "iStart");
        _os.display(this.iCount, "iCount");
        _os.display(this.iSFItemType, "iSFItemType");
        _os.display(this.iNum, "iNum");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact class passes this check, so a subclass with identical fields still
        // compares unequal.
        if (o == null || o.getClass() != SuperFansRankListRsp.class) return false;
        SuperFansRankListRsp t = (SuperFansRankListRsp) o;
        return (JceUtil.equals(this.vSuperFansRankItem, t.vSuperFansRankItem)) && (JceUtil.equals(this.lPid, t.lPid)) && (JceUtil.equals(this.iStart, t.iStart)) && (JceUtil.equals(this.iCount, t.iCount)) && (JceUtil.equals(this.iSFItemType, t.iSFItemType)) && (JceUtil.equals(this.iNum, t.iNum));
    }

    public int hashCode() {
        // Combines the hashes of the same six fields that equals compares, in declaration order,
        // so equal responses always share a hash.
        int[] array = {JceUtil.hashCode(this.vSuperFansRankItem),JceUtil.hashCode(this.lPid),JceUtil.hashCode(this.iStart),JceUtil.hashCode(this.iCount),JceUtil.hashCode(this.iSFItemType),JceUtil.hashCode(this.iNum)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream _is) {
        // The single SuperFansRankItem in this list shows the stream the element type of the
        // vector at tag 0. Because the field is static, the list is built only on the first
        // decode.
        if(cache_vSuperFansRankItem == null) {
            cache_vSuperFansRankItem = new ArrayList<>();
            cache_vSuperFansRankItem.add(new SuperFansRankItem());
        }
        this.vSuperFansRankItem = _is.read(cache_vSuperFansRankItem, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // Each numeric read passes the field's current value as the fallback, so a new object
        // keeps iStart at 0 when tag 2 is missing.
        this.iStart = _is.read(this.iStart, 2, false);
        this.iCount = _is.read(this.iCount, 3, false);
        this.iSFItemType = _is.read(this.iSFItemType, 4, false);
        this.iNum = _is.read(this.iNum, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Only the list is optional when writing; the five numbers are always emitted, even when
        // they are 0.
        if (this.vSuperFansRankItem != null) {
            _os.write(this.vSuperFansRankItem, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iStart, 2);
        _os.write(this.iCount, 3);
        _os.write(this.iSFItemType, 4);
        _os.write(this.iNum, 5);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<SuperFansRankListRsp> CREATOR
            = new Creator<SuperFansRankListRsp>() {
        @Override
        public SuperFansRankListRsp createFromParcel(Parcel parcel) {
            // Reads back the array that writeToParcel stored and decodes it with readFrom, so the
            // two methods must stay paired.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            SuperFansRankListRsp result = new SuperFansRankListRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SuperFansRankListRsp[] newArray(int size) {
            return new SuperFansRankListRsp[size];
        }
    };

    /**
     * A shared template list used only to tell readFrom which element type to decode at tag 0.
     */
    public static ArrayList<SuperFansRankItem> cache_vSuperFansRankItem;
}
