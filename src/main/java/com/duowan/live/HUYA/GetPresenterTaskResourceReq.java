/*
 * Holds a single UserId under JCE tag 0, giving it serialization, value equality and a printable
 * form. writeTo emits the id only when it is non-null and readFrom treats tag 0 as optional, so a
 * default instance encodes to no fields and input lacking the tag is still read.
 */
package com.duowan.live.HUYA;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterTaskResourceReq extends JceStruct implements Cloneable {

    /**
     * Static prototype giving readFrom the struct type to decode; built once on first use and
     * shared by every instance.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetPresenterTaskResourceReq() {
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
     * Only an object of exactly this class can be equal, and then only when the two ids compare
     * equal through JceUtil; hashCode hashes the same field.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (null != paramObject) {
            Class localClass = paramObject.getClass();
            if (GetPresenterTaskResourceReq.class == localClass) {
                GetPresenterTaskResourceReq localGetPresenterTaskResourceReq = (GetPresenterTaskResourceReq) paramObject;

                return JceUtil.equals(this.tId, localGetPresenterTaskResourceReq.tId);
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

    public GetPresenterTaskResourceReq(UserId paramUserId) {
        this.setTId(paramUserId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTaskResourceReq";
    }

    public String className() {
        return "HUYA.GetPresenterTaskResourceReq";
    }
}
