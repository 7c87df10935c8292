/*
 * Carries a UserId and two long channel numbers as a JCE request and passes it through an Android
 * Parcel by encoding it to bytes. tId uses tag 0 and the two longs tags 1 and 2, identical in
 * readFrom and writeTo. writeToParcel calls writeTo and stores the bytes; CREATOR unwraps those
 * bytes and calls readFrom on a new instance.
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

public class GetPresenterListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * UserId made on the first readFrom and shared by all instances; it serves only as the type
     * template for decoding tag 0.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long lChannelId = 0L;
    public long lSubchannelId = 0L;

    public GetPresenterListReq() {

    }

    public GetPresenterListReq(UserId tId, long lChannelId, long lSubchannelId) {
        this.tId = tId;
        this.lChannelId = lChannelId;
        this.lSubchannelId = lSubchannelId;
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

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lChannelId, "lChannelId");
        displayer.display(this.lSubchannelId, "lSubchannelId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && o.getClass() == GetPresenterListReq.class) {
            GetPresenterListReq other = (GetPresenterListReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lChannelId,
                    other.lChannelId) && JceUtil.equals(this.lSubchannelId, other.lSubchannelId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(
                new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId),
                        JceUtil.hashCode(this.lSubchannelId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // Each long passes its current value as the default, so an absent tag leaves it unchanged,
        // which is 0 on an object built by CREATOR.
        this.lChannelId = stream.read(this.lChannelId, 1, false);
        this.lSubchannelId = stream.read(this.lSubchannelId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is left out of the stream; the longs are always written, so a default request
        // still encodes tags 1 and 2 as 0.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lChannelId, 1);
        stream.write(this.lSubchannelId, 2);
    }

    public static final Creator<GetPresenterListReq> CREATOR = new Creator<GetPresenterListReq>() {
        public GetPresenterListReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the single byte array is wrapped in a new JceInputStream
            // before readFrom runs.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterListReq req = new GetPresenterListReq();
            req.readFrom(stream);
            return req;
        }

        public GetPresenterListReq[] newArray(int size) {
            return new GetPresenterListReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name without the Java package prefix; fullClassName returns the Java class name.
     */
    public String className() {
        return "HUYA.GetPresenterListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterListReq";
    }
}
