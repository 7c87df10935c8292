/*
 * Holds a batch reply made of a message string and a list of LiveScheduleInfo entries, and
 * converts it to and from the JCE tagged binary form. writeTo puts the message under tag 0 and the
 * list under tag 1, and readFrom reads those same tags back. writeToParcel and CREATOR reuse these
 * two methods, so an Android Parcel carries the whole struct as one JCE byte array. The static
 * cache_vSchedule list is shared by every instance and is built on the first readFrom call.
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

/**
 * 批量获取主播开播排期信息响应结构
 */
public class GetPresenterLiveScheduleInfoBatchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 消息
     */
    @Nullable
    public String sMessage = "";
    /**
     * 排期列表
     */
    @Nullable
    public ArrayList<LiveScheduleInfo> vSchedule = null;

    public GetPresenterLiveScheduleInfoBatchRsp() {
    }

    public GetPresenterLiveScheduleInfoBatchRsp(String sMessage, ArrayList<LiveScheduleInfo> vSchedule) {
        this.sMessage = sMessage;
        this.vSchedule = vSchedule;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleInfoBatchRsp";
    }

    /**
     * Returns the result of super.clone(); if that call throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vSchedule, "vSchedule");
    }

    /**
     * Needs the exact same class, so an instance of a subclass never compares equal. Both fields
     * are compared through JceUtil.equals, and hashCode hashes the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetPresenterLiveScheduleInfoBatchRsp.class == o.getClass()) {
            GetPresenterLiveScheduleInfoBatchRsp that = (GetPresenterLiveScheduleInfoBatchRsp) o;
            return JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.vSchedule, that.vSchedule);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.vSchedule))});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleInfoBatchRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Tag numbers here must match writeTo and the peer's layout. Both reads pass required = false,
     * so a stream that lacks a tag is accepted.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        // The one-element list is a template that tells the reader the element type,
        // LiveScheduleInfo. It does not hold the decoded data.
        if (cache_vSchedule == null) {
            cache_vSchedule = new ArrayList<>();
            LiveScheduleInfo info = new LiveScheduleInfo();
            cache_vSchedule.add(info);
        }
        this.vSchedule = (ArrayList) _is.read(cache_vSchedule, 1, false);
    }

    /**
     * Null fields are left out of the stream rather than written, so a null vSchedule produces no
     * tag 1 at all.
     */
    public void writeTo(JceOutputStream _os) {
        String message = this.sMessage;
        if (message != null) {
            _os.write(message, 0);
        }
        ArrayList<LiveScheduleInfo> schedules = this.vSchedule;
        if (schedules != null) {
            _os.write(schedules, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Reverses writeToParcel: wraps the byte array in a JceInputStream and runs readFrom on a
     * fresh instance, so the Parcel must have been filled by writeToParcel.
     */
    public static final Parcelable.Creator<GetPresenterLiveScheduleInfoBatchRsp> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleInfoBatchRsp>() {
        public GetPresenterLiveScheduleInfoBatchRsp createFromParcel(Parcel in) {
            byte[] v = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetPresenterLiveScheduleInfoBatchRsp result = new GetPresenterLiveScheduleInfoBatchRsp();
            result.readFrom(jis);
            return result;
        }

        public GetPresenterLiveScheduleInfoBatchRsp[] newArray(int size) {
            return new GetPresenterLiveScheduleInfoBatchRsp[size];
        }
    };
    /**
     * A mutable static shared by all instances. Only the lazy set-up in readFrom assigns it, and
     * it is used there as the read template.
     */
    public static ArrayList<LiveScheduleInfo> cache_vSchedule;
}
