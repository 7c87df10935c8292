/*
 * Describes a request with nine tagged fields, including a nested UserId and ExtCommonRequest,
 * serialized through JCE and passed across processes as a Parcelable byte array. readFrom decodes
 * tags 0 through 8 in order and uses two static prototype objects to tell the stream which struct
 * types to build for the nested fields at tags 0 and 3. writeTo emits the same tags in the same
 * order and drops null objects and strings. equals, hashCode and display all walk the fields in
 * that same tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetProfileExtListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Inverse of writeToParcel: reads the one byte array and decodes it through readFrom into a
     * new instance.
     */
    public static final Parcelable.Creator<GetProfileExtListReq> CREATOR = new Parcelable.Creator<GetProfileExtListReq>() {
        @Override // android.os.Parcelable.Creator
        public GetProfileExtListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetProfileExtListReq getProfileExtListReq = new GetProfileExtListReq();
            getProfileExtListReq.readFrom(jceInputStream);
            return getProfileExtListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetProfileExtListReq[] newArray(int size) {
            return new GetProfileExtListReq[size];
        }
    };
    /**
     * Static prototypes, shared by all instances and created lazily on the first readFrom, give
     * the decoder a concrete type for tags 3 and 0.
     */
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    @Nullable
    public String extExperienceCode = "";
    public int gameId = 0;
    public int gameType = 0;
    /**
     * Starts at 1 instead of 0, so a fresh instance decoding a message that lacks tag 7 reports 1
     * here.
     */
    public int iScreenType = 1;
    public int iSourceType = 0;
    @Nullable
    public ExtCommonRequest request = null;
    public long signChannel = 0;
    @Nullable
    public UserId tId = null;
    public long uid = 0;

    public GetProfileExtListReq() {
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.extExperienceCode, "extExperienceCode");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.gameType, "gameType");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.signChannel, "signChannel");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.iSourceType, "iSourceType");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass results rejects subclasses, so only exact instances of this class can
        // be equal.
        if (obj == null || GetProfileExtListReq.class != obj.getClass()) {
            return false;
        }
        GetProfileExtListReq getProfileExtListReq = (GetProfileExtListReq) obj;
        return JceUtil.equals(this.tId, getProfileExtListReq.tId) && JceUtil.equals(this.uid, getProfileExtListReq.uid) && JceUtil.equals(this.extExperienceCode, getProfileExtListReq.extExperienceCode) && JceUtil.equals(this.request, getProfileExtListReq.request) && JceUtil.equals(this.gameType, getProfileExtListReq.gameType) && JceUtil.equals(this.gameId, getProfileExtListReq.gameId) && JceUtil.equals(this.signChannel, getProfileExtListReq.signChannel) && JceUtil.equals(this.iScreenType, getProfileExtListReq.iScreenType) && JceUtil.equals(this.iSourceType, getProfileExtListReq.iSourceType);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetProfileExtListReq";
    }

    @Override
    public int hashCode() {
        // Mixes each field's JceUtil hash in tag order through Arrays.hashCode, so it agrees with
        // equals, which compares the same nine fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.extExperienceCode), JceUtil.hashCode(this.request), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.signChannel), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iSourceType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared prototype lazily; tId receives the object that the read returns.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Primitive reads pass the field's current value as the fallback, so absent optional tags
        // keep defaults such as iScreenType = 1.
        this.uid = jceInputStream.read(this.uid, 1, false);
        this.extExperienceCode = jceInputStream.readString(2, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 3, false);
        this.gameType = jceInputStream.read(this.gameType, 4, false);
        this.gameId = jceInputStream.read(this.gameId, 5, false);
        this.signChannel = jceInputStream.read(this.signChannel, 6, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 7, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Nested structs and strings are written only when non-null; leaving one out creates a gap
        // in the tag sequence, which readFrom tolerates because every read is optional.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.uid, 1);
        String extExperienceCode = this.extExperienceCode;
        if (extExperienceCode != null) {
            jceOutputStream.write(extExperienceCode, 2);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 3);
        }
        // Primitives are always written, even when they equal their defaults.
        jceOutputStream.write(this.gameType, 4);
        jceOutputStream.write(this.gameId, 5);
        jceOutputStream.write(this.signChannel, 6);
        jceOutputStream.write(this.iScreenType, 7);
        jceOutputStream.write(this.iSourceType, 8);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct first, then stores it as one length-prefixed byte array;
        // createFromParcel depends on that exact shape.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns each argument as given; nulls are allowed and simply suppress that tag in writeTo.
     */
    public GetProfileExtListReq(UserId tId, long uid, String extExperienceCode, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType) {
        this.tId = tId;
        this.uid = uid;
        this.extExperienceCode = extExperienceCode;
        this.request = request;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
        this.iScreenType = iScreenType;
        this.iSourceType = iSourceType;
    }

    public String className() {
        return "HUYA.GetProfileExtListReq";
    }
}
