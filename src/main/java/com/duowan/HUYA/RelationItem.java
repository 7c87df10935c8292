package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * RelationItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class RelationItem extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    public int iRelation = 0;

    public RelationItem() {
    }

    public RelationItem(long lUid, int iRelation) {
        this.lUid = lUid;
        this.iRelation = iRelation;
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
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRelation, "iRelation");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RelationItem.class != o.getClass()) {
            return false;
        }
        RelationItem t = (RelationItem) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.iRelation, t.iRelation);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRelation)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iRelation = _is.read(this.iRelation, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iRelation, 1);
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

    public static final Parcelable.Creator<RelationItem> CREATOR = new Parcelable.Creator<RelationItem>() {
        public RelationItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            RelationItem result = new RelationItem();
            result.readFrom(_is);
            return result;
        }

        public RelationItem[] newArray(int size) {
            return new RelationItem[size];
        }
    };

    public String className() {
        return "HUYA.RelationItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationItem";
    }
}
