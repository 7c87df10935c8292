/*
 * Carries a reply with a title string and a list of LMPresenterInfo entries under Jce tags 0 and
 * 1, and passes it through Android Parcels as the same Jce bytes. writeTo skips either field when
 * it is null. readFrom reads the title as a string and the list through a static one-element
 * prototype list created on the first read. writeToParcel and CREATOR wrap the output of writeTo
 * and the input of readFrom, so both routes share one layout.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetMatchPresenterListRsp extends JceStruct implements Cloneable, Parcelable {


    @Nullable
    public String sTitle = "";


    @Nullable
    public ArrayList<LMPresenterInfo> vList = null;

    public GetMatchPresenterListRsp() {
    }

    public GetMatchPresenterListRsp(String sTitle, ArrayList<LMPresenterInfo> vList) {
        this.sTitle = sTitle;
        this.vList = vList;
    }

    public String className() {
        return "HUYA.GetMatchPresenterListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchPresenterListRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null title or list drops its own tag from the output; the other field is still written
        // under its tag.
        if (null != sTitle) {
            _os.write(sTitle, 0);
        }
        if (null != vList) {
            _os.write(vList, 1);
        }
    }

    /**
     * Static and shared by every instance; readFrom fills it once and reuses it afterwards.
     */
    public static ArrayList<LMPresenterInfo> cache_vList = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 here and tag 1 below mirror the tags and order used in writeTo.
        this.sTitle = _is.readString(0, false);
        // the cached list holds one prototype element that tells the stream the element type
        if (null == cache_vList) {
            cache_vList = new ArrayList<LMPresenterInfo>();
            cache_vList.add(new LMPresenterInfo());
        }
        this.vList = _is.read(cache_vList, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.sTitle, "sTitle");
        _disp.display(this.vList, "vList");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetMatchPresenterListRsp.class != o.getClass()) return false;
        GetMatchPresenterListRsp that = (GetMatchPresenterListRsp) o;
        // The title and the list must both match under JceUtil.equals; a different runtime class
        // never matches.
        return JceUtil.equals(this.sTitle, that.sTitle) && JceUtil.equals(this.vList, that.vList);
    }

    @Override
    public int hashCode() {
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(sTitle);
        _h[1] = JceUtil.hashCode(vList);
        // The two slots combine as 31 * (31 + h0) + h1; for example, a title hash of 0 and a list
        // hash of 3 give 961 + 3 = 964.
        return Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<GetMatchPresenterListRsp> CREATOR = new Creator<GetMatchPresenterListRsp>() {

        @Override
        public GetMatchPresenterListRsp createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetMatchPresenterListRsp rsp = new GetMatchPresenterListRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetMatchPresenterListRsp[] newArray(int size) {
            return new GetMatchPresenterListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // The whole struct travels as one byte array, which CREATOR reads back with
        // createByteArray.
        dest.writeByteArray(output.toByteArray());
    }
}
