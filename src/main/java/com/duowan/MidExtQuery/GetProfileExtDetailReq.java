/*
 * Carries a request's fields as JCE tagged fields 0 to 13: a user id, a request header, numeric
 * game, channel, screen and source values, a String-to-String map of custom parameters and several
 * strings. writeTo emits each field under its fixed tag in ascending order, always writing
 * primitives and writing reference fields only when they are non-null. readFrom reads the same
 * tags back as optional, using static prototypes shared across instances for the struct and map
 * types. Parcel support wraps the JCE bytes in a single byte array, so a round trip through a
 * Parcel goes through writeTo and readFrom.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetProfileExtDetailReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public long uid = 0L;

    @Nullable
    public String extExperienceCode = "";

    @Nullable
    public ExtCommonRequest request = null;

    public int gameType = 0;

    public int gameId = 0;

    public long signChannel = 0L;

    /**
     * Starts at 1, unlike the other int fields, which start at 0; a default-constructed request
     * therefore writes 1 under tag 7.
     */
    public int iScreenType = 1;

    public int iSourceType = 0;

    @Nullable
    public Map<String, String> customParam = null;

    @Nullable
    public String extActivityVersion = "";

    public int liveImmersion = 0;

    public int liveAccompany = 0;

    @Nullable
    public String extUuid = "";

    public GetProfileExtDetailReq() {
    }


    @Override
    public Object clone() {
        // The copy is shallow: the clone shares the tId, request and customParam objects with the
        // original, and null is returned if the superclass call throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.uid, "uid");
        displayer.display(this.extExperienceCode, "extExperienceCode");
        displayer.display(this.request, "request");
        displayer.display(this.gameType, "gameType");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.signChannel, "signChannel");
        displayer.display(this.iScreenType, "iScreenType");
        displayer.display(this.iSourceType, "iSourceType");
        displayer.display(this.customParam, "customParam");
        displayer.display(this.extActivityVersion, "extActivityVersion");
        displayer.display(this.liveImmersion, "liveImmersion");
        displayer.display(this.liveAccompany, "liveAccompany");
        displayer.display(this.extUuid, "extUuid");
    }

    @Override
    public boolean equals(Object pOther) {
        if (this == pOther) {
            return true;
        }
        if (null == pOther) {
            return false;
        }
        // An exact class check, so subclass instances never compare equal to this class.
        if (GetProfileExtDetailReq.class != pOther.getClass()) {
            return false;
        }

        GetProfileExtDetailReq other = (GetProfileExtDetailReq) pOther;
        // Primitive fields also go through JceUtil.equals; all 14 fields must match for the result
        // to be true.
        return true && JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.extExperienceCode, other.extExperienceCode) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.gameType, other.gameType) && JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.signChannel, other.signChannel) && JceUtil.equals(this.iScreenType, other.iScreenType) && JceUtil.equals(this.iSourceType, other.iSourceType) && JceUtil.equals(this.customParam, other.customParam) && JceUtil.equals(this.extActivityVersion, other.extActivityVersion) && JceUtil.equals(this.liveImmersion, other.liveImmersion) && JceUtil.equals(this.liveAccompany, other.liveAccompany) && JceUtil.equals(this.extUuid, other.extUuid);
    }

    @Override
    public int hashCode() {
        // Built from the same 14 fields in the same order as equals, so two equal requests get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.extExperienceCode), JceUtil.hashCode(this.request), JceUtil.hashCode(this.gameType),
                JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.signChannel), JceUtil.hashCode(this.iScreenType),
                JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.customParam), JceUtil.hashCode(this.extActivityVersion),
                JceUtil.hashCode(this.liveImmersion), JceUtil.hashCode(this.liveAccompany), JceUtil.hashCode(this.extUuid)});
    }

    @Override
    public void readFrom(JceInputStream readStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = readStream.read(cache_tId, 0, false);

        // Each primitive read passes the field's current value, which the field keeps when the tag
        // is absent; on a fresh instance that is 0.
        this.uid = readStream.read(this.uid, 1, false);

        this.extExperienceCode = readStream.readString(2, false);

        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = readStream.read(cache_request, 3, false);

        this.gameType = readStream.read(this.gameType, 4, false);

        this.gameId = readStream.read(this.gameId, 5, false);

        this.signChannel = readStream.read(this.signChannel, 6, false);

        // If tag 7 is missing, iScreenType keeps its current value, which is 1 on an instance
        // built by the no-arg constructor.
        this.iScreenType = readStream.read(this.iScreenType, 7, false);

        this.iSourceType = readStream.read(this.iSourceType, 8, false);

        // The prototype map holds one String-to-String entry so the stream knows the key and value
        // types for tag 9; it is built once and shared by every instance.
        if (cache_customParam == null) {
            cache_customParam = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_customParam.put(key, value);
        }
        this.customParam = readStream.read(cache_customParam, 9, false);

        this.extActivityVersion = readStream.readString(10, false);

        this.liveImmersion = readStream.read(this.liveImmersion, 11, false);

        this.liveAccompany = readStream.read(this.liveAccompany, 12, false);

        this.extUuid = readStream.readString(13, false);
    }

    @Override
    public void writeTo(JceOutputStream writeStream) {
        if (null != this.tId) {
            writeStream.write(this.tId, 0);
        }

        // Primitives have no null state, so tags 1, 4 to 8, 11 and 12 are written on every call,
        // even when they hold 0.
        writeStream.write(this.uid, 1);

        // Strings, structs and the map are skipped when null, which leaves their tag out of the
        // output entirely.
        if (null != this.extExperienceCode) {
            writeStream.write(this.extExperienceCode, 2);
        }

        if (null != this.request) {
            writeStream.write(this.request, 3);
        }

        writeStream.write(this.gameType, 4);

        writeStream.write(this.gameId, 5);

        writeStream.write(this.signChannel, 6);

        writeStream.write(this.iScreenType, 7);

        writeStream.write(this.iSourceType, 8);

        if (null != this.customParam) {
            writeStream.write(this.customParam, 9);
        }

        if (null != this.extActivityVersion) {
            writeStream.write(this.extActivityVersion, 10);
        }

        writeStream.write(this.liveImmersion, 11);

        writeStream.write(this.liveAccompany, 12);

        if (null != this.extUuid) {
            writeStream.write(this.extUuid, 13);
        }

    }


    /**
     * Stores the arguments as given, with no null checks; the map reference is assigned directly,
     * so later changes to the passed map show through this request.
     */
    public GetProfileExtDetailReq(UserId tId, long uid, String extExperienceCode, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType, Map<String, String> customParam, String extActivityVersion, int liveImmersion, int liveAccompany, String extUuid) {
        this.tId = tId;
        this.uid = uid;
        this.extExperienceCode = extExperienceCode;
        this.request = request;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
        this.iScreenType = iScreenType;
        this.iSourceType = iSourceType;
        this.customParam = customParam;
        this.extActivityVersion = extActivityVersion;
        this.liveImmersion = liveImmersion;
        this.liveAccompany = liveAccompany;
        this.extUuid = extUuid;
    }

    /**
     * Returns the name without the com.duowan package prefix; fullClassName returns the same name
     * with the prefix.
     */
    public String className() {
        return "MidExtQuery.GetProfileExtDetailReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtDetailReq";
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<GetProfileExtDetailReq> CREATOR = new Creator<GetProfileExtDetailReq>() {
        @Override
        public GetProfileExtDetailReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored; the flags given to
            // writeToParcel do not affect these bytes.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetProfileExtDetailReq tmpResp = new GetProfileExtDetailReq();
            tmpResp.readFrom(jceInputStream);
            return tmpResp;
        }

        @Override
        public GetProfileExtDetailReq[] newArray(int size) {
            return new GetProfileExtDetailReq[size];
        }
    };

    @Override

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    // Prototype values that tell the stream which types to decode.
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    public static Map<String, String> cache_customParam;
}
