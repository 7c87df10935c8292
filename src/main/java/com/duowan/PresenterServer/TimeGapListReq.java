/*
 * Carries a single presenter id as a one-field JCE struct under tag 0, and passes it across
 * Android Parcels by embedding the JCE bytes. readFrom and writeTo must keep tag 0 matching the
 * peer's definition.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TimeGapListReq extends JceStruct implements Cloneable, Parcelable {

    public long presenterId = 0;


    public TimeGapListReq () {
    }

    public String className() {
        return "PresenterServer.TimeGapListReq";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.TimeGapListReq";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.presenterId, "presenterId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TimeGapListReq.class != o.getClass()) return false;
        TimeGapListReq pojo = (TimeGapListReq) o;
        return 
                JceUtil.equals(this.presenterId, pojo.presenterId);
    }

    /**
     * Arrays.hashCode of a one-element array gives 31 + h, where h is JceUtil's hash of
     * presenterId.
     */
    @Override
    public int hashCode() {
        int[] __result = new int[1];
        __result[0] = JceUtil.hashCode(this.presenterId);
        return Arrays.hashCode(__result);
    }

    /**
     * Passes the current presenterId as the fallback, so a stream without tag 0 leaves the value
     * unchanged. On a new instance that value is 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.presenterId = _is.read(this.presenterId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.presenterId, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTo writes presenterId unconditionally, so the byte array stored here always carries tag
     * 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes into a new default instance, so a byte array that lacks tag 0 produces presenterId
     * 0.
     */
    public static final Creator<TimeGapListReq> CREATOR = new Creator<TimeGapListReq>() {
        @Override
        public TimeGapListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            _is.warp(bytes);
            TimeGapListReq result = new TimeGapListReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TimeGapListReq[] newArray(int size) {
            return new TimeGapListReq[size];
        }
    };

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
     */
    @Override
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }



    public TimeGapListReq (long presenterId) {
        this.presenterId = presenterId;
    }
}
