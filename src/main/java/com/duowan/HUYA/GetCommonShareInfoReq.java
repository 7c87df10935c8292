/*
 * Request record carrying a user id, a content type number, a content id string, a list of
 * platform numbers and a string parameter map, under JCE tags 0 through 4. writeTo omits null
 * object fields, and readFrom reads every tag as optional. The list, the map and the user id are
 * decoded against static templates that all instances share. Parcel support serializes through
 * writeTo into one byte array, and CREATOR rebuilds the record through readFrom, so both paths
 * depend on the same tag numbering.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> The class GetCommonShareInfoReq. </p>
 **/
public class GetCommonShareInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    public int iContentType;
    @Nullable
    public String sContentId;
    @Nullable
    public ArrayList<Integer> vPlatform;
    @Nullable
    public Map<String, String> mExeParam;
    

    /**
     * sContentId defaults to the empty string, so a default instance still writes tag 2, while the
     * null tId, vPlatform and mExeParam are skipped. A default instance therefore emits tags 1 and
     * 2 only.
     */
    public GetCommonShareInfoReq() {
        tId = null;
        iContentType = 0;
        sContentId = "";
        vPlatform = null;
        mExeParam = null;
    }

    public GetCommonShareInfoReq(@Nullable UserId tId, int iContentType, @Nullable String sContentId, @Nullable ArrayList<Integer> vPlatform, @Nullable Map<String, String> mExeParam) {
        this.tId = tId;
        this.iContentType = iContentType;
        this.sContentId = sContentId;
        this.vPlatform = vPlatform;
        this.mExeParam = mExeParam;
    }

    /**
     * Shallow copy: the UserId, the list and the map are shared with the original.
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
        _os.display(this.iContentType, "iContentType");
        _os.display(this.sContentId, "sContentId");
        _os.display(this.vPlatform, "vPlatform");
        _os.display(this.mExeParam, "mExeParam");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class _class = o.getClass();
        // Exact class comparison, so subclass instances never compare equal.
        if (_class != GetCommonShareInfoReq.class) return false;
        @NonNull GetCommonShareInfoReq _o = (GetCommonShareInfoReq) o;
        
        if(!JceUtil.equals(this.tId, _o.tId)) return false;
        if(!JceUtil.equals(this.iContentType, _o.iContentType)) return false;
        if(!JceUtil.equals(this.sContentId, _o.sContentId)) return false;
        if(!JceUtil.equals(this.vPlatform, _o.vPlatform)) return false;
        if(!JceUtil.equals(this.mExeParam, _o.mExeParam)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Five slots matching the five fields equals compares, keeping hashCode consistent with
        // equals.
        @NonNull int[] _value = new int[5];
        
        _value[0] = JceUtil.hashCode(this.tId);
        _value[1] = JceUtil.hashCode(this.iContentType);
        _value[2] = JceUtil.hashCode(this.sContentId);
        _value[3] = JceUtil.hashCode(this.vPlatform);
        _value[4] = JceUtil.hashCode(this.mExeParam);

        return Arrays.hashCode(_value);
    }

    @SuppressWarnings("unchecked") 
    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is created once, on the first readFrom by any instance, and tag 0 is
        // decoded against it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iContentType = _is.read(iContentType, 1, false);
        this.sContentId = _is.readString(2, false);
        // The platform list template holds one Integer 0 so the reader knows the element type for
        // tag 3. It is built only on first use.
        if (cache_vPlatform == null) {
            cache_vPlatform = new ArrayList<>();
            cache_vPlatform.add(0);
        }
        this.vPlatform = _is.read(cache_vPlatform, 3, false);
        // The parameter map template is seeded with one empty-string pair as the key and value
        // sample for tag 4.
        if (cache_mExeParam == null) {
            cache_mExeParam = new HashMap<>();
            cache_mExeParam.put("", "");
        }
        this.mExeParam = _is.read(cache_mExeParam, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // iContentType is the only field written unconditionally; every other field is checked for
        // null first.
        _os.write(this.iContentType, 1);
        if (this.sContentId != null) {
            _os.write(this.sContentId, 2);
        }
        if (this.vPlatform != null) {
            _os.write(this.vPlatform, 3);
        }
        if (this.mExeParam != null) {
            _os.write(this.mExeParam, 4);
        }
    }

    @Nullable
    public String className() {
        return "HUYA.GetCommonShareInfoReq";
    }
    @Nullable
    public String fullClassName() {
        return "com.duowan.HUYA.GetCommonShareInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries just the JCE bytes from writeTo, so the parcel layout changes
        // whenever the tags do.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetCommonShareInfoReq> CREATOR = new Creator<GetCommonShareInfoReq>() {

        @Override
        public GetCommonShareInfoReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            GetCommonShareInfoReq bean = new GetCommonShareInfoReq();
            bean.readFrom(_is);
            return bean;
        }

        @Override
        public GetCommonShareInfoReq[] newArray(int size) {
            return new GetCommonShareInfoReq[size];
        }
    };

    /**
     * Static templates used only while decoding. They are public, shared by every instance, and
     * null until the first readFrom.
     */
    @Nullable
    public static UserId cache_tId;
    @Nullable
    public static ArrayList<Integer> cache_vPlatform;
    @Nullable
    public static Map<String, String> cache_mExeParam;
}
