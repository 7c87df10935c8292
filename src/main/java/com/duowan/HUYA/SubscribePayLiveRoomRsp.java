/*
 * Holds a message string (tag 0), an int eStatus (tag 1) and a long lTimeNow (tag 2). These move
 * through JCE encoding either directly with readFrom and writeTo, or inside a Parcel as one JCE
 * byte array. equals and hashCode both use all three fields.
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

public class SubscribePayLiveRoomRsp extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eStatus;
    @Nullable
    public String sMessage = "";
    public int eStatus = 0;
    public long lTimeNow = 0L;

    public SubscribePayLiveRoomRsp() {
    }

    /**
     * Assigns the three values as given. A null sMessage is accepted and later causes writeTo to
     * skip tag 0.
     */
    public SubscribePayLiveRoomRsp(String sMessage, int eStatus, long lTimeNow) {
        this.sMessage = sMessage;
        this.eStatus = eStatus;
        this.lTimeNow = lTimeNow;
    }

    public String className() {
        return "HUYA.SubscribePayLiveRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribePayLiveRoomRsp";
    }

    /**
     * Returns super.clone(), falling back to null when CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.eStatus, "eStatus");
        _os.display(this.lTimeNow, "lTimeNow");
    }

    /**
     * Only objects of exactly this class can be equal. sMessage, eStatus and lTimeNow are then
     * compared in that order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SubscribePayLiveRoomRsp.class != o.getClass()) {
            return false;
        }
        SubscribePayLiveRoomRsp t = (SubscribePayLiveRoomRsp) o;
        if (!JceUtil.equals(this.sMessage, t.sMessage)) {
            return false;
        }
        if (!JceUtil.equals(this.eStatus, t.eStatus)) {
            return false;
        }
        if (!JceUtil.equals(this.lTimeNow, t.lTimeNow)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.eStatus), JceUtil.hashCode(this.lTimeNow)});
    }

    /**
     * sMessage is read with readString, which takes no fallback value. By contrast, eStatus and
     * lTimeNow pass their current values, which are kept when tags 1 or 2 are absent.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        this.eStatus = _is.read(this.eStatus, 1, false);
        this.lTimeNow = _is.read(this.lTimeNow, 2, false);
    }

    /**
     * eStatus and lTimeNow are always written, and sMessage only when non-null. The tags must
     * match those used in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.eStatus, 1);
        _os.write(this.lTimeNow, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the struct through writeTo and stores the bytes as one parcel array. The flag
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reads the byte array back, wraps it in a JceInputStream, and fills a new default instance
     * through readFrom.
     */
    public static final Creator<SubscribePayLiveRoomRsp> CREATOR = new Creator<SubscribePayLiveRoomRsp>() {
        public SubscribePayLiveRoomRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SubscribePayLiveRoomRsp ret = new SubscribePayLiveRoomRsp();
            ret.readFrom(is);
            return ret;
        }

        public SubscribePayLiveRoomRsp[] newArray(int length) {
            return new SubscribePayLiveRoomRsp[length];
        }
    };
}
