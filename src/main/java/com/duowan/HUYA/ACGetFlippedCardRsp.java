/*
 * Wraps the reply to a single-card request: a message, the card itself, a reminder text and an
 * edit time, encoded as JCE tags 0 to 3. writeTo and readFrom form the codec and must agree on
 * tags and types. The Parcelable methods route through that codec, putting the JCE bytes into the
 * parcel as one byte array. cache_tCard is a decoding template built on the first readFrom and
 * shared by all instances.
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

public class ACGetFlippedCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template used to decode tag 1; created once on first readFrom and shared by every instance.
     */
    public static ACFlippedCard cache_tCard;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ACFlippedCard tCard = null;
    @Nullable
    public String sReminder = "";
    /**
     * Primitive, so unlike the other fields it can never be null and is always encoded.
     */
    public long lEditTime = 0;

    /**
     * Copies through super.clone; if cloning is refused the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetFlippedCardRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tCard, "tCard");
        jceDisplayer.display(this.sReminder, "sReminder");
        jceDisplayer.display(this.lEditTime, "lEditTime");
    }

    /**
     * Requires exactly this class, then compares message, card, reminder and edit time with
     * JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ACGetFlippedCardRsp.class;
            if (cls2 == cls) {
                ACGetFlippedCardRsp aCGetFlippedCardRsp = (ACGetFlippedCardRsp) obj;
                return JceUtil.equals(this.sMessage, aCGetFlippedCardRsp.sMessage)
                        && JceUtil.equals(this.tCard, aCGetFlippedCardRsp.tCard)
                        && JceUtil.equals(this.sReminder, aCGetFlippedCardRsp.sReminder)
                        && JceUtil.equals(this.lEditTime, aCGetFlippedCardRsp.lEditTime);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedCardRsp";
    }

    /**
     * Uses the same four fields as equals, so equal responses share a hash; the long is hashed
     * through JceUtil before Arrays.hashCode folds the four values with factor 31.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tCard),
                JceUtil.hashCode(this.sReminder), JceUtil.hashCode(this.lEditTime)});
    }

    /**
     * Reads tags 0 to 3 in the order writeTo writes them, each as not required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tCard == null) {
            cache_tCard = new ACFlippedCard();
        }
        this.tCard = jceInputStream.read(cache_tCard, 1, false);
        this.sReminder = jceInputStream.readString(2, false);
        // The current lEditTime, 0 on a new instance, is passed to the reader as the value for tag
        // 3.
        this.lEditTime = jceInputStream.read(this.lEditTime, 3, false);
    }

    /**
     * Null object fields are left out of the encoding, but tag 3 is written every time because
     * lEditTime is a long.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ACFlippedCard aCFlippedCard = this.tCard;
        if (aCFlippedCard != null) {
            jceOutputStream.write(aCFlippedCard, 1);
        }
        String sReminder = this.sReminder;
        if (sReminder != null) {
            jceOutputStream.write(sReminder, 2);
        }
        jceOutputStream.write(this.lEditTime, 3);
    }

    public ACGetFlippedCardRsp() {
    }

    public ACGetFlippedCardRsp(String sMessage, ACFlippedCard aCFlippedCard, String sReminder, long lEditTime) {
        this.sMessage = sMessage;
        this.tCard = aCFlippedCard;
        this.sReminder = sReminder;
        this.lEditTime = lEditTime;
    }

    /**
     * Stores the JCE encoding as a single parcel byte array; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Nothing such as a file descriptor is parcelled, so zero is returned.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACGetFlippedCardRsp> CREATOR = new Creator<ACGetFlippedCardRsp>() {
        // Rebuilds the object by wrapping the parcelled bytes in a JCE input stream and decoding
        // them with readFrom.
        public ACGetFlippedCardRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedCardRsp aCGetFlippedCardRsp = new ACGetFlippedCardRsp();
            aCGetFlippedCardRsp.readFrom(jceInputStream);
            return aCGetFlippedCardRsp;
        }

        public ACGetFlippedCardRsp[] newArray(int size) {
            return new ACGetFlippedCardRsp[size];
        }
    };
}
