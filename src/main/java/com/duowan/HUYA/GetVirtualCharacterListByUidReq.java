/*
 * Paged request carrying a UserId at tag 0 and an int page number at tag 1, in JCE encoding. Both
 * constructors and readFrom set the fields through setTId and setIPage, and the getters read them
 * back. writeTo skips a null tId but always writes iPage, and readFrom reads the tags in the same
 * order. The Parcelable methods wrap that encoding in a byte array.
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
 * 获取虚拟人信息 列表 by uid
 */
public class GetVirtualCharacterListByUidReq extends JceStruct implements Cloneable,Parcelable {

    /**
     * UserId sample created on the first readFrom and shared by all instances. It only tells the
     * reader what type tag 0 holds.
     */
    public static UserId cache_tId;
    public static final Creator<GetVirtualCharacterListByUidReq> CREATOR = new Creator<GetVirtualCharacterListByUidReq>() {
        @Override
        public GetVirtualCharacterListByUidReq createFromParcel(Parcel source) {
            // Expects the single byte array that writeToParcel wrote, and decodes the JCE bytes
            // with readFrom on a new request.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualCharacterListByUidReq req = new GetVirtualCharacterListByUidReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetVirtualCharacterListByUidReq[] newArray(int size) {
            return new GetVirtualCharacterListByUidReq[size];
        }
    };

    /* 用户id */
    public UserId tId = null;

    /* 分页 */
    public int iPage = 0;

    /**
     * Default request has no user id and page 0, which encodes as tag 1 alone.
     */
    public GetVirtualCharacterListByUidReq() {
        setTId(null);
        setIPage(this.iPage);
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
        return "HUYA.GetVirtualCharacterListByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualCharacterListByUidReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(iPage, "iPage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetVirtualCharacterListByUidReq.class != o.getClass()) return false;
        GetVirtualCharacterListByUidReq other = (GetVirtualCharacterListByUidReq)o;
        // iPage is part of equality, so requests for different pages of the same user are not
        // equal.
        return (JceUtil.equals(tId, other.tId))
                &&  (JceUtil.equals(iPage, other.iPage))
                ;
    }

    public int getIPage() {
        return this.iPage;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Combines the tId and iPage hashes in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iPage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current iPage is the default for tag 1. It is read after tag 0 to match the order
        // used by writeTo.
        setIPage(_is.read(this.iPage, 1, false));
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

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        // iPage is written even when it is 0, so the reader always receives an explicit page
        // number.
        _os.write(this.iPage, 1);
    }

    public GetVirtualCharacterListByUidReq(UserId tId, int iPage) {
        setTId(tId);
        setIPage(iPage);
    }

}
