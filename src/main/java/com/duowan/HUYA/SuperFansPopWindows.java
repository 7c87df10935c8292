/*
 * Carries two long ids, an int notice type and five display strings (logo, title, body, button
 * text and button jump, per their field names) as JCE tags 0 to 7. The three numbers are always
 * written; each string is written only when non-null, so a null string simply drops its tag from
 * the encoding. readFrom reads every tag back with required false, and the Parcelable path stores
 * the writeTo bytes as one byte array that CREATOR decodes through readFrom. equals and hashCode
 * both cover all eight fields.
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

public class SuperFansPopWindows extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SuperFansPopWindows> CREATOR = new Parcelable.Creator<SuperFansPopWindows>() {
        @Override
        public SuperFansPopWindows createFromParcel(Parcel parcel) {
            // Wraps the parcel's single byte array in a JceInputStream and fills a fresh instance
            // with readFrom, mirroring writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SuperFansPopWindows superFansPopWindows = new SuperFansPopWindows();
            superFansPopWindows.readFrom(jceInputStream);
            return superFansPopWindows;
        }

        @Override
        public SuperFansPopWindows[] newArray(int size) {
            return new SuperFansPopWindows[size];
        }
    };
    public long lUid = 0;
    public long lPid = 0;
    public int iNoticeType = 0;
    /**
     * The string fields start as empty strings, so a default-constructed instance writes all eight
     * tags; only values set to null, by the constructor or directly, are left out.
     */
    @Nullable
    public String sLogo = "";
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sBody = "";
    @Nullable
    public String sButtonText = "";
    @Nullable
    public String sButtonJump = "";

    public SuperFansPopWindows() {
    }

    /**
     * Stores the arguments as given without null checks, so a null string here makes writeTo skip
     * that string's tag.
     */
    public SuperFansPopWindows(long lUid, long lPid, int iNoticeType, String sLogo, String sTitle, String sBody, String sButtonText, String sButtonJump) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iNoticeType = iNoticeType;
        this.sLogo = sLogo;
        this.sTitle = sTitle;
        this.sBody = sBody;
        this.sButtonText = sButtonText;
        this.sButtonJump = sButtonJump;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SuperFansPopWindows";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansPopWindows";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 2 carry the numeric fields and are written even when zero.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iNoticeType, 2);
        String logo = this.sLogo;
        // Each string is copied to a local and tested for null before writing; the tags 3 to 7
        // must stay matched to the readString calls in readFrom.
        if (logo != null) {
            jceOutputStream.write(logo, 3);
        }
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 4);
        }
        String body = this.sBody;
        if (body != null) {
            jceOutputStream.write(body, 5);
        }
        String buttonText = this.sButtonText;
        if (buttonText != null) {
            jceOutputStream.write(buttonText, 6);
        }
        String buttonJump = this.sButtonJump;
        if (buttonJump != null) {
            jceOutputStream.write(buttonJump, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the current value as the fallback with required false.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iNoticeType = jceInputStream.read(this.iNoticeType, 2, false);
        // Strings are assigned straight from readString for tags 3 to 7, replacing the
        // empty-string defaults with whatever the stream returns for each tag.
        this.sLogo = jceInputStream.readString(3, false);
        this.sTitle = jceInputStream.readString(4, false);
        this.sBody = jceInputStream.readString(5, false);
        this.sButtonText = jceInputStream.readString(6, false);
        this.sButtonJump = jceInputStream.readString(7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iNoticeType, "iNoticeType");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sBody, "sBody");
        jceDisplayer.display(this.sButtonText, "sButtonText");
        jceDisplayer.display(this.sButtonJump, "sButtonJump");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check rather than instanceof, so subclasses never compare equal.
        if (obj == null || SuperFansPopWindows.class != obj.getClass()) {
            return false;
        }
        SuperFansPopWindows superFansPopWindows = (SuperFansPopWindows) obj;
        // JceUtil.equals is applied to the five @Nullable string fields as well as the numbers,
        // comparing all eight fields in tag order.
        return JceUtil.equals(this.lUid, superFansPopWindows.lUid) && JceUtil.equals(this.lPid, superFansPopWindows.lPid) && JceUtil.equals(this.iNoticeType, superFansPopWindows.iNoticeType) && JceUtil.equals(this.sLogo, superFansPopWindows.sLogo) && JceUtil.equals(this.sTitle, superFansPopWindows.sTitle) && JceUtil.equals(this.sBody, superFansPopWindows.sBody) && JceUtil.equals(this.sButtonText, superFansPopWindows.sButtonText) && JceUtil.equals(this.sButtonJump, superFansPopWindows.sButtonJump);
    }

    @Override
    public int hashCode() {
        // Hashes all eight fields, including the strings, in the same order equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iNoticeType), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBody), JceUtil.hashCode(this.sButtonText), JceUtil.hashCode(this.sButtonJump)});
    }

    @Override
    public Object clone() {
        // Returns null on CloneNotSupportedException instead of throwing.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo so the parcel holds the same tag layout CREATOR expects; flags are
        // not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
