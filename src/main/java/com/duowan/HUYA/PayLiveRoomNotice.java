/*
 * Holds four scalar values, lUid, lPid, iType and lRemainingSecond, as JCE tags 0 to 3, and moves
 * them between JCE bytes and an Android Parcel. With no reference fields there are no null checks
 * or static templates. writeTo always emits all four tags, and readFrom reads them back in the
 * same order, each optional with the current value as fallback. writeToParcel and CREATOR wrap
 * that encoding in a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayLiveRoomNotice extends JceStruct implements Cloneable, Parcelable
{
    public long lUid = 0L;
    public long lPid = 0L;
    public int iType = 0;
    public long lRemainingSecond = 0L;

    public PayLiveRoomNotice() {
    }

    public PayLiveRoomNotice(long lUid, long lPid, int iType, long lRemainingSecond) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iType = iType;
        this.lRemainingSecond = lRemainingSecond;
    }

    /**
     * Every field is primitive, so the shallow copy from Object.clone is already a fully
     * independent copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.PayLiveRoomNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomNotice";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iType, "iType");
        displayer.display(this.lRemainingSecond, "lRemainingSecond");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so subclass instances never compare equal.
        if (o == null || PayLiveRoomNotice.class != o.getClass()) {
            return false;
        }
        PayLiveRoomNotice payliveroomnotice = (PayLiveRoomNotice) o;
        return JceUtil.equals(this.lUid, payliveroomnotice.lUid)
               && JceUtil.equals(this.lPid, payliveroomnotice.lPid)
               && JceUtil.equals(this.iType, payliveroomnotice.iType)
               && JceUtil.equals(this.lRemainingSecond, payliveroomnotice.lRemainingSecond);
    }

    @Override
    public int hashCode() {
        // Each field is reduced to an int by JceUtil.hashCode, then Arrays.hashCode folds the four
        // values as 31*h + e from a start of 1.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType),
                          JceUtil.hashCode(this.lRemainingSecond)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tag numbers must match writeTo; when a tag is missing from the stream, that field keeps
        // the value it had before the call.
        this.lUid = inputStream.read(this.lUid, 0, false);
        this.lPid = inputStream.read(this.lPid, 1, false);
        this.iType = inputStream.read(this.iType, 2, false);
        this.lRemainingSecond = inputStream.read(this.lRemainingSecond, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // All four tags are written unconditionally, so every encoded notice contains tags 0
        // through 3.
        outputStream.write(this.lUid, 0);
        outputStream.write(this.lPid, 1);
        outputStream.write(this.iType, 2);
        outputStream.write(this.lRemainingSecond, 3);
    }

    /**
     * Returns 0 because the Parcel holds only a byte array, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PayLiveRoomNotice> CREATOR = new Parcelable.Creator<PayLiveRoomNotice>() {
        @Override
        public PayLiveRoomNotice createFromParcel(Parcel source) {
            // Reads back the one array from writeToParcel, wraps it and lets readFrom fill a new
            // instance whose zero initializers act as fallbacks.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PayLiveRoomNotice target = new PayLiveRoomNotice();
            target.readFrom(is);

            return target;
        }

        @Override
        public PayLiveRoomNotice[] newArray(int size) {
            return new PayLiveRoomNotice[size];
        }
    };
}
