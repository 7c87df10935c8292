/*
 * Holds four string parameters and converts them between JCE bytes and Android Parcels. writeTo
 * emits non-null fields under tags 0 to 3, readFrom reads the same tags, and writeToParcel and
 * CREATOR carry the encoded bytes as one byte array. equals and hashCode compare and combine the
 * same four fields.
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

public class Interactive extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new object.
     */
    public static final Creator<Interactive> CREATOR = new Creator<Interactive>() {
        public Interactive createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            Interactive obj = new Interactive();
            obj.readFrom(is);
            return obj;
        }

        public Interactive[] newArray(int size) {
            return new Interactive[size];
        }
    };
    /**
     * Defaults are literals: action is "interactive" and the other three fields each hold a string
     * equal to their own name.
     */
    @Nullable
    public String action = "interactive";
    @Nullable
    public String jumptype = "jumptype";
    @Nullable
    public String interactive_id = "interactive_id";
    @Nullable
    public String close = "close";

    public Interactive() {
    }

    public Interactive(String action, String jumptype, String interactive_id, String close) {
        this.action = action;
        this.jumptype = jumptype;
        this.interactive_id = interactive_id;
        this.close = close;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is caught and ignored.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.jumptype, "jumptype");
        _ds.display(this.interactive_id, "interactive_id");
        _ds.display(this.close, "close");
    }

    public String className() {
        return "HYAction.Interactive";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Interactive";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact Interactive class and a JceUtil.equals match on all four fields; the
     * first mismatch leads to false.
     */
    public boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            return true;
        }
        if (o == null || Interactive.class != o.getClass()) {
            return false;
        }
        Interactive that = (Interactive) o;
        if (JceUtil.equals(this.action, that.action)) {
            if (JceUtil.equals(this.jumptype, that.jumptype)) {
                if (JceUtil.equals(this.interactive_id, that.interactive_id)) {
                    if (JceUtil.equals(this.close, that.close)) {
                        ret = true;
                        return ret;
                    }
                }
            }
        }
        ret = false;
        return ret;
    }

    /**
     * Per-field hashes in tag order, folded by Arrays.hashCode as 31 * result + element from a
     * start of 1.
     */
    public int hashCode() {
        int[] fieldHashes = new int[4];
        fieldHashes[0] = JceUtil.hashCode(this.action);
        fieldHashes[1] = JceUtil.hashCode(this.jumptype);
        fieldHashes[2] = JceUtil.hashCode(this.interactive_id);
        fieldHashes[3] = JceUtil.hashCode(this.close);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Overwrites all four fields from tags 0 to 3. These tags must match writeTo for a parcel
     * round trip to restore each value into its own field.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.jumptype = _is.readString(1, false);
        this.interactive_id = _is.readString(2, false);
        this.close = _is.readString(3, false);
    }

    /**
     * Null fields are skipped, so their tags never appear in the encoded bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.jumptype != null) {
            _os.write(this.jumptype, 1);
        }
        if (this.interactive_id != null) {
            _os.write(this.interactive_id, 2);
        }
        if (this.close != null) {
            _os.write(this.close, 3);
        }
    }

    /**
     * Encodes with writeTo and stores the result as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
