/*
 * Holds an int return code and an error message as a JCE struct under tags 0 and 1, and carries it
 * through an Android Parcel as encoded bytes. writeTo always writes the code and writes the
 * message only when it is non-null. readFrom reads both back by the same tags, with no cached
 * templates.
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

public class KickWatchRoomMemberRsp extends JceStruct implements Cloneable ,Parcelable{

    public int iRetCode = 0;
    /**
     * Empty rather than null by default, so a fresh instance still writes tag 1.
     */
    @Nullable
    public String sErrMsg = "";

    public KickWatchRoomMemberRsp() {
    }

    public KickWatchRoomMemberRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone; returns null if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Never
            return null;
        }
    }

    public String className() {
        return "HUYA.KickWatchRoomMemberRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iRetCode, "iRetCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check; subclasses never compare equal.
        if (null == o || KickWatchRoomMemberRsp.class != o.getClass()) {
            return false;
        }
        KickWatchRoomMemberRsp t = (KickWatchRoomMemberRsp) o;
        return (JceUtil.equals(this.iRetCode, t.iRetCode)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode() {
        // Derived from the same two fields as equals, keeping the two consistent.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iRetCode),
            JceUtil.hashCode(this.sErrMsg),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Falls back to the current iRetCode, so a missing tag 0 leaves 0 on a fresh instance.
        this.iRetCode = _is.read(this.iRetCode, 0, false);

        this.sErrMsg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag order here must mirror readFrom: 0 for the code, 1 for the message.
        _os.write(this.iRetCode, 0);

        // For example, with sErrMsg null the output contains only tag 0.
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array for CREATOR to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KickWatchRoomMemberRsp> CREATOR = new Creator<KickWatchRoomMemberRsp>() {
        @Override
        public KickWatchRoomMemberRsp createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Points the stream at the parcel bytes before readFrom fills a new instance.
            jceInputStream.warp(arr);
            KickWatchRoomMemberRsp struct = new KickWatchRoomMemberRsp();
            struct.readFrom(jceInputStream);
            return struct;
        }

        @Override
        public KickWatchRoomMemberRsp[] newArray(int size) {
            return new KickWatchRoomMemberRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.KickWatchRoomMemberRsp";
    }
}
