/*
 * Wraps a request for a flipped-card list made of a user id, a filter selection and a tracing
 * string, encoded as JCE fields with tags 0, 1 and 2. writeTo and readFrom are the two halves of
 * the codec and must agree on those tags and types. The Parcelable methods reuse that codec by
 * passing the whole JCE encoding through the parcel as one byte array. The static cache fields are
 * decoding templates shared by every instance and filled on the first readFrom.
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

public class ACGetFlippedCardListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates handed to the stream reader so it knows which struct type to decode at tags 0 and
     * 1; each is created on first use in readFrom and then reused by all instances.
     */
    public static ACFilterSelected cache_tSelected;
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ACFilterSelected tSelected = null;
    @Nullable
    public String sTracing = "";

    /**
     * Relies on Object cloning through super.clone; if cloning is refused the exception is
     * swallowed and null is returned instead.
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
        return "HUYA.ACGetFlippedCardListReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tSelected, "tSelected");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to this one,
     * then compares all three fields with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ACGetFlippedCardListReq.class;
            if (cls2 == cls) {
                ACGetFlippedCardListReq aCGetFlippedCardListReq = (ACGetFlippedCardListReq) obj;
                return JceUtil.equals(this.tId, aCGetFlippedCardListReq.tId)
                        && JceUtil.equals(this.tSelected, aCGetFlippedCardListReq.tSelected)
                        && JceUtil.equals(this.sTracing, aCGetFlippedCardListReq.sTracing);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedCardListReq";
    }

    /**
     * Hashes the same three fields that equals compares, so equal requests hash alike;
     * Arrays.hashCode folds them as ((31 + h0) * 31 + h1) * 31 + h2, so field hashes 1, 2, 3 give
     * 30817.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tSelected), JceUtil.hashCode(this.sTracing)});
    }

    /**
     * Reads tags 0, 1 and 2 in the same order writeTo writes them, each passed as not required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tSelected == null) {
            cache_tSelected = new ACFilterSelected();
        }
        this.tSelected = jceInputStream.read(cache_tSelected, 1, false);
        this.sTracing = jceInputStream.readString(2, false);
    }

    /**
     * Writes only non-null fields, so a null field leaves its tag out of the encoding entirely.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ACFilterSelected aCFilterSelected = this.tSelected;
        if (aCFilterSelected != null) {
            jceOutputStream.write(aCFilterSelected, 1);
        }
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 2);
        }
    }

    public ACGetFlippedCardListReq() {
    }

    public ACGetFlippedCardListReq(UserId userId, ACFilterSelected aCFilterSelected, String sTracing) {
        this.tId = userId;
        this.tSelected = aCFilterSelected;
        this.sTracing = sTracing;
    }

    /**
     * Stores the object as a single byte array holding its JCE encoding; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Nothing special such as a file descriptor is written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACGetFlippedCardListReq> CREATOR = new Creator<ACGetFlippedCardListReq>() {
        // Reverses writeToParcel: takes the byte array back, wraps it in a JCE input stream and
        // fills a new instance through readFrom.
        public ACGetFlippedCardListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedCardListReq aCGetFlippedCardListReq = new ACGetFlippedCardListReq();
            aCGetFlippedCardListReq.readFrom(jceInputStream);
            return aCGetFlippedCardListReq;
        }

        public ACGetFlippedCardListReq[] newArray(int size) {
            return new ACGetFlippedCardListReq[size];
        }
    };
}
