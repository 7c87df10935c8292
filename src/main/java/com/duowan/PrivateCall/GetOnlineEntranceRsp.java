/*
 * Holds the reply to an online-entrance query: a message string under JCE tag 0 and an
 * OnlineEntrance struct under tag 1. Both fields are nullable. writeTo omits whichever one is
 * null, and readFrom reads both tags as optional, so a reply may carry only a message, only an
 * entrance, or neither. Parceling reuses that JCE encoding as one byte array. equals and hashCode
 * cover both fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetOnlineEntranceRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    @Nullable
    public OnlineEntrance tEntrance = null;

    public GetOnlineEntranceRsp() {
    }

    public GetOnlineEntranceRsp(String sMessage, OnlineEntrance tEntrance) {
        this.sMessage = sMessage;
        this.tEntrance = tEntrance;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // A clone failure yields null instead of an exception.
        return o;
    }

    public String className() {
        return "PrivateCall.GetOnlineEntranceRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.tEntrance, "tEntrance");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetOnlineEntranceRsp.class != o.getClass()) {
            return false;
        }
        GetOnlineEntranceRsp other = (GetOnlineEntranceRsp) o;
        // Both the message and the entrance must match; JceUtil compares them even when one side
        // is null.
        if (!JceUtil.equals(this.sMessage, other.sMessage) || !JceUtil.equals(this.tEntrance, other.tEntrance)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tEntrance)});
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.GetOnlineEntranceRsp";
    }

    /**
     * Shared by every instance and built on the first readFrom; the stream uses it to know which
     * struct type sits under tag 1.
     */
    public static OnlineEntrance cache_tEntrance = null;

    public void readFrom(JceInputStream _is) {
        // The message is read first because tags are read in ascending order, 0 then 1.
        this.sMessage = _is.readString(0, false);
        if (cache_tEntrance == null) {
            cache_tEntrance = new OnlineEntrance();
        }
        // Optional read, so a reply without an entrance does not throw.
        this.tEntrance = _is.read(cache_tEntrance, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
        OnlineEntrance onlineEntrance = this.tEntrance;
        // With no entrance, only tag 0 is written; for example, a reply with message "ok" and a
        // null tEntrance encodes a single string field.
        if (onlineEntrance != null) {
            _os.write(onlineEntrance, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        // flags are ignored; the byte array is read back by createFromParcel.
        parcel.writeByteArray(bytes);
    }


    public static final Creator<GetOnlineEntranceRsp> CREATOR = new Creator<GetOnlineEntranceRsp>() {
        @Override
        public GetOnlineEntranceRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // The wrapped bytes are decoded into a fresh instance with readFrom.
            inputStream.warp(bytes);
            GetOnlineEntranceRsp rsp = new GetOnlineEntranceRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public GetOnlineEntranceRsp[] newArray(int size) {
            return new GetOnlineEntranceRsp[size];
        }
    };
}
