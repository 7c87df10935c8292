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

/**
 * ModRelationRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class ModRelationRsp extends JceStruct implements Cloneable, Parcelable {
    public int iNewRelation = 0;
    /** message for the user */
    @Nullable
    public String sMessage = "";

    public ModRelationRsp() {
    }

    public ModRelationRsp(int iNewRelation, String sMessage) {
        this.iNewRelation = iNewRelation;
        this.sMessage = sMessage;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iNewRelation, "iNewRelation");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ModRelationRsp.class != o.getClass()) {
            return false;
        }
        ModRelationRsp t = (ModRelationRsp) o;
        return JceUtil.equals(this.iNewRelation, t.iNewRelation)
                && JceUtil.equals(this.sMessage, t.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNewRelation), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        this.iNewRelation = _is.read(this.iNewRelation, 0, false);
        this.sMessage = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNewRelation, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ModRelationRsp> CREATOR = new Parcelable.Creator<ModRelationRsp>() {
        public ModRelationRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ModRelationRsp result = new ModRelationRsp();
            result.readFrom(_is);
            return result;
        }

        public ModRelationRsp[] newArray(int size) {
            return new ModRelationRsp[size];
        }
    };

    public String className() {
        return "HUYA.ModRelationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModRelationRsp";
    }
}
