/*
 * Holds two nullable strings, action and liveuid, and converts them to and from the JCE tagged
 * format under tags 0 and 1, and through that format to and from an Android Parcel as one byte
 * array. readFrom and writeTo must keep the same tag for each field, and equals, hashCode and
 * display cover the same two fields.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Both fields are public and mutable. liveuid starts with text equal to its own name and is
 * written as is unless a caller replaces it.
 */
public class DirectorList extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public String action = "directorlist";

    @Nullable
    public String liveuid = "liveuid";

    public DirectorList() {
    }

    @Override
    public Object clone() {
        // Returns a shallow copy that shares both strings. Cloneable is implemented, so the catch
        // does not run.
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
        _ds.display(this.liveuid, "liveuid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || DirectorList.class != o.getClass()) return false;
        DirectorList that = (DirectorList) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.liveuid, that.liveuid) ;
    }

    /**
     * For action hash a and liveuid hash l, Arrays.hashCode returns 31 * (31 + a) + l. Objects
     * equal under equals therefore hash alike.
     */
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.action);
        iArr[1] = JceUtil.hashCode(this.liveuid);
        return Arrays.hashCode(iArr);
    }

    /**
     * Neither tag is required, and both fields are reassigned from the stream, so the field
     * defaults do not survive a read.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.liveuid = _is.readString(1, false);
    }

    /**
     * A null field is omitted instead of being written as empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.liveuid) {
            _os.write(this.liveuid, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @NonNull
    public static final Creator<DirectorList> CREATOR = new Creator<DirectorList>() {
        @NonNull
        public DirectorList createFromParcel(@NonNull Parcel _in) {
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            DirectorList _model = new DirectorList();
            _model.readFrom(_is);
            return _model;
        }

        @NonNull
        public DirectorList[] newArray(int size) {
            return new DirectorList[size];
        }
    };

    /**
     * Stores both arguments unchanged. A null one is skipped on write.
     */
    public DirectorList(@Nullable String action, @Nullable String liveuid) {
        this.action = action;
        this.liveuid = liveuid;
    }

    public String className() {
        return "HYAction.DirectorList";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.DirectorList";
    }

}
