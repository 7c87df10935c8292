/*
 * Models a request with seven fields under tags 0 to 6: an optional UserId, four long identifiers,
 * an optional OnTVBarrage and a long price, and converts it to and from JCE bytes. writeTo and
 * readFrom walk the tags in the same ascending order, and each tag number must match between them.
 * The two static cache fields are shared by all instances and serve only to feed the struct reads
 * during decoding. The Parcelable methods pass the writeTo bytes through the parcel as one byte
 * array and rebuild an instance from them with readFrom.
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

public class SendOnTVBarrageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both caches start null and are created on first use inside readFrom; after that, every
     * decode in any instance reuses the same objects.
     */
    public static OnTVBarrage cache_tBarrage;
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;
    public long lOnTVId = 0;
    @Nullable
    public OnTVBarrage tBarrage = null;
    public long lPrice = 0;

    public SendOnTVBarrageReq() {
    }

    public SendOnTVBarrageReq(UserId tUserId, long lTid, long lSid, long lPid, long lOnTVId, OnTVBarrage tBarrage, long lPrice) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
        this.lOnTVId = lOnTVId;
        this.tBarrage = tBarrage;
        this.lPrice = lPrice;
    }

    public String className() {
        return "HUYA.SendOnTVBarrageReq";
    }

    /**
     * Object.clone copies shallowly, so the clone shares tUserId and tBarrage with this object,
     * while the five longs are copied.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendOnTVBarrageReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lOnTVId, "lOnTVId");
        jceDisplayer.display(this.tBarrage, "tBarrage");
        jceDisplayer.display(this.lPrice, "lPrice");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SendOnTVBarrageReq.class != obj.getClass()) {
            return false;
        }
        SendOnTVBarrageReq sendOnTVBarrageReq = (SendOnTVBarrageReq) obj;
        // All seven fields must match; the chain stops at the first difference.
        if (!JceUtil.equals(this.tUserId, sendOnTVBarrageReq.tUserId) || !JceUtil.equals(this.lTid, sendOnTVBarrageReq.lTid) || !JceUtil.equals(this.lSid, sendOnTVBarrageReq.lSid) || !JceUtil.equals(this.lPid, sendOnTVBarrageReq.lPid) || !JceUtil.equals(this.lOnTVId, sendOnTVBarrageReq.lOnTVId) || !JceUtil.equals(this.tBarrage, sendOnTVBarrageReq.tBarrage) || !JceUtil.equals(this.lPrice, sendOnTVBarrageReq.lPrice)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The seven field hashes are combined in declaration order, which is the same order equals
        // uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lOnTVId), JceUtil.hashCode(this.tBarrage), JceUtil.hashCode(this.lPrice)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tags 0 and 5 read structs through the shared caches, while tags 1 to 4 and 6 pass the
        // current field value; every read is marked optional with false.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lTid = jceInputStream.read(this.lTid, 1, false);
        this.lSid = jceInputStream.read(this.lSid, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
        this.lOnTVId = jceInputStream.read(this.lOnTVId, 4, false);
        if (cache_tBarrage == null) {
            cache_tBarrage = new OnTVBarrage();
        }
        this.tBarrage = jceInputStream.read(cache_tBarrage, 5, false);
        this.lPrice = jceInputStream.read(this.lPrice, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // Only tags 0 and 5 can be missing from the output: a request with both tUserId and
        // tBarrage null writes just the five longs, under tags 1, 2, 3, 4 and 6.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lTid, 1);
        jceOutputStream.write(this.lSid, 2);
        jceOutputStream.write(this.lPid, 3);
        jceOutputStream.write(this.lOnTVId, 4);
        OnTVBarrage onTVBarrage = this.tBarrage;
        if (onTVBarrage != null) {
            jceOutputStream.write(onTVBarrage, 5);
        }
        jceOutputStream.write(this.lPrice, 6);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the encoded bytes become a single parcel byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendOnTVBarrageReq> CREATOR = new Parcelable.Creator<SendOnTVBarrageReq>() {
        public SendOnTVBarrageReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendOnTVBarrageReq sendOnTVBarrageReq = new SendOnTVBarrageReq();
            sendOnTVBarrageReq.readFrom(jceInputStream);
            return sendOnTVBarrageReq;
        }

        public SendOnTVBarrageReq[] newArray(int size) {
            return new SendOnTVBarrageReq[size];
        }
    };
}
