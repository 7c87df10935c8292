/*
 * Describes a friend-chat jump as four strings and moves them through JCE streams and Android
 * Parcels. Tags are 0 for action and 3, 4 and 5 for the other fields, with 1 and 2 unused. writeTo
 * and readFrom must agree on this numbering for a round trip to restore each value. Parcel support
 * stores the JCE bytes as a single byte array, and equals and hashCode use the same four fields.
 */
package com.duowan.HYAction;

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
 * 跳转到好友聊天窗口
 */
public class FriendChat extends JceStruct implements Cloneable, Parcelable {

    /**
     * All four fields default to strings equal to their names; constructor arguments may be null,
     * and writeTo then omits them.
     */
    @Nullable
    public String action = "friendchat";
    @Nullable
    public String liveuid = "liveuid";
    @Nullable
    public String sroomid = "sroomid";
    @Nullable
    public String source = "source";//从哪个入口跳转来的

    public FriendChat() {
    }

    public FriendChat(String action, String liveuid, String sroomid, String source) {
        this.action = action;
        this.liveuid = liveuid;
        this.sroomid = sroomid;
        this.source = source;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.FriendChat";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.FriendChat";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.liveuid) {
            // liveuid goes out under tag 3, not 1; the reader must use the same number.
            _os.write(this.liveuid, 3);
        }
        if (null != this.sroomid) {
            _os.write(this.sroomid, 4);
        }
        if (null != this.source) {
            _os.write(this.source, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Mirrors writeTo tag for tag: 0, 3, 4, 5. Reading tag 1 here instead of 3 would leave
        // liveuid without its sent value.
        this.action = _is.readString(0, false);
        this.liveuid = _is.readString(3, false);
        this.sroomid = _is.readString(4, false);
        this.source = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.liveuid, "liveuid");
        _ds.display(this.sroomid, "sroomid");
        _ds.display(this.source, "source");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // The getClass comparison means subclasses never compare equal to this class.
        if (FriendChat.class != _o.getClass()) {
            return false;
        }
        FriendChat _t = (FriendChat) _o;
        return (JceUtil.equals(this.action, _t.action)) && (JceUtil.equals(this.liveuid, _t.liveuid)) && (JceUtil.equals(this.sroomid, _t.sroomid)) && (JceUtil.equals(this.source, _t.source));
    }

    @Override
    public int hashCode() {
        // Fields hash in declaration order and match the fields equals compares, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.liveuid), JceUtil.hashCode(this.sroomid), JceUtil.hashCode(this.source)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<FriendChat> CREATOR = new Creator<FriendChat>() {

        @Override
        public FriendChat createFromParcel(Parcel source) {
            // Decodes the array produced by writeToParcel; the JCE stream is wrapped before
            // readFrom overwrites the defaults.
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            FriendChat v = new FriendChat();
            v.readFrom(is);
            return v;
        }

        @Override
        public FriendChat[] newArray(int size) {
            return new FriendChat[size];
        }
    };
}
