/*
 * Describes a live share info request: a UserId, an action string, a presenter uid, a platform
 * code and iWapPreloading, at JCE tags 0 to 4 in that order. writeTo and readFrom must keep the
 * same tag for each field. The Parcelable path encodes through writeTo into a byte array, and the
 * CREATOR rebuilds the object through readFrom. The static cache_tId is a UserId template that all
 * instances share, created lazily on the first read.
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

public class GetMLiveShareInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * Starts as an empty string rather than null, so a request built with the default constructor
     * still writes tag 1.
     */
    @Nullable
    public String sAction = "";

    public long lPresenterUid = 0;

    public int iPlatform = 0;

    public int iWapPreloading = 0;

    public GetMLiveShareInfoReq() {
    }

    /**
     * Object.clone copies the fields shallowly, so the clone and the original share the same tId
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.iPlatform, "iPlatform");
        jceDisplayer.display(this.iWapPreloading, "iWapPreloading");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (GetMLiveShareInfoReq.class == cls) {
                GetMLiveShareInfoReq req = (GetMLiveShareInfoReq) obj;
                // All five fields must match. The primitive fields also go through JceUtil.equals,
                // so this method and hashCode cover the same five fields.
                if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sAction, req.sAction) && JceUtil.equals(this.lPresenterUid, req.lPresenterUid) && JceUtil.equals(this.iPlatform, req.iPlatform) && JceUtil.equals(this.iWapPreloading, req.iWapPreloading)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the per-field hashes in field order with Arrays.hashCode, so two requests that
        // are equal under equals also produce the same hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.sAction)), Integer.valueOf(JceUtil.hashCode(this.lPresenterUid)), Integer.valueOf(JceUtil.hashCode(this.iPlatform)), Integer.valueOf(JceUtil.hashCode(this.iWapPreloading))});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The tags read here, 0 to 4, must match the ones writeTo uses. Otherwise a field would be
     * decoded into the wrong member.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sAction = jceInputStream.readString(1, false);
        // The current field value is passed as the default, so an absent tag 2 leaves
        // lPresenterUid as it was, which is 0 on a fresh instance.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 2, false);
        this.iPlatform = jceInputStream.read(this.iPlatform, 3, false);
        this.iWapPreloading = jceInputStream.read(this.iWapPreloading, 4, false);
    }

    /**
     * The object fields are written only when they are non-null. The three primitive fields are
     * always written, so every encoded request carries tags 2, 3 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
        jceOutputStream.write(this.lPresenterUid, 2);
        jceOutputStream.write(this.iPlatform, 3);
        jceOutputStream.write(this.iWapPreloading, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Reads the byte array that writeToParcel stored, wraps it in a JceInputStream and decodes a
     * new instance through readFrom.
     */
    public static final Parcelable.Creator<com.duowan.HUYA.GetMLiveShareInfoReq> CREATOR = new Parcelable.Creator<com.duowan.HUYA.GetMLiveShareInfoReq>() {
        public com.duowan.HUYA.GetMLiveShareInfoReq createFromParcel(final Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            com.duowan.HUYA.GetMLiveShareInfoReq jceStruct = new com.duowan.HUYA.GetMLiveShareInfoReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public com.duowan.HUYA.GetMLiveShareInfoReq[] newArray(int size) {
            return new com.duowan.HUYA.GetMLiveShareInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.GetMLiveShareInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMLiveShareInfoReq";
    }

    /**
     * Stores the arguments as given. A null tId or sAction is accepted, and writeTo simply leaves
     * out the matching tag.
     */
    public GetMLiveShareInfoReq(UserId tId, String sAction, long lPresenterUid, int iPlatform, int iWapPreloading) {
        this.tId = tId;
        this.sAction = sAction;
        this.lPresenterUid = lPresenterUid;
        this.iPlatform = iPlatform;
        this.iWapPreloading = iWapPreloading;
    }

    /**
     * A template UserId that readFrom hands to the stream. It is shared by every instance and is
     * not request data.
     */
    public static UserId cache_tId;

}
