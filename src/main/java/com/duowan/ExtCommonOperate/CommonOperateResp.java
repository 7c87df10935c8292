/*
 * Carries a generic operation response in the JCE tagged format: a shared response struct under
 * tag 0, the operation type that was called under tag 1, and a JSON result string under tag 2.
 * writeTo and readFrom must agree on these tags. writeToParcel and CREATOR pass the same encoding
 * through an Android Parcel as a single byte array. The static cache_response is shared by all
 * instances as the prototype for reading the nested struct.
 */
package com.duowan.ExtCommonOperate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用操作的返回
 */
public class CommonOperateResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created lazily on the first readFrom and then reused by every later read of tag 0.
     */
    public static ExtCommonResponse cache_response;
    /**
     * 通用回答
     */
    @Nullable
    public ExtCommonResponse response = null;

    /**
     * 调用的操作类型
     */
    @Nullable
    public String functionType = "";

    /**
     * 返回的内容,通过json解析
     */
    @Nullable
    public String responseJson = "";

    public CommonOperateResp() {
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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
        return "ExtCommonOperate.CommonOperateResp";
    }

    public String fullClassName() {
        return "com.duowan.ExtCommonOperate.CommonOperateResp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.response, "response");
        _os.display(this.functionType, "functionType");
        _os.display(this.responseJson, "responseJson");
    }

    /**
     * Requires the exact class, then compares response, functionType and responseJson through
     * JceUtil.equals in that order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else {
            Class clazz = o.getClass();
            if (CommonOperateResp.class != clazz) {
                return false;
            } else {
                CommonOperateResp stc = (CommonOperateResp)o;
                return !JceUtil.equals(this.response, stc.response) ? false : (!JceUtil.equals(this.functionType, stc.functionType) ? false : JceUtil.equals(this.responseJson, stc.responseJson));
            }
        }
    }

    /**
     * Built from the same three fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        int[] _ret = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.functionType), JceUtil.hashCode(this.responseJson)};
        return Arrays.hashCode(_ret);
    }

    /**
     * All three tags are read in order 0 to 2, each with false as the required flag.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        this.functionType = _is.readString(1, false);
        this.responseJson = _is.readString(2, false);
    }

    /**
     * Every field is an object, so any null field is left out; an instance with all three fields
     * null writes no tagged fields at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.functionType) {
            _os.write(this.functionType, 1);
        }

        if (null != this.responseJson) {
            _os.write(this.responseJson, 2);
        }

    }

    public CommonOperateResp(ExtCommonResponse response, String functionType, String responseJson) {
        this.response = response;
        this.functionType = functionType;
        this.responseJson = responseJson;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh stream and writes the result as one byte array; the
     * flag argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CommonOperateResp> CREATOR = new Creator<CommonOperateResp>() {
        // Unwraps the byte array written by writeToParcel and fills a new instance through
        // readFrom.
        public CommonOperateResp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _bais = new JceInputStream();
            _bais.warp(_data);
            CommonOperateResp _op = new CommonOperateResp();
            _op.readFrom(_bais);
            return _op;
        }

        public CommonOperateResp[] newArray(int size) {
            return new CommonOperateResp[size];
        }
    };
}
