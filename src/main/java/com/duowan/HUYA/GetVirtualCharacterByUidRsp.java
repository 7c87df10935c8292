/*
 * Response message pairing a VirtualCharacterInfo struct at tag 0 with an int flag at tag 1, in
 * JCE encoding. The constructors and readFrom set both fields through setTInfo and setIHasCreate.
 * writeTo and readFrom share the tag order, 0 then 1. A null tInfo is left out on write while the
 * int is always written, and the Parcelable methods carry the same encoded bytes.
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
 * 获取虚拟人信息回包 by uid
 */
public class GetVirtualCharacterByUidRsp extends JceStruct implements Cloneable,Parcelable {

    /**
     * Shared VirtualCharacterInfo sample, made on the first readFrom, that tells the reader which
     * struct type tag 0 holds.
     */
    public static VirtualCharacterInfo cache_tInfo;
    public static final Creator<GetVirtualCharacterByUidRsp> CREATOR = new Creator<GetVirtualCharacterByUidRsp>() {
        @Override
        public GetVirtualCharacterByUidRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualCharacterByUidRsp rsp = new GetVirtualCharacterByUidRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetVirtualCharacterByUidRsp[] newArray(int size) {
            return new GetVirtualCharacterByUidRsp[size];
        }
    };

    /* 虚拟人信息 */
    public VirtualCharacterInfo tInfo = null;

    /* 是否设置过 */
    public int iHasCreate = 0;

    /**
     * Sets tInfo to null and writes the field's own initial value 0 back into iHasCreate. Encoded,
     * this default response is tag 1 with value 0 and nothing else.
     */
    public GetVirtualCharacterByUidRsp() {
        setTInfo(null);
        setIHasCreate(this.iHasCreate);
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
        return "HUYA.GetVirtualCharacterByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualCharacterByUidRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tInfo, "tInfo");
        _os.display(iHasCreate, "iHasCreate");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetVirtualCharacterByUidRsp.class != o.getClass()) return false;
        // The class check is exact, so a subclass instance is never equal to this type.
        GetVirtualCharacterByUidRsp other = (GetVirtualCharacterByUidRsp)o;
        return (JceUtil.equals(tInfo, other.tInfo))
                &&  (JceUtil.equals(iHasCreate, other.iHasCreate))
                ;
    }

    public int getIHasCreate() {
        return this.iHasCreate;
    }

    public VirtualCharacterInfo getTInfo() {
        return this.tInfo;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tInfo), JceUtil.hashCode(iHasCreate)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tInfo) {
            cache_tInfo = new VirtualCharacterInfo();
        }
        // Tag 0 is read before tag 1, matching the order in which writeTo emits them.
        setTInfo(_is.read(cache_tInfo, 0, false));
        // The current iHasCreate is passed as the default value for tag 1.
        setIHasCreate(_is.read(this.iHasCreate, 1, false));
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

    public void setIHasCreate(int iHasCreate) {
        this.iHasCreate = iHasCreate;
    }

    public void setTInfo(VirtualCharacterInfo tInfo) {
        this.tInfo = tInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tInfo goes to tag 0 only when it is set, while iHasCreate goes to tag 1 on every call.
        // The flag therefore reaches the reader even when no info struct is present.
        if (null != this.tInfo) {
            _os.write(tInfo, 0);
        }
        _os.write(this.iHasCreate, 1);
    }

    /**
     * Stores the given struct reference directly; no copy is taken.
     */
    public GetVirtualCharacterByUidRsp(VirtualCharacterInfo tInfo, int iHasCreate) {
        setTInfo(tInfo);
        setIHasCreate(iHasCreate);
    }

}
