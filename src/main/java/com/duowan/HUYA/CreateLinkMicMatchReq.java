/*
 * Carries a request made of a user id, a numeric id, a match mode and a String-to-String map, and
 * converts it to and from the tagged Jce byte form using tags 0 to 3. writeTo and readFrom assign
 * the same tag to each field, so a change to one must be mirrored in the other. The Parcelable
 * part stores only the bytes produced by writeTo and rebuilds an instance through readFrom. The
 * static prototype fields are shared by every instance and filled on the first readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class CreateLinkMicMatchReq
        extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * A primitive, so it has no null state and writeTo always emits it at tag 1.
     */
    public long lPid = 0L;
    @Nullable
    public LinkMicMatchMode tMode = null;
    @Nullable
    public Map<String, String> mpContent = null;

    public CreateLinkMicMatchReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.tMode, "tMode");
        localJceDisplayer.display(this.mpContent, "mpContent");
    }

    /**
     * Compares the same four fields that hashCode uses, so equal objects hash alike; the exact
     * class check makes an instance of a subclass unequal.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (CreateLinkMicMatchReq.class != paramObject.getClass()) {
            return false;
        }
        CreateLinkMicMatchReq localCreateLinkMicMatchReq = (CreateLinkMicMatchReq) paramObject;
        return (JceUtil.equals(this.tId, localCreateLinkMicMatchReq.tId)) && (JceUtil.equals(this.lPid, localCreateLinkMicMatchReq.lPid)) && (JceUtil.equals(this.tMode, localCreateLinkMicMatchReq.tMode)) && (JceUtil.equals(this.mpContent, localCreateLinkMicMatchReq.mpContent));
    }

    /**
     * Arrays.hashCode folds the field hashes in order as 31*(31*(31*(31+a)+b)+c)+d, so reordering
     * the array changes every hash.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[4];
        arrayOfInt[0] = JceUtil.hashCode(this.tId);
        arrayOfInt[1] = JceUtil.hashCode(this.lPid);
        arrayOfInt[2] = JceUtil.hashCode(this.tMode);
        arrayOfInt[3] = JceUtil.hashCode(this.mpContent);
        return Arrays.hashCode(arrayOfInt);
    }

    // Prototype values that tell the stream which types to read; created on first use.
    public static UserId cache_tId;

    public static LinkMicMatchMode cache_tMode;

    public static Map<String, String> cache_mpContent;

    /**
     * Reads the fields in tag order 0 to 3, each passed as not required, and creates each
     * prototype just before the read that needs it.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = paramJceInputStream.read(cache_tId, 0, false);
        this.lPid = paramJceInputStream.read(this.lPid, 1, false);
        if (cache_tMode == null) {
            cache_tMode = new LinkMicMatchMode();
        }
        this.tMode = paramJceInputStream.read(cache_tMode, 2, false);
        // The prototype map gets one String-to-String entry so the stream has a sample key type
        // and value type to decode into.
        if (cache_mpContent == null) {
            cache_mpContent = new HashMap<String, String>();
            cache_mpContent.put("", "");
        }
        this.mpContent = paramJceInputStream.read(cache_mpContent, 3, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // Null reference fields are skipped rather than written, so a reader finds those tags
        // absent.
        if (null != this.tId) {
            paramJceOutputStream.write(this.tId, 0);
        }
        paramJceOutputStream.write(this.lPid, 1);
        if (null != this.tMode) {
            paramJceOutputStream.write(this.tMode, 2);
        }
        if (null != this.mpContent) {
            paramJceOutputStream.write(this.mpContent, 3);
        }
    }

    /**
     * Stores the arguments as given, including the map reference, with no null checks.
     */
    public CreateLinkMicMatchReq(UserId paramUserId, long paramLong, LinkMicMatchMode paramLinkMicMatchMode, Map<String, String> paramMap) {
        this.tId = paramUserId;
        this.lPid = paramLong;
        this.tMode = paramLinkMicMatchMode;
        this.mpContent = paramMap;
    }

    public String className() {
        return "HUYA.CreateLinkMicMatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CreateLinkMicMatchReq";
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel holds a single byte array with the Jce encoding of this object.
     */
    public void writeToParcel(Parcel paramParcel, int flags) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<CreateLinkMicMatchReq> CREATOR = new Creator<CreateLinkMicMatchReq>() {
        // Mirrors writeToParcel: createByteArray reads back the array written there, and readFrom
        // fills a fresh instance from it.
        public CreateLinkMicMatchReq createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            byte[] arrayOfByte = paramParcel.createByteArray();
            localJceInputStream.warp(arrayOfByte);
            CreateLinkMicMatchReq localCreateLinkMicMatchReq = new CreateLinkMicMatchReq();
            localCreateLinkMicMatchReq.readFrom(localJceInputStream);
            return localCreateLinkMicMatchReq;
        }

        public CreateLinkMicMatchReq[] newArray(int paramInt) {
            return new CreateLinkMicMatchReq[paramInt];
        }
    };
}
