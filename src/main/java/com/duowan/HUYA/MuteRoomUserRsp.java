/*
 * Holds the reply to a request that mutes one user in a room: an integer return code and an
 * optional message. The two fields travel as JCE tags 0 and 1 through writeTo and readFrom. The
 * Parcelable methods reuse that same encoding, so an Android parcel carries exactly the JCE bytes.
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

// 禁止房间内某用户消息返回消息
public class MuteRoomUserRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Return code carried as tag 0; on a fresh object it stays 0 when the tag is missing on read,
     * since the current value is passed as the fallback.
     */
    public int iRetCode = 0;

    /**
     * May be null; a null message is left out of the encoding entirely rather than written as tag
     * 1.
     */
    @Nullable
    public String sMsg = "";

    public MuteRoomUserRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.iRetCode, "iRetCode");
        _disp.display(this.sMsg, "sMsg");
    }

    /**
     * Two replies are equal only when the other object is exactly this class, not a subclass, and
     * both fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MuteRoomUserRsp.class != o.getClass()) {
            return false;
        }
        final MuteRoomUserRsp myClass = (MuteRoomUserRsp) o;
        return JceUtil.equals(this.iRetCode, myClass.iRetCode) &&
                JceUtil.equals(this.sMsg, myClass.sMsg);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in field order, so it agrees with equals on the same two
        // fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode),
                JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false, marking the tag as optional, so a stream without it still
        // decodes.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sMsg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and stores the result as one byte array, which
        // createFromParcel reads back with the same tag layout.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MuteRoomUserRsp> CREATOR = new Creator<MuteRoomUserRsp>() {
        @Override
        public MuteRoomUserRsp createFromParcel(Parcel parcel) {
            // Unwraps the byte array written by writeToParcel and decodes it into a fresh
            // instance; any change to the tag layout must be made on both sides.
            byte[] bytes = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            final MuteRoomUserRsp _obj = new MuteRoomUserRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public MuteRoomUserRsp[] newArray(int size) {
            return new MuteRoomUserRsp[size];
        }
    };

    /**
     * Stores both values as given; a null sMsg is accepted and later skipped by writeTo.
     */
    public MuteRoomUserRsp(int iRetCode, String sMsg) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.MuteRoomUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MuteRoomUserRsp";
    }
}
