/*
 * Carries a logout notice made of a message, a uid, a lobby id and an instance id, encoded as JCE
 * tags 0 to 3 in that order. readFrom and writeTo are the two ends of that encoding. writeToParcel
 * and CREATOR pass the same bytes through a Parcel as one byte array. The constructors and
 * readFrom store values through the setters, and equals and hashCode use all four fields.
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
 * 下线通知消息
 */
public class SMsgLogoutComplete extends JceStruct implements Cloneable, Parcelable {

    /**
     * 下线信息
     */
    @Nullable
    public String msg = "";

    /**
     * id
     */
    public long uid = 0;

    /**
     * lobby id
     */
    @Nullable
    public String lobbyId = "";

    /**
     * instanceid
     */
    public long instanceId = 0;

    public String className() {
        return "HUYA.SMsgLogoutComplete";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SMsgLogoutComplete";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and the method then returns
        // null.
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public SMsgLogoutComplete() {
        // Each field is reassigned its own initialized value, leaving msg and lobbyId empty and
        // uid and instanceId at zero.
        this.setMsg(msg);
        this.setUid(uid);
        this.setLobbyId(lobbyId);
        this.setInstanceId(instanceId);
    }

    public SMsgLogoutComplete(String msg, long uid, String lobbyId, long instanceId) {
        this.setMsg(msg);
        this.setUid(uid);
        this.setLobbyId(lobbyId);
        this.setInstanceId(instanceId);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(msg, "msg");
        jd.display(uid, "uid");
        jd.display(lobbyId, "lobbyId");
        jd.display(instanceId, "instanceId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; subclasses are rejected by the
        // getClass test.
        if (null == o || SMsgLogoutComplete.class != o.getClass()) {
            return false;
        }

        SMsgLogoutComplete t = (SMsgLogoutComplete) o;
        return (JceUtil.equals(msg, t.msg))
                && (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(lobbyId, t.lobbyId))
                && (JceUtil.equals(instanceId, t.instanceId));
    }

    public int hashCode() {
        // The four field hashes are folded by Arrays.hashCode in equals order, which keeps hashing
        // consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(msg), JceUtil.hashCode(uid), JceUtil.hashCode(lobbyId), JceUtil.hashCode(instanceId)});
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getLobbyId() {
        return this.lobbyId;
    }

    public void setLobbyId(String lobbyId) {
        this.lobbyId = lobbyId;
    }

    public long getInstanceId() {
        return this.instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void readFrom(JceInputStream _is) {
        // Tags must mirror writeTo: msg is 0, uid is 1, lobbyId is 2 and instanceId is 3. All four
        // are optional, and for uid and instanceId the current value is the fallback when a tag is
        // missing.
        this.setMsg(_is.readString(0, false));
        this.setUid(_is.read(uid, 1, false));
        this.setLobbyId(_is.readString(2, false));
        this.setInstanceId(_is.read(instanceId, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null msg or lobbyId is not written, so that tag is absent. The two long fields are
        // always written.
        if (null != msg) {
            _os.write(msg, 0);
        }
        _os.write(uid, 1);
        if (null != lobbyId) {
            _os.write(lobbyId, 2);
        }
        _os.write(instanceId, 3);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMsgLogoutComplete> CREATOR = new Creator<SMsgLogoutComplete>() {
        public SMsgLogoutComplete createFromParcel(Parcel _is) {
            // This decodes the byte array that writeToParcel produced, reading it into a new
            // default instance.
            byte[] b = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.warp(b);
            SMsgLogoutComplete _jce = new SMsgLogoutComplete();
            _jce.readFrom(jis);
            return _jce;
        }

        public SMsgLogoutComplete[] newArray(int _len) {
            return new SMsgLogoutComplete[_len];
        }
    };


    public void writeToParcel(Parcel _os, int _flags) {
        com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
        // The bytes written here are exactly what createFromParcel reads back, so the two methods
        // must stay in step.
        writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }
}
