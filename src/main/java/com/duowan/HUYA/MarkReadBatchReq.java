/*
 * Packs a user id and a list of MarkReadItem entries, encoded under JCE tags 0 and 1, and passes
 * them through Parcels as one JCE byte array. Both fields are nullable: writeTo skips whichever is
 * null. readFrom assigns the fields directly, using static prototype objects that are created on
 * first use and shared by all instances.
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

public class MarkReadBatchReq extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarkReadBatchReq";
    }

    @Nullable
    public UserId tUserId = null;
    @Nullable
    public ArrayList<MarkReadItem> vItem = null;

    public MarkReadBatchReq() {
    }

    public MarkReadBatchReq(UserId tUserId, ArrayList<MarkReadItem> vItem) {
        this.tUserId = tUserId;
        this.vItem = vItem;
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
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.vItem, "vItem");
    }

    /**
     * Two requests are equal when JceUtil reports both the user id and the item list equal;
     * hashCode combines the same two fields, so equal objects hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarkReadBatchReq.class != o.getClass()) {
            return false;
        }
        MarkReadBatchReq t = (MarkReadBatchReq) o;
        if (!JceUtil.equals(this.tUserId, t.tUserId) || !JceUtil.equals(this.vItem, t.vItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vItem)});
    }

    /**
     * Type templates for the stream reader; the list template carries one default MarkReadItem so
     * element decoding has a type to follow. Being static, they live for the whole process and are
     * shared by every MarkReadBatchReq.
     */
    public static UserId cache_tUserId;
    public static ArrayList<MarkReadItem> cache_vItem;

    /**
     * The cache checks run before each read so the templates exist on the first call; the tag
     * numbers here must match those used in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            MarkReadItem _elem = new MarkReadItem();
            cache_vItem.add(_elem);
        }
        this.vItem = _is.read(cache_vItem, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        ArrayList<MarkReadItem> vItemData = this.vItem;
        if (vItemData != null) {
            _os.write(vItemData, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<MarkReadBatchReq> CREATOR = new Creator<MarkReadBatchReq>() {
        public MarkReadBatchReq createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarkReadBatchReq _key = new MarkReadBatchReq();
            _key.readFrom(_is);
            return _key;
        }

        public MarkReadBatchReq[] newArray(int size) {
            return new MarkReadBatchReq[size];
        }
    };

    /**
     * Encodes the struct into a fresh JCE buffer and stores it as one byte array; the flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkReadBatchReq";
    }
}
