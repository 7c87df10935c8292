/*
 * Packs a UserId, a keyword string, two int fields and a MobilSearchDeviceInfo under JCE tags 0 to
 * 4, and passes the encoded bytes through Android Parcels. writeTo and readFrom use matching tags,
 * and the Parcel methods are thin wrappers around them. Two static templates, cache_tId and
 * cache_tDeviceInfo, are shared by every instance, and each is created the first time readFrom
 * needs it.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSearchPostByKeywordReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<GetSearchPostByKeywordReq> CREATOR = new Creator<GetSearchPostByKeywordReq>() {

        @Override
        public GetSearchPostByKeywordReq createFromParcel(Parcel in) {
            byte[] byData = in.createByteArray();
            JceInputStream jisTemp = new JceInputStream();
            jisTemp.warp(byData);
            GetSearchPostByKeywordReq jceStruct = new GetSearchPostByKeywordReq();
            jceStruct.readFrom(jisTemp);
            return jceStruct;
        }

        @Override
        public GetSearchPostByKeywordReq[] newArray(int size) {
            return new GetSearchPostByKeywordReq[size];
        }
    };
    /**
     * Decode templates for tags 0 and 4, created lazily inside readFrom and shared by all
     * instances.
     */
    public static UserId cache_tId;
    public static MobilSearchDeviceInfo cache_tDeviceInfo;

    @Nullable
    public UserId tId = null;
    /**
     * Empty by default, but marked Nullable because readFrom replaces it with the result of
     * readString for tag 1.
     */
    @Nullable
    public String sKeyword = "";
    public int iPage = 0;
    public int iSortType = 0;
    @Nullable
    public MobilSearchDeviceInfo tDeviceInfo = null;

    public GetSearchPostByKeywordReq() {
    }

    public GetSearchPostByKeywordReq(UserId tId, String sKeyword, int iPage, int iSortType, MobilSearchDeviceInfo tDeviceInfo) {
        this.tId = tId;
        this.sKeyword = sKeyword;
        this.iPage = iPage;
        this.iSortType = iSortType;
        this.tDeviceInfo = tDeviceInfo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetSearchPostByKeywordReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSearchPostByKeywordReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sKeyword, "sKeyword");
        _ds.display(iPage, "iPage");
        _ds.display(iSortType, "iSortType");
        _ds.display(tDeviceInfo, "tDeviceInfo");
    }

    @Override
    public boolean equals(Object _o) {
        boolean bRet = false;
        if (this == _o) {
            bRet = true;
        } else if (_o != null && GetSearchPostByKeywordReq.class == _o.getClass()) {
            GetSearchPostByKeywordReq it = (GetSearchPostByKeywordReq) _o;
            bRet = JceUtil.equals(tId, it.tId)
                    && JceUtil.equals(sKeyword, it.sKeyword)
                    && JceUtil.equals(iPage, it.iPage)
                    && JceUtil.equals(iSortType, it.iSortType)
                    && JceUtil.equals(tDeviceInfo, it.tDeviceInfo);
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        final int[] _hash = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sKeyword),
                JceUtil.hashCode(iPage),
                JceUtil.hashCode(iSortType),
                JceUtil.hashCode(tDeviceInfo)
        };
        return Arrays.hashCode(_hash);
    }

    /**
     * Tags are read in order from 0 to 4, and each one is optional. A missing tag 2 or 3 keeps
     * iPage or iSortType at its current value.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        sKeyword = (_is.readString(1, false));
        iPage = _is.read(iPage, 2, false);
        iSortType = _is.read(iSortType, 3, false);
        // The device-info template is made just before tag 4 is read, and only on the first call.
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new MobilSearchDeviceInfo();
        }
        tDeviceInfo = _is.read(cache_tDeviceInfo, 4, false);
    }

    /**
     * Object fields are skipped when they are null, leaving tag 0, 1 or 4 absent; iPage and
     * iSortType are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(tId, 0);
        }
        if (this.sKeyword != null) {
            _os.write(sKeyword, 1);
        }
        _os.write(iPage, 2);
        _os.write(iSortType, 3);
        if (this.tDeviceInfo != null) {
            _os.write(tDeviceInfo, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byData = jos.toByteArray();
        out.writeByteArray(byData);
    }
}
