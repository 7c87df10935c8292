/*
 * Response struct wrapping a single optional MatchInfo under JCE tag 0. writeTo emits that tag
 * only when the field is non-null. readFrom decodes it using the static cache_tMatchInfo, built on
 * first use, as the type template. For Parcel transport the JCE-encoded bytes are stored, and
 * ParcelCreator turns them back into a new instance through readFrom.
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

public class GetMatchInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for tag 0, created lazily in readFrom and shared across all instances.
     */
    public static MatchInfo cache_tMatchInfo;
    public static final Parcelable.Creator<GetMatchInfoRsp> CREATOR = new ParcelCreator();
    @Nullable
    public MatchInfo tMatchInfo = null;

    public GetMatchInfoRsp() {
    }

    /**
     * Stores the given reference as is, so the caller and this struct share the same MatchInfo.
     */
    public GetMatchInfoRsp(MatchInfo matchInfo) {
        this.tMatchInfo = matchInfo;
    }

    /**
     * Shallow copy: the clone points at the same MatchInfo object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetMatchInfoRsp";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tMatchInfo, "tMatchInfo");
    }

    /**
     * Requires the exact same class, then compares the single field through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMatchInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tMatchInfo, ((GetMatchInfoRsp) obj).tMatchInfo);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchInfoRsp";
    }

    /**
     * Wraps the one field hash in an array so it follows the same combining pattern as the other
     * structs.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMatchInfo)});
    }

    /**
     * Tag 0 is optional. The template tells the stream which struct type to decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMatchInfo == null) {
            cache_tMatchInfo = new MatchInfo();
        }
        this.tMatchInfo = jceInputStream.read(cache_tMatchInfo, 0, false);
    }

    /**
     * When tMatchInfo is null nothing is written, so the encoding is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        MatchInfo matchInfo = this.tMatchInfo;
        if (matchInfo != null) {
            jceOutputStream.write(matchInfo, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Creator<GetMatchInfoRsp> {
        ParcelCreator() {
        }

        /**
         * The Parcel carries one byte array, and it is decoded into a new default instance through
         * readFrom.
         */
        public GetMatchInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMatchInfoRsp getMatchInfoRsp = new GetMatchInfoRsp();
            getMatchInfoRsp.readFrom(jceInputStream);
            return getMatchInfoRsp;
        }

        public GetMatchInfoRsp[] newArray(int size) {
            return new GetMatchInfoRsp[size];
        }
    }
}
