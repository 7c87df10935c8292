/*
 * Pairs an id with a latest message id as a JCE struct, with two long fields under tags 0 and 1,
 * and as a Parcelable that stores the JCE encoding. It is the element type of the item lists in
 * MarkReadAllReq and MarkReadBatchReq, where a default instance serves as the decoding template.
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

public class MarkReadItem extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarkReadItem";
    }

    public long lId = 0;
    public long lLatestMsgId = 0;

    public MarkReadItem() {
    }

    public MarkReadItem(long lId, long lLatestMsgId) {
        this.lId = lId;
        this.lLatestMsgId = lLatestMsgId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lId, "lId");
        _ds.display(this.lLatestMsgId, "lLatestMsgId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarkReadItem.class != o.getClass()) {
            return false;
        }
        MarkReadItem t = (MarkReadItem) o;
        if (!JceUtil.equals(this.lId, t.lId) || !JceUtil.equals(this.lLatestMsgId, t.lLatestMsgId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lLatestMsgId)});
    }

    /**
     * Each long uses its current value as the read default, so a missing tag keeps that value;
     * reading the bytes written for MarkReadItem(5, 42) gives lId 5 and lLatestMsgId 42.
     */
    public void readFrom(JceInputStream _is) {
        this.lId = _is.read(this.lId, 0, false);
        this.lLatestMsgId = _is.read(this.lLatestMsgId, 1, false);
    }

    /**
     * Both writes are unconditional, including zeros, since primitive fields have no null case to
     * skip.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        _os.write(this.lLatestMsgId, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: reads one byte array, wraps it in a JceInputStream and decodes it
     * into a new instance.
     */
    public static final Creator<MarkReadItem> CREATOR = new Creator<MarkReadItem>() {
        public MarkReadItem createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarkReadItem _key = new MarkReadItem();
            _key.readFrom(_is);
            return _key;
        }

        public MarkReadItem[] newArray(int size) {
            return new MarkReadItem[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkReadItem";
    }
}
