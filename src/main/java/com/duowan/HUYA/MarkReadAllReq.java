/*
 * Carries a user id and a list of MarkReadItem entries as a JCE struct that can also cross process
 * boundaries as a Parcelable. writeTo sends the fields out under tags 0 and 1, and readFrom brings
 * them back through the setters; null fields are simply not written. Decoding relies on two static
 * prototype objects, shared by every instance and built on the first readFrom, which tell the
 * stream what type to decode for each tag.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MarkReadAllReq extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarkReadAllReq";
    }

    public UserId tUserId = null;
    public ArrayList<MarkReadItem> vItem = null;

    public MarkReadAllReq() {
    }

    public MarkReadAllReq(UserId tUserId, ArrayList<MarkReadItem> vItem) {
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarkReadAllReq.class != o.getClass()) {
            return false;
        }
        MarkReadAllReq t = (MarkReadAllReq) o;
        if (!JceUtil.equals(this.tUserId, t.tUserId) || !JceUtil.equals(this.vItem, t.vItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vItem)});
    }

    /**
     * Prototypes passed to the stream reader; the list prototype holds one MarkReadItem so the
     * element type is known when decoding tag 1. Because they are static, any change to them
     * affects every later readFrom of this class.
     */
    public static UserId cache_tUserId;
    public static ArrayList<MarkReadItem> cache_vItem;

    /**
     * Lazily builds the prototypes, then reads tag 0 and tag 1 with required set to false and
     * stores the results through setTUserId and setVItem rather than by direct assignment.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(_is.read(cache_tUserId, 0, false));
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            MarkReadItem _elem = new MarkReadItem();
            cache_vItem.add(_elem);
        }
        setVItem(_is.read(cache_vItem, 1, false));
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<MarkReadItem> getVItem() {
        return this.vItem;
    }

    public void setVItem(ArrayList<MarkReadItem> vItem) {
        this.vItem = vItem;
    }

    /**
     * Null fields are skipped, so a request built with the no-argument constructor encodes to an
     * empty struct with neither tag present.
     */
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

    public static final Creator<MarkReadAllReq> CREATOR = new Creator<MarkReadAllReq>() {
        public MarkReadAllReq createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarkReadAllReq _key = new MarkReadAllReq();
            _key.readFrom(_is);
            return _key;
        }

        public MarkReadAllReq[] newArray(int size) {
            return new MarkReadAllReq[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkReadAllReq";
    }
}
