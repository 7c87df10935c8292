/*
 * Holds a single UserId as a JCE struct under tag 0, so it can be serialized, compared and
 * printed. readFrom and writeTo are the two directions of the wire mapping and must keep agreeing
 * on that tag. A fresh instance has a null tId, which writeTo skips, so a default request encodes
 * to no fields; readFrom marks the field optional, so a stream without tag 0 is accepted.
 */
package com.duowan.live.HUYA;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBeautyCamParamReq extends JceStruct implements Cloneable {

    /**
     * Prototype handed to the input stream to tell it which struct type to decode; it is static,
     * created on the first readFrom and then reused by every instance.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetBeautyCamParamReq() {
        this.setTId(this.tId);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }

        return o;
    }

    public void display(StringBuilder localStringBuilder, int paramInt) {
        new JceDisplayer(localStringBuilder, paramInt).display(this.tId, "tId");
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance never matches;
     * hashCode is built from the same single field to stay consistent with this.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (null != paramObject) {
            Class localClass = paramObject.getClass();
            if (GetBeautyCamParamReq.class == localClass) {
                GetBeautyCamParamReq localGetBeautyCamParamReq = (GetBeautyCamParamReq) paramObject;

                return JceUtil.equals(this.tId, localGetBeautyCamParamReq.tId);
            }
        }

        return false;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        if (cache_tId == null) cache_tId = new UserId();
        this.setTId(paramJceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId paramUserId) {
        this.tId = paramUserId;
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tId != null) paramJceOutputStream.write(this.tId, 0);
    }

    public GetBeautyCamParamReq(UserId paramUserId) {
        this.setTId(paramUserId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBeautyCamParamReq";
    }

    public String className() {
        return "HUYA.GetBeautyCamParamReq";
    }
}
