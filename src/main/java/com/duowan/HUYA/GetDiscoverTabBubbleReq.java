/*
 * Carries a discover-tab bubble request made of a user id, a last moment id, a list of integer
 * content types, a long-to-long map and a location, and converts it to and from JCE bytes and
 * Android parcels. writeTo assigns tags 0 to 4 and readFrom reads the same tags back, so the
 * numbers must stay paired. The parcel path stores the JCE bytes as one byte array. Decoding
 * depends on static cache_ prototypes that are created on the first readFrom and then shared by
 * all instances.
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
import java.util.HashMap;
import java.util.Map;

public class GetDiscoverTabBubbleReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDiscoverTabBubbleReq> CREATOR = new Parcelable.Creator<GetDiscoverTabBubbleReq>() {
        // Expects the byte array produced by writeToParcel and decodes it with readFrom into a
        // fresh instance.
        public GetDiscoverTabBubbleReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDiscoverTabBubbleReq getDiscoverTabBubbleReq = new GetDiscoverTabBubbleReq();
            getDiscoverTabBubbleReq.readFrom(jceInputStream);
            return getDiscoverTabBubbleReq;
        }

        public GetDiscoverTabBubbleReq[] newArray(int size) {
            return new GetDiscoverTabBubbleReq[size];
        }
    };
    /**
     * Type templates for the reader, one for each non-primitive tag. They are static, so each is
     * built once and reused by every later decode.
     */
    public static UserId cache_tId = null;
    public static ArrayList<Integer> cache_vContentType = null;
    public static Map<Long, Long> cache_mpPid2Time = null;
    public static LocationPos cache_tLoc;
    @Nullable
    public UserId tId = null;
    public long lLastMomId = 0;@Nullable
    public ArrayList<Integer> vContentType = null;@Nullable
    public Map<Long, Long> mpPid2Time = null;@Nullable
    public LocationPos tLoc = null;

    public GetDiscoverTabBubbleReq() {
    }

    public GetDiscoverTabBubbleReq(UserId userId, long lLastMomId, ArrayList<Integer> vContentType, Map<Long, Long> mpPid2Time, LocationPos locationPos) {
        this.tId = userId;
        this.lLastMomId = lLastMomId;
        this.vContentType = vContentType;
        this.mpPid2Time = mpPid2Time;
        this.tLoc = locationPos;
    }

    /**
     * Only lLastMomId is written unconditionally, and each null reference is left out. An
     * otherwise empty request therefore encodes just tag 1 with the value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lLastMomId, 1);
        ArrayList<Integer> vContentType = this.vContentType;
        if (vContentType != null) {
            jceOutputStream.write(vContentType, 2);
        }
        Map<Long, Long> mpPid2Time = this.mpPid2Time;
        if (mpPid2Time != null) {
            jceOutputStream.write(mpPid2Time, 3);
        }
        LocationPos locationPos = this.tLoc;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 4);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lLastMomId, "lLastMomId");
        jceDisplayer.display(this.vContentType, "vContentType");
        jceDisplayer.display(this.mpPid2Time, "mpPid2Time");
        jceDisplayer.display(this.tLoc, "tLoc");
    }

    /**
     * Uses exact class equality and compares all five fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetDiscoverTabBubbleReq.class != obj.getClass()) {
            return false;
        }
        GetDiscoverTabBubbleReq getDiscoverTabBubbleReq = (GetDiscoverTabBubbleReq) obj;
        if (!JceUtil.equals(this.tId, getDiscoverTabBubbleReq.tId) || !JceUtil.equals(this.lLastMomId, getDiscoverTabBubbleReq.lLastMomId) || !JceUtil.equals(this.vContentType, getDiscoverTabBubbleReq.vContentType) || !JceUtil.equals(this.mpPid2Time, getDiscoverTabBubbleReq.mpPid2Time) || !JceUtil.equals(this.tLoc, getDiscoverTabBubbleReq.tLoc)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Combines the five field hashes in the fixed order tId, lLastMomId, vContentType, mpPid2Time,
     * tLoc, which are the same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lLastMomId)), Integer.valueOf(JceUtil.hashCode(this.vContentType)), Integer.valueOf(JceUtil.hashCode(this.mpPid2Time)), Integer.valueOf(JceUtil.hashCode(this.tLoc))});
    }

    /**
     * All tags are read as optional, and the current lLastMomId is passed in as its fallback
     * value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lLastMomId = jceInputStream.read(this.lLastMomId, 1, false);
        // The sample 0 tells the reader that the list holds integers.
        if (cache_vContentType == null) {
            cache_vContentType = new ArrayList<>();
            cache_vContentType.add(0);
        }
        this.vContentType = (ArrayList) jceInputStream.read(cache_vContentType, 2, false);
        // The single 0L to 0L entry tells the reader that both key and value are longs. The map
        // read for tag 3 is then assigned to mpPid2Time.
        if (cache_mpPid2Time == null) {
            cache_mpPid2Time = new HashMap();
            cache_mpPid2Time.put(0L, 0L);
        }
        this.mpPid2Time = (Map) jceInputStream.read(cache_mpPid2Time, 3, false);
        if (cache_tLoc == null) {
            cache_tLoc = new LocationPos();
        }
        this.tLoc = jceInputStream.read(cache_tLoc, 4, false);
    }

    /**
     * Serializes through writeTo into a fresh stream and writes the result as one byte array,
     * which is the format CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetDiscoverTabBubbleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverTabBubbleReq";
    }
}
