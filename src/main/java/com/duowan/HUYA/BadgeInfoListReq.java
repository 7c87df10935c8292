/*
 * Carries a request for a badge list as a JCE struct that can also be passed through an Android
 * Parcel. writeTo encodes the user id, target uid and type under tags 0, 1 and 2, and readFrom
 * decodes the same tags, so the two methods must keep the same numbering. Parcel transport reuses
 * that encoding: writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds a
 * fresh instance by feeding them back through readFrom. readFrom lazily fills a static UserId
 * template that all instances share.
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

// 请求徽章列表
public class BadgeInfoListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype handed to the stream so it knows which struct type to decode for tag 0. It
     * is built on the first readFrom and then reused by every instance.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;

    public long lToUid = 0;

    public int iType = 0;

    public BadgeInfoListReq() {
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned, so
        // callers must be ready for a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lToUid, "lToUid");
        displayer.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BadgeInfoListReq.class != o.getClass()) {
            return false;
        } else {
            BadgeInfoListReq req = (BadgeInfoListReq) o;
            // Compares fields in tag order and stops at the first mismatch. The same three fields
            // feed hashCode, which keeps equals and hashCode consistent.
            return !JceUtil.equals(this.tUserId, req.tUserId) ? false : (!JceUtil.equals(this.lToUid, req.lToUid) ? false : JceUtil.equals(this.iType, req.iType));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lToUid), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // The false argument marks each tag as optional, and the current field value is passed in
        // the default position.
        this.tUserId = stream.read(cache_tUserId, 0, false);
        this.lToUid = stream.read(this.lToUid, 1, false);
        this.iType = stream.read(this.iType, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null user id is left out of the stream entirely, so tag 0 may be absent and readFrom
        // has to treat it as optional.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lToUid, 1);
        stream.write(this.iType, 2);
    }

    public String className() {
        return "HUYA.BadgeInfoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeInfoListReq";
    }

    public BadgeInfoListReq(UserId tUserId, long lToUid, int iType) {
        this.tUserId = tUserId;
        this.lToUid = lToUid;
        this.iType = iType;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct travels as one JCE-encoded byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<BadgeInfoListReq> CREATOR = new Creator<BadgeInfoListReq>() {
        public BadgeInfoListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BadgeInfoListReq req = new BadgeInfoListReq();
            req.readFrom(stream);
            return req;
        }

        public BadgeInfoListReq[] newArray(int size) {
            return new BadgeInfoListReq[size];
        }
    };
}
