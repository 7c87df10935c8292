/*
 * Carries a generic operation request in the JCE tagged binary format: a user id, a shared request
 * header, app and uuid strings, a long pid, an operation type and a JSON parameter string. writeTo
 * and readFrom map each field to a fixed tag from 0 to 6, and both must keep the same tag per
 * field for data to survive a round trip. Android parceling reuses that encoding: writeToParcel
 * stores the writeTo bytes as one byte array, and CREATOR rebuilds an instance by wrapping that
 * array and calling readFrom. The two static cache fields are shared by every instance and serve
 * as read prototypes for the nested structs.
 */
package com.duowan.ExtCommonOperate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用操作的请求
 */
public class CommonOperateReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static prototype handed to the stream when tag 0 is read; it is created lazily on the first
     * readFrom and then shared by all instances.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    /**
     * Plays the same role as cache_tId for the nested request struct under tag 1.
     */
    public static ExtCommonRequest cache_request;
    @Nullable
    public ExtCommonRequest request = null;

    @Nullable
    public String appId = "";

    @Nullable
    public String extUuid = "";

    public long pid = 0L;

    /**
     * 请求的操作类型
     */
    @Nullable
    public String functionType = "";

    /**
     * 请求的参数,解析Json处理
     */
    @Nullable
    public String paramJson = "";

    public CommonOperateReq() {
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "ExtCommonOperate.CommonOperateReq";
    }

    public String fullClassName() {
        return "com.duowan.ExtCommonOperate.CommonOperateReq";
    }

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
     * Requires the exact class, so a subclass instance is never equal; it then compares all seven
     * fields in tag order through JceUtil.equals and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else {
            Class clazz = o.getClass();
            if (CommonOperateReq.class != clazz) {
                return false;
            } else {
                CommonOperateReq stc = (CommonOperateReq)o;
                return !JceUtil.equals(this.tId, stc.tId) ? false : (!JceUtil.equals(this.request, stc.request) ? false : (!JceUtil.equals(this.appId, stc.appId) ? false : (!JceUtil.equals(this.extUuid, stc.extUuid) ? false : (!JceUtil.equals(this.pid, stc.pid) ? false : (!JceUtil.equals(this.functionType, stc.functionType) ? false : JceUtil.equals(this.paramJson, stc.paramJson))))));
            }
        }
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        int[] _ret = new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(request), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.functionType), JceUtil.hashCode(this.paramJson)};
        return Arrays.hashCode(_ret);
    }

    /**
     * Fields are read by tag in order 0 to 6, and each call passes false as the required flag.
     */
    public void readFrom(JceInputStream _is) {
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
        // The current pid is passed in, which also selects the long overload of read.
        this.pid = _is.read(this.pid, 4, false);
        this.functionType = _is.readString(5, false);
        this.paramJson = _is.readString(6, false);
    }

    /**
     * Null object and string fields are left out of the output rather than written, while pid is a
     * primitive and is always written under tag 4; for example, with appId null and pid 5, tag 2
     * is skipped and tag 4 carries 5.
     */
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

    public CommonOperateReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, String functionType, String paramJson) {
        this.tId = tId;
        this.request = request;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.functionType = functionType;
        this.paramJson = paramJson;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is not used; the whole struct goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * createFromParcel must read exactly the one byte array that writeToParcel wrote, since it
     * decodes the struct from that array alone.
     */
    public static final Creator<CommonOperateReq> CREATOR = new Creator<CommonOperateReq>() {
        public CommonOperateReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _bais = new JceInputStream();
            _bais.warp(_data);
            CommonOperateReq _op = new CommonOperateReq();
            _op.readFrom(_bais);
            return _op;
        }

        public CommonOperateReq[] newArray(int size) {
            return new CommonOperateReq[size];
        }
    };
}
