/*
 * Holds a response made of a result code, a long and an optional list of ItemTipsInfo, with
 * getters and setters, and converts it between JCE bytes and Android parcels. Both writeTo and
 * readFrom use tag 0 for iRet, 1 for lPid and 2 for vTipsInfo. The constructors and readFrom
 * assign every field through the setters, so a change to a setter also affects construction and
 * decoding. Parcels hold the JCE output as one byte array, which the CREATOR rebuilds through
 * readFrom.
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

public class GetItemTipsInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new response through readFrom.
     */
    public static final Parcelable.Creator<GetItemTipsInfoRsp> CREATOR = new Parcelable.Creator<GetItemTipsInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetItemTipsInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetItemTipsInfoRsp getItemTipsInfoRsp = new GetItemTipsInfoRsp();
            getItemTipsInfoRsp.readFrom(jceInputStream);
            return getItemTipsInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetItemTipsInfoRsp[] newArray(int size) {
            return new GetItemTipsInfoRsp[size];
        }
    };
    /**
     * Shared list template created on the first readFrom; its single ItemTipsInfo gives the reader
     * the element type for tag 2.
     */
    public static ArrayList<ItemTipsInfo> cache_vTipsInfo;
    public int iRet = 0;
    public long lPid = 0;
    public ArrayList<ItemTipsInfo> vTipsInfo = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetItemTipsInfoRsp() {
        // Runs each default back through its setter, which leaves iRet 0, lPid 0 and vTipsInfo
        // null.
        setIRet(this.iRet);
        setLPid(this.lPid);
        setVTipsInfo(this.vTipsInfo);
    }

    public GetItemTipsInfoRsp(int ret, long pid, ArrayList<ItemTipsInfo> vTipsInfo) {
        setIRet(ret);
        setLPid(pid);
        setVTipsInfo(vTipsInfo);
    }

    public String className() {
        return "HUYA.GetItemTipsInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetItemTipsInfoRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetItemTipsInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetItemTipsInfoRsp getItemTipsInfoRsp = (GetItemTipsInfoRsp) obj;
        // Requires the exact class, then compares iRet, lPid and the list through JceUtil.
        return JceUtil.equals(this.iRet, getItemTipsInfoRsp.iRet) && JceUtil.equals(this.lPid, getItemTipsInfoRsp.lPid) && JceUtil.equals(this.vTipsInfo, getItemTipsInfoRsp.vTipsInfo);
    }

    public int getIRet() {
        return this.iRet;
    }

    public long getLPid() {
        return this.lPid;
    }

    public ArrayList<ItemTipsInfo> getVTipsInfo() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // response.
        return this.vTipsInfo;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iRet)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.vTipsInfo))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the vTipsInfo list.
            return (GetItemTipsInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setIRet(int ret) {
        this.iRet = ret;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public void setVTipsInfo(ArrayList<ItemTipsInfo> vTipsInfo) {
        this.vTipsInfo = vTipsInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The two numbers are always written, and the list only when it is non-null. For example,
        // iRet 0, lPid 7 and no list writes tags 0 and 1 only.
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lPid, 1);
        ArrayList<ItemTipsInfo> vTipsInfo = this.vTipsInfo;
        if (vTipsInfo != null) {
            jceOutputStream.write(vTipsInfo, 2);
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vTipsInfo, "vTipsInfo");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The numeric reads pass the current field as the value kept when the tag is missing, and
        // they read tags 0 and 1 before the list at tag 2.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        if (cache_vTipsInfo == null) {
            cache_vTipsInfo = new ArrayList<>();
            ItemTipsInfo itemTipsInfo = new ItemTipsInfo();
            cache_vTipsInfo.add(itemTipsInfo);
        }
        // The raw cast turns the reader's generic result back into the field's list type before
        // the setter stores it.
        setVTipsInfo((ArrayList) jceInputStream.read(cache_vTipsInfo, 2, false));
    }
}
