/*
 * Holds a status code, an opening-hour string and a seconds count as a JCE struct with tags 0, 1
 * and 2. The tag numbers, not the declaration order, fix the encoding: iStatus is declared second
 * but is tag 0. Parcel support reuses the JCE encoding as a single byte array, which CREATOR
 * decodes again through readFrom. display, equals and hashCode walk the fields in the same tag
 * order.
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

public class GiftInventBigAwardPoolCountDown extends JceStruct implements Cloneable, Parcelable {
    public int iSeconds = 0;
    public int iStatus = 0;
    @Nullable
    public String sOpenHourTime = "";

    public GiftInventBigAwardPoolCountDown() {
    }

    /**
     * Makes a shallow copy; the clone shares the sOpenHourTime string with the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sOpenHourTime, "sOpenHourTime");
        jceDisplayer.display(this.iSeconds, "iSeconds");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftInventBigAwardPoolCountDown.class != obj.getClass()) {
            return false;
        }
        GiftInventBigAwardPoolCountDown giftInventBigAwardPoolCountDown = (GiftInventBigAwardPoolCountDown) obj;
        // Compares the fields in tag order. hashCode uses the same three, so equal instances hash
        // alike.
        return JceUtil.equals(this.iStatus, giftInventBigAwardPoolCountDown.iStatus) && JceUtil.equals(this.sOpenHourTime, giftInventBigAwardPoolCountDown.sOpenHourTime) && JceUtil.equals(this.iSeconds, giftInventBigAwardPoolCountDown.iSeconds);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sOpenHourTime), JceUtil.hashCode(this.iSeconds)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The int reads keep the field's current value as the fallback when their tag is missing.
        this.iStatus = jceInputStream.read(this.iStatus, 0, false);
        // readString takes no fallback, so a missing tag 1 replaces the empty-string default.
        this.sOpenHourTime = jceInputStream.readString(1, false);
        this.iSeconds = jceInputStream.read(this.iSeconds, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStatus, 0);
        // The string is the only optional field. A null value writes only tags 0 and 2; for
        // example, status 1 and 30 seconds with no opening time.
        String sOpenHourTime = this.sOpenHourTime;
        if (sOpenHourTime != null) {
            jceOutputStream.write(sOpenHourTime, 1);
        }
        jceOutputStream.write(this.iSeconds, 2);
    }

    /**
     * flags are ignored; the whole JCE encoding is stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Parameters follow tag order, so iStatus comes first even though iSeconds is declared first.
     */
    public GiftInventBigAwardPoolCountDown(int iStatus, String sOpenHourTime, int iSeconds) {
        this.iStatus = iStatus;
        this.sOpenHourTime = sOpenHourTime;
        this.iSeconds = iSeconds;
    }

    public String className() {
        return "HUYA.GiftInventBigAwardPoolCountDown";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventBigAwardPoolCountDown";
    }

    public static final Parcelable.Creator<GiftInventBigAwardPoolCountDown> CREATOR = new Parcelable.Creator<GiftInventBigAwardPoolCountDown>() {

        @Override // android.os.Parcelable.Creator
        public GiftInventBigAwardPoolCountDown createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftInventBigAwardPoolCountDown giftInventBigAwardPoolCountDown = new GiftInventBigAwardPoolCountDown();
            giftInventBigAwardPoolCountDown.readFrom(jceInputStream);
            return giftInventBigAwardPoolCountDown;
        }

        @Override // android.os.Parcelable.Creator
        public GiftInventBigAwardPoolCountDown[] newArray(int size) {
            return new GiftInventBigAwardPoolCountDown[size];
        }
    };
}
