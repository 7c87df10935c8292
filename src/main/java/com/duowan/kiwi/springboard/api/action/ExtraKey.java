/*
 * Holds fifteen string fields, each defaulting to its own name, and carries them across an Android
 * Parcel as Jce-encoded bytes. writeToParcel encodes the fields with writeTo into one byte array,
 * and CREATOR decodes that array through fromParcel and readFrom into a fresh instance. Both
 * directions use the same tag numbers, 0 to 14. equals and hashCode work over the same fifteen
 * fields, and display prints each one labelled with its name.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Every field is public and also has a getter and setter; the setters only assign, so null is
 * accepted and later makes writeTo leave that tag out.
 */
public class ExtraKey extends JceStruct implements Parcelable,Cloneable
{
    public String banneraction = "banneraction";

    public String title = "title";

    public String ppt = "ppt";

    public String phh = "phh";

    public String sid = "sid";

    public String subid = "subid";

    public String uid = "uid";

    public String type = "type";

    public String full = "full";

    public String sourcetype = "sourcetype";

    public String screentype = "screentype";

    public String liveid = "liveid";

    public String ext_id = "ext_id";

    public String roomid = "roomid";

    public String usercount = "usercount";

    /**
     * Factory behind CREATOR: createFromParcel hands the work to fromParcel, and newArray only
     * allocates an array of the given size whose slots are null.
     */
    private static class FromParcel implements Parcelable.Creator<ExtraKey> {

        @Override
        public ExtraKey createFromParcel(Parcel source) {
            return ExtraKey.fromParcel(source);
        }

        @Override
        public ExtraKey[] newArray(int size) {
            return new ExtraKey[size];
        }
    }

    /**
     * Expects the next item in the Parcel to be the single byte array written by writeToParcel; it
     * wraps those bytes in a JceInputStream and lets readFrom fill a default-built instance.
     */
    private static ExtraKey fromParcel(Parcel p) {
        byte[] buff = p.createByteArray();
        JceInputStream is = new JceInputStream();
        is.warp(buff);
        ExtraKey o = new ExtraKey();
        o.readFrom(is);
        return o;
    }

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds every
     * key name; for example getSid() returns "sid".
     */
    public ExtraKey() {
        setBanneraction(this.banneraction);
        setTitle(this.title);
        setPpt(this.ppt);
        setPhh(this.phh);
        setSid(this.sid);
        setSubid(this.subid);
        setUid(this.uid);
        setType(this.type);
        setFull(this.full);
        setSourcetype(this.sourcetype);
        setScreentype(this.screentype);
        setLiveid(this.liveid);
        setExt_id(this.ext_id);
        setRoomid(this.roomid);
        setUsercount(this.usercount);
    }

    /**
     * Arguments follow tag order 0 to 14; any of them may be null, and writeTo then skips that
     * field.
     */
    public ExtraKey(String banneraction, String title, String ppt,
            String phh, String sid, String subid, String uid, String type,
            String full, String sourcetype, String screentype, String liveid,
            String ext_id, String roomid, String usercount) {
        setBanneraction(banneraction);
        setTitle(title);
        setPpt(ppt);
        setPhh(phh);
        setSid(sid);
        setSubid(subid);
        setUid(uid);
        setType(type);
        setFull(full);
        setSourcetype(sourcetype);
        setScreentype(screentype);
        setLiveid(liveid);
        setExt_id(ext_id);
        setRoomid(roomid);
        setUsercount(usercount);
    }

    public String getBanneraction() {
        return this.banneraction;
    }

    public void setBanneraction(String banneraction) {
        this.banneraction = banneraction;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPpt() {
        return this.ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getPhh() {
        return this.phh;
    }

    public void setPhh(String phh) {
        this.phh = phh;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSubid() {
        return this.subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFull() {
        return this.full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getSourcetype() {
        return this.sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getScreentype() {
        return this.screentype;
    }

    public void setScreentype(String screentype) {
        this.screentype = screentype;
    }

    public String getLiveid() {
        return this.liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getExt_id() {
        return this.ext_id;
    }

    public void setExt_id(String ext_id) {
        this.ext_id = ext_id;
    }

    public String getRoomid() {
        return this.roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getUsercount() {
        return this.usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    /**
     * Requires exactly the same class, so a subclass instance is never equal, then compares field
     * by field and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ExtraKey other = (ExtraKey) obj;
        if (!JceUtil.equals(this.banneraction, other.banneraction))
            return false;

        if (!JceUtil.equals(this.title, other.title))
            return false;

        if (!JceUtil.equals(this.ppt, other.ppt))
            return false;

        if (!JceUtil.equals(this.phh, other.phh))
            return false;

        if (!JceUtil.equals(this.sid, other.sid))
            return false;

        if (!JceUtil.equals(this.subid, other.subid))
            return false;

        if (!JceUtil.equals(this.uid, other.uid))
            return false;

        if (!JceUtil.equals(this.type, other.type))
            return false;

        if (!JceUtil.equals(this.full, other.full))
            return false;

        if (!JceUtil.equals(this.sourcetype, other.sourcetype))
            return false;

        if (!JceUtil.equals(this.screentype, other.screentype))
            return false;

        if (!JceUtil.equals(this.liveid, other.liveid))
            return false;

        if (!JceUtil.equals(this.ext_id, other.ext_id))
            return false;

        if (!JceUtil.equals(this.roomid, other.roomid))
            return false;

        return JceUtil.equals(this.usercount, other.usercount);

    }

    /**
     * Combines per-field hashes over the same fields that equals compares, so equal instances hash
     * alike; a field added to one of the two methods must also go into the other.
     */
    @Override
    public int hashCode() {
        int[] _hc_ = {
                JceUtil.hashCode(this.banneraction),
                JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.ppt),
                JceUtil.hashCode(this.phh),
                JceUtil.hashCode(this.sid),
                JceUtil.hashCode(this.subid),
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.full),
                JceUtil.hashCode(this.sourcetype),
                JceUtil.hashCode(this.screentype),
                JceUtil.hashCode(this.liveid),
                JceUtil.hashCode(this.ext_id),
                JceUtil.hashCode(this.roomid),
                JceUtil.hashCode(this.usercount)
        };
        return Arrays.hashCode(_hc_);
    }

    /**
     * Shallow copy via Object.clone; the fields are immutable Strings, so reassigning a field on
     * the copy leaves the original untouched. If cloning throws, the assert trips when assertions
     * are enabled, and otherwise null is returned.
     */
    public Object clone() {
        try {
            return (ExtraKey) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return null;
    }

    /**
     * Writes each non-null field under a fixed tag, from 0 for banneraction to 14 for usercount.
     * The tags must stay in step with readFrom, because a reader matches values by tag, not by
     * field name.
     */
    public void writeTo(JceOutputStream _os) {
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

    /**
     * Reads tags 0 to 14 back into the same fields that writeTo wrote; the false argument marks
     * each tag as not required, so a stream written while some fields were null is still accepted.
     */
    public void readFrom(JceInputStream _is) {
        setBanneraction(_is.readString(0, false));
        setTitle(_is.readString(1, false));
        setPpt(_is.readString(2, false));
        setPhh(_is.readString(3, false));
        setSid(_is.readString(4, false));
        setSubid(_is.readString(5, false));
        setUid(_is.readString(6, false));
        setType(_is.readString(7, false));
        setFull(_is.readString(8, false));
        setSourcetype(_is.readString(9, false));
        setScreentype(_is.readString(10, false));
        setLiveid(_is.readString(11, false));
        setExt_id(_is.readString(12, false));
        setRoomid(_is.readString(13, false));
        setUsercount(_is.readString(14, false));
    }

    /**
     * Appends each field with its label to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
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

    /**
     * No file descriptors are written, so the Parcelable contents mask is zero.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array; flags are ignored.
     * fromParcel must read it back with createByteArray at the same position.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Android finds this public static field by its name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<ExtraKey> CREATOR = new FromParcel();

    /**
     * Both names are fixed literals that differ from the Java package, so moving or renaming this
     * class does not change them.
     */
    public String getClassName() {
        return "HYAction.ExtraKey";
    }

    public String getFullClassName() {
        return "com.duowan.HYAction.ExtraKey";
    }
}
