/*
 * Holds nineteen string fields, each defaulting to its own name, and moves them through an Android
 * Parcel as one Jce-encoded byte array. writeToParcel calls writeTo to encode the fields under
 * tags 0 to 18. CREATOR goes through fromParcel, which wraps the bytes and calls readFrom on a
 * fresh instance. Several field names match those of a sibling key struct, but their tag numbers
 * differ: sid is tag 3 here and tag 4 in ExtraKey. Bytes from one class therefore cannot be read
 * as the other.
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
 * Fields are public and also have a getter and setter; the setters assign without checks, so a
 * null value simply drops that field from the encoded stream.
 */
public class ExtraPushKey extends JceStruct implements Parcelable,Cloneable
{
    public String mid = "mid";

    public String cid = "cid";

    public String muid = "muid";

    public String sid = "sid";

    public String subsid = "subsid";

    public String uid = "uid";

    public String type = "type";

    public String full = "full";

    public String sourcetype = "sourcetype";

    public String screentype = "screentype";

    public String liveid = "liveid";

    public String gameid = "gameid";

    public String roomid = "roomid";

    public String usercount = "usercount";

    public String traceid = "traceid";

    public String url = "url";

    public String gid = "gid";

    public String gname = "gname";

    public String suid = "suid";

    /**
     * Parcel factory used through CREATOR; createFromParcel forwards to fromParcel, and newArray
     * returns an array of the requested size with every slot null.
     */
    private static class FromParcel implements Parcelable.Creator<ExtraPushKey> {

        @Override
        public ExtraPushKey createFromParcel(Parcel source) {
            return ExtraPushKey.fromParcel(source);
        }

        @Override
        public ExtraPushKey[] newArray(int size) {
            return new ExtraPushKey[size];
        }
    }

    /**
     * Reads back exactly one byte array from the Parcel, the one writeToParcel wrote, and decodes
     * it with readFrom into an instance built by the no-argument constructor.
     */
    private static ExtraPushKey fromParcel(Parcel p) {
        byte[] buff = p.createByteArray();
        JceInputStream is = new JceInputStream();
        is.warp(buff);
        ExtraPushKey o = new ExtraPushKey();
        o.readFrom(is);
        return o;
    }

    /**
     * Feeds each field's initializer value through its setter, so a new instance holds every key
     * name; for example getUrl() returns "url" and getSuid() returns "suid".
     */
    public ExtraPushKey() {
        setMid(this.mid);
        setCid(this.cid);
        setMuid(this.muid);
        setSid(this.sid);
        setSubsid(this.subsid);
        setUid(this.uid);
        setType(this.type);
        setFull(this.full);
        setSourcetype(this.sourcetype);
        setScreentype(this.screentype);
        setLiveid(this.liveid);
        setGameid(this.gameid);
        setRoomid(this.roomid);
        setUsercount(this.usercount);
        setTraceid(this.traceid);
        setUrl(this.url);
        setGid(this.gid);
        setGname(this.gname);
        setSuid(this.suid);
    }

    /**
     * Arguments follow tag order 0 to 18, from mid to suid; nulls are allowed and are left out by
     * writeTo.
     */
    public ExtraPushKey(String mid, String cid, String muid,
            String sid, String subsid, String uid, String type, String full,
            String sourcetype, String screentype, String liveid, String gameid,
            String roomid, String usercount, String traceid, String url,
            String gid, String gname, String suid) {
        setMid(mid);
        setCid(cid);
        setMuid(muid);
        setSid(sid);
        setSubsid(subsid);
        setUid(uid);
        setType(type);
        setFull(full);
        setSourcetype(sourcetype);
        setScreentype(screentype);
        setLiveid(liveid);
        setGameid(gameid);
        setRoomid(roomid);
        setUsercount(usercount);
        setTraceid(traceid);
        setUrl(url);
        setGid(gid);
        setGname(gname);
        setSuid(suid);
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getMuid() {
        return this.muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSubsid() {
        return this.subsid;
    }

    public void setSubsid(String subsid) {
        this.subsid = subsid;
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

    public String getGameid() {
        return this.gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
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

    public String getTraceid() {
        return this.traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGid() {
        return this.gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return this.gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getSuid() {
        return this.suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    /**
     * Accepts only an object of exactly the same class, then compares all nineteen fields in
     * declaration order, returning false at the first one that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ExtraPushKey other = (ExtraPushKey) obj;
        if (!JceUtil.equals(this.mid, other.mid))
            return false;

        if (!JceUtil.equals(this.cid, other.cid))
            return false;

        if (!JceUtil.equals(this.muid, other.muid))
            return false;

        if (!JceUtil.equals(this.sid, other.sid))
            return false;

        if (!JceUtil.equals(this.subsid, other.subsid))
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

        if (!JceUtil.equals(this.gameid, other.gameid))
            return false;

        if (!JceUtil.equals(this.roomid, other.roomid))
            return false;

        if (!JceUtil.equals(this.usercount, other.usercount))
            return false;

        if (!JceUtil.equals(this.traceid, other.traceid))
            return false;

        if (!JceUtil.equals(this.url, other.url))
            return false;

        if (!JceUtil.equals(this.gid, other.gid))
            return false;

        if (!JceUtil.equals(this.gname, other.gname))
            return false;

        return JceUtil.equals(this.suid, other.suid);

    }

    /**
     * Builds one hash from the nineteen per-field hashes that equals also compares, keeping equal
     * instances hash-equal; both methods must change together when a field is added.
     */
    @Override
    public int hashCode() {
        int[] _hc_ = {
                JceUtil.hashCode(this.mid),
                JceUtil.hashCode(this.cid),
                JceUtil.hashCode(this.muid),
                JceUtil.hashCode(this.sid),
                JceUtil.hashCode(this.subsid),
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.full),
                JceUtil.hashCode(this.sourcetype),
                JceUtil.hashCode(this.screentype),
                JceUtil.hashCode(this.liveid),
                JceUtil.hashCode(this.gameid),
                JceUtil.hashCode(this.roomid),
                JceUtil.hashCode(this.usercount),
                JceUtil.hashCode(this.traceid),
                JceUtil.hashCode(this.url),
                JceUtil.hashCode(this.gid),
                JceUtil.hashCode(this.gname),
                JceUtil.hashCode(this.suid)
        };
        return Arrays.hashCode(_hc_);
    }

    /**
     * Object.clone gives a shallow copy that shares the String references, which is harmless
     * because Strings cannot change. If CloneNotSupportedException is thrown, the assert fails
     * with assertions enabled; otherwise the method falls through to return null.
     */
    public Object clone() {
        try {
            return (ExtraPushKey) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return null;
    }

    /**
     * Writes non-null fields under tags 0 to 18, in declaration order. Tag 14 holds traceid here,
     * whereas in ExtraKey it holds usercount, so each tag must match this class's readFrom only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.mid != null) {
            _os.write(this.mid, 0);
        }

        if (this.cid != null) {
            _os.write(this.cid, 1);
        }

        if (this.muid != null) {
            _os.write(this.muid, 2);
        }

        if (this.sid != null) {
            _os.write(this.sid, 3);
        }

        if (this.subsid != null) {
            _os.write(this.subsid, 4);
        }

        if (this.uid != null) {
            _os.write(this.uid, 5);
        }

        if (this.type != null) {
            _os.write(this.type, 6);
        }

        if (this.full != null) {
            _os.write(this.full, 7);
        }

        if (this.sourcetype != null) {
            _os.write(this.sourcetype, 8);
        }

        if (this.screentype != null) {
            _os.write(this.screentype, 9);
        }

        if (this.liveid != null) {
            _os.write(this.liveid, 10);
        }

        if (this.gameid != null) {
            _os.write(this.gameid, 11);
        }

        if (this.roomid != null) {
            _os.write(this.roomid, 12);
        }

        if (this.usercount != null) {
            _os.write(this.usercount, 13);
        }

        if (this.traceid != null) {
            _os.write(this.traceid, 14);
        }

        if (this.url != null) {
            _os.write(this.url, 15);
        }

        if (this.gid != null) {
            _os.write(this.gid, 16);
        }

        if (this.gname != null) {
            _os.write(this.gname, 17);
        }

        if (this.suid != null) {
            _os.write(this.suid, 18);
        }

    }

    /**
     * Mirrors writeTo tag for tag; false makes every tag optional, so a stream that omitted null
     * fields is still accepted.
     */
    public void readFrom(JceInputStream _is) {
        setMid(_is.readString(0, false));
        setCid(_is.readString(1, false));
        setMuid(_is.readString(2, false));
        setSid(_is.readString(3, false));
        setSubsid(_is.readString(4, false));
        setUid(_is.readString(5, false));
        setType(_is.readString(6, false));
        setFull(_is.readString(7, false));
        setSourcetype(_is.readString(8, false));
        setScreentype(_is.readString(9, false));
        setLiveid(_is.readString(10, false));
        setGameid(_is.readString(11, false));
        setRoomid(_is.readString(12, false));
        setUsercount(_is.readString(13, false));
        setTraceid(_is.readString(14, false));
        setUrl(_is.readString(15, false));
        setGid(_is.readString(16, false));
        setGname(_is.readString(17, false));
        setSuid(_is.readString(18, false));
    }

    /**
     * Appends each of the nineteen fields, labelled with its name, to the builder at the given
     * nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mid, "mid");
        _ds.display(this.cid, "cid");
        _ds.display(this.muid, "muid");
        _ds.display(this.sid, "sid");
        _ds.display(this.subsid, "subsid");
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
        _ds.display(this.full, "full");
        _ds.display(this.sourcetype, "sourcetype");
        _ds.display(this.screentype, "screentype");
        _ds.display(this.liveid, "liveid");
        _ds.display(this.gameid, "gameid");
        _ds.display(this.roomid, "roomid");
        _ds.display(this.usercount, "usercount");
        _ds.display(this.traceid, "traceid");
        _ds.display(this.url, "url");
        _ds.display(this.gid, "gid");
        _ds.display(this.gname, "gname");
        _ds.display(this.suid, "suid");
    }

    /**
     * The Parcel carries only a byte array and no file descriptors, so the contents mask is zero.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo into a fresh stream and writes the resulting bytes as a single
     * array; flags are not consulted. This must stay paired with createByteArray in fromParcel.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Must remain public, static and named CREATOR for Android to unparcel this class.
     */
    public static final Parcelable.Creator<ExtraPushKey> CREATOR = new FromParcel();

    /**
     * Returns fixed literals that do not follow the Java package name, so they are unaffected by
     * moving this class.
     */
    public String getClassName() {
        return "HYAction.ExtraPushKey";
    }

    public String getFullClassName() {
        return "com.duowan.HYAction.ExtraPushKey";
    }
}
