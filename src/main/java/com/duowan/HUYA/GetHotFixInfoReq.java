/*
 * Holds five tagged fields and converts them to and from the JCE binary encoding: a UserId, a
 * string, an int and two string-keyed maps, bound to tags 0 to 4. writeTo and readFrom must use
 * the same tag for each field. display, equals and hashCode walk the same five fields in the same
 * order. Android Parcel support reuses the JCE encoding: writeToParcel stores the encoded bytes,
 * and CREATOR decodes them through readFrom. The static cache_ fields are prototypes shared by
 * every instance that tell the reader which element types to build.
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

public class GetHotFixInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    @Nullable
    public String sMd5;
    public int iFixType;
    @Nullable
    public Map<String, String> mpVariable;
    @Nullable
    public Map<String, Integer> mpVariableType;
    /**
     * These are created lazily on the first readFrom call and then reused by every instance. They
     * only describe the types to decode.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mpVariable;
    public static Map<String, Integer> cache_mpVariableType;

    /**
     * sMd5 starts as an empty string rather than null. A freshly built object passed to writeTo
     * therefore still emits tag 1 and tag 2, while tId and both maps, being null, are left out.
     */
    public GetHotFixInfoReq() {
        this.tId = null;
        this.sMd5 = "";
        this.iFixType = 0;
        this.mpVariable = null;
        this.mpVariableType = null;
    }

    /**
     * Defaults are assigned first and then replaced by the arguments, so the object holds exactly
     * what was passed, nulls included. A null argument makes writeTo skip that field's tag.
     */
    public GetHotFixInfoReq(UserId tId, String sMd5, int iFixType, Map<String, String> mpVariable, Map<String, Integer> mpVariableType) {
        this.tId = null;
        this.sMd5 = "";
        this.iFixType = 0;
        this.mpVariable = null;
        this.mpVariableType = null;
        this.tId = tId;
        this.sMd5 = sMd5;
        this.iFixType = iFixType;
        this.mpVariable = mpVariable;
        this.mpVariableType = mpVariableType;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are read in tag order 0 to 4, and every read passes false, so a tag missing from the
     * stream does not raise an error.
     */
    public void readFrom(JceInputStream _os) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _os.read(cache_tId, 0, false);
        this.sMd5 = _os.readString(1, false);
        // The current iFixType is passed in as the value kept when tag 2 is missing.
        this.iFixType = _os.read(this.iFixType, 2, false);
        if (null == cache_mpVariable) {
            // This one-entry map, with a string key and a string value, is the prototype from
            // which the reader learns the map's key and value types.
            cache_mpVariable = new HashMap();
            cache_mpVariable.put("", "");
        }
        this.mpVariable = (Map) _os.read(cache_mpVariable, 3, false);
        if (null == cache_mpVariableType) {
            cache_mpVariableType = new HashMap();
            cache_mpVariableType.put("", Integer.valueOf(0));
        }
        this.mpVariableType = (Map) _os.read(cache_mpVariableType, 4, false);
    }

    /**
     * Null reference fields are omitted instead of written, while iFixType at tag 2 is always
     * written. A reader of the output sees only the tags present here.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 1);
        }
        _os.write(this.iFixType, 2);
        if (this.mpVariable != null) {
            _os.write(this.mpVariable, 3);
        }
        if (this.mpVariableType != null) {
            _os.write(this.mpVariableType, 4);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.iFixType, "iFixType");
        _ds.display(this.mpVariable, "mpVariable");
        _ds.display(this.mpVariableType, "mpVariableType");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || GetHotFixInfoReq.class != o.getClass()) {
            return false;
        }
        GetHotFixInfoReq t = (GetHotFixInfoReq) o;
        // All five fields must match through JceUtil.equals. These are the same fields hashCode
        // combines, so equal objects hash alike.
        if (!(JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sMd5, t.sMd5) && JceUtil.equals(this.iFixType, t.iFixType) && JceUtil.equals(this.mpVariable, t.mpVariable) && JceUtil.equals(this.mpVariableType, t.mpVariableType))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.iFixType), JceUtil.hashCode(this.mpVariable), JceUtil.hashCode(this.mpVariableType)});
    }

    public String className() {
        return "HUYA.GetHotFixInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHotFixInfoReq";
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flag is ignored. The whole object becomes one byte array, so the Parcel carries the same
     * bytes as the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetHotFixInfoReq> CREATOR = new Creator<GetHotFixInfoReq>() {
        // Decoding starts from a default-constructed object. For example, an absent tag 2 leaves
        // iFixType at the constructor's 0, because readFrom passes the current value as the
        // fallback.
        public GetHotFixInfoReq createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.warp(parcel.createByteArray());
            GetHotFixInfoReq req = new GetHotFixInfoReq();
            req.readFrom(jis);
            return req;
        }

        public GetHotFixInfoReq[] newArray(int size) {
            return new GetHotFixInfoReq[size];
        }
    };
}
