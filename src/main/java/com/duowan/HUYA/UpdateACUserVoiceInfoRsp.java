/*
 * Holds sMessage and tInfo, an ACUserVoiceInfo, as a JCE struct under tags 0 and 1. It can be sent
 * as a JCE stream or, through writeToParcel and CREATOR, as a Parcel that holds the encoded bytes.
 * Both fields are optional on the wire: writeTo leaves out a null field, and readFrom reads each
 * one with the required flag set to false. tInfo is decoded through cache_tInfo, a static
 * prototype that all instances share.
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

public class UpdateACUserVoiceInfoRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";

    @Nullable
    public ACUserVoiceInfo tInfo = null;

    public UpdateACUserVoiceInfoRsp(){
    }

    public UpdateACUserVoiceInfoRsp(String sMessage, ACUserVoiceInfo tInfo){
        this.sMessage = sMessage;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.UpdateACUserVoiceInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateACUserVoiceInfoRsp";
    }

    @Override
    public Object clone() {
        // The shallow copy from Object.clone shares the same tInfo object with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || UpdateACUserVoiceInfoRsp.class != o.getClass())
            return false;
        UpdateACUserVoiceInfoRsp t = (UpdateACUserVoiceInfoRsp) o;
        // Two replies are equal only if both sMessage and tInfo match under JceUtil.equals.
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.tInfo, t.tInfo));
    }

    @Override
    public int hashCode() {
        // With field hashes h0 and h1, the result is (31 + h0) * 31 + h1.
        int[] iArr = new int[2];
        iArr[0] =  JceUtil.hashCode(sMessage);
        iArr[1] =  JceUtil.hashCode(tInfo);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);

        // The prototype is created on the first read only, and later reads on any instance reuse
        // it.
        if(cache_tInfo == null){
            cache_tInfo = new ACUserVoiceInfo();
        }
        this.tInfo = _is.read(cache_tInfo, 1, false);

    }

    /**
     * Field order and tags must match readFrom, so that a reply keeps its values through a round
     * trip.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

        if (null != this.tInfo) {
            _os.write(this.tInfo, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UpdateACUserVoiceInfoRsp> CREATOR = new Creator<UpdateACUserVoiceInfoRsp>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a stream and fills a new
        // default instance with readFrom.
        public UpdateACUserVoiceInfoRsp createFromParcel(Parcel source) {
            byte[] rev = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rev);
            UpdateACUserVoiceInfoRsp _jce = new UpdateACUserVoiceInfoRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public UpdateACUserVoiceInfoRsp[] newArray(int size) {
            return new UpdateACUserVoiceInfoRsp[size];
        }
    };

    public static ACUserVoiceInfo cache_tInfo;

}
