/*
 * Carries a request made of a sender id, a list of Long uids, an int code, an opaque byte payload,
 * an optional filter struct and a string, and converts it to and from the JCE tagged binary
 * format. writeTo emits the fields under tags 0 to 5, and readFrom reads them back under the same
 * tags, so the two must change together. Android Parcel transport reuses this path: writeToParcel
 * packs the JCE bytes as one byte array, and CREATOR unpacks them with readFrom. The static cache_
 * fields are shared by every instance and act as type templates while decoding.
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

public class DeliverByUidsFromClientReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel: the single byte array is
     * wrapped in a fresh JceInputStream and decoded through readFrom, so the parcel holds no other
     * layout.
     */
    public static final Creator<DeliverByUidsFromClientReq> CREATOR = new Creator<DeliverByUidsFromClientReq>() {

        public DeliverByUidsFromClientReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeliverByUidsFromClientReq deliverByUidsFromClientReq = new DeliverByUidsFromClientReq();
            deliverByUidsFromClientReq.readFrom(jceInputStream);
            return deliverByUidsFromClientReq;
        }

        public DeliverByUidsFromClientReq[] newArray(int size) {
            return new DeliverByUidsFromClientReq[size];
        }
    };
    /**
     * Template objects handed to the JCE reader so it knows which type to decode at each tag;
     * readFrom creates them lazily on first use and every later decode in any instance reuses
     * them.
     */
    public static UserId cache_tId;
    public static MsgDeliverExtAttr cache_tFilter;
    public static ArrayList<Long> cache_vUids;
    public static byte[] cache_vMsg;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUids = null;
    /**
     * A primitive has no null state, so writeTo emits this under tag 2 on every call, even when it
     * is 0.
     */
    public int iUri = 0;
    @Nullable
    public byte[] vMsg = null;
    @Nullable
    public MsgDeliverExtAttr tFilter = null;
    @Nullable
    public String sBizId = "";

    public DeliverByUidsFromClientReq() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vUids, "vUids");
        jceDisplayer.display(this.iUri, "iUri");
        jceDisplayer.display(this.vMsg, "vMsg");
        jceDisplayer.display(this.tFilter, "tFilter");
        jceDisplayer.display(this.sBizId, "sBizId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeliverByUidsFromClientReq.class != obj.getClass()) {
            return false;
        }
        DeliverByUidsFromClientReq deliverByUidsFromClientReq = (DeliverByUidsFromClientReq) obj;
        // Two requests are equal only when they are the same concrete class and all six fields
        // match under JceUtil.equals, which keeps this consistent with hashCode below.
        if (!JceUtil.equals(this.tId, deliverByUidsFromClientReq.tId) || !JceUtil.equals(this.vUids, deliverByUidsFromClientReq.vUids) || !JceUtil.equals(this.iUri, deliverByUidsFromClientReq.iUri) || !JceUtil.equals(this.vMsg, deliverByUidsFromClientReq.vMsg) || !JceUtil.equals(this.tFilter, deliverByUidsFromClientReq.tFilter) || !JceUtil.equals(this.sBizId, deliverByUidsFromClientReq.sBizId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the six fields in the same order equals compares them; Arrays.hashCode folds them
        // as 31*acc+h starting from 1, so reordering the array changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUids), JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.vMsg), JceUtil.hashCode(this.tFilter), JceUtil.hashCode(this.sBizId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks tag 0 as optional; cache_tId only tells the reader to decode a
        // UserId struct there.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            // The single 0L element gives the reader a sample element type, so tag 1 is decoded as
            // a list of Long values.
            cache_vUids.add(0L);
        }
        this.vUids = (ArrayList) jceInputStream.read(cache_vUids, 1, false);
        // The current iUri, 0 on a fresh object, is passed in as the value kept when tag 2 is
        // absent.
        this.iUri = jceInputStream.read(this.iUri, 2, false);
        if (cache_vMsg == null) {
            // A one-byte sample array tells the reader that tag 3 holds a byte array.
            cache_vMsg = new byte[]{0};
        }
        this.vMsg = jceInputStream.read(cache_vMsg, 3, false);
        if (cache_tFilter == null) {
            cache_tFilter = new MsgDeliverExtAttr();
        }
        this.tFilter = jceInputStream.read(cache_tFilter, 4, false);
        // Strings need no template, since they are read by their own call.
        this.sBizId = jceInputStream.readString(5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null reference is skipped, leaving its tag out of the output; readFrom treats every
        // tag as optional, so such output still decodes.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> uids = this.vUids;
        if (uids != null) {
            jceOutputStream.write(uids, 1);
        }
        jceOutputStream.write(this.iUri, 2);
        byte[] msg = this.vMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 3);
        }
        MsgDeliverExtAttr msgDeliverExtAttr = this.tFilter;
        if (msgDeliverExtAttr != null) {
            jceOutputStream.write(msgDeliverExtAttr, 4);
        }
        String bizId = this.sBizId;
        if (bizId != null) {
            jceOutputStream.write(bizId, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, which CREATOR reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the caller's list and array references directly without copying, so later changes
     * made by the caller show up in this request.
     */
    public DeliverByUidsFromClientReq(UserId tId, ArrayList<Long> vUids, int iUri, byte[] vMsg, MsgDeliverExtAttr tFilter, String sBizId) {
        this.tId = tId;
        this.vUids = vUids;
        this.iUri = iUri;
        this.vMsg = vMsg;
        this.tFilter = tFilter;
        this.sBizId = sBizId;
    }

    public String className() {
        // Short name without the Java package prefix; fullClassName below returns the
        // package-qualified form.
        return "HUYA.DeliverByUidsFromClientReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverByUidsFromClientReq";
    }
}
