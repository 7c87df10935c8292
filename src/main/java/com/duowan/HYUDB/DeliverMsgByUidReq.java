/*
 * Describes a request to deliver a serialized message to a list of uids, with lTid, vUids,
 * sSerializedMsg, iUri, iOrderKey and lSid under JCE tags 0 to 5. writeTo and readFrom share those
 * tag numbers, and parcelling carries the JCE bytes as one byte array. A static one-element list
 * of Long, shared by all instances, is built on the first readFrom and passed to the stream when
 * decoding vUids. equals, hashCode and display cover all six fields in tag order.
 */
package com.duowan.HYUDB;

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

/**
 * 通过Uid请求下发消息的Req请求
 */
public class DeliverMsgByUidReq
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * A static template list shared by every instance; it stays null until the first readFrom call
     * fills it.
     */
    public static ArrayList<Long> cache_vUids;

    public long lTid = 0L;

    @Nullable
    public ArrayList<Long> vUids = null;

    @Nullable
    public String sSerializedMsg = "";

    public int iUri = 0;

    /**
     * Unlike the other numeric fields, this one defaults to -1 instead of 0.
     */
    public int iOrderKey = -1;

    public long lSid = 0L;

    public DeliverMsgByUidReq() {
    }

    public DeliverMsgByUidReq(long lTid, ArrayList<Long> vUids, String sSerializedMsg, int iUri, int iOrderKey, long lSid) {
        this.lTid = lTid;
        this.vUids = vUids;
        this.sSerializedMsg = sSerializedMsg;
        this.iUri = iUri;
        this.iOrderKey = iOrderKey;
        this.lSid = lSid;
    }

    public String className() {
        return "HYUDB.DeliverMsgByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.DeliverMsgByUidReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lTid, 0);
        // A null vUids or sSerializedMsg omits tag 1 or tag 2, while the four numeric tags are
        // written every time.
        if (null != vUids) {
            _os.write(vUids, 1);
        }
        if (null != sSerializedMsg) {
            _os.write(sSerializedMsg, 2);
        }
        _os.write(iUri, 3);
        _os.write(iOrderKey, 4);
        _os.write(lSid, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All six tags are read with the flag false. Numeric reads pass the current field value,
        // so a fresh instance supplies 0 for most of them and -1 for iOrderKey.
        this.lTid = _is.read(lTid, 0, false);
        // On the first decode, this creates the shared template holding a single 0L element; every
        // later readFrom reuses the same list.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<Long>();
            Long zero = 0L;
            cache_vUids.add(zero);
        }
        // The cached list is passed as the template argument, and the returned object is cast to
        // ArrayList<Long>.
        this.vUids = (ArrayList<Long> )_is.read(cache_vUids, 1, false);
        this.sSerializedMsg = _is.readString(2, false);
        this.iUri = _is.read(iUri, 3, false);
        this.iOrderKey = _is.read(iOrderKey, 4, false);
        this.lSid = _is.read(lSid, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lTid, "lTid");
        _ds.display(vUids, "vUids");
        _ds.display(sSerializedMsg, "sSerializedMsg");
        _ds.display(iUri, "iUri");
        _ds.display(iOrderKey, "iOrderKey");
        _ds.display(lSid, "lSid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        if (DeliverMsgByUidReq.class != _o.getClass())
            return false;
        DeliverMsgByUidReq _t = (DeliverMsgByUidReq) _o;
        return JceUtil.equals(lTid, _t.lTid)
               && JceUtil.equals(vUids, _t.vUids)
               && JceUtil.equals(sSerializedMsg, _t.sSerializedMsg)
               && JceUtil.equals(iUri, _t.iUri)
               && JceUtil.equals(iOrderKey, _t.iOrderKey)
               && JceUtil.equals(lSid, _t.lSid);
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes in tag order, including the hash of the vUids list.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(lTid),
            JceUtil.hashCode(vUids),
            JceUtil.hashCode(sSerializedMsg),
            JceUtil.hashCode(iUri),
            JceUtil.hashCode(iOrderKey),
            JceUtil.hashCode(lSid),});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and the method returns
            // null.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so any tag left out there is also absent from the parcel
        // bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DeliverMsgByUidReq> CREATOR = new Parcelable.Creator<DeliverMsgByUidReq>() {
        @Override
        public DeliverMsgByUidReq createFromParcel(Parcel parcel) {
            // Wraps the parcel's byte array in a JceInputStream and decodes it with readFrom into
            // a new default instance, the reverse of writeToParcel.
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            DeliverMsgByUidReq _t = new DeliverMsgByUidReq();
            _t.readFrom(_is);
            return _t;
        };

        @Override
        public DeliverMsgByUidReq[] newArray(int size) {
            return new DeliverMsgByUidReq[size];
        }
    };

}
