/*
 * Carries three strings, a list of LiveChannelInfo and an int, encoded under JCE tags 0 to 4 and
 * passed through Parcels as the encoded bytes. readFrom decodes each tag into its field, and
 * writeTo encodes the fields under the same tags, skipping null objects. The static
 * cache_vLiveList is built once, on the first readFrom, and gives the stream the element type for
 * tag 2. equals, hashCode and display walk the fields in tag order.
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

public class GetSearchDynamicLiveListRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<GetSearchDynamicLiveListRsp> CREATOR = new Creator<GetSearchDynamicLiveListRsp>() {

        @Override
        public GetSearchDynamicLiveListRsp createFromParcel(Parcel in) {
            byte[] byData = in.createByteArray();
            JceInputStream jisTemp = new JceInputStream();
            jisTemp.warp(byData);
            GetSearchDynamicLiveListRsp jceStruct = new GetSearchDynamicLiveListRsp();
            jceStruct.readFrom(jisTemp);
            return jceStruct;
        }

        @Override
        public GetSearchDynamicLiveListRsp[] newArray(int size) {
            return new GetSearchDynamicLiveListRsp[size];
        }
    };
    /**
     * Shared by all instances. After the first readFrom it holds one default LiveChannelInfo,
     * which the decode of tag 2 uses to learn the element type.
     */
    public static ArrayList<LiveChannelInfo> cache_vLiveList;

    /**
     * Defaults to an empty string, but readFrom overwrites it with the result of readString for
     * tag 0. The field is marked Nullable, so callers should check it.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sSubTitle = "";
    /**
     * Null by default, and while it is null writeTo leaves tag 2 out.
     */
    @Nullable
    public ArrayList<LiveChannelInfo> vLiveList = null;
    public int iHasMore = 0;
    @Nullable
    public String sTraceId = "";

    public GetSearchDynamicLiveListRsp() {
    }

    public GetSearchDynamicLiveListRsp(String sTitle, String sSubTitle, ArrayList<LiveChannelInfo> vLiveList, int iHasMore, String sTraceId) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.vLiveList = vLiveList;
        this.iHasMore = iHasMore;
        this.sTraceId = sTraceId;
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
        return "HUYA.GetSearchDynamicLiveListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSearchDynamicLiveListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sTitle, "sTitle");
        _ds.display(sSubTitle, "sSubTitle");
        _ds.display(vLiveList, "vLiveList");
        _ds.display(iHasMore, "iHasMore");
        _ds.display(sTraceId, "sTraceId");
    }

    @Override
    public boolean equals(Object _o) {
        boolean bRet = false;
        if (this == _o) {
            bRet = true;
        } else if (_o != null && GetSearchDynamicLiveListRsp.class == _o.getClass()) {
            GetSearchDynamicLiveListRsp it = (GetSearchDynamicLiveListRsp) _o;
            bRet = JceUtil.equals(sTitle, it.sTitle)
                    && JceUtil.equals(sSubTitle, it.sSubTitle)
                    && JceUtil.equals(vLiveList, it.vLiveList)
                    && JceUtil.equals(iHasMore, it.iHasMore)
                    && JceUtil.equals(sTraceId, it.sTraceId);
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        final int[] _hash = {
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sSubTitle),
                JceUtil.hashCode(vLiveList),
                JceUtil.hashCode(iHasMore),
                JceUtil.hashCode(sTraceId)
        };
        return Arrays.hashCode(_hash);
    }

    /**
     * Strings are read with readString, which takes no fallback value, so their current defaults
     * are not passed in. iHasMore keeps its current value if tag 3 is missing.
     */
    public void readFrom(JceInputStream _is) {
        sTitle = (_is.readString(0, false));
        sSubTitle = (_is.readString(1, false));
        // The template list must hold one element before the first read of tag 2, which is why a
        // LiveChannelInfo is added when the list is created.
        if (cache_vLiveList == null) {
            cache_vLiveList = new ArrayList<LiveChannelInfo>();
            LiveChannelInfo tempVar = new LiveChannelInfo();
            cache_vLiveList.add(tempVar);
        }
        // The cast is unchecked. The stream is handed the template list, and its result becomes
        // the new vLiveList.
        vLiveList = ((ArrayList<LiveChannelInfo>) _is.read(cache_vLiveList, 2, false));
        iHasMore = (_is.read(iHasMore, 3, false));
        sTraceId = (_is.readString(4, false));
    }

    /**
     * Each object field is skipped when it is null; only iHasMore is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sTitle != null) {
            _os.write(sTitle, 0);
        }
        if (this.sSubTitle != null) {
            _os.write(sSubTitle, 1);
        }
        if (this.vLiveList != null) {
            _os.write(vLiveList, 2);
        }
        _os.write(iHasMore, 3);
        if (this.sTraceId != null) {
            _os.write(sTraceId, 4);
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
