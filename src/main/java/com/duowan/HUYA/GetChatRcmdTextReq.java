/*
 * Holds a request of an optional user id and a long id and encodes it in the JCE tagged binary
 * format under tags 0 and 1. The Parcelable methods carry that encoding as one byte array. It has
 * no getters or setters: the constructors and readFrom assign the public fields directly.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 获取聊天推荐消息列表
 * @see com.duowan.taf.jce.JceStruct
 */
public class GetChatRcmdTextReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Marked nullable; writeTo omits tag 0 when it is null.
     */
    @Nullable
    public UserId tId = null;

    public long lMasterUid = 0L;

    /**
     * Created on the first readFrom and shared by every instance as the template for tag 0.
     */
    public static UserId cache_tId;

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lMasterUid, 1);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lMasterUid is the default, so a new instance keeps 0 if tag 1 is missing.
        this.lMasterUid = _is.read(this.lMasterUid, 1, false);
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lMasterUid, "lMasterUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        Class<?> classD = o.getClass();
        // Requires an exact class match, so subclasses never compare equal.
        if (GetChatRcmdTextReq.class != classD) return false;
        GetChatRcmdTextReq mine = (GetChatRcmdTextReq) o;
        if (!com.duowan.taf.jce.JceUtil.equals(this.tId, mine.tId)) return false;
        if (!com.duowan.taf.jce.JceUtil.equals(this.lMasterUid, mine.lMasterUid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(this.tId),
                com.duowan.taf.jce.JceUtil.hashCode(this.lMasterUid)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the clone shares the same tId object.
            o = (GetChatRcmdTextReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Leaves tId null and lMasterUid 0.
     */
    public GetChatRcmdTextReq() {
    }

    public GetChatRcmdTextReq(UserId tId, long lMasterUid) {
        this.tId = tId;
        this.lMasterUid = lMasterUid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The whole encoding becomes one byte array, which CREATOR reads back with createByteArray
        // and decodes via readFrom.
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetChatRcmdTextReq> CREATOR = new Creator<GetChatRcmdTextReq>() {
        public GetChatRcmdTextReq createFromParcel(Parcel in) {
            final byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetChatRcmdTextReq jceStruct= new GetChatRcmdTextReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }
        public GetChatRcmdTextReq[] newArray(int size) {
            return new GetChatRcmdTextReq[size];
        }
    };

    public String className() {
        return "HUYA.GetChatRcmdTextReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetChatRcmdTextReq";
    }
}
