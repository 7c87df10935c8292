/*
 * Holds two Integer lists, actionList and uriList, encoded as JCE tags 1 and 2; no tag 0 is read
 * or written. Reading, writing, display, equality and hashing all cover exactly these two fields.
 * The parcel form is the JCE encoding wrapped in one byte array.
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

public class SubscribeNativeMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static one-element samples used by readFrom as list templates. They are created lazily and
     * shared by every instance.
     */
    public static ArrayList<Integer> cache_actionList;
    public static ArrayList<Integer> cache_uriList;
    @Nullable
    public ArrayList<Integer> actionList = null;
    @Nullable
    public ArrayList<Integer> uriList = null;

    public SubscribeNativeMessageReq() {
    }

    /**
     * Keeps both lists by reference, so later changes to the caller's lists show up here.
     */
    public SubscribeNativeMessageReq(ArrayList<Integer> actionList, ArrayList<Integer> uriList) {
        this.actionList = actionList;
        this.uriList = uriList;
    }

    public String className() {
        return "HUYA.SubscribeNativeMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeNativeMessageReq";
    }

    /**
     * Returns the result of super.clone(), or null when that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.actionList, "actionList");
        _os.display(this.uriList, "uriList");
    }

    /**
     * Matches only this exact class, then compares actionList and uriList through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SubscribeNativeMessageReq.class != o.getClass()) {
            return false;
        }
        SubscribeNativeMessageReq t = (SubscribeNativeMessageReq) o;
        if (!JceUtil.equals(this.actionList, t.actionList)) {
            return false;
        }
        if (!JceUtil.equals(this.uriList, t.uriList)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the hashes of the two lists that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.actionList), JceUtil.hashCode(this.uriList)});
    }

    /**
     * Tags start at 1 on both the read and write side. Changing the numbering in only one of
     * readFrom or writeTo would misplace both lists.
     */
    public void readFrom(JceInputStream _is) {
        // A sample list holding a single 0 tells the reader that elements are integers.
        // cache_uriList is built the same way just below.
        if (cache_actionList == null) {
            cache_actionList = new ArrayList<>();
            cache_actionList.add(0);
        }
        this.actionList = (ArrayList) _is.read(cache_actionList, 1, false);
        if (cache_uriList == null) {
            cache_uriList = new ArrayList<>();
            cache_uriList.add(Integer.valueOf(0));
        }
        this.uriList = (ArrayList) _is.read(cache_uriList, 2, false);
    }

    /**
     * A null list is left out entirely. An empty but non-null list still passes the check and is
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.actionList != null) {
            _os.write(this.actionList, 1);
        }
        if (this.uriList != null) {
            _os.write(this.uriList, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding from writeTo as one byte array. The flag argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes the parcel's byte array into a new instance through readFrom.
     */
    public static final Creator<SubscribeNativeMessageReq> CREATOR = new Creator<SubscribeNativeMessageReq>() {
        public SubscribeNativeMessageReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SubscribeNativeMessageReq ret = new SubscribeNativeMessageReq();
            ret.readFrom(is);
            return ret;
        }

        public SubscribeNativeMessageReq[] newArray(int length) {
            return new SubscribeNativeMessageReq[length];
        }
    };
}
