/*
 * Carries an int errCode, a String errMsg and an optional MovementInfo named forceMovement as Jce
 * tags 0, 1 and 2. writeTo and readFrom hold that tag layout. writeToParcel and CREATOR reuse them
 * to send the struct as one Parcel byte array. equals, hashCode and display cover the same three
 * fields, and each field has a plain getter and setter.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgMoveResponse extends JceStruct implements Cloneable, Parcelable {
    public int errCode = 0;
    /**
     * Starts empty, but readFrom replaces it with readString's result for tag 1 even when that tag
     * is missing. writeTo skips it when null.
     */
    public String errMsg = "";
    public MovementInfo forceMovement = null;
    /**
     * Static template for decoding tag 2, created on the first readFrom call and shared by all
     * instances.
     */
    public static MovementInfo cache_forceMovement;

    /**
     * The copy is shallow, so the clone shares errMsg and forceMovement with the original.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.errCode, "errCode");
        _os.display(this.errMsg, "errMsg");
        _os.display(this.forceMovement, "forceMovement");
    }

    /**
     * Requires the exact class, then compares errCode, errMsg and forceMovement in that order,
     * stopping at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MsgMoveResponse.class != o.getClass()) {
            return false;
        } else {
            MsgMoveResponse t = (MsgMoveResponse)o;
            return JceUtil.equals(this.errCode, t.errCode) && JceUtil.equals(this.errMsg, t.errMsg) && JceUtil.equals(this.forceMovement, t.forceMovement);
        }
    }

    /**
     * Hashes the same three fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.errCode), JceUtil.hashCode(this.errMsg),
                JceUtil.hashCode(this.forceMovement)});
    }

    public int getErrCode() {
        return this.errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public MovementInfo getForceMovement() {
        return this.forceMovement;
    }

    public void setForceMovement(MovementInfo forceMovement) {
        this.forceMovement = forceMovement;
    }

    /**
     * All three tags are optional. errCode keeps its current value when tag 0 is missing, and
     * errMsg takes readString's answer with no default. Tag 2 is decoded with cache_forceMovement
     * as the template.
     */
    public void readFrom(JceInputStream _is) {
        this.setErrCode(_is.read(this.errCode, 0, false));
        this.setErrMsg(_is.readString(1, false));
        if (cache_forceMovement == null) {
            cache_forceMovement = new MovementInfo();
        }

        this.setForceMovement(_is.read(cache_forceMovement, 2, false));
    }

    /**
     * Writes errCode always and the other two fields only when they are non-null. A response with
     * errCode 0, a null errMsg and no forceMovement encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }

        if (null != this.forceMovement) {
            _os.write(this.forceMovement, 2);
        }

    }

    /**
     * Re-applies the declared defaults through the setters: errCode 0, an empty errMsg and a null
     * forceMovement.
     */
    public MsgMoveResponse() {
        this.setErrCode(this.errCode);
        this.setErrMsg(this.errMsg);
        this.setForceMovement(this.forceMovement);
    }

    public MsgMoveResponse(int errCode, String errMsg, MovementInfo forceMovement) {
        this.setErrCode(errCode);
        this.setErrMsg(errMsg);
        this.setForceMovement(forceMovement);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo and puts the bytes into the parcel as one array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MsgMoveResponse> CREATOR = new Creator<MsgMoveResponse>() {
        public MsgMoveResponse createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MsgMoveResponse result = new MsgMoveResponse();
            result.readFrom(_is);
            return result;
        }

        public MsgMoveResponse[] newArray(int size) {
            return new MsgMoveResponse[size];
        }
    };

    public String className() {
        return "HUYA.MsgMoveResponse";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgMoveResponse";
    }
}
