/*
 * Carries a request made of a UserId, a list of extUuid strings and an ExtCommonRequest, and
 * converts it between JCE bytes and Android Parcels. writeTo emits tags 0, 1 and 2 only for
 * non-null fields, and readFrom reads the same tags as not required. The Parcel path wraps the JCE
 * path: the struct is written as one byte array, and CREATOR decodes it with readFrom. readFrom
 * builds three static prototypes on first use that tell the stream which types to decode, and all
 * instances share them.
 */
package com.duowan.MidExtAuth;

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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取用户已授权扩展应用列表请求
 */
public class GetUserExtAuthorizeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * Defaults to null, so a default-built request omits tag 1 entirely. An empty list is still
     * written as tag 1.
     */
    @Nullable
    public ArrayList<String> extUuids = null;

    @Nullable
    public ExtCommonRequest request = null;

    public GetUserExtAuthorizeReq() {
    }

    public GetUserExtAuthorizeReq(UserId tId, ArrayList<String> extUuids, ExtCommonRequest request) {
        this.tId = tId;
        this.extUuids = extUuids;
        this.request = request;
    }

    public String className() {
        return "MidExtAuth.GetUserExtAuthorizeReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetUserExtAuthorizeReq";
    }

    /**
     * All three fields are optional. A request with every field null writes nothing at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.extUuids) {
            _os.write(this.extUuids, 1);
        }

        if (null != this.request) {
            _os.write(this.request, 2);
        }
    }

    /**
     * Each prototype is built on the first call only, then reused by every later read in any
     * instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 0, false);

        // The list gets one element so the stream has a sample of the element type. Generic types
        // are erased at run time, so an empty list would give it none.
        if (null == cache_extUuids) {
            cache_extUuids = new ArrayList<>();
            String emptyUuid = "";
            cache_extUuids.add(emptyUuid);
        }
        // The raw cast skips any generic check, so the element type comes only from the
        // prototype's sample.
        this.extUuids = (ArrayList) _is.read(cache_extUuids, 1, false);

        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest) _is.read(cache_request, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.extUuids, "extUuids");
        _ds.display(this.request, "request");
    }

    /**
     * Compares tId, extUuids and request in tag order and requires exactly this class. List
     * comparison is left to JceUtil.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != GetUserExtAuthorizeReq.class) {
            return false;
        }
        GetUserExtAuthorizeReq _t = (GetUserExtAuthorizeReq)_o;
        return (JceUtil.equals(this.tId, _t.tId))
                && (JceUtil.equals(this.extUuids, _t.extUuids))
                && (JceUtil.equals(this.request, _t.request));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.extUuids),
                JceUtil.hashCode(this.request)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed, leaving null as the result.
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return _o;
    }

    public static UserId cache_tId;
    /**
     * Shared one-element sample list. Changing its contents changes the element template used by
     * every later readFrom.
     */
    public static ArrayList<String> cache_extUuids;
    public static ExtCommonRequest cache_request;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the byte array from writeToParcel and decodes it on a new instance.
     */
    public static final Creator<GetUserExtAuthorizeReq> CREATOR = new Creator<GetUserExtAuthorizeReq>() {
        @Override
        public GetUserExtAuthorizeReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.warp(bytes);
            GetUserExtAuthorizeReq response = new GetUserExtAuthorizeReq();
            response.readFrom(ds);
            return response;
        }

        @Override
        public GetUserExtAuthorizeReq[] newArray(int size) {
            return new GetUserExtAuthorizeReq[size];
        }
    };


    /**
     * Encodes through writeTo into one byte array, the only item CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
