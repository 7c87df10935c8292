/*
 * Identifies a user by a numeric id, four optional strings and an integer token type, and encodes
 * them in JCE under tags 0 to 5. writeTo and readFrom must agree on those tags, because
 * UpdateRewardAdConfigReq embeds this struct under its own tag 11 and decodes it with the same
 * rules. Parceling stores the writeTo bytes as a single byte array, which CREATOR decodes back
 * through readFrom.
 */
package com.duowan.PresenterServer;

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
     * Rebuilds a UserId from a parcel written by writeToParcel: the byte array is wrapped in a
     * JceInputStream and decoded by readFrom into a new default-constructed object.
     */
    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }

        @Override
        public UserId createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserId userId = new UserId();
            userId.readFrom(jceInputStream);
            return userId;
        }
    };
    /**
     * lUid and iTokenType are written on every encode; the four strings default to empty and are
     * each encoded only when non-null.
     */
    public long lUid = 0;
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sToken = "";
    @Nullable
    public String sHuYaUA = "";
    @Nullable
    public String sCookie = "";
    public int iTokenType = 0;

    public UserId() {
    }

    @Override
    public Object clone() {
        // Shallow copy through Object.clone; all fields are primitives or Strings, so the copy
        // shares no state that can be changed in place with the original.
        try {
            return (UserId) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA, String sCookie, int iTokenType) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
        this.sCookie = sCookie;
        this.iTokenType = iTokenType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.sHuYaUA, "sHuYaUA");
        jceDisplayer.display(this.sCookie, "sCookie");
        jceDisplayer.display(this.iTokenType, "iTokenType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserId.class != obj.getClass()) {
            return false;
        }
        UserId userId = (UserId) obj;
        // All six fields must match; the exact-class check above already rules out subclasses.
        return JceUtil.equals(this.lUid, userId.lUid) && JceUtil.equals(this.sGuid, userId.sGuid) && JceUtil.equals(this.sToken, userId.sToken) && JceUtil.equals(this.sHuYaUA, userId.sHuYaUA) && JceUtil.equals(this.sCookie, userId.sCookie) && JceUtil.equals(this.iTokenType, userId.iTokenType);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal ids hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.iTokenType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // lUid and iTokenType keep their current values when tags 0 or 5 are absent, because those
        // values are passed as fallbacks; each string read has no fallback and takes what
        // readString returns for its tag.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sToken = jceInputStream.readString(2, false);
        this.sHuYaUA = jceInputStream.readString(3, false);
        this.sCookie = jceInputStream.readString(4, false);
        this.iTokenType = jceInputStream.read(this.iTokenType, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        // Null strings are skipped one tag at a time; for example, a UserId whose sGuid and
        // sCookie are null but whose sToken and sHuYaUA are set emits tags 0, 2, 3 and 5.
        String sGuid = this.sGuid;
        if (sGuid != null) {
            jceOutputStream.write(sGuid, 1);
        }
        String sToken = this.sToken;
        if (sToken != null) {
            jceOutputStream.write(sToken, 2);
        }
        String sHuYaUA = this.sHuYaUA;
        if (sHuYaUA != null) {
            jceOutputStream.write(sHuYaUA, 3);
        }
        String sCookie = this.sCookie;
        if (sCookie != null) {
            jceOutputStream.write(sCookie, 4);
        }
        jceOutputStream.write(this.iTokenType, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the writeTo encoding as one byte array that CREATOR reads back with
        // createByteArray; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Return fixed strings naming this struct type; className omits the leading com.duowan package
     * part.
     */
    public String fullClassName() {
        return "com.duowan.PresenterServer.UserId";
    }

    public String className() {
        return "PresenterServer.UserId";
    }
}
