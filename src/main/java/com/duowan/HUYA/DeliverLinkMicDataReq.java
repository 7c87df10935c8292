/*
 * Encodes a request made of a sender id, a long session number, an int message type, a list of
 * Long uids and an opaque byte payload into the JCE tagged format and back. writeTo and readFrom
 * share tag numbers 0 to 4 in the same order, and writeToParcel together with CREATOR reuse them
 * to move the struct through an Android Parcel as a single byte array. Static cache_ templates,
 * shared by every instance, tell the reader which type to expect at tags 0, 3 and 4.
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

public class DeliverLinkMicDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a new JceInputStream and fills a default-constructed
     * instance through readFrom.
     */
    public static final Creator<DeliverLinkMicDataReq> CREATOR = new Creator<DeliverLinkMicDataReq>() {

        public DeliverLinkMicDataReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeliverLinkMicDataReq deliverLinkMicDataReq = new DeliverLinkMicDataReq();
            deliverLinkMicDataReq.readFrom(jceInputStream);
            return deliverLinkMicDataReq;
        }

        public DeliverLinkMicDataReq[] newArray(int size) {
            return new DeliverLinkMicDataReq[size];
        }
    };
    /**
     * Type hints for the reader, built lazily on the first readFrom and then reused by every
     * instance.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vUid;
    public static byte[] cache_vData;
    @Nullable
    public UserId tId = null;
    /**
     * lSessionId and iMsgType are primitives, so writeTo emits them under tags 1 and 2 on every
     * call.
     */
    public long lSessionId = 0;
    public int iMsgType = 0;
    @Nullable
    public ArrayList<Long> vUid = null;
    @Nullable
    public byte[] vData = null;

    public DeliverLinkMicDataReq() {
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
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.iMsgType, "iMsgType");
        jceDisplayer.display(this.vUid, "vUid");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeliverLinkMicDataReq.class != obj.getClass()) {
            return false;
        }
        DeliverLinkMicDataReq deliverLinkMicDataReq = (DeliverLinkMicDataReq) obj;
        // All five fields must match under JceUtil.equals, after the check that both objects are
        // exactly this class.
        if (!JceUtil.equals(this.tId, deliverLinkMicDataReq.tId) || !JceUtil.equals(this.lSessionId, deliverLinkMicDataReq.lSessionId) || !JceUtil.equals(this.iMsgType, deliverLinkMicDataReq.iMsgType) || !JceUtil.equals(this.vUid, deliverLinkMicDataReq.vUid) || !JceUtil.equals(this.vData, deliverLinkMicDataReq.vData)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same field order as equals; for example, if all five field hashes were 0,
        // Arrays.hashCode would return 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.iMsgType), JceUtil.hashCode(this.vUid), JceUtil.hashCode(this.vData)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value, 0 for a fresh instance, is the fallback when tag 1 is missing; tag 2
        // below works the same way.
        this.lSessionId = jceInputStream.read(this.lSessionId, 1, false);
        this.iMsgType = jceInputStream.read(this.iMsgType, 2, false);
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            // The 0L sample element tells the reader that tag 3 is a list of Long values.
            cache_vUid.add(0L);
        }
        this.vUid = (ArrayList) jceInputStream.read(cache_vUid, 3, false);
        if (cache_vData == null) {
            // A one-byte sample array marks tag 4 as raw bytes.
            cache_vData = new byte[]{0};
        }
        this.vData = jceInputStream.read(cache_vData, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null references are skipped, leaving their tags out; readFrom reads every tag as
        // optional, so the result still decodes.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lSessionId, 1);
        jceOutputStream.write(this.iMsgType, 2);
        ArrayList<Long> uids = this.vUid;
        if (uids != null) {
            jceOutputStream.write(uids, 3);
        }
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.write(data, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel stores only the JCE bytes, so any tag change here also changes what CREATOR
        // can read.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the caller's list and array references as given, without copying.
     */
    public DeliverLinkMicDataReq(UserId tId, long lSessionId, int iMsgType, ArrayList<Long> vUid, byte[] vData) {
        this.tId = tId;
        this.lSessionId = lSessionId;
        this.iMsgType = iMsgType;
        this.vUid = vUid;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.DeliverLinkMicDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverLinkMicDataReq";
    }
}
