/*
 * Holds a response with a message string, a list of ViewGroup entries and a tracing string, stored
 * under JCE tags 0, 1 and 2. readFrom and writeTo define that tag mapping. The Parcel methods
 * carry the same JCE bytes as one byte array, and createFromParcel decodes them back through
 * readFrom.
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

public class GetACRcmdMomentListViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ViewGroup> vGroup = null;
    @Nullable
    public String sTracing = "";

    public GetACRcmdMomentListViewCardRsp() {
    }

    /**
     * Delegates to super.clone and returns null if a CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.vGroup, "vGroup");
        _os.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs the exact same class, so a subclass instance never compares equal.
        if (o == null || GetACRcmdMomentListViewCardRsp.class != o.getClass()) {
            return false;
        }

        GetACRcmdMomentListViewCardRsp other = (GetACRcmdMomentListViewCardRsp) o;
        return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.vGroup, other.vGroup)
                && JceUtil.equals(this.sTracing, other.sTracing);
    }

    /**
     * Combines the three JceUtil field hashes with Arrays.hashCode, matching the fields that
     * equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup),
                JceUtil.hashCode(this.sTracing)});
    }

    /**
     * Shared template whose single blank ViewGroup tells the stream the element type of the tag 1
     * list. It is built once, on the first readFrom of any instance.
     */
    public static ArrayList<ViewGroup> cache_vGroup;

    public void readFrom(JceInputStream _is) {
        // Every tag is read with the optional flag, so a response without any of these fields
        // still decodes.
        this.sMessage = _is.readString(0, false);
        if (null == cache_vGroup) {
            cache_vGroup = new ArrayList<>();
            ViewGroup group = new ViewGroup();
            cache_vGroup.add(group);
        }
        this.vGroup = _is.read(cache_vGroup, 1, false);
        this.sTracing = _is.readString(2, false);
    }

    /**
     * Only null is checked, so an empty vGroup list is still written under tag 1, while a null one
     * is omitted.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vGroup) {
            _os.write(this.vGroup, 1);
        }
        if (null != this.sTracing) {
            _os.write(this.sTracing, 2);
        }
    }

    /**
     * Encodes with writeTo and places the bytes in the parcel as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Stores the list reference directly, so the caller's list and this response share the same
     * elements.
     */
    public GetACRcmdMomentListViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup, String sTracing) {
        this.sMessage = sMessage;
        this.vGroup = vGroup;
        this.sTracing = sTracing;
    }

    public String className() {
        return "HUYA.GetACRcmdMomentListViewCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRcmdMomentListViewCardRsp";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetACRcmdMomentListViewCardRsp> CREATOR = new Creator<GetACRcmdMomentListViewCardRsp>() {
        // Reads back the byte array that writeToParcel stored, wraps it and decodes it into a new
        // instance with readFrom.
        public GetACRcmdMomentListViewCardRsp createFromParcel(Parcel parcel) {
            byte[] src = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(src);
            GetACRcmdMomentListViewCardRsp result = new GetACRcmdMomentListViewCardRsp();
            result.readFrom(_is);
            return result;
        }

        public GetACRcmdMomentListViewCardRsp[] newArray(int size) {
            return new GetACRcmdMomentListViewCardRsp[size];
        }
    };
}
