/*
 * Holds one welfare entry, made of a name, a list of prize items, four int codes, and a list of
 * prize info entries. It is encoded in JCE form under tags 0 to 6. GameTalkItem reads it as a list
 * element at tag 4, and GameTalkTag reads it as a single struct at tag 2. writeTo and readFrom
 * define one wire format and must agree on tags and types. Parcelable wraps that encoding in a
 * parcel byte array. The two static cache_ lists are type templates that the first readFrom
 * builds, each with one sample element, and that all instances share afterwards.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameWelfareList extends JceStruct implements Cloneable, Parcelable {

    /**
     * List template for tag 1. Its single sample element gives the reader the element type.
     */
    public static ArrayList<GameWelfarePrizeItem> cache_vItem = null;

    /**
     * List template for tag 6, built the same way as cache_vItem.
     */
    public static ArrayList<GameWelfarePrizeInfo> cache_vPrizeInfoList = null;

    /**
     * Decodes only the byte-array layout that writeToParcel produces.
     */
    public static final android.os.Parcelable.Creator<GameWelfareList> CREATOR = new android.os.Parcelable.Creator<GameWelfareList>() {

        public GameWelfareList createFromParcel(android.os.Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GameWelfareList d = new GameWelfareList();
            d.readFrom(jis);
            return d;
        }

        public GameWelfareList[] newArray(int size) {
            return new GameWelfareList[size];
        }
    };

    /**
     * 福利名称
     */
    @Nullable
    public String sName = "";

    /**
     * Prize items at tag 1. A null list is not written.
     */
    @Nullable
    public ArrayList<GameWelfarePrizeItem> vItem = null;

    /**
     * 状态
     */
    public int iStatus = 0;

    /**
     * 领取方式
     */
    public int iGetWelfareType = 0;

    /**
     * 福利类型
     */
    public int iPrizeType = 0;

    /**
     * 福利ID
     */
    public int iWelfareId = 0;

    /**
     * 奖品信息列表
     */
    @Nullable
    public ArrayList<GameWelfarePrizeInfo> vPrizeInfoList = null;

    public GameWelfareList() {
    }

    /**
     * Stores the given references without copying, so both lists stay shared with the caller.
     */
    public GameWelfareList(String sName, ArrayList<GameWelfarePrizeItem> vItem, int iStatus, int iGetWelfareType, int iPrizeType, int iWelfareId, ArrayList<GameWelfarePrizeInfo> vPrizeInfoList) {
        this.sName = sName;
        this.vItem = vItem;
        this.iStatus = iStatus;
        this.iGetWelfareType = iGetWelfareType;
        this.iPrizeType = iPrizeType;
        this.iWelfareId = iWelfareId;
        this.vPrizeInfoList = vPrizeInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // Is null only when super.clone() throws CloneNotSupportedException.
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sName, "sName");
        _os.display(this.vItem, "vItem");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.iGetWelfareType, "iGetWelfareType");
        _os.display(this.iPrizeType, "iPrizeType");
        _os.display(this.iWelfareId, "iWelfareId");
        _os.display(this.vPrizeInfoList, "vPrizeInfoList");
    }

    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else if(GameWelfareList.class != _o.getClass()) {
            return false;
        } else {
            GameWelfareList t = (GameWelfareList)_o;
            // Compares all seven fields in tag order, the same set that hashCode uses.
            return JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.vItem, t.vItem) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iGetWelfareType, t.iGetWelfareType) && JceUtil.equals(this.iPrizeType, t.iPrizeType) && JceUtil.equals(this.iWelfareId, t.iWelfareId) && JceUtil.equals(this.vPrizeInfoList, t.vPrizeInfoList);
        }
    }

    @Override
    public int hashCode() {
        // Each field goes through JceUtil.hashCode into an array, and Arrays.hashCode combines the
        // array, so equal objects hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iGetWelfareType), JceUtil.hashCode(this.iPrizeType), JceUtil.hashCode(this.iWelfareId), JceUtil.hashCode(this.vPrizeInfoList)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as a string. Every read in this method is optional, so a message that
        // lacks any of the tags still reads.
        this.sName = _is.readString(0, false);
        if (cache_vItem == null) {
            // The list gets one sample element so the reader knows which element type to build for
            // tag 1.
            cache_vItem = new ArrayList();
            GameWelfarePrizeItem item = new GameWelfarePrizeItem();
            cache_vItem.add(item);
        }
        this.vItem = (ArrayList) _is.read(cache_vItem, 1, false);
        // Each int read uses the current value as its default, so a missing tag among 2 to 5
        // leaves that field unchanged.
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.iGetWelfareType = _is.read(this.iGetWelfareType, 3, false);
        this.iPrizeType = _is.read(this.iPrizeType, 4, false);
        this.iWelfareId = _is.read(this.iWelfareId, 5, false);
        if (cache_vPrizeInfoList == null) {
            // Sample element that supplies the element type for the tag 6 list.
            cache_vPrizeInfoList = new ArrayList();
            GameWelfarePrizeInfo info = new GameWelfarePrizeInfo();
            cache_vPrizeInfoList.add(info);
        }
        this.vPrizeInfoList = (ArrayList) _is.read(cache_vPrizeInfoList, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null name, prize items or prize info lists are skipped, so their tags are absent from
        // the output.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.vItem) {
            _os.write(this.vItem, 1);
        }
        // Tags 2 to 5 are primitives and are written on every call.
        _os.write(this.iStatus, 2);
        _os.write(this.iGetWelfareType, 3);
        _os.write(this.iPrizeType, 4);
        _os.write(this.iWelfareId, 5);
        if (null != this.vPrizeInfoList) {
            _os.write(this.vPrizeInfoList, 6);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel _os, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // Stores the JCE encoding as one byte array for createFromParcel to read back.
        _os.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GameWelfareList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameWelfareList";
    }
}
