/*
 * Holds an int result code, an optional message item and a text message as a JCE struct that can
 * also cross an Android Parcel. The tags 0, 1 and 2 used in writeTo match those read back in
 * readFrom, and the parcel path wraps that JCE encoding in a byte array. The message item is
 * decoded through a static template that all instances share.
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

public class CheckUnsubscribeMsgSwitchRsp extends JceStruct implements Cloneable, Parcelable {
    public CheckUnsubscribeMsgSwitchRsp() {

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iResult, "iResult");
        displayer.display(this.tMsg, "tMsg");
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        // Exact class match is required, so subclasses are never equal.
        if (CheckUnsubscribeMsgSwitchRsp.class != obj.getClass()) {
            return false;
        }

        CheckUnsubscribeMsgSwitchRsp tRsp = (CheckUnsubscribeMsgSwitchRsp) obj;
        return JceUtil.equals(this.iResult, tRsp.iResult) &&
                JceUtil.equals(this.tMsg, tRsp.tMsg) &&
                JceUtil.equals(this.sMessage, tRsp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckUnsubscribeMsgSwitchRsp";
    }

    public String className() {
        return "HUYA.CheckUnsubscribeMsgSwitchRsp";
    }

    public int hashCode() {
        int[] results = new int[3];
        results[0] = JceUtil.hashCode(this.iResult);
        results[1] = JceUtil.hashCode(this.tMsg);
        results[2] = JceUtil.hashCode(this.sMessage);
        // The result is ((31 + h0) * 31 + h1) * 31 + h2 over the same three fields that equals
        // compares, so equal objects hash alike.
        return Arrays.hashCode(results);
    }

    public void writeTo(JceOutputStream os) {
        // The int is always written, while either object field is skipped when null.
        os.write(this.iResult, 0);
        if (this.tMsg != null) {
            os.write(this.tMsg, 1);
        }
        if (this.sMessage != null) {
            os.write(this.sMessage, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // Passing the current iResult makes overload resolution pick the int version of read;
        // every tag is read as not required.
        this.iResult = is.read(this.iResult, 0, false);
        if (cache_tMsg == null) {
            cache_tMsg = new MsgItem();
        }
        this.tMsg = is.read(cache_tMsg, 1, false);
        this.sMessage = is.readString(2, false);
    }

    public int iResult = 0;
    @Nullable
    public MsgItem tMsg = null;
    @Nullable
    public String sMessage = "";

    public CheckUnsubscribeMsgSwitchRsp(int iResult, MsgItem tMsg, String sMessage) {
        this.iResult = iResult;
        this.tMsg = tMsg;
        this.sMessage = sMessage;
    }

    /**
     * Shared across instances and filled lazily on the first readFrom.
     */
    public static MsgItem cache_tMsg;

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckUnsubscribeMsgSwitchRsp> CREATOR = new Creator<CheckUnsubscribeMsgSwitchRsp>() {
        public CheckUnsubscribeMsgSwitchRsp createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            // Reverses writeToParcel by wrapping the parcel's byte array and decoding it into a
            // new instance.
            jis.warp(p.createByteArray());
            CheckUnsubscribeMsgSwitchRsp jceStruct = new CheckUnsubscribeMsgSwitchRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public CheckUnsubscribeMsgSwitchRsp[] newArray(int size) {
            return new CheckUnsubscribeMsgSwitchRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
