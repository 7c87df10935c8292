/*
 * Holds a UserId and a list of MarkDelItem entries as a JCE struct, with tag 0 for the user and
 * tag 1 for the list. writeTo and readFrom encode and decode these tags, and the Parcelable side
 * wraps the same bytes in a single parcel byte array. Two static caches, shared across all
 * instances, are built lazily in readFrom and reused on later calls as read templates.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MarkDelBatchReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    @Nullable
    public ArrayList<MarkDelItem> vItem = null;

    public MarkDelBatchReq() {
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up here.
     */
    public MarkDelBatchReq(UserId tUserId, ArrayList<MarkDelItem> items) {
        this.tUserId = tUserId;
        this.vItem = items;
    }

    public String className() {
        return "HUYA.MarkDelBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkDelBatchReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares the same tUserId object and the same vItem
            // list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.vItem, "vItem");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MarkDelBatchReq.class == o.getClass()) {
            MarkDelBatchReq lhs = (MarkDelBatchReq) o;
            return JceUtil.equals(this.tUserId, lhs.tUserId) && JceUtil.equals(this.vItem, lhs.vItem);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vItem)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The cache list holds one sample MarkDelItem, which gives the stream the element type to
        // decode for tag 1. It is built only when cache_vItem is still null.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList();
            MarkDelItem item = new MarkDelItem();
            cache_vItem.add(item);
        }

        // The raw ArrayList cast drops the generic type, so the element type in vItem rests on the
        // sample in cache_vItem.
        this.vItem = (ArrayList) _is.read(cache_vItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write((JceStruct) this.tUserId, 0);
        }

        // Null fields are skipped and their tags left out. An empty but non-null list is still
        // written under tag 1.
        if (null != this.vItem) {
            _os.write(this.vItem, 1);
        }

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

    public static final Creator<MarkDelBatchReq> CREATOR = new Creator<MarkDelBatchReq>() {
        public MarkDelBatchReq[] newArray(int size) {
            return new MarkDelBatchReq[size];
        }

        public MarkDelBatchReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MarkDelBatchReq ret = new MarkDelBatchReq();
            ret.readFrom(jis);
            return ret;
        }
    };
    public static UserId cache_tUserId;
    public static ArrayList<MarkDelItem> cache_vItem;
}
