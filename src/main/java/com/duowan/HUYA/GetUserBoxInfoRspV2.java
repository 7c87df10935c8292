/*
 * Bundles three optional nested responses, under tags 0, 1 and 2, into one JCE struct. writeTo
 * hands each non-null member to the stream, and readFrom reads each tag back, so every nested
 * struct is encoded and decoded by its own code inside this one. Parcelling stores the writeTo
 * bytes as one array, and CREATOR decodes them with readFrom. equals and hashCode go through
 * JceUtil on the three members, so they depend on the nested classes' own equality.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.PresenterServer.LotteryAdRsp;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserBoxInfoRspV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by all instances, one per member, created lazily in readFrom before
     * the matching tag is read.
     */
    public static OperateFansBoxRsp cache_tFansBoxRsp;
    public static GetUserBoxInfoRsp cache_tRsp1;
    public static LotteryAdRsp cache_tRsp2;
    @Nullable
    public GetUserBoxInfoRsp tRsp1 = null;
    @Nullable
    public LotteryAdRsp tRsp2 = null;
    @Nullable
    public OperateFansBoxRsp tFansBoxRsp = null;

    public GetUserBoxInfoRspV2() {
    }

    public GetUserBoxInfoRspV2(GetUserBoxInfoRsp tRsp1, LotteryAdRsp tRsp2, OperateFansBoxRsp tFansBoxRsp) {
        this.tRsp1 = tRsp1;
        this.tRsp2 = tRsp2;
        this.tFansBoxRsp = tFansBoxRsp;
    }

    /**
     * Returns null if the inherited clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetUserBoxInfoRspV2";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tRsp1, "tRsp1");
        displayer.display(this.tRsp2, "tRsp2");
        displayer.display(this.tFansBoxRsp, "tFansBoxRsp");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class otherClass = obj.getClass();
            // Needs the exact same class; the three members are then compared through JceUtil,
            // which uses the nested types' own comparison.
            if (GetUserBoxInfoRspV2.class == otherClass) {
                GetUserBoxInfoRspV2 other = (GetUserBoxInfoRspV2) obj;
                return JceUtil.equals(this.tRsp1, other.tRsp1) && JceUtil.equals(this.tRsp2, other.tRsp2) && JceUtil.equals(this.tFansBoxRsp, other.tFansBoxRsp);
            } else {
                return false;
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserBoxInfoRspV2";
    }

    public int hashCode() {
        // Same three members as equals, folded as ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp1), JceUtil.hashCode(this.tRsp2), JceUtil.hashCode(this.tFansBoxRsp)});
    }

    public void readFrom(JceInputStream stream) {
        // The template must exist before the read, because it is what the stream receives for tag
        // 0; it is created once and kept for every later read.
        if (cache_tRsp1 == null) {
            cache_tRsp1 = new GetUserBoxInfoRsp();
        }

        this.tRsp1 = stream.read(cache_tRsp1, 0, false);
        if (cache_tRsp2 == null) {
            cache_tRsp2 = new LotteryAdRsp();
        }

        this.tRsp2 = stream.read(cache_tRsp2, 1, false);
        if (cache_tFansBoxRsp == null) {
            cache_tFansBoxRsp = new OperateFansBoxRsp();
        }

        this.tFansBoxRsp = stream.read(cache_tFansBoxRsp, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Members left null are not written, so their tags are absent; readFrom tolerates this
        // because every read here is optional.
        if (this.tRsp1 != null) {
            stream.write(this.tRsp1, 0);
        }

        if (this.tRsp2 != null) {
            stream.write(this.tRsp2, 1);
        }

        if (this.tFansBoxRsp != null) {
            stream.write(this.tFansBoxRsp, 2);
        }

    }

    /**
     * Encodes through writeTo so the parcel and the network form use the same bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserBoxInfoRspV2> CREATOR = new Creator<GetUserBoxInfoRspV2>() {
        // Unwraps the byte array written by writeToParcel and decodes it into a new instance; tags
        // missing from the bytes leave members at their defaults.
        public GetUserBoxInfoRspV2 createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserBoxInfoRspV2 rsp = new GetUserBoxInfoRspV2();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetUserBoxInfoRspV2[] newArray(int size) {
            return new GetUserBoxInfoRspV2[size];
        }
    };
}
