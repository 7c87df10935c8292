/*
 * Carries one discussion bubble: two longs, a user id and a moment id, plus a text and an icon
 * string. It converts between these fields and JCE tagged bytes, and through those bytes to and
 * from Android Parcels. writeTo and readFrom use tag 0 for lUid, 1 for sText, 2 for sIcon and 3
 * for lMomId, and the Parcel path simply wraps that byte form.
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

public class HuCheDiscussBubble extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<HuCheDiscussBubble> CREATOR;
    public long lMomId = 0;
    public long lUid = 0;
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sText = "";

    public HuCheDiscussBubble() {
    }

    /**
     * Parameters follow tag order (lUid, sText, sIcon, lMomId), not the order the fields are
     * declared in; since both ids are long, swapping them still compiles.
     */
    public HuCheDiscussBubble(long lUid, String sText, String sIcon, long lMomId) {
        this.lUid = lUid;
        this.sText = sText;
        this.sIcon = sIcon;
        this.lMomId = lMomId;
    }

    public String className() {
        return "HUYA.HuCheDiscussBubble";
    }

    /**
     * Shallow copy through Object.clone; all fields are primitives or strings, so the copy shares
     * nothing mutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.lMomId, "lMomId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (obj == null || HuCheDiscussBubble.class != obj.getClass()) {
            return false;
        }
        HuCheDiscussBubble huCheDiscussBubble = (HuCheDiscussBubble) obj;
        if (JceUtil.equals(this.lUid, huCheDiscussBubble.lUid) && JceUtil.equals((Object) this.sText, (Object) huCheDiscussBubble.sText) && JceUtil.equals((Object) this.sIcon, (Object) huCheDiscussBubble.sIcon) && JceUtil.equals(this.lMomId, huCheDiscussBubble.lMomId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuCheDiscussBubble";
    }

    public int hashCode() {
        // For per-field hashes h0..h3, the result is ((((31+h0)*31+h1)*31+h2)*31+h3), using the
        // same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode((Object) this.sText), JceUtil.hashCode((Object) this.sIcon), JceUtil.hashCode(this.lMomId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each long passes its current value as the fallback when its optional tag is missing.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sText = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.lMomId = jceInputStream.read(this.lMomId, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With sText null and the other fields set, the stream carries only tags 0, 2 and 3; both
        // longs are always written.
        jceOutputStream.write(this.lUid, 0);
        String text = this.sText;
        if (text != null) {
            jceOutputStream.write(text, 1);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 2);
        }
        jceOutputStream.write(this.lMomId, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array; flags plays no
     * part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        Creator<HuCheDiscussBubble> creator = new Creator<HuCheDiscussBubble>() {

            // Reverses writeToParcel by reading that byte array and decoding it with readFrom into
            // a new default instance.
            public HuCheDiscussBubble createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                HuCheDiscussBubble huCheDiscussBubble = new HuCheDiscussBubble();
                huCheDiscussBubble.readFrom(jceInputStream);
                return huCheDiscussBubble;
            }

            public HuCheDiscussBubble[] newArray(int size) {
                return new HuCheDiscussBubble[size];
            }
        };
        CREATOR = creator;
    }
}
