/*
 * Holds two longs as a JCE struct under tags 0 and 1 and serves as the list element type in
 * MarkDelBatchReq. Both fields are primitives, so writeTo emits both tags on every call and
 * readFrom keeps the current values for any tag the stream lacks. Parcels carry the struct as the
 * byte array its own writeTo produces.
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

public class MarkDelItem extends JceStruct implements Cloneable, Parcelable {
    public long lId = 0;
    public long lLatestMsgId = 0;

    public MarkDelItem(){

    }
    /**
     * Stores both values as given. The no-argument constructor leaves both at zero, which is also
     * what readFrom falls back to for a fresh instance.
     */
    public MarkDelItem(long id, long msgId){
        this.lId = id;
        this.lLatestMsgId = msgId;
    }

    public String className() {
        return "HUYA.MarkDelItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkDelItem";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lId, "lId");
        _ds.display(this.lLatestMsgId, "lLatestMsgId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MarkDelItem.class == o.getClass()) {
            MarkDelItem lhs = (MarkDelItem)o;
            // Equality needs the exact same class and both longs equal. hashCode mixes the same
            // two values, so equal items hash alike.
            return JceUtil.equals(this.lId, lhs.lId) && JceUtil.equals(this.lLatestMsgId, lhs.lLatestMsgId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lLatestMsgId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers must stay in step with writeTo: reading tag 1 into lId would swap the
        // two values.
        this.lId = _is.read(this.lId, 0, false);
        this.lLatestMsgId = _is.read(this.lLatestMsgId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        _os.write(this.lLatestMsgId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<MarkDelItem> CREATOR = new Creator<MarkDelItem>() {
        public MarkDelItem[] newArray(int size) {
            return new MarkDelItem[size];
        }

        public MarkDelItem createFromParcel(Parcel parcel) {
            // createFromParcel mirrors writeToParcel: it reads back the one byte array, wraps it
            // in a fresh JceInputStream and decodes it into a new instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MarkDelItem ret = new MarkDelItem();
            ret.readFrom(jis);
            return ret;
        }
    };

}
