/*
 * Holds five values for a forwarded moment and moves them between the JCE wire form and Android
 * parcels. writeTo and readFrom pair each field with a fixed tag, 0 to 4, in declaration order.
 * The parcel path reuses those two methods: writeToParcel packs the JCE bytes into one byte array,
 * and CREATOR unpacks that array into a default-constructed instance through readFrom. equals and
 * hashCode cover the same five fields, so values that compare equal hash alike, and display prints
 * them in tag order.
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

public class ForwardedMomentAbstract extends JceStruct implements Cloneable, Parcelable {

    /**
     * The zeros and empty strings set here are what a parcel-built instance starts from before
     * readFrom runs, and the primitive reads pass them in as their fallbacks.
     */
    public ForwardedMomentAbstract() {
        this.lMomId = 0L;
        this.lAuthorUid = 0L;
        this.sAuthorNick = "";
        this.sTitle = "";
        this.iHasPicture = 0;
    }

    public long lMomId;
    public long lAuthorUid;

    @Nullable
    public String sAuthorNick;

    @Nullable
    public String sTitle;

    public int iHasPicture;

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * Stores the arguments as given; either string may be null, in which case writeTo leaves that
     * tag out.
     */
    public ForwardedMomentAbstract(long lMomId, long lAuthorUid, String sAuthorNick, String sTitle, int iHasPicture) {
        this.lMomId = lMomId;
        this.lAuthorUid = lAuthorUid;
        this.sAuthorNick = sAuthorNick;
        this.sTitle = sTitle;
        this.iHasPicture = iHasPicture;
    }

    public String className() {
        return "HUYA.ForwardedMomentAbstract";
    }

    /**
     * Tag numbers here must match readFrom one for one; renumbering a field breaks decoding of
     * bytes written with the old numbering.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lMomId, 0);
        stream.write(this.lAuthorUid, 1);
        // A null nickname is skipped, so the stream then has no tag 2 at all, while the two longs
        // and the int are always written.
        if (this.sAuthorNick != null) {
            stream.write(this.sAuthorNick, 2);
        }

        if (this.sTitle != null) {
            stream.write(this.sTitle, 3);
        }

        stream.write(this.iHasPicture, 4);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The final false marks each tag as optional, and the primitive reads take the current
        // field value as their fallback.
        this.lMomId = stream.read(this.lMomId, 0, false);
        this.lAuthorUid = stream.read(this.lAuthorUid, 1, false);
        this.sAuthorNick = stream.readString(2, false);
        this.sTitle = stream.readString(3, false);
        this.iHasPicture = stream.read(this.iHasPicture, 4, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer;
        (displayer = new JceDisplayer(builder, level)).display(this.lMomId, "lMomId");
        displayer.display(this.lAuthorUid, "lAuthorUid");
        displayer.display(this.sAuthorNick, "sAuthorNick");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iHasPicture, "iHasPicture");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (ForwardedMomentAbstract.class != other.getClass()) {
            return false;
        } else {
            ForwardedMomentAbstract that = (ForwardedMomentAbstract) other;
            return JceUtil.equals(this.lMomId, that.lMomId)
                    && JceUtil.equals(this.lAuthorUid, that.lAuthorUid)
                    && JceUtil.equals(this.sAuthorNick, that.sAuthorNick)
                    && JceUtil.equals(this.sTitle, that.sTitle)
                    && JceUtil.equals(this.iHasPicture, that.iHasPicture);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, so equal objects
        // give equal hashes.
        int[] hashes = new int[]{JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lAuthorUid),
                JceUtil.hashCode(this.sAuthorNick),
                JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iHasPicture)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored; the whole struct travels as one JCE-encoded byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<ForwardedMomentAbstract> CREATOR = new Parcelable.Creator<ForwardedMomentAbstract>() {
        @Override
        public ForwardedMomentAbstract createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom.
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream;
            (stream = new JceInputStream()).warp(bytes);

            ForwardedMomentAbstract result;
            (result = new ForwardedMomentAbstract()).readFrom(stream);
            return result;
        }

        @Override
        public ForwardedMomentAbstract[] newArray(int size) {
            return new ForwardedMomentAbstract[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.ForwardedMomentAbstract";
    }
}
