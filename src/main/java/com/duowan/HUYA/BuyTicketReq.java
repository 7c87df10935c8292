/*
 * Holds a ticket purchase request of six JCE fields, tagged 0 to 5, one of which is a nested
 * UserId struct. It serializes to a JCE stream or an Android Parcel; parceling goes through
 * writeTo into a byte array and back through readFrom on a new instance. A static cache_tUserId is
 * shared by all instances and is created on the first readFrom call.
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

public class BuyTicketReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lTid;
    public long lSid;
    public long lPid;
    public long lLotteryId;
    public int iTicketNum;

    public BuyTicketReq() {
        this.tUserId = null;

        this.lTid = 0L;

        this.lSid = 0L;

        this.lPid = 0L;

        this.lLotteryId = 0L;

        this.iTicketNum = 0;

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");

        _os.display(this.lTid, "lTid");

        _os.display(this.lSid, "lSid");

        _os.display(this.lPid, "lPid");

        _os.display(this.lLotteryId, "lLotteryId");

        _os.display(this.iTicketNum, "iTicketNum");

    }

    /**
     * Requires the exact runtime class BuyTicketReq. The nested tUserId is compared through
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        if (obj.getClass() == BuyTicketReq.class) {
            BuyTicketReq other = (BuyTicketReq) obj;
            return (JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lTid, other.lTid) && JceUtil.equals(this.lSid, other.lSid) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lLotteryId, other.lLotteryId) && JceUtil.equals(this.iTicketNum, other.iTicketNum));
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUserId),

                JceUtil.hashCode(this.lTid),

                JceUtil.hashCode(this.lSid),

                JceUtil.hashCode(this.lPid),

                JceUtil.hashCode(this.lLotteryId),

                JceUtil.hashCode(this.iTicketNum)
        });
    }

    /**
     * Static and shared by every BuyTicketReq. It is passed to the stream as the template for
     * decoding tag 0 and stays null until the first readFrom.
     */
    public static UserId cache_tUserId;

    public void readFrom(JceInputStream _is) {
        // Created lazily so that the template exists before the first nested read. Later calls
        // reuse the same object.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);

        // The remaining tags are primitives, each read with the field's current value as the
        // default for an absent tag.
        this.lTid = _is.read(this.lTid, 1, false);

        this.lSid = _is.read(this.lSid, 2, false);

        this.lPid = _is.read(this.lPid, 3, false);

        this.lLotteryId = _is.read(this.lLotteryId, 4, false);

        this.iTicketNum = _is.read(this.iTicketNum, 5, false);

    }

    public void writeTo(JceOutputStream _os) {
        // A default instance has tUserId null, so its encoding starts at tag 1 and readFrom sees
        // tag 0 absent.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lTid, 1);

        _os.write(this.lSid, 2);

        _os.write(this.lPid, 3);

        _os.write(this.lLotteryId, 4);

        _os.write(this.iTicketNum, 5);

    }

    public String className() {
        return "HUYA.BuyTicketReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BuyTicketReq";
    }

    /**
     * Fields are stored as given, and tUserId may be null.
     */
    public BuyTicketReq(UserId tUserId, long lTid, long lSid, long lPid, long lLotteryId, int iTicketNum) {
        this.tUserId = tUserId;

        this.lTid = lTid;

        this.lSid = lSid;

        this.lPid = lPid;

        this.lLotteryId = lLotteryId;

        this.iTicketNum = iTicketNum;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo, then writes the resulting byte array into the parcel. flags is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<BuyTicketReq> CREATOR = new Creator<BuyTicketReq>() {
        @Override
        public BuyTicketReq createFromParcel(Parcel parcel) {
            // Reads the byte array and decodes it into a fresh instance. If no readFrom has run
            // before, the shared cache_tUserId gets created here.
            byte[] readByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByte);
            BuyTicketReq jceStruct = new BuyTicketReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BuyTicketReq[] newArray(int size) {
            return new BuyTicketReq[size];
        }
    };


}
