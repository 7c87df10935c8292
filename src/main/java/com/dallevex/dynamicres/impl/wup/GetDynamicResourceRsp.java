/*
 * Holds a dynamic resource response as a JCE struct with two string fields, sResource at tag 0 and
 * sMessage at tag 1. writeTo and readFrom encode and decode those tags. The Parcelable methods
 * wrap the same JCE encoding in one byte array. Because of this, a response written to a parcel
 * and read back passes through writeTo and then readFrom on a new instance.
 */
package com.dallevex.dynamicres.impl.wup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 动态资源接口响应结构体
 */
public class GetDynamicResourceRsp extends JceStruct implements Cloneable, Parcelable {
    public String sResource = "";

    public String sMessage = "";

    /**
     * Calls the setters with the field initializer values, so both strings start as "".
     */
    public GetDynamicResourceRsp() {
        setSResource(sResource);
        setSMessage(sMessage);
    }

    /**
     * Stores the arguments as given; a null string is kept and later skipped by writeTo.
     */
    public GetDynamicResourceRsp(String sResource, String sMessage) {
        setSResource(sResource);
        setSMessage(sMessage);
    }

    /**
     * Object.clone makes a shallow copy; null is returned only if CloneNotSupportedException is
     * thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicResourceRsp";
    }

    public String className() {
        return "HUYA.GetDynamicResourceRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sResource, "sResource");
        jd.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison means a subclass instance is never equal to a
        // GetDynamicResourceRsp.
        if (GetDynamicResourceRsp.class != o.getClass()) {
            return false;
        }

        GetDynamicResourceRsp t = (GetDynamicResourceRsp) o;
        return (JceUtil.equals(sResource, t.sResource))
                && (JceUtil.equals(sMessage, t.sMessage));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal responses share a hash code.
        int[] value = new int[]{JceUtil.hashCode(sResource), JceUtil.hashCode(sMessage)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        // Both tags are read as not required (false); the setters store whatever the stream
        // returns.
        setSResource(jceis.readString(0, false));

        setSMessage(jceis.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceos) {
        // A null field is skipped, so its tag is left out of the encoding instead of being written
        // as an empty string.
        if (null != sResource) {
            jceos.write(sResource, 0);
        }

        if (null != sMessage) {
            jceos.write(sMessage, 1);
        }
    }

    /**
     * sResource : 动态资源内容
     */
    public String getSResource() {
        return sResource;
    }

    /**
     * sResource : 动态资源内容
     */
    public void setSResource(String sResource) {
        this.sResource = sResource;
    }
    /**
     * sMessage : 响应消息
     */
    public String getSMessage() {
        return sMessage;
    }

    /**
     * sMessage : 响应消息
     */
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    // parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel payload is the JCE byte array produced by writeTo, so its layout follows tags
        // 0 and 1.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetDynamicResourceRsp> CREATOR = new Creator<GetDynamicResourceRsp>() {
        public GetDynamicResourceRsp createFromParcel(Parcel in) {
            // Reads the byte array back, wraps it in a JCE stream and decodes it into a new
            // default response.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetDynamicResourceRsp things = new GetDynamicResourceRsp();

            things.readFrom(jis);
            return things;
        }

        public GetDynamicResourceRsp[] newArray(int size) {
            return new GetDynamicResourceRsp[size];
        }
    };
}
