/*
 * Carries a list of MomentListItem structs and a map from long keys to long values. They are
 * encoded in JCE as optional tags 1 and 2, and no tag 0 is used. readFrom, writeTo and the
 * Parcelable pair share that layout, with parcels holding the JCE bytes as a single byte array.
 * Two static templates, created on the first readFrom and shared by every instance, tell the
 * stream which element and entry types to expect.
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

public class GetRealTimeRcmdMomentRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Map template for tag 2. On first read it is seeded with one pair of Long zeros so the stream
     * sees Long keys and values.
     */
    public static Map<Long, Long> cache_mpMomId2InsertTime;

    /**
     * List template for tag 1. It holds one MomentListItem so the stream knows the element struct
     * type.
     */
    public static ArrayList<MomentListItem> cache_vRcmdMomentItem;

    /**
     * CREATOR uses this empty constructor before readFrom fills the fields.
     */
    public GetRealTimeRcmdMomentRsp() {
    }
    
    public GetRealTimeRcmdMomentRsp(ArrayList<MomentListItem> vRcmdMomentItem, Map<Long, Long> mpMomId2InsertTime) {
        this.vRcmdMomentItem = vRcmdMomentItem;
        this.mpMomId2InsertTime = mpMomId2InsertTime;
    }

    public String className() {
        return "HUYA.GetRealTimeRcmdMomentRsp";
    }

    @Nullable
    public ArrayList<MomentListItem> vRcmdMomentItem = null;

    @Nullable
    public Map<Long, Long> mpMomId2InsertTime = null;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each template is built just before the read that needs it. The first decode on any
        // instance therefore sets it up for all later ones.
        if (cache_vRcmdMomentItem == null) {
            cache_vRcmdMomentItem = new ArrayList<>();
            MomentListItem item = new MomentListItem();
            cache_vRcmdMomentItem.add(item);
        }
        // The false argument makes tag 1 optional, so a stream lacking it does not fail.
        this.vRcmdMomentItem = (ArrayList) jceInputStream.read(cache_vRcmdMomentItem, 1, false);
        if (cache_mpMomId2InsertTime == null) {
            cache_mpMomId2InsertTime = new HashMap<>();
            cache_mpMomId2InsertTime.put(0L, 0L);
        }
        this.mpMomId2InsertTime = (Map) jceInputStream.read(cache_mpMomId2InsertTime, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null collections are left out. For example, a response with only the list set encodes
        // just tag 1.
        if (this.vRcmdMomentItem != null) {
            jceOutputStream.write(this.vRcmdMomentItem, 1);
        }
        if (this.mpMomId2InsertTime != null) {
            jceOutputStream.write(this.mpMomId2InsertTime, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vRcmdMomentItem, "vRcmdMomentItem");
        jceDisplayer.display(this.mpMomId2InsertTime, "mpMomId2InsertTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal.
        if (o == null || GetRealTimeRcmdMomentRsp.class != o.getClass()) {
            return false;
        }
        GetRealTimeRcmdMomentRsp other = (GetRealTimeRcmdMomentRsp) o;
        return JceUtil.equals(this.vRcmdMomentItem, other.vRcmdMomentItem) && JceUtil.equals(this.mpMomId2InsertTime, other.mpMomId2InsertTime);
    }

    public int hashCode() {
        // Combines the two field hashes in the same order equals checks them, keeping equal
        // objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRcmdMomentItem), JceUtil.hashCode(this.mpMomId2InsertTime)});
    }

    /**
     * Decodes the byte array written by writeToParcel through readFrom, so the parcel format
     * follows the JCE tags above.
     */
    public static final Creator<GetRealTimeRcmdMomentRsp> CREATOR = new Creator<GetRealTimeRcmdMomentRsp>() {
        @Override
        public GetRealTimeRcmdMomentRsp createFromParcel(Parcel in) {
            byte[] bis = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bis);
            GetRealTimeRcmdMomentRsp rsp = new GetRealTimeRcmdMomentRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetRealTimeRcmdMomentRsp[] newArray(int size) {
            return new GetRealTimeRcmdMomentRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRealTimeRcmdMomentRsp";
    }
}
