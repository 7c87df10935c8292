/*
 * Holds one int, one long and two nullable strings, and converts them to and from the tagged JCE
 * binary form, which is also the form it takes inside an Android Parcel. writeTo and readFrom
 * share one tag map (iType 0, lId 1, sPreviewUrl 2, sToast 3), so a change to one side must be
 * mirrored in the other. writeToParcel stores the encoded bytes as a single byte array, and
 * CREATOR decodes that array into a fresh instance through readFrom. equals and hashCode cover the
 * same four fields that are serialized.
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

public class ObtainBubbleMsgDecoNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by decoding the single byte array that writeToParcel wrote; the two
     * must stay symmetric, or parceled objects come back with default or misplaced fields.
     */
    public static final Parcelable.Creator<ObtainBubbleMsgDecoNotify> CREATOR = new Parcelable.Creator<ObtainBubbleMsgDecoNotify>() {

        @Override // android.os.Parcelable.Creator
        public ObtainBubbleMsgDecoNotify createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            ObtainBubbleMsgDecoNotify obtainBubbleMsgDecoNotify = new ObtainBubbleMsgDecoNotify();
            obtainBubbleMsgDecoNotify.readFrom(jceInputStream);
            return obtainBubbleMsgDecoNotify;
        }

        @Override // android.os.Parcelable.Creator
        public ObtainBubbleMsgDecoNotify[] newArray(int size) {
            return new ObtainBubbleMsgDecoNotify[size];
        }
    };
    /**
     * Defaults are 0 and the empty string; readFrom passes the current numeric values in as
     * fallbacks, so these defaults survive when a tag is absent.
     */
    public long lId = 0;
    @Nullable
    public String sPreviewUrl = "";
    @Nullable
    public String sToast = "";
    public int iType = 0;

    public ObtainBubbleMsgDecoNotify() {
    }

    /**
     * Parameters follow tag order (0 to 3), not the order in which the fields are declared.
     */
    public ObtainBubbleMsgDecoNotify(int iType, long lId, String sPreviewUrl, String sToast) {
        this.iType = iType;
        this.lId = lId;
        this.sPreviewUrl = sPreviewUrl;
        this.sToast = sToast;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are always written, but strings only when non-null, so a null sPreviewUrl or
        // sToast drops tag 2 or tag 3 from the output.
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.lId, 1);
        String previewUrl = this.sPreviewUrl;
        if (previewUrl != null) {
            jceOutputStream.write(previewUrl, 2);
        }
        String toast = this.sToast;
        if (toast != null) {
            jceOutputStream.write(toast, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read with the required flag false. For the numbers, the current value is
        // the fallback, so a stream holding only tag 1 leaves iType at its prior value (0 on a
        // fresh instance).
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.lId = jceInputStream.read(this.lId, 1, false);
        this.sPreviewUrl = jceInputStream.readString(2, false);
        this.sToast = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sPreviewUrl, "sPreviewUrl");
        jceDisplayer.display(this.sToast, "sToast");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ObtainBubbleMsgDecoNotify.class != obj.getClass()) {
            return false;
        }
        ObtainBubbleMsgDecoNotify obtainBubbleMsgDecoNotify = (ObtainBubbleMsgDecoNotify) obj;
        // Compares the same four fields that writeTo emits, each through JceUtil, so null strings
        // are handled by that helper rather than by a direct call on the field.
        return JceUtil.equals(this.iType, obtainBubbleMsgDecoNotify.iType) && JceUtil.equals(this.lId, obtainBubbleMsgDecoNotify.lId) && JceUtil.equals(this.sPreviewUrl, obtainBubbleMsgDecoNotify.sPreviewUrl) && JceUtil.equals(this.sToast, obtainBubbleMsgDecoNotify.sToast);
    }

    public int hashCode() {
        // Feeds the per-field hashes, in tag order, to Arrays.hashCode, which keeps the result
        // consistent with equals over the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sPreviewUrl), JceUtil.hashCode(this.sToast)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Delegates to the superclass clone; if CloneNotSupportedException is raised, the
            // caller gets null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        // Namespace-qualified short name; fullClassName gives the Java package path instead.
        return "HUYA.ObtainBubbleMsgDecoNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ObtainBubbleMsgDecoNotify";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and writes the bytes as one byte array, the
        // exact shape createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
