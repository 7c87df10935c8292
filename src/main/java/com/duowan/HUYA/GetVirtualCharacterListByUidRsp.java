/*
 * Paged response holding a list of VirtualCharacterInfo at tag 0, a total count at tag 1 and a
 * more-pages flag at tag 2, encoded as JCE tagged fields. The constructors and readFrom set all
 * three through their setters. writeTo and readFrom use the same tag numbers in the same order. A
 * null list is left out on write while both ints are always written, and parcelling reuses the
 * same bytes through writeToParcel and CREATOR.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取虚拟人信息 列表 回包 by uid
 */
public class GetVirtualCharacterListByUidRsp extends JceStruct implements Cloneable,Parcelable {

    /**
     * Static one-element list built on the first readFrom and shared by all instances. Its element
     * is a sample that tells the reader to decode tag 0 items as VirtualCharacterInfo.
     */
    public static ArrayList<VirtualCharacterInfo> cache_vInfo = null;
    public static final Creator<GetVirtualCharacterListByUidRsp> CREATOR = new Creator<GetVirtualCharacterListByUidRsp>() {
        @Override
        public GetVirtualCharacterListByUidRsp createFromParcel(Parcel source) {
            // The parcel carries one byte array from writeToParcel, and readFrom on a new response
            // turns it back into fields.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualCharacterListByUidRsp rsp = new GetVirtualCharacterListByUidRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetVirtualCharacterListByUidRsp[] newArray(int size) {
            return new GetVirtualCharacterListByUidRsp[size];
        }
    };

    /* 虚拟人信息 */
    public ArrayList<VirtualCharacterInfo> vInfo = null;

    /* 总数 */
    public int iTotalNum = 0;

    /* 是否还有更多 */
    public int iHasMore = 0;

    /**
     * Starts with no list and both counters at 0. Encoded, that is tags 1 and 2 with value 0 and
     * no tag 0.
     */
    public GetVirtualCharacterListByUidRsp() {
        setVInfo(null);
        setITotalNum(this.iTotalNum);
        setIHasMore(this.iHasMore);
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
        return "HUYA.GetVirtualCharacterListByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualCharacterListByUidRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(vInfo, "vInfo");
        _os.display(iTotalNum, "iTotalNum");
        _os.display(iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetVirtualCharacterListByUidRsp.class != o.getClass()) return false;
        GetVirtualCharacterListByUidRsp other = (GetVirtualCharacterListByUidRsp)o;
        // All three fields must match, so two pages with the same items but a different iTotalNum
        // or iHasMore are not equal.
        return (JceUtil.equals(vInfo, other.vInfo))
                &&  (JceUtil.equals(iTotalNum, other.iTotalNum))
                &&  (JceUtil.equals(iHasMore, other.iHasMore))
                ;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public ArrayList<VirtualCharacterInfo> getVInfo() {
        return this.vInfo;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vInfo), JceUtil.hashCode(iTotalNum), JceUtil.hashCode(iHasMore)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vInfo) {
            cache_vInfo = new ArrayList<VirtualCharacterInfo>();
            // The placeholder element is only a type sample; vInfo is set to the list the read
            // returns.
            VirtualCharacterInfo info = new VirtualCharacterInfo();
            cache_vInfo.add(info);
        }
        setVInfo(_is.read(cache_vInfo, 0, false));
        // The counter reads pass the current values as defaults for tags 1 and 2, in the same
        // order writeTo uses.
        setITotalNum(_is.read(this.iTotalNum, 1, false));
        setIHasMore(_is.read(this.iHasMore, 2, false));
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

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    public void setVInfo(ArrayList<VirtualCharacterInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only vInfo is guarded: null drops tag 0, while an empty list passes the check and is
        // written.
        if (null != this.vInfo) {
            _os.write(vInfo, 0);
        }
        // Both counters are written on every call, even when they are 0, so the reader always sees
        // tags 1 and 2.
        _os.write(this.iTotalNum, 1);
        _os.write(this.iHasMore, 2);
    }

    /**
     * Keeps the caller's list reference, so items added to that list later appear in this
     * response.
     */
    public GetVirtualCharacterListByUidRsp(ArrayList<VirtualCharacterInfo> vInfo, int iTotalNum, int iHasMore) {
        setVInfo(vInfo);
        setITotalNum(iTotalNum);
        setIHasMore(iHasMore);
    }

}
