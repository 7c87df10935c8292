/*
 * Carries a stream-change notice for a room, made of a room id string, a sequence string and an
 * integer delay, encoded as JCE tags 0, 1 and 2. readFrom and writeTo use the same tags. The
 * Parcelable path writes the encoding as one byte array and rebuilds the object through readFrom.
 * No static decode templates are needed because every field is a string or an int.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomStreamChangeNotic extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sRoomId = "";

    @Nullable
    public String sSeq = "";

    public int iDelay = 0;

    public RoomStreamChangeNotic() {
    }

    public RoomStreamChangeNotic(String sRoomId, String sSeq, int iDelay) {
        this.sRoomId = sRoomId;
        this.sSeq = sSeq;
        this.iDelay = iDelay;
    }

    /**
     * Delegates to the superclass copy; a CloneNotSupportedException is swallowed and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.sSeq, "sSeq");
        _ds.display(this.iDelay, "iDelay");
    }

    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        // Requires the exact class, so a subclass instance never compares equal.
        if (RoomStreamChangeNotic.class != o.getClass())
            return false;
        RoomStreamChangeNotic t = (RoomStreamChangeNotic) o;
        return (
                JceUtil.equals(this.sRoomId, t.sRoomId) &&
                JceUtil.equals(this.sSeq, t.sSeq) &&
                JceUtil.equals(this.iDelay, t.iDelay)
        );
    }

    public int hashCode() {
        // Combines the three per-field hashes in declaration order, matching the fields equals
        // compares, so equal notices hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sRoomId),
                JceUtil.hashCode(this.sSeq),
                JceUtil.hashCode(this.iDelay)
        });
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.sRoomId = _is.readString(0, false);
        this.sSeq = _is.readString(1, false);
        // The current iDelay is passed as the fallback, so a fresh instance decoded from a stream
        // without tag 2 keeps 0.
        this.iDelay = _is.read(this.iDelay, 2, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Null strings are omitted so their tags are absent to a reader, while iDelay is a
        // primitive and is always written, even when 0.
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 0);
        }
        if (null != this.sSeq) {
            _os.write(this.sSeq, 1);
        }
        _os.write(this.iDelay, 2);
    }
    public int describeContents() { return 0; }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Only the JCE encoding goes into the parcel, as one byte array; flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final android.os.Parcelable.Creator<RoomStreamChangeNotic> CREATOR = new android.os.Parcelable.Creator<RoomStreamChangeNotic>() {
        public RoomStreamChangeNotic createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel by decoding the stored byte array into a new default
            // instance.
            byte[] _da = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_da);
            RoomStreamChangeNotic _jce_struct = new RoomStreamChangeNotic();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public RoomStreamChangeNotic[] newArray(int size) {
            return new RoomStreamChangeNotic[size];
        }
    };

    public String className() {
        return "HUYA.RoomStreamChangeNotic";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomStreamChangeNotic";
    }
}
