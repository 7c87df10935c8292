/*
 * Holds nineteen string fields and converts them to and from the JCE tagged binary format, giving
 * each field a fixed tag from 0 to 18 in declaration order. writeTo emits the non-null fields and
 * readFrom reassigns all of them by the same tags, so the two must stay in step for a round trip
 * to rebuild an equal object. Android parceling is built on that pair: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR turns them back into an instance through readFrom.
 * equals, hashCode and display walk the same field list in the same order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

/**
 * Adding a field means changing the full constructor, display, equals, hashCode, readFrom and
 * writeTo, and giving it one unused tag that is the same in the last two.
 */
public class ExtraPushKey extends JceStruct implements Cloneable,Parcelable {
    /**
     * Leaves every field at its default, which is the field's own name as a string (mid holds
     * "mid", cid holds "cid"), not null.
     */
    public ExtraPushKey()
    {
    }
    /**
     * Encoded under tag 0; a null value is allowed and is simply left out by writeTo.
     */
    @Nullable
    public String mid = "mid";
    @Nullable
    public String cid = "cid";
    @Nullable
    public String muid = "muid";
    @Nullable
    public String sid = "sid";
    @Nullable
    public String subsid = "subsid";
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
    public String gameid = "gameid";
    @Nullable
    public String roomid = "roomid";
    @Nullable
    public String usercount = "usercount";
    @Nullable
    public String traceid = "traceid";
    @Nullable
    public String url = "url";
    @Nullable
    public String gid = "gid";
    @Nullable
    public String gname = "gname";
    @Nullable
    public String suid = "suid";
    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
     * is dropped and the caller gets null instead of an error.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignored) {
        }
        return o;
    }
    /**
     * Appends each field under its name through JceDisplayer, passing level through, in the same
     * order as the tags.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _os.display(this.mid, "mid");
        _os.display(this.cid, "cid");
        _os.display(this.muid, "muid");
        _os.display(this.sid, "sid");
        _os.display(this.subsid, "subsid");
        _os.display(this.uid, "uid");
        _os.display(this.type, "type");
        _os.display(this.full, "full");
        _os.display(this.sourcetype, "sourcetype");
        _os.display(this.screentype, "screentype");
        _os.display(this.liveid, "liveid");
        _os.display(this.gameid, "gameid");
        _os.display(this.roomid, "roomid");
        _os.display(this.usercount, "usercount");
        _os.display(this.traceid, "traceid");
        _os.display(this.url, "url");
        _os.display(this.gid, "gid");
        _os.display(this.gname, "gname");
        _os.display(this.suid, "suid");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals an ExtraPushKey, then
     * compares the nineteen fields pairwise with JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object a) {
        if(this == a) {
            return true;
        }
        if(null == a) {
            return false;
        }
        if(ExtraPushKey.class != a.getClass()) {
            return false;
        }
        ExtraPushKey e = (ExtraPushKey)a;
        return com.duowan.taf.jce.JceUtil.equals(this.mid, e.mid) &&
            com.duowan.taf.jce.JceUtil.equals(this.cid, e.cid) &&
            com.duowan.taf.jce.JceUtil.equals(this.muid, e.muid) &&
            com.duowan.taf.jce.JceUtil.equals(this.sid, e.sid) &&
            com.duowan.taf.jce.JceUtil.equals(this.subsid, e.subsid) &&
            com.duowan.taf.jce.JceUtil.equals(this.uid, e.uid) &&
            com.duowan.taf.jce.JceUtil.equals(this.type, e.type) &&
            com.duowan.taf.jce.JceUtil.equals(this.full, e.full) &&
            com.duowan.taf.jce.JceUtil.equals(this.sourcetype, e.sourcetype) &&
            com.duowan.taf.jce.JceUtil.equals(this.screentype, e.screentype) &&
            com.duowan.taf.jce.JceUtil.equals(this.liveid, e.liveid) &&
            com.duowan.taf.jce.JceUtil.equals(this.gameid, e.gameid) &&
            com.duowan.taf.jce.JceUtil.equals(this.roomid, e.roomid) &&
            com.duowan.taf.jce.JceUtil.equals(this.usercount, e.usercount) &&
            com.duowan.taf.jce.JceUtil.equals(this.traceid, e.traceid) &&
            com.duowan.taf.jce.JceUtil.equals(this.url, e.url) &&
            com.duowan.taf.jce.JceUtil.equals(this.gid, e.gid) &&
            com.duowan.taf.jce.JceUtil.equals(this.gname, e.gname) &&
            com.duowan.taf.jce.JceUtil.equals(this.suid, e.suid);
    }

    /**
     * Puts one JceUtil hash per field into an int array and folds it with Arrays.hashCode (start
     * at 1, then 31 * running + element). It covers exactly the fields that equals compares, so
     * equal objects get equal hashes, and reordering the array changes every hash value.
     */
    @Override
    public int hashCode() {
        int _c = java.util.Arrays.hashCode(new int[]{
            com.duowan.taf.jce.JceUtil.hashCode(mid),
            com.duowan.taf.jce.JceUtil.hashCode(cid),
            com.duowan.taf.jce.JceUtil.hashCode(muid),
            com.duowan.taf.jce.JceUtil.hashCode(sid),
            com.duowan.taf.jce.JceUtil.hashCode(subsid),
            com.duowan.taf.jce.JceUtil.hashCode(uid),
            com.duowan.taf.jce.JceUtil.hashCode(type),
            com.duowan.taf.jce.JceUtil.hashCode(full),
            com.duowan.taf.jce.JceUtil.hashCode(sourcetype),
            com.duowan.taf.jce.JceUtil.hashCode(screentype),
            com.duowan.taf.jce.JceUtil.hashCode(liveid),
            com.duowan.taf.jce.JceUtil.hashCode(gameid),
            com.duowan.taf.jce.JceUtil.hashCode(roomid),
            com.duowan.taf.jce.JceUtil.hashCode(usercount),
            com.duowan.taf.jce.JceUtil.hashCode(traceid),
            com.duowan.taf.jce.JceUtil.hashCode(url),
            com.duowan.taf.jce.JceUtil.hashCode(gid),
            com.duowan.taf.jce.JceUtil.hashCode(gname),
            com.duowan.taf.jce.JceUtil.hashCode(suid)
        });
        return _c;
    }

    /**
     * Assigns every field from the stream by tags 0 to 18, with false as the second argument
     * throughout. Each assignment is unconditional, so no earlier value, including the name
     * defaults, outlives the call.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.mid = _is.readString(0, false);
        this.cid = _is.readString(1, false);
        this.muid = _is.readString(2, false);
        this.sid = _is.readString(3, false);
        this.subsid = _is.readString(4, false);
        this.uid = _is.readString(5, false);
        this.type = _is.readString(6, false);
        this.full = _is.readString(7, false);
        this.sourcetype = _is.readString(8, false);
        this.screentype = _is.readString(9, false);
        this.liveid = _is.readString(10, false);
        this.gameid = _is.readString(11, false);
        this.roomid = _is.readString(12, false);
        this.usercount = _is.readString(13, false);
        this.traceid = _is.readString(14, false);
        this.url = _is.readString(15, false);
        this.gid = _is.readString(16, false);
        this.gname = _is.readString(17, false);
        this.suid = _is.readString(18, false);
    }

    /**
     * Writes only the non-null fields, each under its explicit tag. A null field produces no
     * entry, and the tags of the remaining fields do not shift.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if(null != this.mid) {
            _os.write(this.mid, 0);
        }
        if(null != this.cid) {
            _os.write(this.cid, 1);
        }
        if(null != this.muid) {
            _os.write(this.muid, 2);
        }
        if(null != this.sid) {
            _os.write(this.sid, 3);
        }
        if(null != this.subsid) {
            _os.write(this.subsid, 4);
        }
        if(null != this.uid) {
            _os.write(this.uid, 5);
        }
        if(null != this.type) {
            _os.write(this.type, 6);
        }
        if(null != this.full) {
            _os.write(this.full, 7);
        }
        if(null != this.sourcetype) {
            _os.write(this.sourcetype, 8);
        }
        if(null != this.screentype) {
            _os.write(this.screentype, 9);
        }
        if(null != this.liveid) {
            _os.write(this.liveid, 10);
        }
        if(null != this.gameid) {
            _os.write(this.gameid, 11);
        }
        if(null != this.roomid) {
            _os.write(this.roomid, 12);
        }
        if(null != this.usercount) {
            _os.write(this.usercount, 13);
        }
        if(null != this.traceid) {
            _os.write(this.traceid, 14);
        }
        if(null != this.url) {
            _os.write(this.url, 15);
        }
        if(null != this.gid) {
            _os.write(this.gid, 16);
        }
        if(null != this.gname) {
            _os.write(this.gname, 17);
        }
        if(null != this.suid) {
            _os.write(this.suid, 18);
        }
    }
    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array; flags are not consulted. CREATOR must read back exactly that one array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel. It wraps the array
     * in a JceInputStream via warp, starts from the no-arg constructor and lets readFrom overwrite
     * every field.
     */
    public static final Creator<ExtraPushKey> CREATOR = new Creator<ExtraPushKey>() {
        @Override
        public ExtraPushKey createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_b);
            ExtraPushKey t = new ExtraPushKey();
            t.readFrom(_is);
            return  t;
        }

        // Returns an array of size empty (null) slots, as Parcelable.Creator requires.
        @Override
        public ExtraPushKey[] newArray(int size) {
            return new ExtraPushKey[size];
        }
    };

    /**
     * Assigns every argument as given, nulls included, so no name default survives; any field
     * passed as null is later left out by writeTo.
     */
    public ExtraPushKey(String mid, String cid, String muid, String sid, String subsid, String uid, String type, String full, String sourcetype, String screentype, String liveid, String gameid, String roomid, String usercount, String traceid, String url, String gid, String gname, String suid) {
        this.mid = mid;
        this.cid = cid;
        this.muid = muid;
        this.sid = sid;
        this.subsid = subsid;
        this.uid = uid;
        this.type = type;
        this.full = full;
        this.sourcetype = sourcetype;
        this.screentype = screentype;
        this.liveid = liveid;
        this.gameid = gameid;
        this.roomid = roomid;
        this.usercount = usercount;
        this.traceid = traceid;
        this.url = url;
        this.gid = gid;
        this.gname = gname;
        this.suid = suid;
    }

    /**
     * Returns a fixed literal, so moving or renaming the class does not change it; fullClassName
     * adds the package prefix.
     */
    public String className() {
        return "HYAction.ExtraPushKey";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ExtraPushKey";
    }

}
