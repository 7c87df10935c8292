/*
 * Represents an interactive action as three strings, action, jumptype and interactive_id, encoded
 * as a Jce struct and carried through Android Parcels. writeTo and readFrom put jumptype at tag 1
 * and interactive_id at tag 2. That matches the constructor's argument order rather than the order
 * in which the fields are declared. writeToParcel wraps the Jce bytes, and CREATOR decodes them
 * into a no-arg instance.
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

public class Interactive extends JceStruct implements Parcelable, Cloneable {
    /**
     * Initialised before the constructors run, so the no-arg constructor keeps "interactive".
     */
    public String action = "interactive";
    public String interactive_id;
    public String jumptype;

    /**
     * Defaults jumptype and interactive_id to strings equal to their own names; the setters then
     * store those same values again.
     */
    public Interactive() {
        this.jumptype = "jumptype";
        this.interactive_id = "interactive_id";
        setAction(action);
        setJumptype(this.jumptype);
        setInteractiveId(this.interactive_id);
    }

    /**
     * jumptype comes before interactiveId here, matching tags 1 and 2. The literals above are
     * always replaced by the arguments, nulls included.
     */
    public Interactive(String action, String jumptype, String interactiveId) {
        this.jumptype = "jumptype";
        this.interactive_id = "interactive_id";
        setAction(action);
        setJumptype(jumptype);
        setInteractiveId(interactiveId);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public String getFullName() {
        return "com.duowan.HYAction.Interactive";
    }

    public String getInteractiveId() {
        return this.interactive_id;
    }

    public String getJumptype() {
        return this.jumptype;
    }

    public String getShortName() {
        return "HYAction.Interactive";
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setInteractiveId(String interactiveId) {
        this.interactive_id = interactiveId;
    }

    public void setJumptype(String jumptype) {
        this.jumptype = jumptype;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Interactive interactive = (Interactive) other;
        // All three fields are compared with JceUtil.equals, and the getClass check rejects
        // subclass instances.
        return JceUtil.equals(action, interactive.action) && JceUtil.equals(this.jumptype, interactive.jumptype) && JceUtil.equals(this.interactive_id, interactive.interactive_id);
    }

    public int hashCode() {
        // The hash follows the order in which equals compares the fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(this.jumptype), JceUtil.hashCode(this.interactive_id)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped; with interactive_id null, only tags 0 and 1 are written.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.jumptype != null) {
            _os.write(this.jumptype, 1);
        }
        if (this.interactive_id != null) {
            _os.write(this.interactive_id, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo; false marks each one as optional.
        setAction(_is.readString(0, false));
        setJumptype(_is.readString(1, false));
        setInteractiveId(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.jumptype, "jumptype");
        _ds.display(this.interactive_id, "interactive_id");
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The flags argument is unused; only the Jce bytes are stored.
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<Interactive> CREATOR = new Creator<Interactive>() {
        public Interactive createFromParcel(Parcel _parcel) {
            // Decodes the parcel's byte array into a fresh default instance through readFrom.
            byte[] buf = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            Interactive result = new Interactive();
            result.readFrom(_jis);
            return result;
        }

        public Interactive[] newArray(int size) {
            return new Interactive[size];
        }
    };
}
