/*
 * Holds a pair of strings, a group id at JCE tag 0 and an option id at tag 1, and converts them to
 * and from the JCE binary format through writeTo and readFrom. Parcel transport reuses that
 * encoding. writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a
 * fresh instance. equals and hashCode both look only at these two strings.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ACFilterRcmd extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sGroupId = "";
    @Nullable
    public String sOptionId = "";

    public ACFilterRcmd() {
    }

    public ACFilterRcmd(String sGroupId, String sOptionId) {
        this.sGroupId = sGroupId;
        this.sOptionId = sOptionId;
    }

    @Override
    public Object clone() {
        // When CloneNotSupportedException is thrown, this returns null rather than propagating it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFilterRcmd";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFilterRcmd";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGroupId, "sGroupId");
        _ds.display(this.sOptionId, "sOptionId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class comparison is used, so subclasses never compare equal.
        if (o == null || ACFilterRcmd.class != o.getClass()) {
            return false;
        }
        ACFilterRcmd t = (ACFilterRcmd) o;
        return JceUtil.equals(this.sGroupId, t.sGroupId) && JceUtil.equals(this.sOptionId, t.sOptionId);
    }

    @Override
    public int hashCode() {
        // This is built from the same two fields that equals compares, keeping hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.sOptionId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both strings are read with the required flag set to false. Each read overwrites the
        // field's empty-string default.
        this.sGroupId = _is.readString(0, false);
        this.sOptionId = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String groupId = this.sGroupId;
        // A null id is skipped rather than written, so the output then lacks that tag.
        if (groupId != null) {
            _os.write(groupId, 0);
        }
        String optionId = this.sOptionId;
        if (optionId != null) {
            _os.write(optionId, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is first encoded with writeTo, and only the resulting byte array goes
        // into the parcel.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        parcel.writeByteArray(bo.toByteArray());
    }

    public static final Creator<ACFilterRcmd> CREATOR = new Creator<ACFilterRcmd>() {
        @Override
        public ACFilterRcmd createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(buf);
            // The new instance starts with empty strings until readFrom assigns both fields from
            // the decoded bytes.
            ACFilterRcmd o = new ACFilterRcmd();
            o.readFrom(bi);
            return o;
        }

        @Override
        public ACFilterRcmd[] newArray(int size) {
            return new ACFilterRcmd[size];
        }
    };
}
