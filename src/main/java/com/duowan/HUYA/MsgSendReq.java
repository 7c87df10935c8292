/*
 * Holds ten public fields and converts them to and from the tagged JCE binary form. writeTo emits
 * each field under a fixed tag from 0 to 9, and readFrom reads the same tags back into this
 * instance. The Parcelable methods reuse that byte encoding, so a parcel holds exactly what
 * writeTo produced. equals, hashCode and display all walk the same ten fields in tag order.
 * Decoding relies on three static template objects that every instance shares and that the first
 * readFrom call creates.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MsgSendReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lRcvrUid = 0;
    public int iDataType = 0;
    /**
     * Left null by the no-argument constructor, and writeTo skips null references, so a default
     * instance is encoded without tag 3.
     */
    @Nullable
    public byte[] vData = null;
    public long lClientMsgId = 0;
    @Nullable
    public Map<String, String> mMsgProperty = null;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 6.
     */
    @Nullable
    public String sUuid = "";
    public int iSendType = 0;
    public int iCancelRedot = 0;
    public int iVisible = 0;
    public MsgSendReq() {
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone, and nothing here deep-copies vData, mMsgProperty or
        // tUserId, so the clone shares those objects with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        // Appends each field with its label to the builder at the given indent, in the same order
        // as the tags.
        JceDisplayer _ds = new JceDisplayer(display, indent);
        _ds.display(tUserId, "tUserId");
        _ds.display(lRcvrUid, "lRcvrUid");
        _ds.display(iDataType, "iDataType");
        _ds.display(vData, "vData");
        _ds.display(lClientMsgId, "lClientMsgId");
        _ds.display(mMsgProperty, "mMsgProperty");
        _ds.display(sUuid, "sUuid");
        _ds.display(iSendType, "iSendType");
        _ds.display(iCancelRedot, "iCancelRedot");
        _ds.display(iVisible, "iVisible");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a MsgSendReq.
        if (MsgSendReq.class != other.getClass()) {
            return false;
        }
        MsgSendReq _o = (MsgSendReq) other;
        return
        JceUtil.equals(tUserId, _o.tUserId) &&
        JceUtil.equals(lRcvrUid, _o.lRcvrUid) &&
        JceUtil.equals(iDataType, _o.iDataType) &&
        JceUtil.equals(vData, _o.vData) &&
        JceUtil.equals(lClientMsgId, _o.lClientMsgId) &&
        JceUtil.equals(mMsgProperty, _o.mMsgProperty) &&
        JceUtil.equals(sUuid, _o.sUuid) &&
        JceUtil.equals(iSendType, _o.iSendType) &&
        JceUtil.equals(iCancelRedot, _o.iCancelRedot) &&
        JceUtil.equals(iVisible, _o.iVisible);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as result = 31 * result + h, starting from 1,
        // so reordering this list changes every hash. It covers the same ten fields that equals
        // compares, which keeps the two methods consistent.
        return Arrays.hashCode(new int[]{
         JceUtil.hashCode(tUserId)
        ,JceUtil.hashCode(lRcvrUid)
        ,JceUtil.hashCode(iDataType)
        ,JceUtil.hashCode(vData)
        ,JceUtil.hashCode(lClientMsgId)
        ,JceUtil.hashCode(mMsgProperty)
        ,JceUtil.hashCode(sUuid)
        ,JceUtil.hashCode(iSendType)
        ,JceUtil.hashCode(iCancelRedot)
        ,JceUtil.hashCode(iVisible)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cache object is passed to the stream as the template for decoding the struct at tag
        // 0; the object the stream returns is what gets stored in the field.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Each primitive read passes the field's current value, with required set to false, so the
        // tag may be absent from the input.
        this.lRcvrUid = _is.read(this.lRcvrUid, 1, false);
        this.iDataType = _is.read(this.iDataType, 2, false);
        // cache_vData is the template argument for the byte-array read at tag 3.
        if (cache_vData == null) {
            cache_vData = new byte[] {0};
        }
        this.vData = _is.read(cache_vData, 3, false);
        this.lClientMsgId = _is.read(this.lClientMsgId, 4, false);
        if (cache_mMsgProperty == null) {
            cache_mMsgProperty = new HashMap<String, String>();
            // The map template holds one String-to-String entry, giving the stream example key and
            // value objects of the types stored under tag 5.
            cache_mMsgProperty.put( "", "" );
        }
        this.mMsgProperty = _is.read(cache_mMsgProperty, 5, false);
        this.sUuid = _is.readString(6, false);
        this.iSendType = _is.read(this.iSendType, 7, false);
        this.iCancelRedot = _is.read(this.iCancelRedot, 8, false);
        this.iVisible = _is.read(this.iVisible, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Nullable references are written only when non-null, while primitives below are always
        // written. An encoded instance can therefore lack tags 0, 3, 5 or 6, but never tags 1, 2,
        // 4, 7, 8 or 9.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lRcvrUid, 1);
        _os.write(this.iDataType, 2);
        if (null != this.vData) {
            _os.write(this.vData, 3);
        }
        _os.write(this.lClientMsgId, 4);
        if (null != this.mMsgProperty) {
            _os.write(this.mMsgProperty, 5);
        }
        if (null != this.sUuid) {
            _os.write(this.sUuid, 6);
        }
        _os.write(this.iSendType, 7);
        _os.write(this.iCancelRedot, 8);
        _os.write(this.iVisible, 9);
    }

    /**
     * These are static, so one template of each kind is shared by every MsgSendReq and is built
     * lazily inside readFrom.
     */
    public static UserId cache_tUserId;
    public static byte[] cache_vData;
    public static Map<String, String> cache_mMsgProperty;
    /**
     * Stores each argument by reference, without copying the array or the map.
     */
    public MsgSendReq(UserId tUserId, long lRcvrUid, int iDataType, byte[] vData, long lClientMsgId, Map<String, String> mMsgProperty, String sUuid, int iSendType, int iCancelRedot, int iVisible) {
        this.tUserId = tUserId;
        this.lRcvrUid = lRcvrUid;
        this.iDataType = iDataType;
        this.vData = vData;
        this.lClientMsgId = lClientMsgId;
        this.mMsgProperty = mMsgProperty;
        this.sUuid = sUuid;
        this.iSendType = iSendType;
        this.iCancelRedot = iCancelRedot;
        this.iVisible = iVisible;
    }

    public String className() {
        return "HUYA.MsgSendReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSendReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array, so the parcel
        // layout is the JCE encoding; flags are not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<MsgSendReq> CREATOR = new Parcelable.Creator<MsgSendReq>() {
        @Override
        public MsgSendReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream
            // and decoding into a fresh instance. Fields whose tags are absent keep their
            // constructor defaults.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MsgSendReq cls = new MsgSendReq();
            cls.readFrom(jis);
            return cls;
        }

        @Override
        public MsgSendReq[] newArray(int size) {
            return new MsgSendReq[size];
        }
    };
}
