/*
 * Packs a UserId and two int fields under JCE tags 0 to 2, and moves them through an Android
 * Parcel as the encoded byte array. writeTo and readFrom must use the same tag for each field, and
 * both Parcel paths rely on them. cache_tId is a static decode template shared by every instance
 * and created on the first readFrom.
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

public class GetSearchDynamicLiveListReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<GetSearchDynamicLiveListReq> CREATOR = new Creator<GetSearchDynamicLiveListReq>() {

        @Override
        public GetSearchDynamicLiveListReq createFromParcel(Parcel in) {
            byte[] byData = in.createByteArray();
            JceInputStream jisTemp = new JceInputStream();
            jisTemp.warp(byData);
            GetSearchDynamicLiveListReq jceStruct = new GetSearchDynamicLiveListReq();
            jceStruct.readFrom(jisTemp);
            return jceStruct;
        }

        @Override
        public GetSearchDynamicLiveListReq[] newArray(int size) {
            return new GetSearchDynamicLiveListReq[size];
        }
    };

    /**
     * Shared across instances; readFrom creates it lazily and passes it to the stream when
     * decoding tag 0.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public int iPage = 0;
    public int iListId = 0;

    public GetSearchDynamicLiveListReq() {
    }

    public GetSearchDynamicLiveListReq(UserId tId, int iPage, int iListId) {
        this.tId = tId;
        this.iPage = iPage;
        this.iListId = iListId;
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
        return "HUYA.GetSearchDynamicLiveListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSearchDynamicLiveListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iPage, "iPage");
        _ds.display(iListId, "iListId");
    }

    @Override
    public boolean equals(Object _o) {
        boolean bRet = false;
        if (this == _o) {
            bRet = true;
        } else if (_o != null && GetSearchDynamicLiveListReq.class == _o.getClass()) {
            GetSearchDynamicLiveListReq it = (GetSearchDynamicLiveListReq) _o;
            bRet = JceUtil.equals(tId, it.tId)
                    && JceUtil.equals(iPage, it.iPage)
                    && JceUtil.equals(iListId, it.iListId);
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        final int[] _hash = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(iPage),
                JceUtil.hashCode(iListId)
        };
        return Arrays.hashCode(_hash);
    }

    /**
     * Each tag is read with required set to false, so an absent iPage or iListId tag keeps the
     * current value. For example, a fresh object reading an empty payload stays at 0 and 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        iPage = (_is.read(iPage, 1, false));
        iListId = (_is.read(iListId, 2, false));
    }

    /**
     * tId is written only when it is non-null, while iPage and iListId are always written, zero
     * included.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iPage, 1);
        _os.write(iListId, 2);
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
