/*
 * Holds one optional MomentVoteInfo under Jce tag 0 so it can be encoded and decoded by the taf
 * Jce streams and passed between Android components as a Parcelable. writeToParcel encodes through
 * writeTo into a byte array, and CREATOR rebuilds an instance by wrapping that array in a
 * JceInputStream and calling readFrom, so both paths must agree on the tag. cache_tInfo is a
 * decode prototype shared by all instances and created on the first read.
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

public class GetMomentVoteDetailRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the parcel holds a single byte array of Jce encoding, which a fresh
     * instance decodes in readFrom.
     */
    public static final Creator<GetMomentVoteDetailRsp> CREATOR = new Creator<GetMomentVoteDetailRsp>() {
        public GetMomentVoteDetailRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMomentVoteDetailRsp getMomentVoteDetailRsp = new GetMomentVoteDetailRsp();
            getMomentVoteDetailRsp.readFrom(jceInputStream);
            return getMomentVoteDetailRsp;
        }

        public GetMomentVoteDetailRsp[] newArray(int size) {
            return new GetMomentVoteDetailRsp[size];
        }
    };
    public static MomentVoteInfo cache_tInfo;
    @Nullable
    public MomentVoteInfo tInfo = null;

    public GetMomentVoteDetailRsp() {
    }

    public GetMomentVoteDetailRsp(MomentVoteInfo momentVoteInfo) {
        this.tInfo = momentVoteInfo;
    }

    public String className() {
        return "HUYA.GetMomentVoteDetailRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tInfo, "tInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to this one,
        // even with the same tInfo.
        if (obj == null || GetMomentVoteDetailRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tInfo, ((GetMomentVoteDetailRsp) obj).tInfo);
    }

    public int hashCode() {
        // With one field this is Arrays.hashCode of a one-element array, 31 +
        // JceUtil.hashCode(tInfo), which follows the same field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new MomentVoteInfo();
        }
        // Tag 0 must match writeTo; false marks it optional, so input without tag 0 does not fail
        // the read.
        this.tInfo = jceInputStream.read(cache_tInfo, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tInfo is left out of the encoding rather than written.
        if (this.tInfo != null) {
            jceOutputStream.write(this.tInfo, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentVoteDetailRsp";
    }
}
