/*
 * Models a response with an int result code, iRet, under tag 0 and an optional OnTVUserInfoRsp
 * under tag 1, and converts it to and from JCE bytes. readFrom reads the same tags that writeTo
 * writes. The Parcelable methods carry the writeTo bytes through the parcel as one array and
 * decode them with readFrom into a new instance.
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

public class SendOnTVBarrageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; it is created on the first readFrom and reused for every later tag
     * 1 read.
     */
    public static OnTVUserInfoRsp cache_tInfo;
    public int iRet = 0;
    @Nullable
    public OnTVUserInfoRsp tInfo = null;

    public SendOnTVBarrageRsp() {
    }

    public SendOnTVBarrageRsp(int iRet, OnTVUserInfoRsp tInfo) {
        this.iRet = iRet;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.SendOnTVBarrageRsp";
    }

    /**
     * The shallow copy from Object.clone shares the tInfo object with this one.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendOnTVBarrageRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SendOnTVBarrageRsp.class != obj.getClass()) {
            return false;
        }
        SendOnTVBarrageRsp sendOnTVBarrageRsp = (SendOnTVBarrageRsp) obj;
        if (!JceUtil.equals(this.iRet, sendOnTVBarrageRsp.iRet) || !JceUtil.equals(this.tInfo, sendOnTVBarrageRsp.tInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes a and b the result is 31*(31+a)+b; for a=1 and b=0 that is 992.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iRet goes to the stream with tag 0 and a false flag that marks the tag as
        // optional.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        if (cache_tInfo == null) {
            cache_tInfo = new OnTVUserInfoRsp();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iRet is always written, even when it is 0, while a null tInfo leaves tag 1 out, so the
        // smallest output holds only tag 0.
        jceOutputStream.write(this.iRet, 0);
        OnTVUserInfoRsp onTVUserInfoRsp = this.tInfo;
        if (onTVUserInfoRsp != null) {
            jceOutputStream.write(onTVUserInfoRsp, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendOnTVBarrageRsp> CREATOR = new Parcelable.Creator<SendOnTVBarrageRsp>() {
        public SendOnTVBarrageRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendOnTVBarrageRsp sendOnTVBarrageRsp = new SendOnTVBarrageRsp();
            sendOnTVBarrageRsp.readFrom(jceInputStream);
            return sendOnTVBarrageRsp;
        }

        public SendOnTVBarrageRsp[] newArray(int size) {
            return new SendOnTVBarrageRsp[size];
        }
    };
}
