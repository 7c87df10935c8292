/*
 * Request message carrying a single UserId, encoded as optional JCE tag 0. Both constructors and
 * readFrom assign tId through setTId, and getTId returns it. writeTo skips the field when it is
 * null and readFrom restores it. The Parcelable methods wrap the same encoding in a byte array.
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

/**
 * 获取虚拟人信息请求 by uid
 */
public class GetVirtualCharacterByUidReq extends JceStruct implements Cloneable,Parcelable {

    /**
     * UserId sample shared across instances and created on the first readFrom. It is passed to the
     * reader to fix the type decoded at tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetVirtualCharacterByUidReq> CREATOR = new Creator<GetVirtualCharacterByUidReq>() {
        @Override
        public GetVirtualCharacterByUidReq createFromParcel(Parcel source) {
            // Rebuilds the request from the byte array that writeToParcel stored, by running
            // readFrom on a fresh instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualCharacterByUidReq req = new GetVirtualCharacterByUidReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetVirtualCharacterByUidReq[] newArray(int size) {
            return new GetVirtualCharacterByUidReq[size];
        }
    };

    /* 用户id */
    public UserId tId = null;

    public GetVirtualCharacterByUidReq() {
        // Starts with no user id, so writeTo emits no fields until one is set.
        setTId(null);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {}
        return o;
    }

    public String className() {
        return "HUYA.GetVirtualCharacterByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualCharacterByUidReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetVirtualCharacterByUidReq.class != o.getClass()) return false;
        GetVirtualCharacterByUidReq other = (GetVirtualCharacterByUidReq)o;
        return (JceUtil.equals(tId, other.tId))
                ;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Optional read: tId is replaced with whatever the stream yields for tag 0.
        setTId(_is.read(cache_tId, 0, false));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is the only field, so when it is null the encoded output carries no fields at all.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
    }

    public GetVirtualCharacterByUidReq(UserId tId) {
        setTId(tId);
    }

}
