/*
 * Sends a UserId, the strings sMd5 and sVersion, iTemplateType and five further int and long
 * numbers as JCE tags 1 to 9. writeTo emits them in ascending tag order, and readFrom reads the
 * same tags in the same order. The object and string fields are skipped when null, but the
 * primitives are always written. Primitive fields keep their starting values when their tag is
 * absent on decode. The Parcelable methods carry this encoding as one byte array.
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

public class GetPropsListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    /**
     * Starts as an empty string rather than null, so writeTo emits tag 2 unless a caller sets it
     * to null.
     */
    @Nullable
    public String sMd5 = "";
    /**
     * Starts at 64, not 0; because readFrom passes the current value as its default, a decoded
     * object with no tag 3 still holds 64.
     */
    public int iTemplateType = 64;
    @Nullable
    public String sVersion = "";
    public int iAppId = 0;
    public long lPresenterUid = 0;
    public long lSid = 0;
    public long lSubSid = 0;
    public int iGameId = 0;

    public GetPropsListReq() {

    }

    public GetPropsListReq(UserId tUserId, String sMd5, int iTemplateType, String sVersion, int iAppId, long lPresenterUid, long lSid, long lSubSid, int iGameId) {
        this.tUserId = tUserId;
        this.sMd5 = sMd5;
        this.iTemplateType = iTemplateType;
        this.sVersion = sVersion;
        this.iAppId = iAppId;
        this.lPresenterUid = lPresenterUid;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.iGameId = iGameId;
    }

    @Override
    public Object clone() {
        // Returns null when super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.iTemplateType, "iTemplateType");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPropsListReq.class != obj.getClass()) {
            return false;
        }
        GetPropsListReq other = (GetPropsListReq) obj;
        // All nine fields must match, and the first one that differs ends the check.
        return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.sMd5, other.sMd5) && JceUtil.equals(this.iTemplateType, other.iTemplateType) && JceUtil.equals(this.sVersion, other.sVersion) && JceUtil.equals(this.iAppId, other.iAppId) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.lSid, other.lSid) && JceUtil.equals(this.lSubSid, other.lSubSid) && JceUtil.equals(this.iGameId, other.iGameId);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields equals compares, keeping equal objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.iGameId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and shared by every instance as the type template for tag 1.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 1, false);
        // readString takes no default, so whatever it returns for tag 2 replaces sMd5, unlike the
        // primitive reads.
        this.sMd5 = jceInputStream.readString(2, false);
        // For example, with tag 3 absent from the input, iTemplateType stays at the value it held,
        // which is 64 on a fresh object.
        this.iTemplateType = jceInputStream.read(this.iTemplateType, 3, false);
        this.sVersion = jceInputStream.readString(4, false);
        this.iAppId = jceInputStream.read(this.iAppId, 5, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 6, false);
        this.lSid = jceInputStream.read(this.lSid, 7, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 8, false);
        this.iGameId = jceInputStream.read(this.iGameId, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // Object and string fields are written only when non-null; otherwise a reader sees their
        // tags as absent.
        if (userId != null) {
            jceOutputStream.write(userId, 1);
        }
        String md5 = this.sMd5;
        if (md5 != null) {
            jceOutputStream.write(md5, 2);
        }
        // From here on the primitives are written unconditionally, even when they hold 0.
        jceOutputStream.write(this.iTemplateType, 3);
        String version = this.sVersion;
        if (version != null) {
            jceOutputStream.write(version, 4);
        }
        jceOutputStream.write(this.iAppId, 5);
        jceOutputStream.write(this.lPresenterUid, 6);
        jceOutputStream.write(this.lSid, 7);
        jceOutputStream.write(this.lSubSid, 8);
        jceOutputStream.write(this.iGameId, 9);
    }

    public static final Creator<GetPropsListReq> CREATOR = new Creator<GetPropsListReq>() {
        // Rebuilds an instance from the byte array that writeToParcel stored, starting from
        // default field values.
        public GetPropsListReq createFromParcel(Parcel in) {
            byte[] res = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(res);
            GetPropsListReq d = new GetPropsListReq();
            d.readFrom(is);
            return d;
        }

        public GetPropsListReq[] newArray(int size) {
            return new GetPropsListReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetPropsListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPropsListReq";
    }

    public static UserId cache_tUserId;
}
