/*
 * Message is a JCE record with an id, a type, a sender, a receiver list, text and link strings, a
 * string map and a flag, each encoded under a fixed tag from 0 to 10. writeTo and readFrom must
 * give every field the same tag. The Parcelable methods reuse both by carrying the JCE bytes as
 * one byte array inside the Parcel. readFrom depends on the static cache_receivers and
 * cache_properties prototypes, which are built on the first read and then shared by every
 * instance. equals and hashCode cover the same eleven fields, so equal messages hash alike.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Message extends JceStruct implements Cloneable, Parcelable {

    public long msgId = 0L;

    public int messageType = 0;

    public long sender = 0L;

    /**
     * Starts as null, and writeTo leaves tag 3 out of the bytes while it stays null.
     */
    @Nullable
    public ArrayList<Long> receivers = null;

    public int userType = 0;

    @Nullable
    public String title = "";

    @Nullable
    public String content = "";

    @Nullable
    public String jumpUrl = "";

    @Nullable
    public String imgUrl = "";

    /**
     * Starts as null, and writeTo leaves tag 9 out of the bytes while it stays null.
     */
    @Nullable
    public Map<String, String> properties = null;

    public int isBannerTip = 0;

    public Message() {
    }

    /**
     * Stores every argument as given, including the list and map references, so later changes to
     * the caller's list or map show up in this message; null references are accepted and writeTo
     * simply skips them.
     */
    public Message(long msgId, int messageType, long sender, ArrayList<Long> receivers, int userType, String title, String content, String jumpUrl, String imgUrl, Map<String, String> properties, int isBannerTip) {
        this.msgId = msgId;
        this.messageType = messageType;
        this.sender = sender;
        this.receivers = receivers;
        this.userType = userType;
        this.title = title;
        this.content = content;
        this.jumpUrl = jumpUrl;
        this.imgUrl = imgUrl;
        this.properties = properties;
        this.isBannerTip = isBannerTip;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct through writeTo first, then puts the resulting bytes into the
        // Parcel as a single array; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }

        @Override
        public Message createFromParcel(Parcel in) {
            // Mirrors writeToParcel: it takes back the one byte array, points a fresh JCE stream
            // at it and fills a new default Message through readFrom.
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            Message _obj = new Message();
            _obj.readFrom(_is);
            return _obj;
        }
    };

    public String className() {
        return "HUYAWEB.Message";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.Message";
    }

    @Override
    public int hashCode() {

        // Hashes each field with JceUtil.hashCode and folds the eleven results in tag order with
        // Arrays.hashCode, covering exactly the fields that equals compares.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.msgId), com.duowan.taf.jce.JceUtil.hashCode(this.messageType), com.duowan.taf.jce.JceUtil.hashCode(this.sender), com.duowan.taf.jce.JceUtil.hashCode(this.receivers), com.duowan.taf.jce.JceUtil.hashCode(this.userType), com.duowan.taf.jce.JceUtil.hashCode(this.title), com.duowan.taf.jce.JceUtil.hashCode(this.content), com.duowan.taf.jce.JceUtil.hashCode(this.jumpUrl), com.duowan.taf.jce.JceUtil.hashCode(this.imgUrl), com.duowan.taf.jce.JceUtil.hashCode(this.properties), com.duowan.taf.jce.JceUtil.hashCode(this.isBannerTip)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a Message even when
        // its fields are identical.
        if (Message.class != obj.getClass()) {
            return false;
        }
        Message other = (Message) obj;
        // Compares all eleven fields pairwise with JceUtil.equals, and the && chain stops at the
        // first mismatch.
        return (com.duowan.taf.jce.JceUtil.equals(this.msgId, other.msgId))
                && (com.duowan.taf.jce.JceUtil.equals(this.messageType, other.messageType))
                && (com.duowan.taf.jce.JceUtil.equals(this.sender, other.sender))
                && (com.duowan.taf.jce.JceUtil.equals(this.receivers, other.receivers))
                && (com.duowan.taf.jce.JceUtil.equals(this.userType, other.userType))
                && (com.duowan.taf.jce.JceUtil.equals(this.title, other.title))
                && (com.duowan.taf.jce.JceUtil.equals(this.content, other.content))
                && (com.duowan.taf.jce.JceUtil.equals(this.jumpUrl, other.jumpUrl))
                && (com.duowan.taf.jce.JceUtil.equals(this.imgUrl, other.imgUrl))
                && (com.duowan.taf.jce.JceUtil.equals(this.properties, other.properties))
                && (com.duowan.taf.jce.JceUtil.equals(this.isBannerTip, other.isBannerTip));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value, the field's tag and false for not required; these
        // tags must stay identical to the ones writeTo uses, or values land in the wrong fields.
        this.msgId = _is.read(msgId, 0, false);
        this.messageType = _is.read(messageType, 1, false);
        this.sender = _is.read(sender, 2, false);
        // A prototype list holding one Long is built only once and passed to read, so the stream
        // knows the element type of tag 3; it is static, shared by every Message and never
        // returned as data.
        if (null == cache_receivers) {
            cache_receivers = new ArrayList<>();
            cache_receivers.add(0L);
        }
        this.receivers = _is.read(cache_receivers, 3, false);
        this.userType = _is.read(userType, 4, false);
        this.title = _is.readString(5, false);
        this.content = _is.readString(6, false);
        this.jumpUrl = _is.readString(7, false);
        this.imgUrl = _is.readString(8, false);
        // The same pattern serves tag 9: a one-entry String-to-String map acts as the type
        // prototype for properties.
        if (null == cache_properties) {
            cache_properties = new HashMap<>();
            cache_properties.put("", "");
        }
        this.properties = _is.read(cache_properties, 9, false);
        this.isBannerTip = _is.read(isBannerTip, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name to the builder, at the given nesting level and in
        // tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.messageType, "messageType");
        _ds.display(this.sender, "sender");
        _ds.display(this.receivers, "receivers");
        _ds.display(this.userType, "userType");
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.jumpUrl, "jumpUrl");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.properties, "properties");
        _ds.display(this.isBannerTip, "isBannerTip");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, while each list, map or string is written only when
        // non-null, so a null reference leaves its tag out of the bytes.
        _os.write(this.msgId, 0);
        _os.write(this.messageType, 1);
        _os.write(this.sender, 2);
        if (null != this.receivers) {
            _os.write(this.receivers, 3);
        }
        _os.write(this.userType, 4);
        if (null != this.title) {
            _os.write(this.title, 5);
        }
        if (null != this.content) {
            _os.write(this.content, 6);
        }
        if (null != this.jumpUrl) {
            _os.write(this.jumpUrl, 7);
        }
        if (null != this.imgUrl) {
            _os.write(this.imgUrl, 8);
        }
        if (null != this.properties) {
            _os.write(this.properties, 9);
        }
        _os.write(this.isBannerTip, 10);
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException; otherwise it returns the
        // copy that super.clone produces.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Filled lazily by readFrom and used only as read prototypes, never as part of any message's
     * data.
     */
    public static ArrayList<Long> cache_receivers;
    public static Map<String, String> cache_properties;

    @Override
    public int describeContents() {
        return 0;
    }
}
