/*
 * Response with one string field, sMessage, mapped to optional JCE tag 0. The Parcelable methods
 * carry the JCE bytes from writeTo and rebuild the object through readFrom. Equality, hashing and
 * display depend on sMessage alone.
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

public class SetACUserInterestRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SetACUserInterestRsp> CREATOR = new Creator<SetACUserInterestRsp>() {
        // Decodes the parcel's byte array into a new instance via readFrom.
        public SetACUserInterestRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACUserInterestRsp jceStruct = new SetACUserInterestRsp();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACUserInterestRsp[] newArray(int size) {
            return new SetACUserInterestRsp[size];
        }
    };
    public String sMessage = "";

    /**
     * Routes the empty-string default through setSMessage, leaving the value unchanged.
     */
    public SetACUserInterestRsp() {
        setSMessage(this.sMessage);
    }

    public SetACUserInterestRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.SetACUserInterestRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        // Stores the JCE-encoded struct as one byte array, the form createFromParcel expects.
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // The result is null only if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACUserInterestRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A different runtime class, including a subclass, means not equal.
        if (other == null || SetACUserInterestRsp.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetACUserInterestRsp) other).sMessage);
    }

    @Override
    public int hashCode() {
        // Equals 31 + h, where h is the hash of sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads tag 0 as optional and stores it through the setter.
        setSMessage(inputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        String str = this.sMessage;
        // A null message is not written, so tag 0 is then missing from the output.
        if (str != null) {
            outputStream.write(str, 0);
        }
    }
}
