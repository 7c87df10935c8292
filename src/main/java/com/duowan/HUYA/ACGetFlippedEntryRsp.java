/*
 * Wraps the reply to an entry-point request: a message and an entry URL string, encoded as JCE
 * tags 0 and 1. writeTo and readFrom form the codec and must keep the same tags. The Parcelable
 * methods reuse that codec, storing the JCE encoding as one parcel byte array. No cache templates
 * are needed because both fields are plain strings.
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

public class ACGetFlippedEntryRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sEntryUrl = "";

    /**
     * Copies through super.clone; a CloneNotSupportedException is swallowed, leaving null as the
     * result.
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
        return "HUYA.ACGetFlippedEntryRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sEntryUrl, "sEntryUrl");
    }

    /**
     * Requires exactly this class, then compares sMessage and sEntryUrl with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ACGetFlippedEntryRsp.class;
            if (cls2 == cls) {
                ACGetFlippedEntryRsp aCGetFlippedEntryRsp = (ACGetFlippedEntryRsp) obj;
                return JceUtil.equals(this.sMessage, aCGetFlippedEntryRsp.sMessage)
                        && JceUtil.equals(this.sEntryUrl, aCGetFlippedEntryRsp.sEntryUrl);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedEntryRsp";
    }

    /**
     * Hashes the two fields equals compares; with string hashes 1 and 2 Arrays.hashCode gives (31
     * + 1) * 31 + 2 = 994.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sEntryUrl)});
    }

    /**
     * Reads tag 0 then tag 1, both as not required, matching the order writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        this.sEntryUrl = jceInputStream.readString(1, false);
    }

    /**
     * A null string is skipped, so its tag does not appear in the encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        String sEntryUrl = this.sEntryUrl;
        if (sEntryUrl != null) {
            jceOutputStream.write(sEntryUrl, 1);
        }
    }

    public ACGetFlippedEntryRsp() {
    }

    public ACGetFlippedEntryRsp(String sMessage, String sEntryUrl) {
        this.sMessage = sMessage;
        this.sEntryUrl = sEntryUrl;
    }

    /**
     * Puts the JCE encoding into the parcel as one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * No file descriptors are written, hence zero.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACGetFlippedEntryRsp> CREATOR = new Creator<ACGetFlippedEntryRsp>() {
        // Undoes writeToParcel: the bytes are wrapped in a JCE input stream and decoded into a new
        // instance with readFrom.
        public ACGetFlippedEntryRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedEntryRsp aCGetFlippedEntryRsp = new ACGetFlippedEntryRsp();
            aCGetFlippedEntryRsp.readFrom(jceInputStream);
            return aCGetFlippedEntryRsp;
        }

        public ACGetFlippedEntryRsp[] newArray(int size) {
            return new ACGetFlippedEntryRsp[size];
        }
    };
}
