/*
 * Carries the answer to a binding-list request: a response header, a list of ThirdBindInfo entries
 * and the user's PhoneInfo, under JCE tags 0, 1 and 2. readFrom hands static sample objects to the
 * reader to describe each tag's type, and writeTo emits the fields in the same order. The
 * Parcelable path wraps that encoding in a single byte array. Unlike the other fields, the header
 * is required on read and is written without a null check.
 */
package com.duowan.HUYAOpenUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ThirdLoginBindListResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommonResponseHeader commonResponseHeader = null;

    @Nullable
    public ArrayList<ThirdBindInfo> thirdLoginBindInfoList = null;

    /**
     * 手机信息
     */
    @Nullable
    public PhoneInfo phoneinfo = null;

    public ThirdLoginBindListResp() {

    }

    /**
     * Keeps the list and nested objects by reference, so later changes to the passed list show
     * through this response.
     */
    public ThirdLoginBindListResp(CommonResponseHeader commonResponseHeader, ArrayList<ThirdBindInfo> thirdLoginBindInfoList, PhoneInfo phoneinfo) {
        this.commonResponseHeader = commonResponseHeader;
        this.thirdLoginBindInfoList = thirdLoginBindInfoList;
        this.phoneinfo = phoneinfo;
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

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(commonResponseHeader, "commonResponseHeader");
        _ds.display(thirdLoginBindInfoList, "thirdLoginBindInfoList");
        _ds.display(phoneinfo, "phoneinfo");
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (ThirdLoginBindListResp.class != _o.getClass()) return false;
        ThirdLoginBindListResp t = (ThirdLoginBindListResp) _o;
        return (JceUtil.equals(commonResponseHeader, t.commonResponseHeader))
                && (JceUtil.equals(thirdLoginBindInfoList, t.thirdLoginBindInfoList))
                && (JceUtil.equals(phoneinfo, t.phoneinfo));
    }

    /**
     * Hashes the header, list and phone info in the order equals compares them, so equal responses
     * hash alike.
     */
    @Override
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(commonResponseHeader),
                JceUtil.hashCode(thirdLoginBindInfoList),
                JceUtil.hashCode(phoneinfo)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        if (null == cache_commonResponseHeader) {
            cache_commonResponseHeader = new CommonResponseHeader();
        }
        // Tag 0 is read with required set to true, so the reader rejects input that lacks the
        // header, whereas tags 1 and 2 may be absent.
        commonResponseHeader = _is.read(cache_commonResponseHeader, 0, true);
        // The sample list gets one empty ThirdBindInfo because its first element is what tells the
        // reader the element type of the list under tag 1.
        if (null == cache_thirdLoginBindInfoList) {
            cache_thirdLoginBindInfoList = new ArrayList<>();
            ThirdBindInfo info = new ThirdBindInfo();
            cache_thirdLoginBindInfoList.add(info);
        }
        thirdLoginBindInfoList = _is.read(cache_thirdLoginBindInfoList, 1, false);
        if (null == cache_phoneinfo) {
            cache_phoneinfo = new PhoneInfo();
        }
        phoneinfo = _is.read(cache_phoneinfo, 2, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // The header goes out unconditionally to match its required read; the list and phone info
        // are written only when non-null.
        _os.write(commonResponseHeader, 0);
        if (null != thirdLoginBindInfoList) {
            _os.write(thirdLoginBindInfoList, 1);
        }
        if (null != phoneinfo) {
            _os.write(phoneinfo, 2);
        }
    }

    /**
     * Creates Parcelable
     */
    public static final Creator<ThirdLoginBindListResp> CREATOR = new Creator<ThirdLoginBindListResp>() {
        @Override
        public ThirdLoginBindListResp createFromParcel(Parcel source) {
            // Rebuilds a response from the byte array stored by writeToParcel; since tag 0 is
            // required, the bytes must contain a header.
            byte[] arr = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(arr);
            ThirdLoginBindListResp t = new ThirdLoginBindListResp();
            t.readFrom(bis);
            return t;
        }

        @Override
        public ThirdLoginBindListResp[] newArray(int size) {
            return new ThirdLoginBindListResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYAOpenUDB.ThirdLoginBindListResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindListResp";
    }

    public static CommonResponseHeader cache_commonResponseHeader;
    public static ArrayList<ThirdBindInfo> cache_thirdLoginBindInfoList;
    public static PhoneInfo cache_phoneinfo;
}
