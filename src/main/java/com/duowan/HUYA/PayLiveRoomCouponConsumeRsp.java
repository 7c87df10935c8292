/*
 * Holds a message string at tag 0, an int eStatus at tag 1 and a long lTimeNow at tag 2, encoded
 * with JCE and carried in a Parcel as one byte array. writeTo and readFrom visit the tags in the
 * same order. CREATOR feeds the bytes from writeToParcel back through readFrom, so both paths
 * share one encoding. equals, hashCode and display cover the same three fields.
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

public class PayLiveRoomCouponConsumeRsp extends JceStruct implements Cloneable, Parcelable
{
    public static int cache_eStatus;
    /**
     * Starts as an empty string, but readFrom replaces it with whatever readString returns, and
     * writeTo tolerates null.
     */
    @Nullable
    public String sMessage = "";
    public int eStatus = 0;
    public long lTimeNow = 0L;

    public PayLiveRoomCouponConsumeRsp() {
    }

    public PayLiveRoomCouponConsumeRsp(String sMessage, int eStatus, long lTimeNow) {
        this.sMessage = sMessage;
        this.eStatus = eStatus;
        this.lTimeNow = lTimeNow;
    }

    /**
     * Shallow copy; the catch never runs because the class implements Cloneable, so the result is
     * never null.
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
        return "HUYA.PayLiveRoomCouponConsumeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomCouponConsumeRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.eStatus, "eStatus");
        displayer.display(this.lTimeNow, "lTimeNow");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so an instance of a subclass never compares equal.
        if (o == null || PayLiveRoomCouponConsumeRsp.class != o.getClass()) {
            return false;
        }
        PayLiveRoomCouponConsumeRsp payliveroomcouponconsumersp = (PayLiveRoomCouponConsumeRsp) o;
        return JceUtil.equals(this.sMessage, payliveroomcouponconsumersp.sMessage)
               && JceUtil.equals(this.eStatus, payliveroomcouponconsumersp.eStatus)
               && JceUtil.equals(this.lTimeNow, payliveroomcouponconsumersp.lTimeNow);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*h + e starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.eStatus), JceUtil.hashCode(this.lTimeNow)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Unlike the numeric reads, readString takes no fallback argument, so its result replaces
        // sMessage outright.
        this.sMessage = inputStream.readString(0, false);
        this.eStatus = inputStream.read(this.eStatus, 1, false);
        this.lTimeNow = inputStream.read(this.lTimeNow, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null message leaves tag 0 out; eStatus and lTimeNow are primitives and are always
        // written.
        if (this.sMessage != null) {
            outputStream.write(this.sMessage, 0);
        }
        outputStream.write(this.eStatus, 1);
        outputStream.write(this.lTimeNow, 2);
    }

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

    public static final Parcelable.Creator<PayLiveRoomCouponConsumeRsp> CREATOR = new Parcelable.Creator<PayLiveRoomCouponConsumeRsp>() {
        @Override
        public PayLiveRoomCouponConsumeRsp createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a fresh instance; for the numeric
            // tags the initializers 0 and 0L are the fallbacks passed to read.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PayLiveRoomCouponConsumeRsp target = new PayLiveRoomCouponConsumeRsp();
            target.readFrom(is);

            return target;
        }

        @Override
        public PayLiveRoomCouponConsumeRsp[] newArray(int size) {
            return new PayLiveRoomCouponConsumeRsp[size];
        }
    };
}
