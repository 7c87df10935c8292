/*
 * Carries one private-call matching notification, made of an order id, a matching id, two integer
 * type codes and an optional nested PrivateCallMatchInfo, in the JCE wire format. writeTo and
 * readFrom fix the layout by tags 0 to 4. The Parcelable methods reuse them, so a parcel holds
 * only the JCE byte array. readFrom relies on the static cache_tMatchInfo, shared by all
 * instances, as the type template for tag 4 and creates it on first use.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PrivateCallMatchingNotify extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sOrderId = "";

    @Nullable
    public String sMatchingId = "";

    public int iMsgType = 0;

    public int iMatchType = 0;

    @Nullable
    public PrivateCallMatchInfo tMatchInfo = null;

    public PrivateCallMatchingNotify() {
    }

    public PrivateCallMatchingNotify(String sOrderId, String sMatchingId, int iMsgType, int iMatchType, PrivateCallMatchInfo tMatchInfo) {
        this.sOrderId = sOrderId;
        this.sMatchingId = sMatchingId;
        this.iMsgType = iMsgType;
        this.iMatchType = iMatchType;
        this.tMatchInfo = tMatchInfo;
    }

    /**
     * Returns the name without the Java package prefix; fullClassName below returns it with the
     * prefix.
     */
    public String className() {
        return "PrivateCall.PrivateCallMatchingNotify";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo first, then stores the whole result as one length-prefixed byte
        // array, which createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    public static final Creator<PrivateCallMatchingNotify> CREATOR = new Creator<PrivateCallMatchingNotify>() {
        @Override
        public PrivateCallMatchingNotify createFromParcel(Parcel source) {
            // Reverses writeToParcel: the bytes are wrapped in a JCE input stream and decoded by
            // readFrom into a freshly constructed default instance.
            byte[] buff = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            PrivateCallMatchingNotify jceStruct = new PrivateCallMatchingNotify();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public PrivateCallMatchingNotify[] newArray(int size) {
            return new PrivateCallMatchingNotify[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.PrivateCallMatchingNotify";
    }

    /**
     * Type template for decoding tag 4. It is static and set lazily in readFrom, so all instances
     * share one template.
     */
    public static PrivateCallMatchInfo cache_tMatchInfo;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and a null tMatchInfo are left out of the stream, while both ints are
        // always written. These tags must stay identical to the ones readFrom uses.
        if (null != this.sOrderId) {
            _os.write(this.sOrderId, 0);
        }
        if (null != this.sMatchingId) {
            _os.write(this.sMatchingId, 1);
        }
        _os.write(this.iMsgType, 2);
        _os.write(this.iMatchType, 3);
        if (null != this.tMatchInfo) {
            _os.write(this.tMatchInfo, 4);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.sMatchingId, "sMatchingId");
        _ds.display(this.iMsgType, "iMsgType");
        _ds.display(this.iMatchType, "iMatchType");
        _ds.display(this.tMatchInfo, "tMatchInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (PrivateCallMatchingNotify.class != _o.getClass()) {
            return false;
        }
        PrivateCallMatchingNotify _t = (PrivateCallMatchingNotify) _o;
        // Compares the fields in declaration order; the exact class check above means an instance
        // of a subclass never equals this one.
        return JceUtil.equals(this.sOrderId, _t.sOrderId)
                && JceUtil.equals(this.sMatchingId, _t.sMatchingId)
                && JceUtil.equals(this.iMsgType, _t.iMsgType)
                && JceUtil.equals(this.iMatchType, _t.iMatchType)
                && JceUtil.equals(this.tMatchInfo, _t.tMatchInfo);
    }

    @Override
    public int hashCode() {
        // Collects the five field hashes in declaration order. Arrays.hashCode folds them as h =
        // 31*h + p[i] starting from 1, so swapping two fields changes the result.
        int[] p = new int[5];
        p[0] = JceUtil.hashCode(this.sOrderId);
        p[1] = JceUtil.hashCode(this.sMatchingId);
        p[2] = JceUtil.hashCode(this.iMsgType);
        p[3] = JceUtil.hashCode(this.iMatchType);
        p[4] = JceUtil.hashCode(this.tMatchInfo);

        return Arrays.hashCode(p);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sOrderId = _is.readString(0, false);

        this.sMatchingId = _is.readString(1, false);

        // The current field value is passed in as the default for tag 2; on an instance made by
        // CREATOR that value is 0.
        this.iMsgType = _is.read(this.iMsgType, 2, false);

        this.iMatchType = _is.read(this.iMatchType, 3, false);

        // Builds the template only once; later reads on any instance reuse it.
        if (null == cache_tMatchInfo) {
            cache_tMatchInfo = new PrivateCallMatchInfo();
        }
        this.tMatchInfo = _is.read(cache_tMatchInfo, 4, false);
    }

    @Override
    public Object clone() {
        // Starts as null, so the method returns null if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this cannot happen
        }
        return o;
    }
}
