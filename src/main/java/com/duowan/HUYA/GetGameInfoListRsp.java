/*
 * Holds a response made of an optional list of GameNoticeInfoList entries under tag 0 and an
 * integer commission under tag 1, encoded in the JCE tagged format. writeTo and readFrom define
 * the wire layout. The Parcelable methods reuse them, so an instance crosses a Parcel as one JCE
 * byte array. The static cache list is shared by all instances and is only handed to the decoder.
 * equals, hashCode and display all cover the same two fields.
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

public class GetGameInfoListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * HUYA.GetGameInfoListRsp creator implementation.
     */
    public static final Parcelable.Creator<GetGameInfoListRsp> CREATOR = new Parcelable.Creator<GetGameInfoListRsp>() {
        @Override
        public GetGameInfoListRsp createFromParcel(Parcel inParcel) {
            // Undoes writeToParcel: the byte array written there is wrapped in a fresh stream and
            // decoded by readFrom into a new instance, so both sides must use the same tags.
            byte[] bytes = inParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetGameInfoListRsp c = new GetGameInfoListRsp();
            c.readFrom(jceInputStream);
            return c;
        }

        @Override
        public GetGameInfoListRsp[] newArray(int size) {
            return new GetGameInfoListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // All fields are encoded into one byte array first, so the whole struct travels as a
        // single Parcel entry.
        writeTo(jceOutputStream);
        outParcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * 消息列表
     */
    @Nullable
    public ArrayList<GameNoticeInfoList> vGameNoticeInfoList = null;

    /**
     * 供主播设置的抽成
     */
    public int iCommission = 0;

    public GetGameInfoListRsp() {
    }

    public GetGameInfoListRsp(ArrayList<GameNoticeInfoList> vGameNoticeInfoList, int iCommission) {
        this.vGameNoticeInfoList = vGameNoticeInfoList;
        this.iCommission = iCommission;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so an instance of a subclass is never equal to one of this
        // class.
        if (o == null || GetGameInfoListRsp.class != o.getClass()) return false;

        GetGameInfoListRsp that = (GetGameInfoListRsp) o;

        if (!JceUtil.equals(vGameNoticeInfoList, that.vGameNoticeInfoList)) return false;
        return JceUtil.equals(iCommission, that.iCommission);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vGameNoticeInfoList), JceUtil.hashCode(iCommission)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException the exception is dropped and null
            // is returned, so callers must allow for a null result.
            o = (GetGameInfoListRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGameNoticeInfoList, "vGameNoticeInfoList");
        _ds.display(iCommission, "iCommission");
    }

    public String className() {
        return "HUYA.GetGameInfoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGameInfoListRsp";
    }

    /**
     * Static and shared by every instance. It is created on the first readFrom and is only passed
     * to the stream for tag 0; it is never assigned to an instance field here.
     */
    public static ArrayList<GameNoticeInfoList> cache_vGameNoticeInfoList;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vGameNoticeInfoList == null) {
            // the sample element tells the stream which element type to decode
            cache_vGameNoticeInfoList = new ArrayList<GameNoticeInfoList>();
            GameNoticeInfoList element = new GameNoticeInfoList();
            cache_vGameNoticeInfoList.add(element);
        }
        // Both tags are read with false, marking them as optional in the encoded data.
        this.vGameNoticeInfoList = _is.read(cache_vGameNoticeInfoList, 0, false);
        this.iCommission = _is.read(iCommission, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, so tag 0 is absent from the output, while iCommission is always
        // written, even when it is 0.
        if (this.vGameNoticeInfoList != null) {
            _os.write(this.vGameNoticeInfoList, 0);
        }
        _os.write(this.iCommission, 1);
    }

}
