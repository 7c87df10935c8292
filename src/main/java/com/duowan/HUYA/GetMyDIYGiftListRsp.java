/*
 * Holds a response made of a return code, lUid, lPid, a DIY type, two strings and a list of
 * MyDIYGift entries, encoded as JCE tags 0 through 6 in that order. writeTo and readFrom must
 * agree on these tag numbers. The full constructor also takes its arguments in tag order. Parcel
 * support reuses the JCE encoding: writeToParcel stores it as one byte array, and CREATOR decodes
 * that array into a new instance. equals and hashCode cover all seven fields in the same order.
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

public class GetMyDIYGiftListRsp extends JceStruct implements Cloneable, Parcelable {
    // Template list passed to the decoder for tag 6; its single element gives the element type
    public static ArrayList<MyDIYGift> cache_vDIYGift;
    /**
     * Always written at tag 0, and 0 is also the fallback when the tag is missing on decode.
     */
    public int iRetCode = 0;
    public int iDIYType = 0;
    /**
     * Strings start empty rather than null, so a default instance still writes tags 4 and 5.
     */
    public String sTopTagName = "";
    public String sButtonName = "";
    public long lUid = 0;
    public long lPid = 0;
    /**
     * Starts null, so a default instance writes no tag 6.
     */
    public ArrayList<MyDIYGift> vDIYGift = null;

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode2) {
        this.iRetCode = iRetCode2;
    }

    public int getIDIYType() {
        return this.iDIYType;
    }

    public void setIDIYType(int iDIYType2) {
        this.iDIYType = iDIYType2;
    }

    public String getSTopTagName() {
        return this.sTopTagName;
    }

    public void setSTopTagName(String sTopTagName2) {
        this.sTopTagName = sTopTagName2;
    }

    public String getSButtonName() {
        return this.sButtonName;
    }

    public void setSButtonName(String sButtonName2) {
        this.sButtonName = sButtonName2;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid2) {
        this.lUid = lUid2;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public ArrayList<MyDIYGift> getVDIYGift() {
        return this.vDIYGift;
    }

    public void setVDIYGift(ArrayList<MyDIYGift> vDIYGift2) {
        this.vDIYGift = vDIYGift2;
    }

    /**
     * Re-applies each field's own initial value, which leaves vDIYGift null and both strings
     * empty.
     */
    public GetMyDIYGiftListRsp() {
        setIRetCode(0);
        setLUid(this.lUid);
        setLPid(this.lPid);
        setIDIYType(this.iDIYType);
        setSTopTagName(this.sTopTagName);
        setSButtonName(this.sButtonName);
        setVDIYGift(this.vDIYGift);
    }

    /**
     * Arguments follow tag order, not field declaration order: lUid and lPid come before iDIYType
     * here.
     */
    public GetMyDIYGiftListRsp(int iRetCode2, long lUid2, long lPid2, int iDIYType2, String sTopTagName2, String sButtonName2, ArrayList<MyDIYGift> vDIYGift2) {
        setIRetCode(iRetCode2);
        setLUid(lUid2);
        setLPid(lPid2);
        setIDIYType(iDIYType2);
        setSTopTagName(sTopTagName2);
        setSButtonName(sButtonName2);
        // The list is stored by reference, so later changes to the caller's list show up in this
        // object.
        setVDIYGift(vDIYGift2);
    }

    public String className() {
        return "HUYA.GetMyDIYGiftListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMyDIYGiftListRsp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMyDIYGiftListRsp.class != o.getClass()) {
            return false;
        }
        GetMyDIYGiftListRsp getMyDIYGiftListRsp = (GetMyDIYGiftListRsp) o;
        // The gift list is compared through JceUtil along with the six scalar fields, so two
        // responses that differ only in their entries are unequal.
        if (JceUtil.equals(this.iRetCode, getMyDIYGiftListRsp.iRetCode) && JceUtil.equals(this.lUid, getMyDIYGiftListRsp.lUid) && JceUtil.equals(this.lPid, getMyDIYGiftListRsp.lPid) && JceUtil.equals(this.iDIYType, getMyDIYGiftListRsp.iDIYType) && JceUtil.equals(this.sTopTagName, getMyDIYGiftListRsp.sTopTagName) && JceUtil.equals(this.sButtonName, getMyDIYGiftListRsp.sButtonName) && JceUtil.equals(this.vDIYGift, getMyDIYGiftListRsp.vDIYGift)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public int hashCode() {
        int[] iArr = new int[7];
        iArr[0] = JceUtil.hashCode(this.iRetCode);
        iArr[1] = JceUtil.hashCode(this.lUid);
        iArr[2] = JceUtil.hashCode(this.lPid);
        iArr[3] = JceUtil.hashCode(this.iDIYType);
        iArr[4] = JceUtil.hashCode(this.sTopTagName);
        iArr[5] = JceUtil.hashCode(this.sButtonName);
        iArr[6] = JceUtil.hashCode(this.vDIYGift);
        // Array slots follow the same field order as equals, keeping the two methods consistent.
        return Arrays.hashCode(iArr);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.iDIYType, 3);
        // Null strings and a null list are skipped, so their tags are absent from the bytes. The
        // four numeric fields above are written in every case.
        if (this.sTopTagName != null) {
            jceOutputStream.write(this.sTopTagName, 4);
        }
        if (this.sButtonName != null) {
            jceOutputStream.write(this.sButtonName, 5);
        }
        if (this.vDIYGift != null) {
            jceOutputStream.write(this.vDIYGift, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the current field value as the fallback, so a missing tag keeps it.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setLPid(jceInputStream.read(this.lPid, 2, false));
        setIDIYType(jceInputStream.read(this.iDIYType, 3, false));
        // Unlike the numeric reads, no current value is passed here, so whatever readString
        // returns replaces the field even when the tag is absent.
        setSTopTagName(jceInputStream.readString(4, false));
        setSButtonName(jceInputStream.readString(5, false));
        // Built on the first decode and then reused for tag 6 by every instance.
        if (cache_vDIYGift == null) {
            cache_vDIYGift = new ArrayList<>();
            cache_vDIYGift.add(new MyDIYGift());
        }
        // The cast adapts the decoder's return value to the list field's type.
        setVDIYGift((ArrayList) jceInputStream.read(cache_vDIYGift, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iDIYType, "iDIYType");
        jceDisplayer.display(this.sTopTagName, "sTopTagName");
        jceDisplayer.display(this.sButtonName, "sButtonName");
        jceDisplayer.display(this.vDIYGift, "vDIYGift");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the same tags as writeTo into one byte array, and the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMyDIYGiftListRsp> CREATOR = new Creator<GetMyDIYGiftListRsp>() {
        public GetMyDIYGiftListRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMyDIYGiftListRsp getMyDIYGiftListRsp = new GetMyDIYGiftListRsp();
            // Decoding into a default instance means each missing numeric tag leaves its field at
            // 0.
            getMyDIYGiftListRsp.readFrom(jceInputStream);
            return getMyDIYGiftListRsp;
        }

        public GetMyDIYGiftListRsp[] newArray(int size) {
            return new GetMyDIYGiftListRsp[size];
        }
    };
}
