/*
 * Holds the reply to a user action: an action code, a session id, a position, a uid, a user type
 * and a message. It converts these to and from the tagged Jce binary form. writeTo and readFrom
 * walk tags 0 to 5 in field order. The Parcelable methods carry that encoding as one byte array.
 * No static caches appear, since every field is a number or a string read directly from the
 * stream.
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
 * 用户连接麦响应
 */
public class MVideoLinkMicActionRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 操作类型
     */
    public int iAction = 0;
    /**
     * 会话Id
     */
    public long lSessionId = 0L;
    /**
     * 位置
     */
    public int iPos = 0;
    /**
     * 用户ID
     */
    public long lUid = 0L;
    /**
     * 用户类型
     */
    public int iUserType = 0;
    /**
     * 消息
     */
    @Nullable
    public String sMessage = "";

    public MVideoLinkMicActionRsp() {

    }

    /**
     * Assigns each argument as given. Only sMessage may be null, and writeTo then skips tag 5.
     */
    public MVideoLinkMicActionRsp(int iAction, long lSessionId, int iPos, long lUid, int iUserType, String sMessage) {
        this.iAction = iAction;
        this.lSessionId = lSessionId;
        this.iPos = iPos;
        this.lUid = lUid;
        this.iUserType = iUserType;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.MVideoLinkMicActionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MVideoLinkMicActionRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the six fields in tag order under their own names, passing _level on to the
        // displayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iAction, "iAction");
        _ds.display(lSessionId, "lSessionId");
        _ds.display(iPos, "iPos");
        _ds.display(lUid, "lUid");
        _ds.display(iUserType, "iUserType");
        _ds.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs the exact class, so a subclass instance is never equal even with matching fields.
        if (o == null || MVideoLinkMicActionRsp.class != o.getClass()) return false;
        MVideoLinkMicActionRsp t = (MVideoLinkMicActionRsp) o;
        return (JceUtil.equals(iAction, t.iAction)) && (JceUtil.equals(lSessionId, t.lSessionId)) && (JceUtil.equals(iPos, t.iPos)) && (JceUtil.equals(lUid, t.lUid)) && (JceUtil.equals(iUserType, t.iUserType)) && (JceUtil.equals(sMessage, t.sMessage));
    }

    @Override
    public int hashCode() {
        // Hashes the six fields that equals compares, in the same order, with the long fields
        // reduced to int by JceUtil.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iAction), JceUtil.hashCode(lSessionId), JceUtil.hashCode(iPos), JceUtil.hashCode(lUid), JceUtil.hashCode(iUserType), JceUtil.hashCode(sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo: 0 iAction, 1 lSessionId, 2 iPos, 3 lUid, 4 iUserType, 5
        // sMessage. Every read passes false, and the numeric reads also pass the field's current
        // value.
        this.iAction = _is.read(iAction, 0, false);
        this.lSessionId = _is.read(lSessionId, 1, false);
        this.iPos = _is.read(iPos, 2, false);
        this.lUid = _is.read(lUid, 3, false);
        this.iUserType = _is.read(iUserType, 4, false);
        this.sMessage = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iAction, 0);
        _os.write(lSessionId, 1);
        _os.write(iPos, 2);
        _os.write(lUid, 3);
        _os.write(iUserType, 4);
        // sMessage is the only field that can be omitted. A response built with a null message
        // encodes just tags 0 to 4.
        if (null != sMessage) {
            _os.write(sMessage, 5);
        }
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public static final Parcelable.Creator<MVideoLinkMicActionRsp> CREATOR = new Parcelable.Creator<MVideoLinkMicActionRsp>() {
        // Reads back the one byte array stored by writeToParcel, wraps it in a JceInputStream and
        // decodes it with readFrom into a fresh instance.
        public MVideoLinkMicActionRsp createFromParcel(Parcel _data) {
            byte [] data = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MVideoLinkMicActionRsp _t = new MVideoLinkMicActionRsp();
            _t.readFrom(_is);
            return _t;
        }

        public MVideoLinkMicActionRsp[] newArray(int size) {
            return new MVideoLinkMicActionRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array, matching what CREATOR
     * reads. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
