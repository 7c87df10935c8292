/*
 * Holds a badge list response as a JCE struct that can also be passed through an Android Parcel.
 * Four fields map to tags 0 to 3: the BadgeInfo list, lUsingBadgeId, lUid and iUsingBadgeType.
 * writeTo and readFrom must use the same tag numbers for the data to round-trip. Parcel transport
 * reuses the JCE encoding as a single byte array, and CREATOR decodes it into a new instance.
 * readFrom relies on a static template list that is built lazily and shared by all instances.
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

public class BadgeInfoListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list holding one BadgeInfo element, passed to the stream to describe the element
     * type when tag 0 is decoded. The decoded list is assigned to vBadgeInfo, not stored here.
     */
    public static ArrayList<BadgeInfo> cache_vBadgeInfo;
    @Nullable
    public ArrayList<BadgeInfo> vBadgeInfo = null;

    public long lUsingBadgeId = 0;

    public long lUid = 0;

    public int iUsingBadgeType = 0;

    public BadgeInfoListRsp() {
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            // A refused clone yields null rather than an exception.
            return o;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vBadgeInfo, "vBadgeInfo");
        displayer.display(this.lUsingBadgeId, "lUsingBadgeId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iUsingBadgeType, "iUsingBadgeType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BadgeInfoListRsp.class != o.getClass()) {
            return false;
        } else {
            BadgeInfoListRsp rsp = (BadgeInfoListRsp)o;
            // Returns false at the first differing field, checked in tag order. The list is
            // compared as a whole through JceUtil.equals rather than element by element here.
            return !JceUtil.equals(this.vBadgeInfo, rsp.vBadgeInfo) ? false : (!JceUtil.equals(this.lUsingBadgeId, rsp.lUsingBadgeId) ? false : (!JceUtil.equals(this.lUid, rsp.lUid) ? false : JceUtil.equals(this.iUsingBadgeType, rsp.iUsingBadgeType)));
        }
    }

    public int hashCode() {
        // Combines the four per-field hashes with Arrays.hashCode, so two instances that pass
        // equals produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBadgeInfo), JceUtil.hashCode(this.lUsingBadgeId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iUsingBadgeType)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_vBadgeInfo == null) {
            cache_vBadgeInfo = new ArrayList<>();
            // The BadgeInfo added to the template acts as the element prototype for the list read
            // below.
            BadgeInfo info = new BadgeInfo();
            cache_vBadgeInfo.add(info);
        }

        // The result comes back untyped and is cast to a raw ArrayList. Every tag is optional, and
        // the current field value is passed as the default.
        this.vBadgeInfo = (ArrayList) stream.read(cache_vBadgeInfo, 0, false);
        this.lUsingBadgeId = stream.read(this.lUsingBadgeId, 1, false);
        this.lUid = stream.read(this.lUid, 2, false);
        this.iUsingBadgeType = stream.read(this.iUsingBadgeType, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null list is omitted, so tag 0 is absent from the output. An empty, non-null list is
        // still written.
        if (this.vBadgeInfo != null) {
            stream.write(this.vBadgeInfo, 0);
        }

        stream.write(this.lUsingBadgeId, 1);
        stream.write(this.lUid, 2);
        stream.write(this.iUsingBadgeType, 3);
    }

    public String className() {
        return "HUYA.BadgeInfoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeInfoListRsp";
    }

    public BadgeInfoListRsp(ArrayList<BadgeInfo> vBadgeInfo, long lUsingBadgeId, long lUid, int iUsingBadgeType) {
        this.vBadgeInfo = vBadgeInfo;
        this.lUsingBadgeId = lUsingBadgeId;
        this.lUid = lUid;
        this.iUsingBadgeType = iUsingBadgeType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<BadgeInfoListRsp> CREATOR = new Creator<BadgeInfoListRsp>() {
        // Reverses writeToParcel. It reads the single byte array, wraps it in a stream and decodes
        // it into a new instance whose fields start at null and 0.
        public BadgeInfoListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BadgeInfoListRsp rsp = new BadgeInfoListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public BadgeInfoListRsp[] newArray(int size) {
            return new BadgeInfoListRsp[size];
        }
    };


}
