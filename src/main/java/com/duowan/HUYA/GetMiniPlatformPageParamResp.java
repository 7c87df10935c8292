/*
 * Response to the mini platform page parameter query, carrying an int status at tag 0, a message
 * string at tag 1 and a string-to-string parameter map at tag 2. Like its request, it routes all
 * assignments through setters, encodes with writeTo and decodes with readFrom. It parcels that
 * encoding as a single byte array. The static cache_params map exists only as a decoding template,
 * so the stream knows the key and value types.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetMiniPlatformPageParamResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Always encoded, even at its default 0, because an int can never be null.
     */
    public int status = 0;
    public String msg = "";
    /**
     * Starts null, so a freshly built response writes no tag 2 until a map is set.
     */
    public Map<String, String> params = null;


    /**
     * Calls each setter with the current default, leaving status at 0, msg empty and params null.
     */
    public GetMiniPlatformPageParamResp() {
        this.setStatus(0);
        this.setMsg(this.msg);
        this.setParams(this.params);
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.status, "status");
        jd.display(this.msg, "msg");
        jd.display(this.params, "params");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (GetMiniPlatformPageParamResp.class != o.getClass())
            return false;

        GetMiniPlatformPageParamResp t = (GetMiniPlatformPageParamResp) o;
        // Status is compared through JceUtil like the object fields, and all three fields must
        // match for a true result.
        return JceUtil.equals(this.status, t.status) && JceUtil.equals(this.msg, t.msg) && JceUtil.equals(this.params,
                t.params);
    }

    @Override
    public int hashCode() {
        // With field hashes 1, 2 and 3, Arrays.hashCode gives ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.params)});
    }

    public String getMsg() {
        return this.msg;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Template map holding one empty-string key mapped to an empty-string value; because of type
     * erasure the stream needs that sample entry to choose String for both key and value.
     */
    public static Map<String, String> cache_params;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current status is passed in together with tag 0, and the false flag marks the tag as
        // not required.
        this.setStatus(_is.read(this.status, 0, false));

        this.setMsg(_is.readString(1, false));

        // Built only once, on the first decode, and then shared by all instances.
        if (null == cache_params) {
            cache_params = new HashMap<String, String>();
            String tmpinner = "";
            cache_params.put(tmpinner, tmpinner);
        }
        this.setParams(_is.read(cache_params, 2, false));
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No null check here, unlike msg and params below, because the primitive always has a
        // value.
        _os.write(this.status, 0);

        if (null != this.msg) {
            _os.write(this.msg, 1);
        }

        if (null != this.params) {
            _os.write(this.params, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        byte[] bytes = bos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMiniPlatformPageParamResp(int status, String msg, Map<String, String> params) {
        this.setStatus(status);
        this.setMsg(msg);
        this.setParams(params);
    }

    public String className() {
        return "OpenLiveLink.GetMiniPlatformPageParamResp";
    }

    public String fullClassName() {
        return "com.duowan.OpenLiveLink.GetMiniPlatformPageParamResp";
    }

    public static final Creator<GetMiniPlatformPageParamResp> CREATOR =
            new Creator<GetMiniPlatformPageParamResp>() {
                @Override
                public GetMiniPlatformPageParamResp createFromParcel(Parcel parcel) {
                    // Mirror of writeToParcel: unwrap the byte array, then decode it into a new
                    // default instance.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream bis = new JceInputStream();
                    bis.warp(bytes);
                    GetMiniPlatformPageParamResp in = new GetMiniPlatformPageParamResp();
                    in.readFrom(bis);
                    return in;
                }

                @Override
                public GetMiniPlatformPageParamResp[] newArray(int size) {
                    return new GetMiniPlatformPageParamResp[size];
                }
            };
}
