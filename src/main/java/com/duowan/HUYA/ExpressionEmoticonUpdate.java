/*
 * Carries a single long, lUid, encoded as JCE tag 0, and moves it across Android parcels by
 * wrapping the JCE bytes in one byte array. writeTo and readFrom handle that field, and CREATOR
 * rebuilds an instance by running readFrom on the parceled bytes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExpressionEmoticonUpdate extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;

    public ExpressionEmoticonUpdate() {
    }

    public ExpressionEmoticonUpdate(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ExpressionEmoticonUpdate";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticonUpdate";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ExpressionEmoticonUpdate.class != o.getClass()) {
            return false;
        }
        ExpressionEmoticonUpdate t = (ExpressionEmoticonUpdate) o;
        return (
                JceUtil.equals(lUid, t.lUid));
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = {JceUtil.hashCode(lUid)};
        int result = Arrays.hashCode(fieldHashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read: if tag 0 is missing, lUid keeps its current value, which is 0 on an
        // instance made by CREATOR.
        this.lUid = _is.read(this.lUid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpressionEmoticonUpdate> CREATOR = new Creator<ExpressionEmoticonUpdate>() {
        // Pairs with writeToParcel: reads one byte array and decodes it with readFrom.
        public ExpressionEmoticonUpdate createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExpressionEmoticonUpdate update = new ExpressionEmoticonUpdate();
            update.readFrom(_is);
            return update;
        }

        public ExpressionEmoticonUpdate[] newArray(int size) {
            return new ExpressionEmoticonUpdate[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

}
