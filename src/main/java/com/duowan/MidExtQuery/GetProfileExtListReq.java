/*
 * Carries a request of seventeen fields: a user id struct, numeric ids and flags, strings, a
 * nested request struct and a string-to-string map. writeTo emits each field under a fixed tag
 * from 0 to 16 and skips object fields that are null. readFrom reads the same tags back, so both
 * methods must keep each field on the same tag. Android parcelling wraps this binary form:
 * writeToParcel stores the encoded bytes as one array, and CREATOR decodes them into a new
 * instance. readFrom uses static prototype objects that are shared by all instances and built the
 * first time any instance decodes.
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

public class GetProfileExtListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0, written only when non-null; on decode it is replaced by whatever the stream yields
     * for tag 0.
     */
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
     * Defaults to 1, not 0. readFrom passes the current value as the fallback, so decoding a
     * message that lacks tag 7 into a fresh instance leaves it at 1.
     */
    public int iScreenType = 1;

    public int iSourceType = 0;

    /**
     * Tag 9, encoded as a string-to-string map and left out of the output entirely when null.
     */
    @Nullable
    public Map<String, String> customParam = null;

    @Nullable
    public String extActivityVersion = "";

    public int liveImmersion = 0;

    public int liveAccompany = 0;

    @Nullable
    public String extUuid = "";

    @Nullable
    public String encryptType = "";

    @Nullable
    public String liveMode = "";

    @Nullable
    public String liveSubMode = "";






    /**
     * Leaves every field at its declared default; CREATOR builds instances this way before calling
     * readFrom.
     */
    public GetProfileExtListReq() {
    }



    /**
     * Assigns all seventeen fields as given; the map and nested structs are stored by reference.
     */
    public GetProfileExtListReq(UserId tId, long uid, String extExperienceCode, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType, Map<String, String> customParam, String extActivityVersion, int liveImmersion, int liveAccompany, String extUuid, String encryptType, String liveMode, String liveSubMode) {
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
        this.encryptType = encryptType;
        this.liveMode = liveMode;
        this.liveSubMode = liveSubMode;
    }




    /**
     * Compares all seventeen fields through JceUtil.equals. The exact-class check means an
     * instance of a subclass never equals one of this class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetProfileExtListReq.class != o.getClass()) {
            return false;
        }
        GetProfileExtListReq that = (GetProfileExtListReq) o;
        return JceUtil.equals(tId, that.tId) &&
                JceUtil.equals(uid, that.uid) &&
                JceUtil.equals(extExperienceCode, that.extExperienceCode) &&
                JceUtil.equals(request, that.request) &&
                JceUtil.equals(gameType, that.gameType) &&
                JceUtil.equals(gameId, that.gameId) &&
                JceUtil.equals(signChannel, that.signChannel) &&
                JceUtil.equals(iScreenType, that.iScreenType) &&
                JceUtil.equals(iSourceType, that.iSourceType) &&
                JceUtil.equals(customParam, that.customParam) &&
                JceUtil.equals(extActivityVersion, that.extActivityVersion) &&
                JceUtil.equals(liveImmersion, that.liveImmersion) &&
                JceUtil.equals(liveAccompany, that.liveAccompany) &&
                JceUtil.equals(extUuid, that.extUuid) &&
                JceUtil.equals(encryptType, that.encryptType) &&
                JceUtil.equals(liveMode, that.liveMode) &&
                JceUtil.equals(liveSubMode, that.liveSubMode);
    }



    @Override
    public int hashCode() {
        // Combines per-field JceUtil hashes over the same fields that equals compares, so equal
        // objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(uid), JceUtil.hashCode(extExperienceCode), JceUtil.hashCode(request), JceUtil.hashCode(gameType), JceUtil.hashCode(gameId), JceUtil.hashCode(signChannel), JceUtil.hashCode(iScreenType), JceUtil.hashCode(iSourceType), JceUtil.hashCode(customParam), JceUtil.hashCode(extActivityVersion), JceUtil.hashCode(liveImmersion), JceUtil.hashCode(liveAccompany), JceUtil.hashCode(extUuid), JceUtil.hashCode(encryptType), JceUtil.hashCode(liveMode), JceUtil.hashCode(liveSubMode)});
    }




    /**
     * Primitive fields are always written; string, struct and map fields only when non-null. For
     * example, a null extExperienceCode means tag 2 is absent and the reader falls back for it.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(uid, 1);
        if (extExperienceCode != null) {
            _os.write(extExperienceCode, 2);
        }
        if (request != null) {
            _os.write(request, 3);
        }
        _os.write(gameType, 4);
        _os.write(gameId, 5);
        _os.write(signChannel, 6);
        _os.write(iScreenType, 7);
        _os.write(iSourceType, 8);
        if (customParam != null) {
            _os.write(customParam, 9);
        }
        if (extActivityVersion != null) {
            _os.write(extActivityVersion, 10);
        }
        _os.write(liveImmersion, 11);
        _os.write(liveAccompany, 12);
        if (extUuid != null) {
            _os.write(extUuid, 13);
        }
        if (encryptType != null) {
            _os.write(encryptType, 14);
        }
        if (liveMode != null) {
            _os.write(liveMode, 15);
        }
        if (liveSubMode != null) {
            _os.write(liveSubMode, 16);
        }
    }



    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(uid, "uid");
        _ds.display(extExperienceCode, "extExperienceCode");
        _ds.display(request, "request");
        _ds.display(gameType, "gameType");
        _ds.display(gameId, "gameId");
        _ds.display(signChannel, "signChannel");
        _ds.display(iScreenType, "iScreenType");
        _ds.display(iSourceType, "iSourceType");
        _ds.display(customParam, "customParam");
        _ds.display(extActivityVersion, "extActivityVersion");
        _ds.display(liveImmersion, "liveImmersion");
        _ds.display(liveAccompany, "liveAccompany");
        _ds.display(extUuid, "extUuid");
        _ds.display(encryptType, "encryptType");
        _ds.display(liveMode, "liveMode");
        _ds.display(liveSubMode, "liveSubMode");
    }



    /**
     * Each read passes false, so a missing tag does not fail the decode. Primitive reads return
     * the value passed in when their tag is absent, which keeps a fresh instance's declared
     * defaults.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype tells the stream which type to build for tag 0. It is static, created once
        // and reused by every later decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        uid = _is.read(uid, 1, false);
        extExperienceCode = _is.readString(2, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        request = (ExtCommonRequest) _is.read(cache_request, 3, false);
        gameType = _is.read(gameType, 4, false);
        gameId = _is.read(gameId, 5, false);
        signChannel = _is.read(signChannel, 6, false);
        iScreenType = _is.read(iScreenType, 7, false);
        iSourceType = _is.read(iSourceType, 8, false);
        if (cache_customParam == null) {
            cache_customParam = new HashMap<String, String>();
            // This single placeholder entry only gives the reader the key and value types of the
            // map; it is not part of the decoded data.
            cache_customParam.put("", "");
        }
        customParam = (Map<String, String>) _is.read(cache_customParam, 9, false);
        extActivityVersion = _is.readString(10, false);
        liveImmersion = _is.read(liveImmersion, 11, false);
        liveAccompany = _is.read(liveAccompany, 12, false);
        extUuid = _is.readString(13, false);
        encryptType = _is.readString(14, false);
        liveMode = _is.readString(15, false);
        liveSubMode = _is.readString(16, false);
    }



    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }


    /**
     * Prototypes shared by readFrom across all instances; each stays null until the first decode
     * that needs it.
     */
    public static UserId cache_tId;

    public static Map<String,String> cache_customParam;

    public static ExtCommonRequest cache_request;



    /**
     * Writes the whole struct into the parcel as one JCE byte array, so flags play no part and the
     * reader must read it back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }



    /**
     * Reverses writeToParcel. It reads the byte array, wraps it in a JceInputStream and decodes
     * into a fresh instance, so tags missing from the bytes keep the constructor defaults.
     */
    public static final Creator<GetProfileExtListReq> CREATOR = new Creator<GetProfileExtListReq>() {
        @Override
        public GetProfileExtListReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetProfileExtListReq req = new GetProfileExtListReq();
            req.readFrom(_is);
            return req;
        }



        @Override
        public GetProfileExtListReq[] newArray(int size) {
            return new GetProfileExtListReq[size];
        }
    };



    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Yields MidExtQuery.GetProfileExtListReq, the name without the leading Java package segments
     * that fullClassName includes.
     */
    public String className() {
        return "MidExtQuery.".concat("GetProfileExtListReq");
    }



    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtListReq";
    }
}
