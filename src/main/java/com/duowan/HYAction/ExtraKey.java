/*
 * Holds fifteen optional string fields describing a banner or live-room action and converts them
 * to and from JCE binary, Parcel and text. Tags 0 to 14 follow declaration order and are shared by
 * writeTo, readFrom and display. writeToParcel and CREATOR reuse that JCE encoding as a single
 * byte array, so the Parcel form changes whenever the tag layout does. equals and hashCode walk
 * the same fifteen fields in the same order.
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

public class ExtraKey extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote back into a new ExtraKey through readFrom.
     * All fifteen fields are reassigned from the stream.
     */
    public static final Creator<ExtraKey> CREATOR = new Creator<ExtraKey>() {
        @Override
        public ExtraKey createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ExtraKey data = new ExtraKey();
            data.readFrom(is);
            return data;
        }

        @Override
        public ExtraKey[] newArray(int size) {
            return new ExtraKey[size];
        }
    };
    /**
     * Each of the fifteen fields defaults to a string equal to its own name, so a default instance
     * writes all tags 0 to 14. Setting a field to null removes that tag from the output.
     */
    @Nullable
    public String banneraction = "banneraction";
    @Nullable
    public String title = "title";
    @Nullable
    public String ppt = "ppt";
    @Nullable
    public String phh = "phh";
    @Nullable
    public String sid = "sid";
    @Nullable
    public String subid = "subid";
    @Nullable
    public String uid = "uid";
    @Nullable
    public String type = "type";
    @Nullable
    public String full = "full";
    @Nullable
    public String sourcetype = "sourcetype";
    @Nullable
    public String screentype = "screentype";
    @Nullable
    public String liveid = "liveid";
    @Nullable
    public String ext_id = "ext_id";
    @Nullable
    public String roomid = "roomid";
    @Nullable
    public String usercount = "usercount";

    public ExtraKey() {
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
        // Appends each field to _os at indent _level, labelled by its name, in the same order as
        // the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.banneraction, "banneraction");
        _ds.display(this.title, "title");
        _ds.display(this.ppt, "ppt");
        _ds.display(this.phh, "phh");
        _ds.display(this.sid, "sid");
        _ds.display(this.subid, "subid");
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
        _ds.display(this.full, "full");
        _ds.display(this.sourcetype, "sourcetype");
        _ds.display(this.screentype, "screentype");
        _ds.display(this.liveid, "liveid");
        _ds.display(this.ext_id, "ext_id");
        _ds.display(this.roomid, "roomid");
        _ds.display(this.usercount, "usercount");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Requires the exact class, so subclass instances compare unequal even when their fields
        // match.
        if (ExtraKey.class != _o.getClass()) {
            return false;
        }
        ExtraKey o = (ExtraKey) _o;
        // Fields are compared in tag order with short-circuit &&, so the comparison stops at the
        // first field that differs.
        return JceUtil.equals(this.banneraction, o.banneraction) && JceUtil.equals(this.title, o.title) && JceUtil.equals(this.ppt, o.ppt) && JceUtil.equals(this.phh, o.phh) && JceUtil.equals(this.sid, o.sid) && JceUtil.equals(this.subid, o.subid) && JceUtil.equals(this.uid, o.uid) && JceUtil.equals(this.type, o.type) && JceUtil.equals(this.full, o.full) && JceUtil.equals(this.sourcetype, o.sourcetype) && JceUtil.equals(this.screentype, o.screentype) && JceUtil.equals(this.liveid, o.liveid) && JceUtil.equals(this.ext_id, o.ext_id) && JceUtil.equals(this.roomid, o.roomid) && JceUtil.equals(this.usercount, o.usercount);
    }

    @Override
    public int hashCode() {
        // Combines the fifteen JceUtil hashes in the same order that equals uses. A new field has
        // to be added here, in equals, readFrom, writeTo, display and the full constructor
        // together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.banneraction), JceUtil.hashCode(this.title), JceUtil.hashCode(this.ppt), JceUtil.hashCode(this.phh), JceUtil.hashCode(this.sid), JceUtil.hashCode(this.subid), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.type), JceUtil.hashCode(this.full), JceUtil.hashCode(this.sourcetype), JceUtil.hashCode(this.screentype), JceUtil.hashCode(this.liveid), JceUtil.hashCode(this.ext_id), JceUtil.hashCode(this.roomid), JceUtil.hashCode(this.usercount)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 14 must mirror writeTo exactly. For example, usercount is tag 14 in both
        // methods, and moving it in only one of them would send its value to a different field.
        this.banneraction = _is.readString(0, false);
        this.title = _is.readString(1, false);
        this.ppt = _is.readString(2, false);
        this.phh = _is.readString(3, false);
        this.sid = _is.readString(4, false);
        this.subid = _is.readString(5, false);
        this.uid = _is.readString(6, false);
        this.type = _is.readString(7, false);
        this.full = _is.readString(8, false);
        this.sourcetype = _is.readString(9, false);
        this.screentype = _is.readString(10, false);
        this.liveid = _is.readString(11, false);
        this.ext_id = _is.readString(12, false);
        this.roomid = _is.readString(13, false);
        this.usercount = _is.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are not written, so a tag such as 7 for type may be missing from the stream
        // even though the tags around it are present.
        if (this.banneraction != null) {
            _os.write(this.banneraction, 0);
        }
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.ppt != null) {
            _os.write(this.ppt, 2);
        }
        if (this.phh != null) {
            _os.write(this.phh, 3);
        }
        if (this.sid != null) {
            _os.write(this.sid, 4);
        }
        if (this.subid != null) {
            _os.write(this.subid, 5);
        }
        if (this.uid != null) {
            _os.write(this.uid, 6);
        }
        if (this.type != null) {
            _os.write(this.type, 7);
        }
        if (this.full != null) {
            _os.write(this.full, 8);
        }
        if (this.sourcetype != null) {
            _os.write(this.sourcetype, 9);
        }
        if (this.screentype != null) {
            _os.write(this.screentype, 10);
        }
        if (this.liveid != null) {
            _os.write(this.liveid, 11);
        }
        if (this.ext_id != null) {
            _os.write(this.ext_id, 12);
        }
        if (this.roomid != null) {
            _os.write(this.roomid, 13);
        }
        if (this.usercount != null) {
            _os.write(this.usercount, 14);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo runs first so that toByteArray captures the complete encoding, which then
        // becomes one parcel entry.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores each argument as given, nulls included. writeTo later omits the tag of any null
     * argument.
     */
    public ExtraKey(String banneraction, String title, String ppt, String phh, String sid, String subid, String uid, String type, String full, String sourcetype, String screentype, String liveid, String ext_id, String roomid, String usercount) {
        this.banneraction = banneraction;
        this.title = title;
        this.ppt = ppt;
        this.phh = phh;
        this.sid = sid;
        this.subid = subid;
        this.uid = uid;
        this.type = type;
        this.full = full;
        this.sourcetype = sourcetype;
        this.screentype = screentype;
        this.liveid = liveid;
        this.ext_id = ext_id;
        this.roomid = roomid;
        this.usercount = usercount;
    }

    /**
     * Returns a fixed name string. fullClassName adds the Java package prefix to the same name.
     */
    public String className() {
        return "HYAction.ExtraKey";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ExtraKey";
    }
}
