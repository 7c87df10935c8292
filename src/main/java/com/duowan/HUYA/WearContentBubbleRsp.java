/*
 * Response holding an integer code and a message string, encoded as Jce tags 0 and 1. writeTo
 * always emits the code and emits the message only when it is non-null. readFrom reads both tags
 * back in the same order. The Parcelable methods carry that Jce encoding through an Android Parcel
 * as one byte array, and equals and hashCode cover both fields.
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

public class WearContentBubbleRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    /**
     * Can hold null; writeTo then leaves tag 1 out of the encoding.
     */
    @Nullable
    public String sMsg;

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return (WearContentBubbleRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; both code and message must
        // match.
        if (obj != null && WearContentBubbleRsp.class == obj.getClass()) {
            WearContentBubbleRsp wearContentBubbleRsp = (WearContentBubbleRsp) obj;
            if (JceUtil.equals(this.iCode, wearContentBubbleRsp.iCode) && JceUtil.equals(this.sMsg, wearContentBubbleRsp.sMsg)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two field hashes through an int array, so the entry order affects the
        // value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current code is passed as the default for optional tag 0, so a default-constructed
        // response keeps 0 when the tag is missing.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sMsg = this.sMsg;
        // A null message is skipped, leaving only tag 0 in the encoding.
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
    }

    public WearContentBubbleRsp() {
        this.iCode = 0;
        this.sMsg = "";
    }

    public WearContentBubbleRsp(int iCode, String sMsg) {
        // Defaults are set first and then replaced by the arguments; a null message is stored
        // unchanged.
        this.iCode = 0;
        this.sMsg = "";
        this.iCode = iCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.WearContentBubbleRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WearContentBubbleRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as one array; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WearContentBubbleRsp> CREATOR = new Parcelable.Creator<WearContentBubbleRsp>() { // from class: com.duowan.HUYA.WearContentBubbleRsp.1
        @Override // android.os.Parcelable.Creator
        public WearContentBubbleRsp createFromParcel(Parcel parcel) {
            // Unwraps the array from writeToParcel and decodes it into a new default-constructed
            // response.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WearContentBubbleRsp wearContentBubbleRsp = new WearContentBubbleRsp();
            wearContentBubbleRsp.readFrom(jceInputStream);
            return wearContentBubbleRsp;
        }

        @Override // android.os.Parcelable.Creator
        public WearContentBubbleRsp[] newArray(int size) {
            // Only allocates the array; every slot stays null until filled.
            return new WearContentBubbleRsp[size];
        }
    };
}
