/*
 * Carries the reply to a moment-source-data request: a MomentOriginData payload under tag 0 and a
 * message string under tag 1. writeTo skips either one while it is null. readFrom decodes both as
 * optional tags, using a shared static template for the payload. writeToParcel and CREATOR pass
 * the object across Android parcels as the JCE-encoded byte array.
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

public class GetMomentOriginDataRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created once on the first readFrom and shared by all instances. It tells the stream to
     * decode tag 0 as a MomentOriginData.
     */
    public static MomentOriginData cache_tData;

    public static final Creator<GetMomentOriginDataRsp> CREATOR = new Creator<GetMomentOriginDataRsp>() {

        @Override
        public GetMomentOriginDataRsp createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            GetMomentOriginDataRsp jceRsp = new GetMomentOriginDataRsp();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public GetMomentOriginDataRsp[] newArray(int size) {
            return new GetMomentOriginDataRsp[size];
        }
    };

    public GetMomentOriginDataRsp() {
    }

    @Nullable
    public MomentOriginData tData = null;

    /**
     * Starts as an empty string. It becomes null only if it is assigned null or a decode leaves it
     * null, and in that case writeTo omits tag 1.
     */
    @Nullable
    public String sMessage = "";


    /**
     * A shallow copy: tData is shared with the original rather than duplicated.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tData, "tData");
        _os.display(sMessage, "sMessage");
    }


    /**
     * Compares tData and sMessage through JceUtil after an exact class check. Because of that
     * check, subclasses never compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetMomentOriginDataRsp.class != o.getClass()) {
            return false;
        }
        GetMomentOriginDataRsp t = (GetMomentOriginDataRsp) o;
        return (JceUtil.equals(tData, t.tData))
                && (JceUtil.equals(sMessage, t.sMessage))
                ;
    }


    public int hashCode() {
        int[] i = new int[]{
                JceUtil.hashCode(tData),
                JceUtil.hashCode(sMessage)
        };
        return Arrays.hashCode(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The template must exist before the read at tag 0. That is why it is created here lazily
     * rather than on every call.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tData) {
            cache_tData = new MomentOriginData();
        }
        this.tData = _is.read(cache_tData, 0, false);
        this.sMessage = _is.readString(1, false);
    }


    /**
     * Each field is written only when it is not null, so an empty instance with a null tData
     * encodes just the message.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tData) {
            _os.write(this.tData, 0);
        }
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] arr = jos.toByteArray();
        parcel.writeByteArray(arr);
    }

    /**
     * Keeps the tData reference as given, so the caller and this object share it.
     */
    public GetMomentOriginDataRsp(
            MomentOriginData tData,
            String sMessage) {
        this.tData = tData;
        this.sMessage = sMessage;
    }


    public String className() {
        return "HUYA.GetMomentOriginDataRsp";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentOriginDataRsp";
    }
}
