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

/**
 * Response struct with tags 0 to 9 in field order: iRetCode, lUid, lPid, iDIYType, the three tag
 * names, vInfo, sDescUrl and sUIResourceUrl.
 */
public class GetDIYGiftListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDIYGiftListRsp> CREATOR = new Parcelable.Creator<GetDIYGiftListRsp>() {
        @Override
        public GetDIYGiftListRsp createFromParcel(Parcel parcel) {
            // The parcel holds a single Jce byte array, so every field travels through readFrom
            // instead of separate parcel calls.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetDIYGiftListRsp getDIYGiftListRsp = new GetDIYGiftListRsp();
            getDIYGiftListRsp.readFrom(jceInputStream);
            return getDIYGiftListRsp;
        }

        @Override
        public GetDIYGiftListRsp[] newArray(int i) {
            return new GetDIYGiftListRsp[i];
        }
    };
    /**
     * A list holding one DIYGiftInfo, used only to tell the reader what element type to decode for
     * tag 7.
     */
    public static ArrayList<DIYGiftInfo> cache_vInfo;
    public int iDIYType;
    public int iRetCode;
    public long lPid;
    public long lUid;
    public String sBottomTagName;
    public String sButtonName;
    public String sDescUrl;
    public String sTopTagName;
    public String sUIResourceUrl;
    public ArrayList<DIYGiftInfo> vInfo;

    /**
     * Strings start as empty text and vInfo starts as null; the setters are then called with these
     * same values.
     */
    public GetDIYGiftListRsp() {
        this.iRetCode = 0;
        this.lUid = 0L;
        this.lPid = 0L;
        this.iDIYType = 0;
        this.sTopTagName = "";
        this.sBottomTagName = "";
        this.sButtonName = "";
        this.vInfo = null;
        this.sDescUrl = "";
        this.sUIResourceUrl = "";
        setIRetCode(this.iRetCode);
        setLUid(this.lUid);
        setLPid(this.lPid);
        setIDIYType(this.iDIYType);
        setSTopTagName(this.sTopTagName);
        setSBottomTagName(this.sBottomTagName);
        setSButtonName(this.sButtonName);
        setVInfo(this.vInfo);
        setSDescUrl(this.sDescUrl);
        setSUIResourceUrl(this.sUIResourceUrl);
    }

    /**
     * Arguments map to tags in order: i is iRetCode (0), j is lUid (1), j2 is lPid (2), i2 is
     * iDIYType (3), str to str3 are tags 4 to 6, arrayList is tag 7, and str4 and str5 are tags 8
     * and 9.
     */
    public GetDIYGiftListRsp(int i, long j, long j2, int i2, String str, String str2, String str3, ArrayList<DIYGiftInfo> arrayList, String str4, String str5) {
        this.iRetCode = 0;
        this.lUid = 0L;
        this.lPid = 0L;
        this.iDIYType = 0;
        this.sTopTagName = "";
        this.sBottomTagName = "";
        this.sButtonName = "";
        this.vInfo = null;
        this.sDescUrl = "";
        this.sUIResourceUrl = "";
        setIRetCode(i);
        setLUid(j);
        setLPid(j2);
        setIDIYType(i2);
        setSTopTagName(str);
        setSBottomTagName(str2);
        setSButtonName(str3);
        setVInfo(arrayList);
        setSDescUrl(str4);
        setSUIResourceUrl(str5);
    }

    @Override
    public Object clone() {
        // Shallow copy: the vInfo list and its elements are shared with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetDIYGiftListRsp";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iDIYType, "iDIYType");
        jceDisplayer.display(this.sTopTagName, "sTopTagName");
        jceDisplayer.display(this.sBottomTagName, "sBottomTagName");
        jceDisplayer.display(this.sButtonName, "sButtonName");
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.sDescUrl, "sDescUrl");
        jceDisplayer.display(this.sUIResourceUrl, "sUIResourceUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetDIYGiftListRsp.class == obj.getClass()) {
            GetDIYGiftListRsp getDIYGiftListRsp = (GetDIYGiftListRsp) obj;
            // Every one of the ten fields takes part, in tag order; hashCode uses the same set.
            return JceUtil.equals(this.iRetCode, getDIYGiftListRsp.iRetCode) && JceUtil.equals(this.lUid, getDIYGiftListRsp.lUid) && JceUtil.equals(this.lPid, getDIYGiftListRsp.lPid) && JceUtil.equals(this.iDIYType, getDIYGiftListRsp.iDIYType) && JceUtil.equals(this.sTopTagName, getDIYGiftListRsp.sTopTagName) && JceUtil.equals(this.sBottomTagName, getDIYGiftListRsp.sBottomTagName) && JceUtil.equals(this.sButtonName, getDIYGiftListRsp.sButtonName) && JceUtil.equals(this.vInfo, getDIYGiftListRsp.vInfo) && JceUtil.equals(this.sDescUrl, getDIYGiftListRsp.sDescUrl) && JceUtil.equals(this.sUIResourceUrl, getDIYGiftListRsp.sUIResourceUrl);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDIYGiftListRsp";
    }

    public int getIDIYType() {
        return this.iDIYType;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSBottomTagName() {
        return this.sBottomTagName;
    }

    public String getSButtonName() {
        return this.sButtonName;
    }

    public String getSDescUrl() {
        return this.sDescUrl;
    }

    public String getSTopTagName() {
        return this.sTopTagName;
    }

    public String getSUIResourceUrl() {
        return this.sUIResourceUrl;
    }

    public ArrayList<DIYGiftInfo> getVInfo() {
        return this.vInfo;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iDIYType), JceUtil.hashCode(this.sTopTagName), JceUtil.hashCode(this.sBottomTagName), JceUtil.hashCode(this.sButtonName), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.sDescUrl), JceUtil.hashCode(this.sUIResourceUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads fall back to the current field value when their tag is missing.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setLPid(jceInputStream.read(this.lPid, 2, false));
        setIDIYType(jceInputStream.read(this.iDIYType, 3, false));
        // Strings are read with no fallback, so a missing tag replaces the field with whatever
        // readString gives back instead of keeping the empty default.
        setSTopTagName(jceInputStream.readString(4, false));
        setSBottomTagName(jceInputStream.readString(5, false));
        setSButtonName(jceInputStream.readString(6, false));
        // The prototype list is built once and gets exactly one element, which the reader needs in
        // order to learn the element type.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            DIYGiftInfo dIYGiftInfo = new DIYGiftInfo();
            cache_vInfo.add(dIYGiftInfo);
        }
        // An absent tag 7 can leave vInfo null, so callers must check it before iterating.
        setVInfo((ArrayList) jceInputStream.read(cache_vInfo, 7, false));
        setSDescUrl(jceInputStream.readString(8, false));
        setSUIResourceUrl(jceInputStream.readString(9, false));
    }

    public void setIDIYType(int i) {
        this.iDIYType = i;
    }

    public void setIRetCode(int i) {
        this.iRetCode = i;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setSBottomTagName(String str) {
        this.sBottomTagName = str;
    }

    public void setSButtonName(String str) {
        this.sButtonName = str;
    }

    public void setSDescUrl(String str) {
        this.sDescUrl = str;
    }

    public void setSTopTagName(String str) {
        this.sTopTagName = str;
    }

    public void setSUIResourceUrl(String str) {
        this.sUIResourceUrl = str;
    }

    public void setVInfo(ArrayList<DIYGiftInfo> arrayList) {
        this.vInfo = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The four numeric fields are always written, even when they are zero.
        jceOutputStream.write(this.iRetCode, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.iDIYType, 3);
        // A null string or list is left out of the encoding rather than written as empty, so the
        // reader sees the tag as missing.
        String str = this.sTopTagName;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        String str2 = this.sBottomTagName;
        if (str2 != null) {
            jceOutputStream.write(str2, 5);
        }
        String str3 = this.sButtonName;
        if (str3 != null) {
            jceOutputStream.write(str3, 6);
        }
        ArrayList<DIYGiftInfo> arrayList = this.vInfo;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 7);
        }
        String str4 = this.sDescUrl;
        if (str4 != null) {
            jceOutputStream.write(str4, 8);
        }
        String str5 = this.sUIResourceUrl;
        if (str5 != null) {
            jceOutputStream.write(str5, 9);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
