/*
 * Holds a list of FansScoreUpItem entries, a badge name, two long ids and an int badge type, and
 * converts them to and from the tagged JCE binary form. writeTo emits the fields under tags 0 to 4
 * and readFrom reads the same tags back, so the two methods must stay in step. Android parceling
 * reuses this encoding: the object travels as one encoded byte array, and CREATOR decodes it into
 * a new instance. equals, hashCode and display all walk the same five fields.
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

public class FansScoreUpRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<FansScoreUpItem> vItem = null;
    @Nullable
    public String sBadgeName = "";
    public long lPid = 0;
    public long lBadgeId = 0;
    public int iBadgeType = 0;

    public FansScoreUpRsp() {

    }

    public FansScoreUpRsp(ArrayList<FansScoreUpItem> vItem, String sBadgeName, long lPid, long lBadgeId, int iBadgeType) {
        this.vItem = vItem;
        this.sBadgeName = sBadgeName;
        this.lPid = lPid;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
    }

    public String className() {
        return "HUYA.FansScoreUpRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansScoreUpRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list or badge name is left out of the output, so a decoder sees that tag as
        // absent rather than as an empty value.
        if (null != this.vItem) {
            _os.write(this.vItem, 0);
        }
        if (null != this.sBadgeName) {
            _os.write(this.sBadgeName, 1);
        }
        // Primitive fields are written every time, even when they are zero.
        _os.write(this.lPid, 2);
        _os.write(this.lBadgeId, 3);
        _os.write(this.iBadgeType, 4);
    }

    /**
     * Prototype list shared by every instance and built on the first readFrom call; its single
     * FansScoreUpItem gives the reader an element type to decode list entries into.
     */
    public static ArrayList<FansScoreUpItem> cache_vItem;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<FansScoreUpItem>();
            FansScoreUpItem tmp_0 = new FansScoreUpItem();
            cache_vItem.add(tmp_0);
        }
        // Tag numbers here must match writeTo. The false flag marks each field as optional, and
        // for primitives the current value is passed as the fallback when a tag is missing.
        this.vItem = _is.read(cache_vItem, 0, false);
        this.sBadgeName = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.lBadgeId = _is.read(this.lBadgeId, 3, false);
        this.iBadgeType = _is.read(this.iBadgeType, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vItem, "vItem");
        _ds.display(sBadgeName, "sBadgeName");
        _ds.display(lPid, "lPid");
        _ds.display(lBadgeId, "lBadgeId");
        _ds.display(iBadgeType, "iBadgeType");
    }

    @Override
    public Object clone() {
        // Returns null if the superclass clone throws CloneNotSupportedException, so callers may
        // need to check the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Comparing exact classes means an instance of a subclass never equals a FansScoreUpRsp.
        if (FansScoreUpRsp.class != other.getClass())
            return false;
        FansScoreUpRsp t = (FansScoreUpRsp) other;
        return (JceUtil.equals(this.vItem, t.vItem))
                && (JceUtil.equals(this.sBadgeName, t.sBadgeName))
                && (JceUtil.equals(this.lPid, t.lPid))
                && (JceUtil.equals(this.lBadgeId, t.lBadgeId))
                && (JceUtil.equals(this.iBadgeType, t.iBadgeType));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.sBadgeName),
                JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeType)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is ignored; the whole object is written as a single JCE-encoded byte
        // array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FansScoreUpRsp> CREATOR = new Creator<FansScoreUpRsp>() {
        @Override
        public FansScoreUpRsp createFromParcel(Parcel source) {
            // Mirrors writeToParcel: it reads the byte array, wraps it in a JCE stream, and
            // decodes it into a fresh default-constructed instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FansScoreUpRsp _v = new FansScoreUpRsp();
            _v.readFrom(_is);
            return _v;

        }

        @Override
        public FansScoreUpRsp[] newArray(int size) {
            return new FansScoreUpRsp[size];
        }
    };
}
