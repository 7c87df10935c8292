/*
 * Response for a DIY gift list: a result code, two ids, a DIY type, three label strings, a list of
 * DIYGiftInfo entries and two URL strings. These map to JCE tags 0 through 9 in the order the
 * constructor takes them. readFrom and writeTo walk the tags in that same order, and both go
 * through the setters. Parcelling stores the JCE-encoded bytes, and CREATOR decodes them back with
 * readFrom. equals, hashCode and display all cover the same ten fields.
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

public class GetDIYGiftListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDIYGiftListRsp> CREATOR = new Parcelable.Creator<GetDIYGiftListRsp>() {
        @Override
        public GetDIYGiftListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetDIYGiftListRsp getDIYGiftListRsp = new GetDIYGiftListRsp();
            getDIYGiftListRsp.readFrom(jceInputStream);
            return getDIYGiftListRsp;
        }

        @Override
        public GetDIYGiftListRsp[] newArray(int size) {
            return new GetDIYGiftListRsp[size];
        }
    };
    /**
     * One-element list built on the first decode and shared by all instances afterwards. Its
     * single DIYGiftInfo tells the stream the element type of the list at tag 7.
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
     * Numbers start at 0, strings at "" and vInfo at null. Each default is then routed through its
     * setter, so the setters see the same path as in readFrom.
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
     * Arguments map to tags in order: iRetCode (0), lUid (1), lPid (2), iDIYType (3), sTopTagName to
     * sButtonName are tags 4 to 6, vInfo is tag 7, and sDescUrl and sUIResourceUrl are tags 8 and 9.
     */
    public GetDIYGiftListRsp(int iRetCode, long lUid, long lPid, int iDIYType, String sTopTagName, String sBottomTagName, String sButtonName, ArrayList<DIYGiftInfo> vInfo, String sDescUrl, String sUIResourceUrl) {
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
        setIRetCode(iRetCode);
        setLUid(lUid);
        setLPid(lPid);
        setIDIYType(iDIYType);
        setSTopTagName(sTopTagName);
        setSBottomTagName(sBottomTagName);
        setSButtonName(sButtonName);
        setVInfo(vInfo);
        setSDescUrl(sDescUrl);
        setSUIResourceUrl(sUIResourceUrl);
    }

    @Override
    public Object clone() {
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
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
        // All ten fields must match, with vInfo compared through JceUtil.equals. Two responses
        // that differ only in list contents are therefore unequal.
        if (obj != null && GetDIYGiftListRsp.class == obj.getClass()) {
            GetDIYGiftListRsp getDIYGiftListRsp = (GetDIYGiftListRsp) obj;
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
        // The array has ten entries, one per field in tag order, combined as 31*result+element
        // starting from 1. Any field added later must go into both this array and equals to keep
        // the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iDIYType), JceUtil.hashCode(this.sTopTagName), JceUtil.hashCode(this.sBottomTagName), JceUtil.hashCode(this.sButtonName), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.sDescUrl), JceUtil.hashCode(this.sUIResourceUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // For the numeric tags 0 to 3, the current field value is passed as the default. A fresh
        // instance therefore keeps 0 for any of these tags that the message omits.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setLPid(jceInputStream.read(this.lPid, 2, false));
        setIDIYType(jceInputStream.read(this.iDIYType, 3, false));
        // The strings come from readString with optional tags 4 to 6. The empty-string defaults
        // set in the constructor are replaced by whatever readString returns.
        setSTopTagName(jceInputStream.readString(4, false));
        setSBottomTagName(jceInputStream.readString(5, false));
        setSButtonName(jceInputStream.readString(6, false));
        // The prototype list is filled only once. Without its one element, the stream would have
        // no template for decoding the list items.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            DIYGiftInfo dIYGiftInfo = new DIYGiftInfo();
            cache_vInfo.add(dIYGiftInfo);
        }
        // The raw ArrayList cast is needed because the stream's read returns a generic object
        // shaped like the prototype, not a typed list.
        setVInfo((ArrayList) jceInputStream.read(cache_vInfo, 7, false));
        setSDescUrl(jceInputStream.readString(8, false));
        setSUIResourceUrl(jceInputStream.readString(9, false));
    }

    public void setIDIYType(int iDIYType) {
        this.iDIYType = iDIYType;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSBottomTagName(String sBottomTagName) {
        this.sBottomTagName = sBottomTagName;
    }

    public void setSButtonName(String sButtonName) {
        this.sButtonName = sButtonName;
    }

    public void setSDescUrl(String sDescUrl) {
        this.sDescUrl = sDescUrl;
    }

    public void setSTopTagName(String sTopTagName) {
        this.sTopTagName = sTopTagName;
    }

    public void setSUIResourceUrl(String sUIResourceUrl) {
        this.sUIResourceUrl = sUIResourceUrl;
    }

    public void setVInfo(ArrayList<DIYGiftInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The four numeric tags are always written, even when they are 0. Only the reference
        // fields below are conditional.
        jceOutputStream.write(this.iRetCode, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.iDIYType, 3);
        // A null string or list is left out of the output rather than written empty. A decoder
        // reading such a message sees no tag for that field.
        String sTopTagName = this.sTopTagName;
        if (sTopTagName != null) {
            jceOutputStream.write(sTopTagName, 4);
        }
        String sBottomTagName = this.sBottomTagName;
        if (sBottomTagName != null) {
            jceOutputStream.write(sBottomTagName, 5);
        }
        String sButtonName = this.sButtonName;
        if (sButtonName != null) {
            jceOutputStream.write(sButtonName, 6);
        }
        ArrayList<DIYGiftInfo> vInfo = this.vInfo;
        // vInfo is written as one list tag (7). An empty but non-null list is still written.
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 7);
        }
        String sDescUrl = this.sDescUrl;
        if (sDescUrl != null) {
            jceOutputStream.write(sDescUrl, 8);
        }
        String sUIResourceUrl = this.sUIResourceUrl;
        if (sUIResourceUrl != null) {
            jceOutputStream.write(sUIResourceUrl, 9);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo fills a temporary stream, and its bytes go into the parcel as a single array,
        // matching parcel.createByteArray in CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
