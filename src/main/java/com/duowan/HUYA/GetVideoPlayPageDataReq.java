/*
 * Describes a request made of a UserId, three long ids, two strings, a list of Integer, an int
 * flag and a String-to-String map, encoded as a Jce struct under tags 0 through 8. readFrom
 * decodes each tag in ascending order into the fields, using three static templates that are built
 * on first use. writeTo emits the same tags and skips any object field that is null. The
 * Parcelable form wraps that encoding in a single byte array, and equals and hashCode both cover
 * all nine fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetVideoPlayPageDataReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lVid = 0;
    public long lMomId = 0;
    @Nullable
    public String sVideoChannel = "";
    @Nullable
    public ArrayList<Integer> vCheckPos = null;
    /**
     * Written under tag 6 on every call, even when it is 0.
     */
    public int iFreeFlag = 0;
    @Nullable
    public String sSdkInfo = "";
    @Nullable
    public Map<String, String> mExeParam = null;

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(lVid, "lVid");
        jceDisplayer.display(lMomId, "lMomId");
        jceDisplayer.display(sVideoChannel, "sVideoChannel");
        jceDisplayer.display(vCheckPos, "vCheckPos");
        jceDisplayer.display(iFreeFlag, "iFreeFlag");
        jceDisplayer.display(sSdkInfo, "sSdkInfo");
        jceDisplayer.display(mExeParam, "mExeParam");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GetVideoPlayPageDataReq.class != object.getClass()) {
            return false;
        }
        GetVideoPlayPageDataReq getVideoPlayPageDataReq = (GetVideoPlayPageDataReq) object;
        // Each field is compared through JceUtil.equals in declaration order, and the chain stops
        // at the first mismatch.
        return com.duowan.taf.jce.JceUtil.equals(tId, getVideoPlayPageDataReq.tId) && com.duowan.taf.jce.JceUtil.equals(lPid, getVideoPlayPageDataReq.lPid) && com.duowan.taf.jce.JceUtil.equals(lVid, getVideoPlayPageDataReq.lVid) && com.duowan.taf.jce.JceUtil.equals(lMomId, getVideoPlayPageDataReq.lMomId) && com.duowan.taf.jce.JceUtil.equals(sVideoChannel, getVideoPlayPageDataReq.sVideoChannel) && com.duowan.taf.jce.JceUtil.equals(vCheckPos, getVideoPlayPageDataReq.vCheckPos) && com.duowan.taf.jce.JceUtil.equals(iFreeFlag, getVideoPlayPageDataReq.iFreeFlag) && com.duowan.taf.jce.JceUtil.equals(sSdkInfo, getVideoPlayPageDataReq.sSdkInfo) && com.duowan.taf.jce.JceUtil.equals(mExeParam, getVideoPlayPageDataReq.mExeParam);
    }

    public int hashCode() {
        // The nine per-field hashes go into an int array in the same order that equals uses.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(tId), com.duowan.taf.jce.JceUtil.hashCode(lPid), com.duowan.taf.jce.JceUtil.hashCode(lVid), com.duowan.taf.jce.JceUtil.hashCode(lMomId), com.duowan.taf.jce.JceUtil.hashCode(sVideoChannel), com.duowan.taf.jce.JceUtil.hashCode(vCheckPos), com.duowan.taf.jce.JceUtil.hashCode(iFreeFlag), com.duowan.taf.jce.JceUtil.hashCode(sSdkInfo), com.duowan.taf.jce.JceUtil.hashCode(mExeParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The static UserId template is made once and reused by every instance's readFrom for tag
        // 0.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lVid = jceInputStream.read(this.lVid, 2, false);
        this.lMomId = jceInputStream.read(this.lMomId, 3, false);
        // Strings are read with readString rather than the template-based read used for the
        // struct, list and map fields.
        this.sVideoChannel = jceInputStream.readString(4, false);
        if (cache_vCheckPos == null) {
            // The list template holds one Integer 0 as its sample element and is kept for all
            // later decodes.
            cache_vCheckPos = new ArrayList<>();
            Integer num = 0;
            cache_vCheckPos.add(num);
        }
        this.vCheckPos = (ArrayList) jceInputStream.read(cache_vCheckPos, 5, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 6, false);
        this.sSdkInfo = jceInputStream.readString(7, false);
        if (cache_mExeParam == null) {
            // The map template holds one String key and one String value as its sample entry and
            // is built only once, then shared by every instance.
            cache_mExeParam = new HashMap<>();
            String str = "";
            cache_mExeParam.put(str, str);
        }
        // The decoded map is cast from the stream's return value; tag 8 is the last field read.
        this.mExeParam = (Map) jceInputStream.read(cache_mExeParam, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nullable field is guarded so that a null reference leaves its tag out, while the
        // primitives under tags 1, 2, 3 and 6 are always written. Example: a request with only
        // lVid set to 42 encodes tags 1, 2, 3, 4, 6 and 7, because both strings default to empty
        // rather than null.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(lPid, 1);
        jceOutputStream.write(lVid, 2);
        jceOutputStream.write(lMomId, 3);
        if (sVideoChannel != null) {
            jceOutputStream.write(sVideoChannel, 4);
        }
        if (vCheckPos != null) {
            jceOutputStream.write(vCheckPos, 5);
        }
        jceOutputStream.write(iFreeFlag, 6);
        if (sSdkInfo != null) {
            jceOutputStream.write(sSdkInfo, 7);
        }
        if (mExeParam != null) {
            jceOutputStream.write(mExeParam, 8);
        }
    }

    public GetVideoPlayPageDataReq() {
    }

    /**
     * Assigns every argument directly, so the caller's list and map objects become this request's
     * fields without being copied.
     */
    public GetVideoPlayPageDataReq( UserId tId, long lPid, long lVid, long lMomId, String sVideoChannel, ArrayList<Integer> vCheckPos, int iFreeFlag, String sSdkInfo, Map<String, String> mExeParam) {
        this.tId = tId;
        this.lPid = lPid;
        this.lVid = lVid;
        this.lMomId = lMomId;
        this.sVideoChannel = sVideoChannel;
        this.vCheckPos = vCheckPos;
        this.iFreeFlag = iFreeFlag;
        this.sSdkInfo = sSdkInfo;
        this.mExeParam = mExeParam;
    }

    public String className() {
        return "HUYA.GetVideoPlayPageDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoPlayPageDataReq";
    }

    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vCheckPos;
    public static Map<String, String> cache_mExeParam;

    public static final Creator<GetVideoPlayPageDataReq> CREATOR = new Creator<GetVideoPlayPageDataReq>() {
        public GetVideoPlayPageDataReq createFromParcel(Parcel parcel) {
            byte[] readBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            GetVideoPlayPageDataReq jceStruct = new GetVideoPlayPageDataReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetVideoPlayPageDataReq[] newArray(int size) {
            return new GetVideoPlayPageDataReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
