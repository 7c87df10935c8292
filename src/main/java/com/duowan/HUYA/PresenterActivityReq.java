/*
 * Holds a request made of a UserId struct and a long, and converts it to and from JCE bytes and
 * Android Parcels. writeTo puts tId under tag 0 and lUid under tag 1, and readFrom reads the same
 * tags back, so the two methods must keep the same tag numbers. The Parcelable side wraps those
 * JCE bytes in a single byte array. The static cache_tId is shared by all instances and only
 * serves as the type template the stream needs for tag 0.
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

public class PresenterActivityReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterActivityReq> CREATOR = new Creator<PresenterActivityReq>() {
        public PresenterActivityReq createFromParcel(final Parcel parcel) {
            // The parcel holds nothing but the JCE byte array written by writeToParcel, so this
            // read must stay paired with that write.
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            final PresenterActivityReq presenterActivityReq = new PresenterActivityReq();
            presenterActivityReq.readFrom(jceInputStream);
            return presenterActivityReq;
        }

        public PresenterActivityReq[] newArray(final int n) {
            return new PresenterActivityReq[n];
        }
    };
    /**
     * Created on the first readFrom and then reused by every instance; it tells the stream which
     * struct type tag 0 holds, and the field receives the stream's result rather than this object.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId;
    public long lUid;

    public PresenterActivityReq() {
        this.tId = null;
        this.lUid = 0L;
    }

    /**
     * Stores the given UserId reference as is, without copying it.
     */
    public PresenterActivityReq(final UserId tId, final long lUid) {
        this.tId = null;
        this.lUid = 0L;
        this.tId = tId;
        this.lUid = lUid;
    }

    public Object clone() {
        Object clone = null;
        // If cloning is refused, the exception is swallowed and null is returned.
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public String className() {
        return "HUYA.PresenterActivityReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class comparison, so an instance of a subclass never equals one of this
        // class.
        if (o != null && PresenterActivityReq.class == o.getClass()) {
            final PresenterActivityReq presenterActivityReq = (PresenterActivityReq) o;
            if (!JceUtil.equals(this.tId, presenterActivityReq.tId) || !JceUtil.equals(this.lUid, presenterActivityReq.lUid)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterActivityReq";
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(final JceInputStream jceInputStream) {
        if (PresenterActivityReq.cache_tId == null) {
            PresenterActivityReq.cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(PresenterActivityReq.cache_tId, 0, false);
        // The current lUid is passed as the fallback, so if tag 1 is absent the field keeps its
        // value, which is 0 on a fresh object.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null tId is left out of the stream; for example, tId null and lUid 42 produce bytes
        // with only tag 1.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    /**
     * The flags n are ignored, and the whole struct goes in as one byte array.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
