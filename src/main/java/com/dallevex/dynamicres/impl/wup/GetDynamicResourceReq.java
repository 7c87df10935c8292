/*
 * Holds a dynamic resource request as a JCE struct with three tagged fields: the user id at tag 0,
 * the project code at tag 1 and the build number at tag 2. writeTo and readFrom encode and decode
 * those tags. The Parcelable methods reuse them by storing the whole JCE encoding as one byte
 * array, so a parcel round trip runs writeTo, then readFrom on a new instance. readFrom passes the
 * shared static cache_tId to the stream for tag 0 and creates it on first use.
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
 * 动态资源接口请求参数
 */
public class GetDynamicResourceReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public String sProjectCode = "";

    public long lBuildNum = 0L;

    /**
     * Calls the setters with the field initializer values, so a new request has tId null,
     * sProjectCode "" and lBuildNum 0.
     */
    public GetDynamicResourceReq() {
        setTId(tId);
        setSProjectCode(sProjectCode);
        setLBuildNum(lBuildNum);
    }

    /**
     * Stores the arguments as given; a null tId or sProjectCode is accepted and later left out by
     * writeTo.
     */
    public GetDynamicResourceReq(UserId tId, String sProjectCode, long lBuildNum) {
        setTId(tId);
        setSProjectCode(sProjectCode);
        setLBuildNum(lBuildNum);
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same UserId
     * instance; null is returned only if CloneNotSupportedException is thrown.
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
        return "com.duowan.HUYA.GetDynamicResourceReq";
    }

    public String className() {
        return "HUYA.GetDynamicResourceReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(sProjectCode, "sProjectCode");
        jd.display(lBuildNum, "lBuildNum");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass never equals a
        // GetDynamicResourceReq.
        if (GetDynamicResourceReq.class != o.getClass()) {
            return false;
        }

        GetDynamicResourceReq t = (GetDynamicResourceReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(sProjectCode, t.sProjectCode))
                && (JceUtil.equals(lBuildNum, t.lBuildNum));
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares, so equal requests get
        // equal hash codes.
        int[] value = new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sProjectCode), JceUtil.hashCode(lBuildNum)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        // The cache is static and shared by every instance; it is created only on the first read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks tags 0, 1 and 2 as not required when decoding.
        setTId(jceis.read(cache_tId, 0, false));

        setSProjectCode(jceis.readString(1, false));

        setLBuildNum(jceis.read(lBuildNum, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceos) {
        // Null fields are skipped, so their tags are absent from the encoding; lBuildNum is a
        // primitive and is always written at tag 2.
        if (null != tId) {
            jceos.write(tId, 0);
        }

        if (null != sProjectCode) {
            jceos.write(sProjectCode, 1);
        }

        jceos.write(lBuildNum, 2);
    }

    /**
     * tId : 用户ID
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * tId : 用户ID
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    /**
     * sProjectCode : 项目编码
     */
    public String getSProjectCode() {
        return sProjectCode;
    }

    /**
     * sProjectCode : 项目编码
     */
    public void setSProjectCode(String sProjectCode) {
        this.sProjectCode = sProjectCode;
    }
    /**
     * lBuildNum : 当前版本信息
     */
    public long getLBuildNum() {
        return lBuildNum;
    }

    /**
     * lBuildNum : 当前版本信息
     */
    public void setLBuildNum(long lBuildNum) {
        this.lBuildNum = lBuildNum;
    }

    // parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries only the JCE bytes, so its layout follows the tags written by
        // writeTo.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetDynamicResourceReq> CREATOR = new Creator<GetDynamicResourceReq>() {
        public GetDynamicResourceReq createFromParcel(Parcel in) {
            // Reverses writeToParcel by reading the byte array, wrapping it in a JCE stream and
            // decoding it into a freshly constructed request.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetDynamicResourceReq things = new GetDynamicResourceReq();

            things.readFrom(jis);
            return things;
        }

        public GetDynamicResourceReq[] newArray(int size) {
            return new GetDynamicResourceReq[size];
        }
    };

    public static UserId cache_tId;
}
