/*
 * Holds one record of twelve values, mostly longs and ints plus two strings, and converts it
 * between three forms: JCE tagged bytes through writeTo and readFrom, an Android Parcel through
 * writeToParcel and CREATOR, and readable text through display. The Parcel form wraps the JCE
 * form. writeToParcel serialises with writeTo, and createFromParcel rebuilds the object with
 * readFrom. Both must keep the same tag for each field, running from 0 for iTermType to 11 for
 * mobileNetType. equals and hashCode cover all twelve fields.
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

public class SentItemDetItem extends JceStruct implements Cloneable, Parcelable {
    public static int cache_mobileNetType;
    public static final Parcelable.Creator<SentItemDetItem> CREATOR;
    public int iTermType = 0;
    public long lUid = 0;
    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;
    public long lItemId = 0;
    public long lItemCount = 0;
    public int iPayType = 0;
    public int iRetCode = 0;
    @Nullable
    public String sError = "";
    @Nullable
    public String sVersion = "";
    public int mobileNetType = 0;

    /**
     * Assigns every field in tag order, 0 to 11, without checking any argument; a null sError or
     * sVersion is kept as given and later left out by writeTo.
     */
    public SentItemDetItem(int iTermType, long lUid, long lPid, long lTid, long lSid, long lItemId, long lItemCount, int iPayType, int iRetCode, String sError, String sVersion, int mobileNetType) {
        this.iTermType = iTermType;
        this.lUid = lUid;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lItemId = lItemId;
        this.lItemCount = lItemCount;
        this.iPayType = iPayType;
        this.iRetCode = iRetCode;
        this.sError = sError;
        this.sVersion = sVersion;
        this.mobileNetType = mobileNetType;
    }

    /**
     * Keeps the field initialisers, zeros and empty strings; CREATOR builds this form first and
     * then fills it with readFrom.
     */
    public SentItemDetItem() {
    }

    public String className() {
        return "HUYA.SentItemDetItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SentItemDetItem";
    }

    /**
     * Writes each field under a fixed numeric tag, and readFrom must use the same tag for the same
     * field or values end up in the wrong field. Example: lItemId goes out as tag 5 and is read
     * back from tag 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTermType, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.lTid, 3);
        jceOutputStream.write(this.lSid, 4);
        jceOutputStream.write(this.lItemId, 5);
        jceOutputStream.write(this.lItemCount, 6);
        jceOutputStream.write(this.iPayType, 7);
        jceOutputStream.write(this.iRetCode, 8);
        // A null string is skipped rather than written, so its tag is simply absent from the bytes
        // and a reader finds nothing under it.
        String sError = this.sError;
        if (sError != null) {
            jceOutputStream.write(sError, 9);
        }
        String sVersion = this.sVersion;
        if (sVersion != null) {
            jceOutputStream.write(sVersion, 10);
        }
        jceOutputStream.write(this.mobileNetType, 11);
    }

    static {
        cache_mobileNetType = 0;
        CREATOR = new Parcelable.Creator<SentItemDetItem>() {

            @Override // android.os.Parcelable.Creator
            public SentItemDetItem createFromParcel(Parcel parcel) {
                // Starts from the no-argument object, whose zero defaults readFrom passes to the
                // stream as fallbacks for numeric tags missing from the bytes.
                SentItemDetItem sentItemDetItem = new SentItemDetItem();
                // Reads the byte array that writeToParcel stored; the two calls must stay paired
                // or the parcel is read out of step.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                sentItemDetItem.readFrom(jceInputStream);
                return sentItemDetItem;
            }

            @Override // android.os.Parcelable.Creator
            public SentItemDetItem[] newArray(int size) {
                return new SentItemDetItem[size];
            }
        };
    }

    /**
     * Appends each field with its name to sb, in tag order, and passes level on to JceDisplayer
     * unchanged.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTermType, "iTermType");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lItemId, "lItemId");
        jceDisplayer.display(this.lItemCount, "lItemCount");
        jceDisplayer.display(this.iPayType, "iPayType");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sError, "sError");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.mobileNetType, "mobileNetType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one even
        // with identical field values.
        if (obj == null || SentItemDetItem.class != obj.getClass()) {
            return false;
        }
        SentItemDetItem sentItemDetItem = (SentItemDetItem) obj;
        return JceUtil.equals(this.iTermType, sentItemDetItem.iTermType) && JceUtil.equals(this.lUid, sentItemDetItem.lUid) && JceUtil.equals(this.lPid, sentItemDetItem.lPid) && JceUtil.equals(this.lTid, sentItemDetItem.lTid) && JceUtil.equals(this.lSid, sentItemDetItem.lSid) && JceUtil.equals(this.lItemId, sentItemDetItem.lItemId) && JceUtil.equals(this.lItemCount, sentItemDetItem.lItemCount) && JceUtil.equals(this.iPayType, sentItemDetItem.iPayType) && JceUtil.equals(this.iRetCode, sentItemDetItem.iRetCode) && JceUtil.equals(this.sError, sentItemDetItem.sError) && JceUtil.equals(this.sVersion, sentItemDetItem.sVersion) && JceUtil.equals(this.mobileNetType, sentItemDetItem.mobileNetType);
    }

    /**
     * Object.clone makes a shallow field-by-field copy; here every field is a primitive or an
     * immutable String, so the copy shares nothing mutable.
     */
    public Object clone() {
        try {
            return (SentItemDetItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, in tag order, so equal objects give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTermType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lItemId), JceUtil.hashCode(this.lItemCount), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sError), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.mobileNetType)});
    }

    /**
     * Each numeric read passes the field's current value as the fallback for a missing tag, so
     * reading into a fresh object leaves 0 for absent numbers. The false flag makes every tag
     * optional. readString takes no fallback argument, so the empty-string initialisers do not
     * carry over when tag 9 or 10 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iTermType = jceInputStream.read(this.iTermType, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.lTid = jceInputStream.read(this.lTid, 3, false);
        this.lSid = jceInputStream.read(this.lSid, 4, false);
        this.lItemId = jceInputStream.read(this.lItemId, 5, false);
        this.lItemCount = jceInputStream.read(this.lItemCount, 6, false);
        this.iPayType = jceInputStream.read(this.iPayType, 7, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 8, false);
        this.sError = jceInputStream.readString(9, false);
        this.sVersion = jceInputStream.readString(10, false);
        this.mobileNetType = jceInputStream.read(this.mobileNetType, 11, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises to JCE bytes first and then stores them as one byte array; flags is not
     * consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
