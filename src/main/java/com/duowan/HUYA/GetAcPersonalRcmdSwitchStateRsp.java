/*
 * Represents a response with an optional message and an integer switch type, encoded as JCE
 * fields. The message uses tag 0 and the switch type uses tag 1. writeTo and readFrom define the
 * byte layout, and the Parcelable methods only move that byte array through a Parcel. The field
 * list is repeated in display, equals, hashCode and both stream methods, so those must change
 * together.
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

public class GetAcPersonalRcmdSwitchStateRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetAcPersonalRcmdSwitchStateRsp> CREATOR = new Creator<GetAcPersonalRcmdSwitchStateRsp>() {
        public GetAcPersonalRcmdSwitchStateRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetAcPersonalRcmdSwitchStateRsp res = new GetAcPersonalRcmdSwitchStateRsp();
            res.readFrom(jceInputStream);
            return res;
        }

        public GetAcPersonalRcmdSwitchStateRsp[] newArray(int arraySize) {
            return new GetAcPersonalRcmdSwitchStateRsp[arraySize];
        }
    };
    /**
     * Starts as an empty string. It may become null via the constructor or when tag 0 is missing
     * on read, and writeTo then leaves it out.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Defaults to 0 and is always serialized.
     */
    public int iSwitchType = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Assigns both values without checks; passing a null message is allowed.
     */
    public GetAcPersonalRcmdSwitchStateRsp(String sMessage, int iSwitchType) {
        this.sMessage = sMessage;
        this.iSwitchType = iSwitchType;
    }

    public GetAcPersonalRcmdSwitchStateRsp() {
    }

    /**
     * Performs a shallow field copy; sharing the String is harmless because strings are immutable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iSwitchType, "iSwitchType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetAcPersonalRcmdSwitchStateRsp.class != o.getClass()) {
            return false;
        }
        GetAcPersonalRcmdSwitchStateRsp getAcPersonalRcmdSwitchStateRsp = (GetAcPersonalRcmdSwitchStateRsp) o;
        // Returns false as soon as either field differs. For example, equal messages with switch
        // types 1 and 2 compare unequal.
        if (!JceUtil.equals(this.sMessage, getAcPersonalRcmdSwitchStateRsp.sMessage) || !JceUtil.equals(this.iSwitchType, getAcPersonalRcmdSwitchStateRsp.iSwitchType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The two-field array hashes as 31*(31+a)+b. With a=0 and b=3 this gives 31*31+3 = 964.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iSwitchType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Neither tag is required. The current iSwitchType value is the fallback used when tag 1
        // is absent.
        this.sMessage = jceInputStream.readString(0, false);
        // The switch type sits at tag 1 in this struct. writeTo must use the same tag for the
        // values to round-trip.
        this.iSwitchType = jceInputStream.read(this.iSwitchType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        // Written even when it is 0, unlike the string, which is skipped when null.
        jceOutputStream.write(this.iSwitchType, 1);
    }

    /**
     * The parcel carries one byte array that CREATOR feeds back into readFrom.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetAcPersonalRcmdSwitchStateRsp";
    }

    /**
     * Returns the fully qualified Java name, while className returns the shorter one.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetAcPersonalRcmdSwitchStateRsp";
    }
}
