/*
 * Carries a six-field request (a UserId, two strings, a long, an int and an ExtCommonRequest) and
 * converts it between JCE binary form and Android Parcels. writeTo and readFrom agree on tags 0 to
 * 5 in declaration order, so a tag change must be made in both. The Parcel path wraps the JCE
 * path: writeToParcel stores the bytes from writeTo as one array, and CREATOR feeds that array
 * back through readFrom on a new instance. readFrom creates the static cache_tId and cache_request
 * prototypes on first use, and every instance shares them.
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

import java.util.Arrays;

public class GetJWTReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * appId and extUuid start as empty strings rather than null. A default-built request therefore
     * still writes tags 1 and 2, and only an explicit null drops them from the output.
     */
    @Nullable
    public String appId = "";

    @Nullable
    public String extUuid = "";

    public long pid = 0L;

    public int roomId = 0;

    @Nullable
    public ExtCommonRequest request = null;

    public GetJWTReq() {
    }

    public GetJWTReq(UserId tId, String appId, String extUuid, long pid, int roomId, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.roomId = roomId;
        this.request = request;
    }

    public String className() {
        return "MidExtAuth.GetJWTReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTReq";
    }

    /**
     * Object and string fields are written only when non-null, while pid (tag 3) and roomId (tag
     * 4) are always written. For example, a default instance with only pid set to 7 still emits
     * tags 1, 2, 3 and 4, with tags 1 and 2 as empty strings and tag 4 as 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.appId) {
            _os.write(this.appId, 1);
        }

        if (null != this.extUuid) {
            _os.write(this.extUuid, 2);
        }

        _os.write(this.pid, 3);

        _os.write(this.roomId, 4);

        if (null != this.request) {
            _os.write(this.request, 5);
        }
    }

    /**
     * Every tag is read with the required flag false. The pid and roomId reads pass the current
     * field values as fallbacks. readString gets no fallback, so its result for a missing tag is
     * decided by JceInputStream. The prototypes for tags 0 and 5 are built once and reused by all
     * later reads in any instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.appId = _is.readString(1, false);

        this.extUuid = _is.readString(2, false);

        this.pid = _is.read(this.pid, 3, false);

        this.roomId = _is.read(this.roomId, 4, false);

        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.request, "request");
    }

    /**
     * Compares all six fields in tag order through JceUtil and requires exactly this class.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != GetJWTReq.class) {
            return false;
        }
        GetJWTReq _t = (GetJWTReq)_o;
        return (JceUtil.equals(this.tId, _t.tId))
                && (JceUtil.equals(this.appId, _t.appId))
                && (JceUtil.equals(this.extUuid, _t.extUuid))
                && (JceUtil.equals(this.pid, _t.pid))
                && (JceUtil.equals(this.roomId, _t.roomId))
                && (JceUtil.equals(this.request, _t.request));
    }

    /**
     * Feeds the six per-field JceUtil hashes, in tag order, into Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.appId),
                JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.pid),
                JceUtil.hashCode(this.roomId),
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

    /**
     * Type prototypes for decoding tags 0 and 5. They are static, so one pair serves every
     * instance that calls readFrom.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom into a fresh
     * request.
     */
    public static final Creator<GetJWTReq> CREATOR = new Creator<GetJWTReq>() {
        @Override
        public GetJWTReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.warp(bytes);
            GetJWTReq response = new GetJWTReq();
            response.readFrom(ds);
            return response;
        }

        @Override
        public GetJWTReq[] newArray(int size) {
            return new GetJWTReq[size];
        }
    };


    /**
     * Encodes through writeTo and writes the result as a single byte array. flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
