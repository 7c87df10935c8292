/*
 * Models a balance query request as a JCE struct holding a user identity, a common request header,
 * an external id, an app id and a pid. writeTo and readFrom agree on tags 0, 1, 3, 4 and 5. Tag 2
 * is not used, so the tag numbers are not a plain field index, and both methods must keep the same
 * numbers as the peer that reads them. The Parcelable methods carry the same JCE encoding as one
 * byte array. Static templates shared by the class guide the decoding of the two nested structs.
 */
package com.duowan.MidExtOpenCoinPay;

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

public class QueryUserBalanceReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    /**
     * extUuid is declared before appId and is encoded under tag 3, with appId under tag 4; the
     * tag, not the declaration order, fixes each field's place in the stream.
     */
    @Nullable
    public String extUuid = "";
    @Nullable
    public String appId = "";
    /**
     * pid is a primitive, so writeTo emits tag 5 every time, with 0 by default.
     */
    public long pid = 0L;

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public QueryUserBalanceReq() {
    }

    public QueryUserBalanceReq(UserId tId, ExtCommonRequest request, String extUuid, String appId, long pid) {
        this.tId = tId;
        this.request = request;
        this.extUuid = extUuid;
        this.appId = appId;
        this.pid = pid;
    }


    /**
     * Writes the five fields with their labels into _os at the given indentation level, for debug
     * text only.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display((JceStruct)this.request, "request");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.appId, "appId");
        _ds.display(this.pid, "pid");
    }


    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || QueryUserBalanceReq.class != o.getClass()) {
            return false;
        } else {
            QueryUserBalanceReq other = (QueryUserBalanceReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.pid, other.pid);
        }
    }

    /**
     * Combines the five fields that equals compares, so two requests that are equal also hash
     * alike.
     */
    public int hashCode() {
        final int[] hashData = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(request),
                JceUtil.hashCode(extUuid),
                JceUtil.hashCode(appId),
                JceUtil.hashCode(pid),
        };
        return Arrays.hashCode(hashData);
    }

    /**
     * Decodes tags 0, 1, 3, 4 and 5 in the order writeTo emits them; the nested struct types come
     * from the static templates, which are created on first use.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = (UserId)(_is.read((JceStruct)cache_tId, 0, false));
        if(cache_request == null) {
            cache_request = new ExtCommonRequest();
        }

        this.request = (ExtCommonRequest)(_is.read((JceStruct)cache_request, 1, false));
        this.extUuid = _is.readString(3, false);
        this.appId = _is.readString(4, false);
        // The current pid is passed in to give read the value's type along with a fallback value.
        this.pid = _is.read(this.pid, 5, false);
    }


    /**
     * Skips null members: for example, with extUuid and appId both null only tags 0, 1 and 5 are
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }

        if(this.request != null) {
            _os.write((JceStruct)this.request, 1);
        }

        if(this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }

        if(this.appId != null) {
            _os.write(this.appId, 4);
        }

        _os.write(this.pid, 5);
    }

    /**
     * Shared decode templates, created by the first readFrom call on any instance.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;

    public String className() {
        return "MidExtOpenCoinPay.QueryUserBalanceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.QueryUserBalanceReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the full JCE encoding from writeTo as one byte array, which the CREATOR below decodes
     * again.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<QueryUserBalanceReq> CREATOR = new Parcelable.Creator<QueryUserBalanceReq>() {
        public QueryUserBalanceReq[] newArray(int size) {
            return new QueryUserBalanceReq[size];
        }

        // Reads back the byte array from writeToParcel and decodes it through readFrom into a new
        // default instance.
        public QueryUserBalanceReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            QueryUserBalanceReq result = new QueryUserBalanceReq();
            result.readFrom(jceIn);
            return result;
        }
    };
}
