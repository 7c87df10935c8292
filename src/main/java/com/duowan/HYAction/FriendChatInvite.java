/*
 * Carries five strings for a friend-chat invite and converts them to JCE bytes and back, or into
 * an Android Parcel. action, title, desc and liveimage use tags 0 to 3, while action_url jumps to
 * tag 8; writeTo and readFrom keep that numbering in step. Null fields are left out on write and
 * read as optional. The Parcel path reuses the JCE encoding as one byte array.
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
 * 好友直播邀请
 */
public class FriendChatInvite extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults equal each field's own name, so a default instance has no null fields.
     */
    @Nullable
    public String action = "friendchatinvite";
    @Nullable
    public String title = "title";
    @Nullable
    public String desc = "desc";
    @Nullable
    public String liveimage = "liveimage";
    @Nullable
    public String action_url = "action_url";

    public FriendChatInvite() {
    }

    public FriendChatInvite(String action, String title, String desc, String liveimage, String action_url) {
        this.action = action;
        this.title = title;
        this.desc = desc;
        this.liveimage = liveimage;
        this.action_url = action_url;
    }

    @Override
    public Object clone() {
        // Returns a copy sharing the string fields, or null if the superclass clone throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.FriendChatInvite";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.FriendChatInvite";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.title) {
            _os.write(this.title, 1);
        }
        if (null != this.desc) {
            _os.write(this.desc, 2);
        }
        if (null != this.liveimage) {
            _os.write(this.liveimage, 3);
        }
        // Tag 8 is the wire identity of action_url; tags 4 to 7 are not written by this class.
        if (null != this.action_url) {
            _os.write(this.action_url, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Uses the same tags as writeTo, including 8 for action_url; a peer writing action_url
        // under another tag would leave it unread here.
        this.action = _is.readString(0, false);
        this.title = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.liveimage = _is.readString(3, false);
        this.action_url = _is.readString(8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits labelled values in the order the tags are written, for debug output at the given
        // nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.title, "title");
        _ds.display(this.desc, "desc");
        _ds.display(this.liveimage, "liveimage");
        _ds.display(this.action_url, "action_url");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (FriendChatInvite.class != _o.getClass()) {
            return false;
        }
        FriendChatInvite _t = (FriendChatInvite) _o;
        return (JceUtil.equals(this.action, _t.action)) && (JceUtil.equals(this.title, _t.title)) && (JceUtil.equals(this.desc, _t.desc)) && (JceUtil.equals(this.liveimage, _t.liveimage)) && (JceUtil.equals(this.action_url, _t.action_url));
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so equal invites get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.title), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.liveimage), JceUtil.hashCode(this.action_url)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // Writes one byte array per instance; createFromParcel must read it with createByteArray
        // at the same parcel position.
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<FriendChatInvite> CREATOR = new Creator<FriendChatInvite>() {

        @Override
        public FriendChatInvite createFromParcel(Parcel source) {
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            FriendChatInvite v = new FriendChatInvite();
            v.readFrom(is);
            return v;
        }

        @Override
        public FriendChatInvite[] newArray(int size) {
            return new FriendChatInvite[size];
        }
    };
}
