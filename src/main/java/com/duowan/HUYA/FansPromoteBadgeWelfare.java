/*
 * Holds three optional text fields (a label URL, content text and a jump URL) as a JCE struct that
 * can also travel inside an Android Parcel. writeTo and readFrom map the fields to tags 0, 1 and
 * 2. The Parcelable methods wrap that same JCE encoding in a single byte array, so both paths
 * depend on the same tag numbers. equals and hashCode cover all three fields, and display prints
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

public class FansPromoteBadgeWelfare extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to the empty string, but the three-argument constructor can store null here, and
     * writeTo then omits tag 0.
     */
    @Nullable
    public String sLabelUrl = "";
    @Nullable
    public String sContent = "";
    @Nullable
    public String sJumpUrl = "";

    public FansPromoteBadgeWelfare() {
    }

    public String className() {
        return "HUYA.FansPromoteBadgeWelfare";
    }

    /**
     * Any copy comes from super.clone() alone; if that throws, the exception is swallowed and null
     * is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sLabelUrl, "sLabelUrl");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FansPromoteBadgeWelfare.class != obj.getClass()) {
            return false;
        }
        FansPromoteBadgeWelfare fansPromoteBadgeWelfare = (FansPromoteBadgeWelfare) obj;
        return JceUtil.equals(this.sLabelUrl, fansPromoteBadgeWelfare.sLabelUrl) && JceUtil.equals(this.sContent, fansPromoteBadgeWelfare.sContent) && JceUtil.equals(this.sJumpUrl, fansPromoteBadgeWelfare.sJumpUrl);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansPromoteBadgeWelfare";
    }

    public int hashCode() {
        // Combines the per-field hashes as an int array, so it stays consistent with equals, which
        // compares the same three fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLabelUrl), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sJumpUrl)});
    }

    /**
     * Each tag is read with the optional flag false, so a stream lacking one of them does not
     * throw; these tag numbers must match the ones writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sLabelUrl = jceInputStream.readString(0, false);
        this.sContent = jceInputStream.readString(1, false);
        this.sJumpUrl = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped rather than written, so a null here simply leaves that tag out
        // of the encoded bytes.
        String labelUrl = this.sLabelUrl;
        if (labelUrl != null) {
            jceOutputStream.write(labelUrl, 0);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 2);
        }
    }

    public FansPromoteBadgeWelfare(String sLabelUrl, String sContent, String sJumpUrl) {
        this.sLabelUrl = sLabelUrl;
        this.sContent = sContent;
        this.sJumpUrl = sJumpUrl;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<FansPromoteBadgeWelfare> CREATOR = new Creator<FansPromoteBadgeWelfare>() {
        public FansPromoteBadgeWelfare createFromParcel(Parcel parcel) {
            // Reads back the byte array that writeToParcel stored and decodes it into a fresh
            // default-constructed instance, whose empty-string defaults are then overwritten by
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FansPromoteBadgeWelfare fansPromoteBadgeWelfare = new FansPromoteBadgeWelfare();
            fansPromoteBadgeWelfare.readFrom(jceInputStream);
            return fansPromoteBadgeWelfare;
        }

        public FansPromoteBadgeWelfare[] newArray(int size) {
            return new FansPromoteBadgeWelfare[size];
        }
    };

    /**
     * flags is ignored; the whole struct is JCE-encoded and stored as one byte array, which
     * CREATOR decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
