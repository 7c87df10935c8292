/*
 * Holds a status code and an optional message as a JCE struct that can also move between Android
 * components as a Parcelable. The message uses tag 0 and the status uses tag 1, and writeTo and
 * readFrom must keep that pairing. The Parcelable path wraps the same JCE encoding in one byte
 * array, so both transports share a single wire format. display, equals and hashCode all cover the
 * same two fields.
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

public class GetACFansOrderRoomStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACFansOrderRoomStatusRsp> CREATOR = new Parcelable.Creator<GetACFansOrderRoomStatusRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomStatusRsp createFromParcel(Parcel parcel) {
            // The parcel carries only the byte array that writeToParcel produced, so passing it to
            // readFrom rebuilds the fields that were written.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACFansOrderRoomStatusRsp getACFansOrderRoomStatusRsp = new GetACFansOrderRoomStatusRsp();
            getACFansOrderRoomStatusRsp.readFrom(jceInputStream);
            return getACFansOrderRoomStatusRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomStatusRsp[] newArray(int size) {
            return new GetACFansOrderRoomStatusRsp[size];
        }
    };
    /**
     * Starts at 0; readFrom passes the current value to the stream as the value to use for tag 1.
     */
    public int iStatus;
    @Nullable
    public String sMessage;

    public GetACFansOrderRoomStatusRsp() {
        this.sMessage = "";
        this.iStatus = 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the sMessage reference; the catch
     * cannot be reached while the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this one, even when its
        // fields match.
        if (obj == null || GetACFansOrderRoomStatusRsp.class != obj.getClass()) {
            return false;
        }
        GetACFansOrderRoomStatusRsp getACFansOrderRoomStatusRsp = (GetACFansOrderRoomStatusRsp) obj;
        if (JceUtil.equals(this.sMessage, getACFansOrderRoomStatusRsp.sMessage) && JceUtil.equals(this.iStatus, getACFansOrderRoomStatusRsp.iStatus)) {
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iStatus)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional (false), which matches writeTo omitting it when sMessage is
        // null.
        this.sMessage = jceInputStream.readString(0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // A null message is skipped rather than written, so the encoding then has no tag 0.
        // iStatus below is always written.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        jceOutputStream.write(this.iStatus, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The struct is encoded into a fresh stream first, and only the finished bytes go into the
        // parcel.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACFansOrderRoomStatusRsp(String sMessage, int status) {
        // Defaults are set first and then overwritten, so a null sMessage argument leaves sMessage null, not
        // empty.
        this.sMessage = "";
        this.iStatus = 0;
        this.sMessage = sMessage;
        this.iStatus = status;
    }

    public String className() {
        return "HUYA.GetACFansOrderRoomStatusRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFansOrderRoomStatusRsp";
    }
}
