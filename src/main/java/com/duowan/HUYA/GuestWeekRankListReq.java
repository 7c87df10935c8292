/*
 * Carries a request of three fields (a nested UserId, a long and an int) in the JCE tagged format,
 * at tags 0 to 2. writeTo and readFrom must keep the same tag order. writeToParcel and CREATOR
 * wrap these two methods so that a Parcel holds only the encoded bytes. The UserId is decoded
 * through a static template created on the first read and shared by every instance.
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

public class GuestWeekRankListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * May be null; writeTo then omits tag 0 entirely instead of writing an empty struct.
     */
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public int eType = 0;

    public GuestWeekRankListReq() {
    }

    /**
     * Keeps the given UserId reference as is, without copying it.
     */
    public GuestWeekRankListReq(UserId userId, long lPid, int eType) {
        this.tUserId = userId;
        this.lPid = lPid;
        this.eType = eType;
    }

    public String className() {
        return "HUYA.GuestWeekRankListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuestWeekRankListReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(tUserId, "tUserId");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(eType, "eType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuestWeekRankListReq.class != o.getClass()) {
            return false;
        }
        GuestWeekRankListReq guestWeekRankListReq = (GuestWeekRankListReq) o;
        if (JceUtil.equals(tUserId, guestWeekRankListReq.tUserId) && JceUtil.equals(lPid, guestWeekRankListReq.lPid) && JceUtil.equals(eType, guestWeekRankListReq.eType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.hashCode(tUserId),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(eType)
            }
        );
    }

    /**
     * Reads tags 0, 1 and 2 in the order writeTo emits them; the long and int reads fall back to
     * their current values when a tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared UserId template lazily; the stream uses it to know what struct to
        // build at tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        tUserId = jceInputStream.read(cache_tUserId, 0, false);
        lPid = jceInputStream.read(lPid, 1, false);
        eType = jceInputStream.read(eType, 2, false);
    }

    /**
     * The UserId is written only when non-null, while lPid and eType are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(lPid, 1);
        jceOutputStream.write(eType, 2);
    }

    public static UserId cache_tUserId = null;
    public static int cache_eType = 0;
    public static final Creator<GuestWeekRankListReq> CREATOR = new Creator<GuestWeekRankListReq>() {
        // Decodes the byte array stored by writeToParcel into a fresh request through readFrom.
        public GuestWeekRankListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuestWeekRankListReq guestWeekRankListReq = new GuestWeekRankListReq();
            guestWeekRankListReq.readFrom(jceInputStream);
            return guestWeekRankListReq;
        }

        public GuestWeekRankListReq[] newArray(int n) {
            return new GuestWeekRankListReq[n];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the request with writeTo and stores the bytes as one array for createFromParcel to
     * read.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] toByteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(toByteArray);
    }
}
