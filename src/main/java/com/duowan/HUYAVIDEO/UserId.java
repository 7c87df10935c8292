/*
 * Holds seven identity-related fields and converts them to and from the JCE tagged binary format,
 * with tags 0 to 6 in declaration order. writeTo and readFrom must keep the same tag numbers and
 * types for data to round-trip. For Parcel transport, writeToParcel writes the JCE encoding as one
 * byte array, and CREATOR decodes it with readFrom. equals and hashCode use all seven fields in
 * the same order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; as a primitive it is always encoded, so a zero value is still sent.
     */
    public long lUid = 0L;
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sToken = "";
    @Nullable
    public String sHuYaUA = "";
    @Nullable
    public String sCookie = "";
    public int iTokenType = 0;
    @Nullable
    public String sUserIp = "";

    public UserId() {
    }

    /**
     * The parameter sHuyaUA is stored in the field sHuYaUA; the other arguments go to fields of
     * the same name, without null checks.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuyaUA, String sCookie, int iTokenType, String sUserIp) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuyaUA;
        this.sCookie = sCookie;
        this.iTokenType = iTokenType;
        this.sUserIp = sUserIp;
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.sGuid, "sGuid");
        _os.display(this.sToken, "sToken");
        _os.display(this.sHuYaUA, "sHuYaUA");
        _os.display(this.sCookie, "sCookie");
        _os.display(this.iTokenType, "iTokenType");
        _os.display(this.sUserIp, "sUserIp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UserId.class == o.getClass()) {
            UserId t = (UserId)o;
            return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sGuid, t.sGuid) && JceUtil.equals(this.sToken, t.sToken) && JceUtil.equals(this.sHuYaUA, t.sHuYaUA) && JceUtil.equals(this.sCookie, t.sCookie) && JceUtil.equals(this.iTokenType, t.iTokenType) && JceUtil.equals(this.sUserIp, t.sUserIp);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Builds the hash from the same seven fields, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.sUserIp)});
    }

    /**
     * Unlike the request and response structs, this one has no nested struct, so it needs no
     * static template before reading; every tag is read as optional.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sToken = _is.readString(2, false);
        this.sHuYaUA = _is.readString(3, false);
        this.sCookie = _is.readString(4, false);
        this.iTokenType = _is.read(this.iTokenType, 5, false);
        this.sUserIp = _is.readString(6, false);
    }

    /**
     * lUid and iTokenType are always written; each string field is written only when non-null, so
     * a null string leaves its tag absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }

        if (this.sToken != null) {
            _os.write(this.sToken, 2);
        }

        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 3);
        }

        if (this.sCookie != null) {
            _os.write(this.sCookie, 4);
        }

        _os.write(this.iTokenType, 5);
        if (this.sUserIp != null) {
            _os.write(this.sUserIp, 6);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as a single Parcel byte array; flags are
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        public UserId createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel and rebuilds a new UserId from it
            // through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserId result = new UserId();
            result.readFrom(_is);
            return result;
        }

        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.UserId";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.UserId";
    }
}
