/*
 * Request record holding a user id, a pid, game, request and location type numbers, and a string
 * map, encoded to JCE tags 0 through 5 in declaration order. writeTo and readFrom must agree on
 * the tag for each field. writeTo skips the two object fields when they are null but always writes
 * the four numbers. Parcel support serializes through writeTo into one byte array, and CREATOR
 * rebuilds the record through readFrom. Decoding relies on the static cache_ fields as templates
 * that every instance shares.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> The class GetCommonReturnRecListReq. </p>
 **/
public class GetCommonReturnRecListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    public long lReturnPid;
    public int iGameId;
    public int iReqType;
    @Nullable
    public Map<String, String> mpExtInfo;
    public int iLocationType;
    

    /**
     * tId and mpExtInfo start null, unlike the number fields, so writeTo on a default instance
     * emits only tags 1, 2, 3 and 5.
     */
    public GetCommonReturnRecListReq() {
        tId = null;
        lReturnPid = 0;
        iGameId = 0;
        iReqType = 0;
        mpExtInfo = null;
        iLocationType = 0;
    }

    public GetCommonReturnRecListReq(@Nullable UserId tId, long lReturnPid, int iGameId, int iReqType, @Nullable Map<String, String> mpExtInfo, int iLocationType) {
        this.tId = tId;
        this.lReturnPid = lReturnPid;
        this.iGameId = iGameId;
        this.iReqType = iReqType;
        this.mpExtInfo = mpExtInfo;
        this.iLocationType = iLocationType;
    }

    /**
     * Shallow copy: the clone shares the same UserId and map objects as the original, so a change
     * to the map through either one shows in both.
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

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        @NonNull JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lReturnPid, "lReturnPid");
        _os.display(this.iGameId, "iGameId");
        _os.display(this.iReqType, "iReqType");
        _os.display(this.mpExtInfo, "mpExtInfo");
        _os.display(this.iLocationType, "iLocationType");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class _class = o.getClass();
        // An exact class match is required, so subclasses never compare equal.
        if (_class != GetCommonReturnRecListReq.class) return false;
        @NonNull GetCommonReturnRecListReq _o = (GetCommonReturnRecListReq) o;
        
        if(!JceUtil.equals(this.tId, _o.tId)) return false;
        if(!JceUtil.equals(this.lReturnPid, _o.lReturnPid)) return false;
        if(!JceUtil.equals(this.iGameId, _o.iGameId)) return false;
        if(!JceUtil.equals(this.iReqType, _o.iReqType)) return false;
        if(!JceUtil.equals(this.mpExtInfo, _o.mpExtInfo)) return false;
        if(!JceUtil.equals(this.iLocationType, _o.iLocationType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order equals compares them, so equal objects produce
        // equal arrays and therefore equal hashes.
        @NonNull int[] _value = new int[6];
        
        _value[0] = JceUtil.hashCode(this.tId);
        _value[1] = JceUtil.hashCode(this.lReturnPid);
        _value[2] = JceUtil.hashCode(this.iGameId);
        _value[3] = JceUtil.hashCode(this.iReqType);
        _value[4] = JceUtil.hashCode(this.mpExtInfo);
        _value[5] = JceUtil.hashCode(this.iLocationType);

        return Arrays.hashCode(_value);
    }

    @SuppressWarnings("unchecked") 
    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is created on the first readFrom of any instance and kept in a
        // static field; tag 0 is decoded against it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lReturnPid = _is.read(lReturnPid, 1, false);
        this.iGameId = _is.read(iGameId, 2, false);
        this.iReqType = _is.read(iReqType, 3, false);
        // The map template is seeded with one empty-string pair, giving the reader key and value
        // samples for tag 4. Like cache_tId, it is built only once and then reused by every
        // instance.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 4, false);
        this.iLocationType = _is.read(iLocationType, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the encoding rather than written. readFrom reads
        // every tag with the optional flag, so a missing tag 0 or 4 is allowed.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // The numeric fields have no null state and are always written, so a zero value still
        // appears on the wire.
        _os.write(this.lReturnPid, 1);
        _os.write(this.iGameId, 2);
        _os.write(this.iReqType, 3);
        if (this.mpExtInfo != null) {
            _os.write(this.mpExtInfo, 4);
        }
        _os.write(this.iLocationType, 5);
    }

    @Nullable
    public String className() {
        return "HUYA.GetCommonReturnRecListReq";
    }
    @Nullable
    public String fullClassName() {
        return "com.duowan.HUYA.GetCommonReturnRecListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo, so any change to tags or field order there also changes the
        // parcel layout that createFromParcel expects.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetCommonReturnRecListReq> CREATOR = new Creator<GetCommonReturnRecListReq>() {

        @Override
        public GetCommonReturnRecListReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            GetCommonReturnRecListReq bean = new GetCommonReturnRecListReq();
            bean.readFrom(_is);
            return bean;
        }

        @Override
        public GetCommonReturnRecListReq[] newArray(int size) {
            return new GetCommonReturnRecListReq[size];
        }
    };

    /**
     * Static, public decoding templates shared by all instances. They stay null until the first
     * readFrom call fills them.
     */
    @Nullable
    public static UserId cache_tId;
    @Nullable
    public static Map<String, String> cache_mpExtInfo;
}
