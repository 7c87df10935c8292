/*
 * Holds sMessage at tag 0 and lSessionId at tag 1, and moves them between the object, the JCE
 * binary form and an Android Parcel. writeTo and readFrom pair up tag for tag. writeToParcel
 * serialises through writeTo and CREATOR rebuilds through readFrom, so both Parcel directions
 * depend on those two methods staying in step.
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

public class BeginMeetingRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    public long lSessionId = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, but the fields are a String and a long, so the two objects
            // share nothing that can change.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.lSessionId, "lSessionId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BeginMeetingRsp.class != o.getClass()) {
            return false;
        }
        BeginMeetingRsp other = (BeginMeetingRsp) o;
        if (JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.lSessionId, other.lSessionId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1 the result is 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lSessionId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        // The current lSessionId is handed in as the value to fall back on. On an instance built
        // by CREATOR, that value is 0.
        this.lSessionId = _is.read(this.lSessionId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is skipped, but the long is always written, so a session id of 0 still
        // appears as tag 1.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.lSessionId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<BeginMeetingRsp> CREATOR = new Parcelable.Creator<BeginMeetingRsp>() {
        @Override
        public BeginMeetingRsp createFromParcel(Parcel parcel) {
            // This reads the single byte array that writeToParcel wrote, so it must be the first
            // value read from the parcel.
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            BeginMeetingRsp result = new BeginMeetingRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public BeginMeetingRsp[] newArray(int size) {
            return new BeginMeetingRsp[size];
        }
    };

    public BeginMeetingRsp() {
    }

    /**
     * Both arguments are stored as given. A null message is allowed and is simply omitted by
     * writeTo.
     */
    public BeginMeetingRsp(String sMessage2, long lSessionId2) {
        this.sMessage = sMessage2;
        this.lSessionId = lSessionId2;
    }

    public String className() {
        return "HUYA.BeginMeetingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginMeetingRsp";
    }
}
