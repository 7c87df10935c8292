/*
 * Response message holding a list of PresenterActivityEx entries and a map from long keys to
 * ViewPresenterExtraInfo, encoded as optional JCE tags 0 and 1. readFrom and writeTo must use the
 * same tag numbers for each field. writeToParcel and CREATOR reuse that encoding, so parcelling
 * runs writeTo into a byte array and then readFrom on a new instance. Either field may be null,
 * and a null field is left out when writing.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 观众获取网红信息返回包
 */
public class GetViewedPresetnerRsp extends JceStruct implements Cloneable,Parcelable {

    /**
     * Static samples shared by all instances. readFrom passes them to the stream so it knows the
     * item type: one list element for tag 0 and one map entry for tag 1. They are filled once, on
     * the first readFrom.
     */
    public static ArrayList<PresenterActivityEx> cache_vPresetner = null;
    public static Map<Long, ViewPresenterExtraInfo> cache_mpExtInfo = null;
    public static final Creator<GetViewedPresetnerRsp> CREATOR = new Creator<GetViewedPresetnerRsp>() {
        @Override
        public GetViewedPresetnerRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetViewedPresetnerRsp rsp = new GetViewedPresetnerRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetViewedPresetnerRsp[] newArray(int size) {
            return new GetViewedPresetnerRsp[size];
        }
    };

    /* 网红信息 */
    @Nullable
    public ArrayList<PresenterActivityEx> vPresetner = null;

    /* 额外信息 */
    @Nullable
    public Map<Long, ViewPresenterExtraInfo> mpExtInfo = null;

    public GetViewedPresetnerRsp() {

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
        return "HUYA.GetViewedPresetnerRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetViewedPresetnerRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        // Writes each field under its name into sb at the given indent level, as debug text.
        _os.display(vPresetner, "vPresetner");
        _os.display(mpExtInfo, "mpExtInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetViewedPresetnerRsp.class != o.getClass()) return false;
        GetViewedPresetnerRsp other = (GetViewedPresetnerRsp)o;
        return (JceUtil.equals(vPresetner, other.vPresetner))
                &&  (JceUtil.equals(mpExtInfo, other.mpExtInfo))
                ;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields that equals compares, in a fixed order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vPresetner), JceUtil.hashCode(mpExtInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vPresetner) {
            cache_vPresetner = new ArrayList<PresenterActivityEx>();
            // The placeholder element is only a type sample; vPresetner is set to whatever the
            // read returns.
            PresenterActivityEx ex = new PresenterActivityEx();
            cache_vPresetner.add(ex);
        }
        vPresetner = _is.read(cache_vPresetner, 0, false);

        if (null == cache_mpExtInfo) {
            cache_mpExtInfo = new HashMap<Long, ViewPresenterExtraInfo>();
            // The key 0L and the empty info object act only as key and value type samples for
            // decoding tag 1.
            Long key = 0L;
            ViewPresenterExtraInfo info = new ViewPresenterExtraInfo();
            cache_mpExtInfo.put(key, info);
        }
        mpExtInfo = _is.read(cache_mpExtInfo, 1, false);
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each container is written only when it is non-null, so a response with no list sends no
        // tag 0. An empty list still passes the check and is written.
        if (null != this.vPresetner) {
            _os.write(vPresetner, 0);
        }
        if (null != this.mpExtInfo) {
            _os.write(mpExtInfo, 1);
        }
    }

    /**
     * Stores the given list and map references as they are, without copying them, so later changes
     * by the caller show up in this object.
     */
    public GetViewedPresetnerRsp(ArrayList<PresenterActivityEx> vPresetner, Map<Long, ViewPresenterExtraInfo> mpExtInfo) {
        this.vPresetner = vPresetner;
        this.mpExtInfo = mpExtInfo;
    }

}
