/*
 * Carries an authentication request made of a user id struct, a presenter uid and a password
 * string, encoded as JCE tags 0, 1 and 2. writeTo and readFrom define that tag layout, and the
 * Parcelable side reuses it. writeToParcel encodes the struct to a byte array, and CREATOR
 * rebuilds it by wrapping that array and calling readFrom. Before its first read, readFrom lazily
 * creates the static cache_tId and hands it to the stream as the template for the nested struct.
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

public class MeetingAuthReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created on the first readFrom call. It is passed to the stream
     * for the nested read, and tId takes whatever the stream returns.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPresenterUid = 0;
    @Nullable
    public String sPassword = "";

    public MeetingAuthReq() {
    }

    public MeetingAuthReq(
            UserId tId,
            long lPresenterUid,
            String sPassword) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.sPassword = sPassword;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MeetingAuthReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingAuthReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.sPassword, "sPassword");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingAuthReq t = (MeetingAuthReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lPresenterUid, t.lPresenterUid))
                && (JceUtil.equals(this.sPassword, t.sPassword));
    }

    @Override
    public int hashCode() {
        int[] arr = new int[3];

        arr[0] = JceUtil.hashCode(this.tId);
        // The long uid goes through JceUtil.hashCode before Arrays.hashCode folds the three values
        // as 31*(31*(31+a)+b)+c.
        arr[1] = JceUtil.hashCode(this.lPresenterUid);
        arr[2] = JceUtil.hashCode(this.sPassword);
        return Arrays.hashCode(arr);
    }


    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPresenterUid is passed as the fallback the stream uses when tag 1 is
        // absent.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
        this.sPassword = jceInputStream.readString(2, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        // The primitive uid is always written, even when it is 0, while the null-checked tId and
        // sPassword may be omitted.
        jceOutputStream.write(this.lPresenterUid, 1);
        if (null != this.sPassword) {
            jceOutputStream.write(this.sPassword, 2);
        }
    }

    public static final Parcelable.Creator<MeetingAuthReq> CREATOR = new Parcelable.Creator<MeetingAuthReq>() {
        @Override
        public MeetingAuthReq[] newArray(final int size) {
            return new MeetingAuthReq[size];
        }

        @Override
        public MeetingAuthReq createFromParcel(final Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MeetingAuthReq jceStruct = new MeetingAuthReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
