/*
 * Holds a reply made of a message, a password string, a remaining time in seconds, a status code,
 * a price, a subscribe time and a free time, encoded as a JCE struct on tags 0 to 6. writeTo and
 * readFrom must keep the same tag for each field. writeToParcel and CREATOR pass that encoding
 * through a parcel as one byte array. Adding a field means updating display, equals, hashCode,
 * readFrom and writeTo together, since each lists all seven fields.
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

public class EnterPayLiveRoomRsp extends JceStruct implements Cloneable, Parcelable {

    // 返回文案
    @Nullable
    public String sMessage = "";

    // 口令
    @Nullable
    public String sPassword = "";

    // 剩余时间（秒）
    public long lRemainingSecond = 0L;

    /**
     * Status code carried on tag 3; this class gives no meaning to its values.
     */
    public int eStatus = 0;

    /**
     * lPrice, lSubscribeTime and lFreeTime travel on tags 4, 5 and 6; no unit is fixed for them
     * here.
     */
    public long lPrice = 0L;

    public long lSubscribeTime = 0L;

    public long lFreeTime = 0L;

    public EnterPayLiveRoomRsp() {
    }

    /**
     * Assigns each field as given; null strings are accepted, and writeTo then leaves their tags
     * out.
     */
    public EnterPayLiveRoomRsp(String sMessage, String sPassword, long lRemainingSecond, int eStatus, long lPrice,
            long lSubscribeTime, long lFreeTime) {
        this.sMessage = sMessage;
        this.sPassword = sPassword;
        this.lRemainingSecond = lRemainingSecond;
        this.eStatus = eStatus;
        this.lPrice = lPrice;
        this.lSubscribeTime = lSubscribeTime;
        this.lFreeTime = lFreeTime;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, but every reference field here is an immutable String, so
            // sharing them between the copy and the original is harmless.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int pLevel) {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, pLevel);
        localJceDisplayer.display(this.sMessage, "sMessage");
        localJceDisplayer.display(this.sPassword, "sPassword");
        localJceDisplayer.display(this.lRemainingSecond, "lRemainingSecond");
        localJceDisplayer.display(this.eStatus, "eStatus");
        localJceDisplayer.display(this.lPrice, "lPrice");
        localJceDisplayer.display(this.lSubscribeTime, "lSubscribeTime");
        localJceDisplayer.display(this.lFreeTime, "lFreeTime");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (null == pObj) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals this type.
        if (EnterPayLiveRoomRsp.class != pObj.getClass()) {
            return false;
        }
        EnterPayLiveRoomRsp localEnterPayLiveRoomRsp = (EnterPayLiveRoomRsp) pObj;
        // Compares the fields in tag order through JceUtil, which is used for both the strings and
        // the numbers; the first mismatch ends the check.
        return (JceUtil.equals(this.sMessage, localEnterPayLiveRoomRsp.sMessage))
                && (JceUtil.equals(this.sPassword, localEnterPayLiveRoomRsp.sPassword))
                && (JceUtil.equals(this.lRemainingSecond, localEnterPayLiveRoomRsp.lRemainingSecond))
                && (JceUtil.equals(this.eStatus, localEnterPayLiveRoomRsp.eStatus))
                && (JceUtil.equals(this.lPrice, localEnterPayLiveRoomRsp.lPrice))
                && (JceUtil.equals(this.lSubscribeTime, localEnterPayLiveRoomRsp.lSubscribeTime))
                && (JceUtil.equals(this.lFreeTime, localEnterPayLiveRoomRsp.lFreeTime));
    }

    @Override
    public int hashCode() {
        // Packs the seven field hashes into an array in the same order as equals, so responses
        // that are equal hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sPassword),
                JceUtil.hashCode(this.lRemainingSecond), JceUtil.hashCode(this.eStatus),
                JceUtil.hashCode(this.lPrice), JceUtil.hashCode(this.lSubscribeTime),
                JceUtil.hashCode(this.lFreeTime)});
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // Strings are read with readString and only a tag and a required flag, while the numeric
        // reads below pass the current field value as the fallback.
        this.sMessage = pIs.readString(0, false);
        this.sPassword = pIs.readString(1, false);
        this.lRemainingSecond = pIs.read(this.lRemainingSecond, 2, false);
        this.eStatus = pIs.read(this.eStatus, 3, false);
        this.lPrice = pIs.read(this.lPrice, 4, false);
        this.lSubscribeTime = pIs.read(this.lSubscribeTime, 5, false);
        this.lFreeTime = pIs.read(this.lFreeTime, 6, false);
    }

    public static int cache_eStatus;

    @Override
    public void writeTo(JceOutputStream pOs) {
        // Null strings are omitted rather than written as empty; the five numeric fields are
        // always written, even when zero.
        if (null != this.sMessage) {
            pOs.write(this.sMessage, 0);
        }
        if (null != this.sPassword) {
            pOs.write(this.sPassword, 1);
        }
        pOs.write(this.lRemainingSecond, 2);
        pOs.write(this.eStatus, 3);
        pOs.write(this.lPrice, 4);
        pOs.write(this.lSubscribeTime, 5);
        pOs.write(this.lFreeTime, 6);
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        // Serializes to JCE bytes first, so the parcel layout follows the tags in writeTo.
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EnterPayLiveRoomRsp> CREATOR = new Parcelable.Creator<EnterPayLiveRoomRsp>() {
        @Override
        public EnterPayLiveRoomRsp createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            // Reads back the single byte array written by writeToParcel and decodes it into a
            // fresh instance.
            localJceInputStream.warp(paramParcel.createByteArray());
            EnterPayLiveRoomRsp rsp = new EnterPayLiveRoomRsp();
            rsp.readFrom(localJceInputStream);
            return rsp;
        }

        @Override
        public EnterPayLiveRoomRsp[] newArray(int paramInt) {
            return new EnterPayLiveRoomRsp[paramInt];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.EnterPayLiveRoomRsp";
    }

    public String className() {
        // Same name as fullClassName without the com.duowan. prefix.
        return "HUYA.EnterPayLiveRoomRsp";
    }
}
