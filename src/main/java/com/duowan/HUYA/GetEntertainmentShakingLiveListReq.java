/*
 * Describes a request holding a UserId and a list of Long values, and serialises them in the JCE
 * tagged format as tags 0 and 1. Both fields are nullable, and writeTo skips whichever is null, so
 * either tag may be missing from the bytes. readFrom depends on two static templates, cache_tId
 * and cache_vExposedUid, which are created on first use and then shared. The Parcelable methods
 * wrap the same encoding in a Parcel.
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

public class GetEntertainmentShakingLiveListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vExposedUid = null;

    public GetEntertainmentShakingLiveListReq() {
        this.tId = null;
        this.vExposedUid = null;
    }

    /**
     * Stores both arguments by reference; the null assignments before them have no lasting effect.
     */
    public GetEntertainmentShakingLiveListReq(UserId tId, ArrayList<Long> vExposedUid) {
        this.tId = null;
        this.vExposedUid = null;
        this.tId = tId;
        this.vExposedUid = vExposedUid;
    }

    /**
     * Returns super.clone(), or null when that throws CloneNotSupportedException; the list is not
     * copied here.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vExposedUid, "vExposedUid");
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEntertainmentShakingLiveListReq.class != obj.getClass()) {
            return false;
        }
        GetEntertainmentShakingLiveListReq getEntertainmentShakingLiveListReq = (GetEntertainmentShakingLiveListReq) obj;
        if (!(JceUtil.equals(this.tId, getEntertainmentShakingLiveListReq.tId) && JceUtil.equals(this.vExposedUid, getEntertainmentShakingLiveListReq.vExposedUid))) {
            z = false;
        }
        return z;
    }

    /**
     * Arrays.hashCode over two field hashes a and b gives 31*(31+a)+b, so for a = b = 0 the result
     * is 961.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vExposedUid)});
    }

    public static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is read first as tag 0, then the list as tag 1, matching the order writeTo uses.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The template list holds one 0L so the stream knows tag 1 is a list of longs; like
        // cache_tId, it is made once and kept across instances.
        if (cache_vExposedUid == null) {
            cache_vExposedUid = new ArrayList<>();
            cache_vExposedUid.add(0L);
        }
        this.vExposedUid = (ArrayList) jceInputStream.read(cache_vExposedUid, 1, false);
    }

    public static ArrayList<Long> cache_vExposedUid = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // An empty list is still written; only null is skipped.
        if (this.vExposedUid != null) {
            jceOutputStream.write(this.vExposedUid, 1);
        }
    }

    public String className() {
        return "HUYA.GetEntertainmentShakingLiveListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEntertainmentShakingLiveListReq";
    }

    @java.lang.Override
    public int describeContents() {
        return 0;
    }

    @java.lang.Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEntertainmentShakingLiveListReq> CREATOR = new Creator<GetEntertainmentShakingLiveListReq>() {

        @Override
        public GetEntertainmentShakingLiveListReq createFromParcel(Parcel _oParcel) {
            // The byte array must be one written by writeToParcel, since it is decoded with the
            // same tags.
            byte[] _abyte0 = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(_abyte0);

            GetEntertainmentShakingLiveListReq _oT = new GetEntertainmentShakingLiveListReq();
            _oT.readFrom(_ois);
            return _oT;
        }

        @Override
        public GetEntertainmentShakingLiveListReq[] newArray(int size) {
            return new GetEntertainmentShakingLiveListReq[size];
        }

    };
}
