/*
 * Carries one optional text message as JCE tag 0 and moves through an Android Parcel as that JCE
 * encoding in a byte array. writeTo omits the field when it is null, and readFrom fills it from
 * tag 0, so both must keep the same tag number.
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

public class ReportMomentRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMsg = "";

    public ReportMomentRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        // Shallow copy; sharing the immutable String is harmless, and null is returned if cloning
        // is refused.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportMomentRsp";
    }

    public String className() {
        return "HUYA.ReportMomentRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ReportMomentRsp.class != o.getClass()) {
            return false;
        }
        ReportMomentRsp other = (ReportMomentRsp) o;
        // Only sMsg is compared, and hashCode uses the same single field, so two responses with
        // equal messages are equal and hash alike.
        return (JceUtil.equals(this.sMsg, other.sMsg));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<ReportMomentRsp> CREATOR = new Parcelable.Creator<ReportMomentRsp>() {
        public ReportMomentRsp createFromParcel(Parcel in) {
            // Reads back exactly the array that writeToParcel stored and decodes it into a fresh
            // instance through readFrom.
            byte[] temp = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(temp);
            ReportMomentRsp cls = new ReportMomentRsp();
            cls.readFrom(input);
            return cls;
        }

        public ReportMomentRsp[] newArray(int size) {
            return new ReportMomentRsp[size];
        }
    };

    @Override
    public void readFrom(JceInputStream input) {
        this.sMsg = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (null != this.sMsg) {
            output.write(this.sMsg, 0);
        }
    }

    public ReportMomentRsp(String sMsg) {
        this.sMsg = sMsg;
    }
}
