/*
 * Wraps a single MomentInfo in tag 0 of the JCE binary format and carries it across Android
 * parcels. writeTo and readFrom handle that one tag, and writeToParcel and CREATOR reuse them by
 * storing and reading back the encoded bytes as one byte array. The static cache_tMoment is shared
 * by all instances and serves only as the type template when decoding.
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

public class GetPresenterMomentFeedRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and reused after that; it tells the stream to decode tag 0 as a
     * MomentInfo.
     */
    public static MomentInfo cache_tMoment;
    @Nullable
    public MomentInfo tMoment = null;

    public GetPresenterMomentFeedRsp() {
    }

    public GetPresenterMomentFeedRsp(MomentInfo momentInfo) {
        this.tMoment = momentInfo;
    }

    public String className() {
        return "HUYA.GetPresenterMomentFeedRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy refers to the same MomentInfo.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tMoment, "tMoment");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || GetPresenterMomentFeedRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tMoment, ((GetPresenterMomentFeedRsp) obj).tMoment);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterMomentFeedRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Wraps the single field hash in a one-element array so the hash follows the same pattern
        // as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        // Optional read, so input without tag 0 does not fail decoding.
        this.tMoment = jceInputStream.read(cache_tMoment, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        MomentInfo momentInfo = this.tMoment;
        // When tMoment is null nothing is written, so the encoded bytes contain no fields at all.
        if (momentInfo != null) {
            jceOutputStream.write(momentInfo, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterMomentFeedRsp> CREATOR = new Parcelable.Creator<GetPresenterMomentFeedRsp>() {

        public GetPresenterMomentFeedRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Rebuilds the object from the bytes that writeToParcel stored.
            jceInputStream.warp(parcel.createByteArray());
            GetPresenterMomentFeedRsp getPresenterMomentFeedRsp = new GetPresenterMomentFeedRsp();
            getPresenterMomentFeedRsp.readFrom(jceInputStream);
            return getPresenterMomentFeedRsp;
        }

        public GetPresenterMomentFeedRsp[] newArray(int size) {
            return new GetPresenterMomentFeedRsp[size];
        }
    };
}
