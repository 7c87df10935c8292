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
 * StreamerNode: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class StreamerNode extends JceStruct implements Cloneable, Parcelable {
    public int iGiftLevel = 0;

    public StreamerNode() {
    }

    public StreamerNode(int iGiftLevel) {
        this.iGiftLevel = iGiftLevel;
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
        _ds.display(this.iGiftLevel, "iGiftLevel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StreamerNode.class != o.getClass()) {
            return false;
        }
        StreamerNode t = (StreamerNode) o;
        return JceUtil.equals(this.iGiftLevel, t.iGiftLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftLevel)});
    }

    public void readFrom(JceInputStream _is) {
        this.iGiftLevel = _is.read(this.iGiftLevel, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftLevel, 0);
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

    public static final Parcelable.Creator<StreamerNode> CREATOR = new Parcelable.Creator<StreamerNode>() {
        public StreamerNode createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            StreamerNode result = new StreamerNode();
            result.readFrom(_is);
            return result;
        }

        public StreamerNode[] newArray(int size) {
            return new StreamerNode[size];
        }
    };

    public String className() {
        return "HUYA.StreamerNode";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StreamerNode";
    }
}
