/*
 * Carries a logout reply made of an error code, an error message, a pid and a lobby id, encoded as
 * JCE tags 0 to 3 in that order. writeTo emits those tags and readFrom reads them back.
 * writeToParcel and CREATOR move the same encoding through a Parcel as a single byte array. All
 * assignments in the constructors and readFrom go through the setters, and equals and hashCode use
 * all four fields.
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

/**
 * 下线响应消息
 */
public class SMsgLogoutResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * 错误码
     */
    public int errCode = 0;

    /**
     * 错误信息
     */
    @Nullable
    public String errMsg = "";

    /**
     * id
     */
    public long pid = 0;

    /**
     * lobby id
     */
    @Nullable
    public String lobbyId = "";

    public String className() {
        return "HUYA.SMsgLogoutResponse";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SMsgLogoutResponse";
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the method returns null instead of
        // propagating the exception.
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public SMsgLogoutResponse() {
        // The setters receive the fields' own initial values, so the object keeps errCode 0, pid
        // 0, and empty errMsg and lobbyId.
        this.setErrCode(errCode);
        this.setErrMsg(errMsg);
        this.setPid(pid);
        this.setLobbyId(lobbyId);
    }

    public SMsgLogoutResponse(int errCode, String errMsg, long pid, String lobbyId) {
        this.setErrCode(errCode);
        this.setErrMsg(errMsg);
        this.setPid(pid);
        this.setLobbyId(lobbyId);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(errCode, "errCode");
        jd.display(errMsg, "errMsg");
        jd.display(pid, "pid");
        jd.display(lobbyId, "lobbyId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality requires exactly this class, so a subclass with the same field values still
        // compares unequal.
        if (null == o || SMsgLogoutResponse.class != o.getClass()) {
            return false;
        }

        SMsgLogoutResponse t = (SMsgLogoutResponse) o;
        return (JceUtil.equals(errCode, t.errCode))
                && (JceUtil.equals(errMsg, t.errMsg))
                && (JceUtil.equals(pid, t.pid))
                && (JceUtil.equals(lobbyId, t.lobbyId));
    }

    public int hashCode() {
        // The hash comes from the four field hashes in the order equals compares them, so equal
        // replies hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(errCode), JceUtil.hashCode(errMsg), JceUtil.hashCode(pid), JceUtil.hashCode(lobbyId)});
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

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getLobbyId() {
        return this.lobbyId;
    }

    public void setLobbyId(String lobbyId) {
        this.lobbyId = lobbyId;
    }

    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo: errCode is 0, errMsg is 1, pid is 2 and lobbyId is 3. Every tag
        // is optional, and the numeric reads fall back to the current field value when their tag
        // is missing.
        this.setErrCode(_is.read(errCode, 0, false));
        this.setErrMsg(_is.readString(1, false));
        this.setPid(_is.read(pid, 2, false));
        this.setLobbyId(_is.readString(3, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(errCode, 0);
        // Null strings are skipped and leave their tag absent. errCode and pid are written every
        // time.
        if (null != errMsg) {
            _os.write(errMsg, 1);
        }
        _os.write(pid, 2);
        if (null != lobbyId) {
            _os.write(lobbyId, 3);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMsgLogoutResponse> CREATOR = new Creator<SMsgLogoutResponse>() {
        public SMsgLogoutResponse createFromParcel(Parcel _is) {
            // This reads back the one byte array from writeToParcel and decodes it with readFrom
            // into a fresh instance.
            byte[] b = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.warp(b);
            SMsgLogoutResponse _jce = new SMsgLogoutResponse();
            _jce.readFrom(jis);
            return _jce;
        }

        public SMsgLogoutResponse[] newArray(int _len) {
            return new SMsgLogoutResponse[_len];
        }
    };


    public void writeToParcel(Parcel _os, int _flags) {
        // The JCE bytes from writeTo are stored as one byte array, which is the form
        // createFromParcel expects.
        com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }
}
