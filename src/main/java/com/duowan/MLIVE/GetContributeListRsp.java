/*
 * Wraps a contribution ranking reply as a single optional list of ContributeInfo at JCE tag 0.
 * readFrom decodes the list through a static one-element template list, which is built on first
 * use and shared by all instances. writeTo emits the tag only when the list is non-null. The
 * Parcel methods carry the same JCE bytes as a byte array, and equals and hashCode rely on the
 * list alone.
 */
package com.duowan.MLIVE;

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
 * 获取主播贡献榜列表
 *
 */
public class GetContributeListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts with a null list, so a default reply writes no tags at all.
     */
    public GetContributeListRsp() {
        this.vContributeList = null;
        setVContributeList(this.vContributeList);
    }
    /**
     * 贡献榜数据
     */
    public ArrayList<ContributeInfo> vContributeList = null;

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vContributeList  ,"vContributeList");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (null == _o) {
            return false;
        }

        // Only an object of exactly this class can compare equal.
        if (GetContributeListRsp.class != _o.getClass()) {
            return false;
        }

        GetContributeListRsp that = (GetContributeListRsp) _o;
        return JceUtil.equals(this.vContributeList  , that.vContributeList  );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vContributeList  )});
    }

    /**
     * Holds one default ContributeInfo, which gives the stream an element object to decode items
     * by.
     */
    public static ArrayList<ContributeInfo> cache_vContributeList = null; 

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vContributeList == null) {
            cache_vContributeList = new ArrayList<ContributeInfo>();
            {
                ContributeInfo temp = new ContributeInfo();
                cache_vContributeList.add(temp);
            }
        }
        // Tag 0 is optional, and the decoded list is stored through the setter.
        this.setVContributeList  (_is.read(cache_vContributeList  , 0,false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An empty list is still written under tag 0. Only null is skipped.
        if (null != this.vContributeList  ) {
            _os.write(this.vContributeList  , 0);
        }
    }

    //--   get set
    public ArrayList<ContributeInfo> getVContributeList() {
        return this.vContributeList  ;
    }

    public void setVContributeList(ArrayList<ContributeInfo> value) {
        this.vContributeList = value;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in this
     * reply and in its next encoding.
     */
    public GetContributeListRsp(ArrayList<ContributeInfo> vContributeList) { 
        this.vContributeList = vContributeList ;
        setVContributeList (this.vContributeList );
    }

    public String className() {
        return "MLIVE.GetContributeListRsp";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.GetContributeListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte [] byteArray = jos.toByteArray();
        dest.writeByteArray(byteArray);
    }

    public static final Creator<GetContributeListRsp> CREATOR = new Creator<GetContributeListRsp>() {
        @Override
        public GetContributeListRsp createFromParcel(Parcel source) {
            // Rebuilds the reply from the byte array through a fresh object and readFrom.
            byte [] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream () ;
            jis .warp(bytes) ;
            GetContributeListRsp rsp = new GetContributeListRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        // Returns an array of the requested size holding only nulls.
        @Override
        public GetContributeListRsp[] newArray(int size) {
            return new GetContributeListRsp[size];
        }
    };
}
