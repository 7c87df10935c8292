/*
 * Holds two long values, lTotal and lLiveId, and converts them to and from the JCE tagged binary
 * format, with lTotal under tag 0 and lLiveId under tag 1. writeTo and readFrom carry that
 * encoding. The Parcelable methods reuse it by storing the encoded bytes as one byte array, so
 * writeToParcel and CREATOR.createFromParcel depend on those same tag numbers. equals and hashCode
 * cover the same two fields, so equal nodes hash alike.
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

public class PresenterIncomeNode extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterIncomeNode> CREATOR = new Creator<PresenterIncomeNode>() {
        // Reads back the single byte array that writeToParcel stored and decodes it into a fresh
        // node through readFrom.
        public PresenterIncomeNode createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(_buf);
            PresenterIncomeNode node = new PresenterIncomeNode();
            node.readFrom(input);
            return node;
        }

        public PresenterIncomeNode[] newArray(int size) {
            return new PresenterIncomeNode[size];
        }
    };
    public long lTotal = 0;
    public long lLiveId = 0;

    public PresenterIncomeNode() {
    }

    public PresenterIncomeNode(long lTotal, long lLiveId) {
        this.lTotal = lTotal;
        this.lLiveId = lLiveId;
    }

    public String className() {
        return "HUYA.PresenterIncomeNode";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException; both
     * fields are primitives, so the copy shares no objects with the original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTotal, "lTotal");
        _ds.display(this.lLiveId, "lLiveId");
    }

    @Override
    public boolean equals(Object o) {
        // The class must match exactly, so a subclass instance is never equal to a
        // PresenterIncomeNode even when it holds the same values.
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class clazz = o.getClass();
            if(PresenterIncomeNode.class != clazz) {
                return false;
            } else {
                PresenterIncomeNode other = (PresenterIncomeNode)o;
                return !JceUtil.equals(this.lTotal, other.lTotal)?false:(!JceUtil.equals(this.lLiveId, other.lLiveId)?false:true);
            }
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31*(31*1+h0)+h1; for field hashes 3 and 5
        // that gives 31*34+5 = 1059.
        int[] hashes = new int[]{JceUtil.hashCode(this.lTotal), JceUtil.hashCode(this.lLiveId)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags 0 and 1 must match writeTo. The false argument marks each tag as optional, and the
     * current field value is passed as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.lTotal = _is.read(this.lTotal, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTotal, 0);
        _os.write(this.lLiveId, 1);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterIncomeNode";
    }

    /**
     * flags is ignored; the whole struct travels as one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
