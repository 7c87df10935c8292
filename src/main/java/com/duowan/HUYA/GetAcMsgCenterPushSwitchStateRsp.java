/*
 * Holds a response made of a nullable message string and an integer switch type, and serializes it
 * in JCE tagged form. The message uses tag 0 and the switch type uses tag 2. writeTo and readFrom
 * are the only encoding; the Parcelable path wraps their byte output in a Parcel byte array.
 * display, equals and hashCode all cover the same two fields, so adding a field means updating
 * each of them together with both stream methods.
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

public class GetAcMsgCenterPushSwitchStateRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetAcMsgCenterPushSwitchStateRsp> CREATOR = new Creator<GetAcMsgCenterPushSwitchStateRsp>() {
        public GetAcMsgCenterPushSwitchStateRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetAcMsgCenterPushSwitchStateRsp res = new GetAcMsgCenterPushSwitchStateRsp();
            res.readFrom(jceInputStream);
            return res;
        }

        public GetAcMsgCenterPushSwitchStateRsp[] newArray(int arraySize) {
            return new GetAcMsgCenterPushSwitchStateRsp[arraySize];
        }
    };
    /**
     * Defaults to an empty string, but it can become null through the constructor or a read where
     * tag 0 is absent. writeTo skips it when it is null.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Starts at 0. The stream always writes it, whatever its value.
     */
    public int iSwitchType = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Stores both arguments as given; a null message is accepted.
     */
    public GetAcMsgCenterPushSwitchStateRsp(String sMessage, int iSwitchType) {
        this.sMessage = sMessage;
        this.iSwitchType = iSwitchType;
    }

    public GetAcMsgCenterPushSwitchStateRsp() {
    }

    /**
     * This is a shallow copy via Object.clone. The String is shared, which is harmless because
     * Java strings are immutable.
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
        if (o == null || GetAcMsgCenterPushSwitchStateRsp.class != o.getClass()) {
            return false;
        }
        GetAcMsgCenterPushSwitchStateRsp getAcMsgCenterPushSwitchStateRsp = (GetAcMsgCenterPushSwitchStateRsp) o;
        // The response counts as equal only when both the message and the switch type match. A
        // differing iSwitchType alone is enough to return false.
        if (!JceUtil.equals(this.sMessage, getAcMsgCenterPushSwitchStateRsp.sMessage) || !JceUtil.equals(this.iSwitchType, getAcMsgCenterPushSwitchStateRsp.iSwitchType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31*(31+a)+b. For example, a=1 and b=2
        // gives 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iSwitchType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional here. Passing the current iSwitchType as the fallback keeps its value,
        // 0 on a fresh instance, when tag 2 is missing.
        this.sMessage = jceInputStream.readString(0, false);
        // This field is read at tag 2, not 1. writeTo uses the same tag, and changing either side
        // alone would misread the data.
        this.iSwitchType = jceInputStream.read(this.iSwitchType, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        // Written unconditionally, so a 0 switch type is still present in the output.
        jceOutputStream.write(this.iSwitchType, 2);
    }

    /**
     * Mirrors CREATOR.createFromParcel, which reads back the same single byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the short type name without the Java package.
     */
    public String className() {
        return "HUYA.GetAcMsgCenterPushSwitchStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAcMsgCenterPushSwitchStateRsp";
    }
}
