/*
 * Holds one optional card-name string and moves it between JCE bytes and Android parcels. writeTo
 * and readFrom fix the layout at tag 0, and both parcel paths reuse them: writeToParcel encodes
 * the struct into one JCE byte array, and CREATOR decodes that array into a new instance through
 * readFrom.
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

import java.util.Arrays;

/**
 * com.duowan.HUYA.HuYiCardBriefInfo
 */
public class HuYiCardBriefInfo extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HuYiCardBriefInfo> CREATOR = new Parcelable.Creator<HuYiCardBriefInfo>() {
        // createByteArray must mirror the writeByteArray call in writeToParcel; warp points the
        // stream at those bytes before readFrom fills the new object.
        public HuYiCardBriefInfo createFromParcel(Parcel parcel) {
            byte[] record = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(record);

            HuYiCardBriefInfo resp = new HuYiCardBriefInfo();
            resp.readFrom(jceInputStream);

            return resp;
        }

        public HuYiCardBriefInfo[] newArray(int size) {
            return new HuYiCardBriefInfo[size];
        }
    };

    public HuYiCardBriefInfo() {
    }

    @Nullable
    public String sCardName = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sCardName, "sCardName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || HuYiCardBriefInfo.class != o.getClass()) return false;
        HuYiCardBriefInfo t = (HuYiCardBriefInfo) o;
        return JceUtil.equals(sCardName, t.sCardName);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element yields 31 + h, so a name whose hash is 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sCardName)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads tag 0 as optional, the same tag writeTo uses, and replaces whatever sCardName held
        // before.
        sCardName = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null name is skipped, so tag 0 is simply absent from the output rather than encoded.
        if (null != sCardName) {
            outputStream.write(sCardName, 0);
        }
    }

    public HuYiCardBriefInfo(String sCardName) {
        this.sCardName = sCardName;
    }

    @Override
    public int describeContents() {
        // The parcel holds only a byte array and no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel flags are ignored; the whole struct travels as one byte array, which CREATOR
        // reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the name without the com.duowan prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.HuYiCardBriefInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuYiCardBriefInfo";
    }
}
