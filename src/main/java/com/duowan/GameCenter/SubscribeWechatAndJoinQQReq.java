/*
 * Builds a request that pairs a user identity with a QR code id and a game id, all carried as JCE
 * tags 0 to 2. It can also travel through an Android Parcel. readFrom decodes the user identity
 * using a static UserId template that is created on the first read. writeTo skips any null field.
 * writeToParcel and CREATOR pass the writeTo bytes through the Parcel as one byte array and decode
 * them with readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SubscribeWechatAndJoinQQReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. It starts as null, so a request built with the default constructor writes no user
     * identity until setTId is called.
     */
    public UserId tId = null;

    public String sQRCodeId = "";

    public String sGameId = "";

    /**
     * Each setter receives the current field value, so tId stays null and both strings stay empty.
     */
    public SubscribeWechatAndJoinQQReq()
    {
        this.setTId(this.tId);
        this.setSQRCodeId(this.sQRCodeId);
        this.setSGameId(this.sGameId);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSQRCodeId()
    {
        return this.sQRCodeId;
    }

    public void setSQRCodeId(String sQRCodeId)
    {
        this.sQRCodeId = sQRCodeId;
    }

    public String getSGameId()
    {
        return this.sGameId;
    }

    public void setSGameId(String sGameId)
    {
        this.sGameId = sGameId;
    }

    /**
     * Stores the arguments through the setters. The UserId reference is kept as given, so later
     * changes to that object show up in this request.
     */
    public SubscribeWechatAndJoinQQReq(UserId tId, String sQRCodeId, String sGameId)
    {
        this.setTId(tId);
        this.setSQRCodeId(sQRCodeId);
        this.setSGameId(sGameId);
    }

    public String className() {
        return "GameCenter.SubscribeWechatAndJoinQQReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.SubscribeWechatAndJoinQQReq";
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sQRCodeId, "sQRCodeId");
        _ds.display(this.sGameId, "sGameId");
    }

    /**
     * Requires the exact same class. It then compares tId, sQRCodeId and sGameId in that order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SubscribeWechatAndJoinQQReq.class != o.getClass()) {
            return false;
        } else {
            SubscribeWechatAndJoinQQReq t = (SubscribeWechatAndJoinQQReq)o;
            return !JceUtil.equals(this.tId, t.tId) ? false : (!JceUtil.equals(this.sQRCodeId, t.sQRCodeId) ? false : JceUtil.equals(this.sGameId, t.sGameId));
        }
    }

    /**
     * Combines the hashes of the three fields that equals compares.
     */
    public int hashCode() {
        int[] iRet = new int[3];
        iRet[0] = JceUtil.hashCode(this.tId);
        iRet[1] = JceUtil.hashCode(this.sQRCodeId);
        iRet[2] = JceUtil.hashCode(this.sGameId);
        return Arrays.hashCode(iRet);
    }

    /**
     * The stream needs a UserId instance to know which struct to decode at tag 0. That template is
     * made once and shared by every later readFrom call.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_tId == null) {
            cache_tId =new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        this.setSQRCodeId(_is.readString(1, false));
        this.setSGameId(_is.readString(2, false));
    }

    /**
     * Fields are written only when non-null. For example, a default-constructed request emits tags
     * 1 and 2 (both empty strings) but no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sQRCodeId != null) {
            _os.write(this.sQRCodeId, 1);
        }

        if (this.sGameId != null) {
            _os.write(this.sGameId, 2);
        }

    }
    /**
     * Serves only as the decoding template for tag 0, and is static so that it is allocated once
     * for all instances.
     */
    public static UserId cache_tId;

    /**
     * Decodes the byte array from writeToParcel into a default-constructed request. If tag 0 is
     * absent from the bytes, tId therefore begins as null before readFrom runs.
     */
    public static final Creator<SubscribeWechatAndJoinQQReq> CREATOR = new Creator<SubscribeWechatAndJoinQQReq>() {
        public SubscribeWechatAndJoinQQReq createFromParcel(Parcel source) {
            byte[] readBytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            SubscribeWechatAndJoinQQReq object = new SubscribeWechatAndJoinQQReq();
            object.readFrom(jceInputStream);
            return object;
        }

        public SubscribeWechatAndJoinQQReq[] newArray(int size) {
            return new SubscribeWechatAndJoinQQReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
