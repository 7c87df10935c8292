/*
 * Holds a list response that pairs one lPid with zero or more FansInfoRsp entries, and converts it
 * to and from a JCE tagged byte stream and an Android Parcel. writeTo emits lPid under tag 0 and
 * the list under tag 1 when the list is non-null, and readFrom reads the same two tags back, so
 * the tag numbers in both methods must stay in step. Parcel transport reuses that encoding:
 * writeToParcel stores writeTo's output as one byte array, and CREATOR rebuilds an instance by
 * passing that array through readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class FansInfoListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by unwrapping the parcel's byte array into a JceInputStream and
     * decoding it with readFrom, so parcel contents follow the JCE tag layout rather than Parcel
     * field order.
     */
    public static final Creator<FansInfoListRsp> CREATOR = new Creator<FansInfoListRsp>() {
        public FansInfoListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FansInfoListRsp fansInfoListRsp = new FansInfoListRsp();
            fansInfoListRsp.readFrom(jceInputStream);
            return fansInfoListRsp;
        }

        public FansInfoListRsp[] newArray(int size) {
            return new FansInfoListRsp[size];
        }
    };
    /**
     * Shared by every instance and built lazily in readFrom. Its single empty FansInfoRsp element
     * tells the stream reader which element type to decode the tag-1 list into.
     */
    public static ArrayList<FansInfoRsp> cache_vFansInfo;
    public long lPid = 0;
    @Nullable
    public ArrayList<FansInfoRsp> vFansInfo = null;

    public int describeContents() {
        return 0;
    }

    public FansInfoListRsp() {
    }

    public FansInfoListRsp(long lPid, ArrayList<FansInfoRsp> vFansInfo) {
        this.lPid = lPid;
        this.vFansInfo = vFansInfo;
    }

    public String className() {
        return "HUYA.FansInfoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansInfoListRsp";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone, so callers must check
     * the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vFansInfo, "vFansInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Compares exact classes rather than using instanceof, so a subclass instance never
            // equals this one.
            if (FansInfoListRsp.class == obj.getClass()) {
                FansInfoListRsp fansInfoListRsp = (FansInfoListRsp) obj;
                if (JceUtil.equals(this.lPid, fansInfoListRsp.lPid) && JceUtil.equals(this.vFansInfo, fansInfoListRsp.vFansInfo)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vFansInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current lPid, tag 0 and false (not required) to the reader.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        // The prototype is created on the first decode only and reused by every later one.
        if (cache_vFansInfo == null) {
            cache_vFansInfo = new ArrayList();
            cache_vFansInfo.add(new FansInfoRsp());
        }
        this.vFansInfo = (ArrayList) jceInputStream.read(cache_vFansInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        // A null list is omitted entirely, so tag 1 is absent from the bytes and a reader decodes
        // only lPid.
        if (this.vFansInfo != null) {
            jceOutputStream.write(this.vFansInfo, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
