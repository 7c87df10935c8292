/*
 * Holds a request of a UserId and two int codes and converts it to and from JCE tagged bytes under
 * tags 0, 1 and 2. writeTo and readFrom use the same tags, and the Parcelable support reuses them
 * by storing the writeTo bytes as one array that CREATOR decodes with readFrom. The shared
 * template cache_tId is declared at the end of the class but is a static field, so readFrom can
 * use it regardless of where it is declared.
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

public class GetUserCardPackageAvailableCardListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    public int eTempleteType;
    public int eSource;

    /**
     * Sets the same defaults that readFrom falls back on: a null tId and zero for both codes.
     */
    public GetUserCardPackageAvailableCardListReq() {
        this.tId = null;
        this.eTempleteType = 0;
        this.eSource = 0;
    }

    public GetUserCardPackageAvailableCardListReq(UserId tId, int eTempleteType, int eSource) {
        this.tId = tId;
        this.eTempleteType = eTempleteType;
        this.eSource = eSource;
    }

    /**
     * Swallows CloneNotSupportedException from the inherited clone and returns null in that case.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetUserCardPackageAvailableCardListReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.eTempleteType, "eTempleteType");
        displayer.display(this.eSource, "eSource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class otherClass = obj.getClass();
            // Objects of any other class, subclasses included, are rejected before the cast, so
            // the cast below cannot fail.
            if (GetUserCardPackageAvailableCardListReq.class != otherClass) {
                return false;
            } else {
                GetUserCardPackageAvailableCardListReq other = (GetUserCardPackageAvailableCardListReq) obj;
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.eTempleteType, other.eTempleteType) && JceUtil.equals(this.eSource, other.eSource);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserCardPackageAvailableCardListReq";
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals in the same order, so equal objects hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.eTempleteType), JceUtil.hashCode(this.eSource)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Creates the shared UserId template on the first read by any instance; later reads reuse
        // it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // The current value is passed as the default and the tag is optional, so when tag 1 is
        // missing eTempleteType keeps its value, zero on a fresh object.
        this.eTempleteType = stream.read(this.eTempleteType, 1, false);
        this.eSource = stream.read(this.eSource, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is left out, and the two int codes are always written after it in tag order.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.eTempleteType, 1);
        stream.write(this.eSource, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels hold only the JCE-encoded bytes, so writeTo and readFrom decide the layout for
        // both paths.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserCardPackageAvailableCardListReq> CREATOR = new Creator<GetUserCardPackageAvailableCardListReq>() {
        @Override
        public GetUserCardPackageAvailableCardListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserCardPackageAvailableCardListReq req = new GetUserCardPackageAvailableCardListReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetUserCardPackageAvailableCardListReq[] newArray(int size) {
            return new GetUserCardPackageAvailableCardListReq[size];
        }
    };

    public static int cache_eSource;
    public static int cache_eTempleteType;
    /**
     * Template passed to the stream for tag 0 in readFrom; it lives for the whole process and is
     * shared by every instance.
     */
    public static UserId cache_tId;
}
