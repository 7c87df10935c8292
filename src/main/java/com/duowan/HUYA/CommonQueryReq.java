/*
 * Groups a UserId, an ExtCommonRequest, four strings and a long into one message for the
 * com.duowan.taf.jce tagged stream, with tags 0 to 6 in field order. writeTo and readFrom define
 * the layout. Nested structs are read against the static templates cache_tId and cache_request,
 * which are created on the first readFrom and then shared by all instances. equals, hashCode and
 * display cover all seven fields. The Parcelable methods carry the same encoding as one byte
 * array, rebuilt through readFrom.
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

/**
 * 通用协议请求
 */
public class CommonQueryReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;

    /**
     * Nullable like tId. writeTo omits tag 1 when this is null.
     */
    @Nullable
    public ExtCommonRequest request = null;

    /**
     * 应用ID
     */
    @Nullable
    public String appId = "";

    @Nullable
    public String extUuid = "";

    /**
     * The only field writeTo always emits, at tag 4. A zero pid is still written.
     */
    public long pid = 0L;

    /**
     * 函数类型
     */
    @Nullable
    public String functionType = "";

    /**
     * json 字符串
     */
    @Nullable
    public String paramJson = "";

    public CommonQueryReq() {
    }

    /**
     * Assigns every argument unchecked, including null references, which writeTo then leaves out
     * of the stream.
     */
    public CommonQueryReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, String functionType, String paramJson) {
        this.tId = tId;
        this.request = request;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.functionType = functionType;
        this.paramJson = paramJson;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CommonQueryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonQueryReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.request, "request");
        _os.display(this.appId, "appId");
        _os.display(this.extUuid, "extUuid");
        _os.display(this.pid, "pid");
        _os.display(this.functionType, "functionType");
        _os.display(this.paramJson, "paramJson");
    }

    /**
     * Needs an object of exactly this class. All seven fields, the long pid included, are compared
     * through JceUtil.equals in declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> tc = o.getClass();
        if (CommonQueryReq.class != tc) {
            return false;
        }

        final CommonQueryReq that = (CommonQueryReq) o;
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(request, that.request) && JceUtil.equals(appId, that.appId) && JceUtil.equals(extUuid, that.extUuid) && JceUtil.equals(pid, that.pid) && JceUtil.equals(functionType, that.functionType) && JceUtil.equals(paramJson, that.paramJson);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(request), JceUtil.hashCode(appId), JceUtil.hashCode(extUuid), JceUtil.hashCode(pid), JceUtil.hashCode(functionType), JceUtil.hashCode(paramJson)});
    }

    /**
     * Reads tags 0 to 6 in order, all not required. tId and request take whatever read returns
     * when given the shared templates.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Each template is created once and kept in a static field, so later reads from any
        // instance reuse the same object.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 1, false);

        this.appId = _is.readString(2, false);

        this.extUuid = _is.readString(3, false);

        this.pid = _is.read(this.pid, 4, false);

        this.functionType = _is.readString(5, false);

        this.paramJson = _is.readString(6, false);
    }

    /**
     * Every reference field is written only when non-null, while pid is written unconditionally.
     * Empty strings still produce their tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.request) {
            _os.write(this.request, 1);
        }
        if (null != this.appId) {
            _os.write(this.appId, 2);
        }
        if (null != this.extUuid) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.pid, 4);
        if (null != this.functionType) {
            _os.write(this.functionType, 5);
        }
        if (null != this.paramJson) {
            _os.write(this.paramJson, 6);
        }
    }

    /**
     * Shared template for tag 0, null until the first readFrom runs.
     */
    public static UserId cache_tId;

    public static ExtCommonRequest cache_request;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the writeTo output in the parcel as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads that byte array back, wraps it in a JceInputStream, and lets readFrom populate a
     * freshly built request.
     */
    public static final Creator<CommonQueryReq> CREATOR = new Creator<CommonQueryReq>() {
        @Override
        public CommonQueryReq createFromParcel(Parcel source) {
            byte[] _buff = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            CommonQueryReq jceStruct = new CommonQueryReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public CommonQueryReq[] newArray(int size) {
            return new CommonQueryReq[size];
        }
    };
}
