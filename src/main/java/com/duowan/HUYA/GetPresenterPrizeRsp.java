/*
 * Holds a response made of an int iTaskId under JCE tag 0 and a list of CommonTaskPrizeInfo under
 * tag 1, with getters and setters for both. readFrom decodes through the setters, and writeTo
 * writes the fields, so their tags and types must stay aligned. Parcelling is built on top of
 * them: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them with
 * readFrom. The static cache_vTaskPrize is shared by all instances and acts only as a template for
 * decoding the list.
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

public class GetPresenterPrizeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list whose one CommonTaskPrizeInfo element tells the stream what type each entry of
     * tag 1 has. It is filled once, on the first readFrom, and reused.
     */
    public static ArrayList<CommonTaskPrizeInfo> cache_vTaskPrize;
    public int iTaskId = 0;
    /**
     * Null unless set; writeTo omits tag 1 while it is null.
     */
    public ArrayList<CommonTaskPrizeInfo> vTaskPrize = null;

    /**
     * Re-applies the defaults through the setters, so a new instance has iTaskId 0 and no list.
     */
    public GetPresenterPrizeRsp() {
        setITaskId(this.iTaskId);
        setVTaskPrize(this.vTaskPrize);
    }

    public GetPresenterPrizeRsp(int iTaskId, ArrayList<CommonTaskPrizeInfo> vTaskPrize) {
        setITaskId(iTaskId);
        setVTaskPrize(vTaskPrize);
    }

    public String className() {
        return "HUYA.GetPresenterPrizeRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same vTaskPrize list.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.vTaskPrize, "vTaskPrize");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPresenterPrizeRsp.class != obj.getClass()) {
            return false;
        }
        GetPresenterPrizeRsp getPresenterPrizeRsp = (GetPresenterPrizeRsp) obj;
        // Compares iTaskId and the list contents through JceUtil, in the same order the fields are
        // encoded.
        return JceUtil.equals(this.iTaskId, getPresenterPrizeRsp.iTaskId) && JceUtil.equals(this.vTaskPrize, getPresenterPrizeRsp.vTaskPrize);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterPrizeRsp";
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<CommonTaskPrizeInfo> getVTaskPrize() {
        return this.vTaskPrize;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.vTaskPrize)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read first with the current iTaskId as its default, then the template is
        // prepared before tag 1 is decoded.
        setITaskId(jceInputStream.read(this.iTaskId, 0, false));
        if (cache_vTaskPrize == null) {
            cache_vTaskPrize = new ArrayList<>();
            cache_vTaskPrize.add(new CommonTaskPrizeInfo());
        }
        // The decode result is cast back to ArrayList because the stream returns the same type as
        // the template it was given.
        setVTaskPrize((ArrayList) jceInputStream.read(cache_vTaskPrize, 1, false));
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setVTaskPrize(ArrayList<CommonTaskPrizeInfo> vTaskPrize) {
        this.vTaskPrize = vTaskPrize;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iTaskId is a primitive and is always written; only the list can be skipped.
        jceOutputStream.write(this.iTaskId, 0);
        ArrayList<CommonTaskPrizeInfo> vTaskPrize = this.vTaskPrize;
        if (vTaskPrize != null) {
            jceOutputStream.write(vTaskPrize, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterPrizeRsp> CREATOR = new Parcelable.Creator<GetPresenterPrizeRsp>() {

        public GetPresenterPrizeRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Rebuilds the object from the bytes writeToParcel stored.
            jceInputStream.warp(parcel.createByteArray());
            GetPresenterPrizeRsp getPresenterPrizeRsp = new GetPresenterPrizeRsp();
            getPresenterPrizeRsp.readFrom(jceInputStream);
            return getPresenterPrizeRsp;
        }

        public GetPresenterPrizeRsp[] newArray(int size) {
            return new GetPresenterPrizeRsp[size];
        }
    };
}
