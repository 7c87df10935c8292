/*
 * Holds one int, iInsideListId, as a JCE struct and moves it through JCE byte streams and Android
 * Parcels. writeTo puts the field at tag 0 and readFrom reads tag 0 back. The Parcel path wraps
 * that same encoding in one byte array, so both directions must keep the tag in step.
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

public class MomentInsideFourmInfo extends JceStruct implements Cloneable, Parcelable {
    public int iInsideListId = 0;

    public MomentInsideFourmInfo() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iInsideListId, "iInsideListId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly through getClass, so an instance of a subclass is never
        // equal to this type.
        if (obj == null || MomentInsideFourmInfo.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iInsideListId, ((MomentInsideFourmInfo) obj).iInsideListId);
    }

    public int hashCode() {
        // The hash is built from the single field that equals compares, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iInsideListId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default and the tag is optional, so when tag 0 is
        // missing a freshly built instance keeps 0.
        this.iInsideListId = jceInputStream.read(this.iInsideListId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iInsideListId, 0);
    }

    public MomentInsideFourmInfo(int iInsideListId) {
        this.iInsideListId = iInsideListId;
    }

    public String className() {
        return "HUYA.MomentInsideFourmInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentInsideFourmInfo";
    }

    public int describeContents() {
        return 0;
    }

    static public final Parcelable.Creator<MomentInsideFourmInfo> CREATOR = new Parcelable.Creator<MomentInsideFourmInfo>() {
        // Reads back the byte array that writeToParcel stored, wraps it in a JceInputStream and
        // decodes it into a new instance.
        public MomentInsideFourmInfo createFromParcel(Parcel parcel) { byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MomentInsideFourmInfo __resultObj = new MomentInsideFourmInfo();
            __resultObj.readFrom(jceInputStream);
            return __resultObj;
        }

        public MomentInsideFourmInfo[] newArray(int size) {
            return new MomentInsideFourmInfo[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries only the JCE bytes and ignores flags, so readFrom in createFromParcel
        // is the only reader of this data.
        writeTo(jceOutputStream);  
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
