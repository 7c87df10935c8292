/*
 * Carries four text fields (title, content, button text and button URL) as a JCE struct that can
 * also travel through an Android Parcel. Each field has a fixed tag, 0 to 3 in declaration order,
 * and readFrom and writeTo must give each field the same tag or a round trip will swap values.
 * Parceling runs writeTo into a byte array, and CREATOR feeds those bytes back to readFrom on a
 * new instance.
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

public class MesgSizeTemplatePopWindow extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MesgSizeTemplatePopWindow> CREATOR = new Creator<MesgSizeTemplatePopWindow>() {
        @Override
        public MesgSizeTemplatePopWindow createFromParcel(Parcel in) {
            byte[] bs = null;
            bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MesgSizeTemplatePopWindow item = new MesgSizeTemplatePopWindow();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public MesgSizeTemplatePopWindow[] newArray(int size) {
            return new MesgSizeTemplatePopWindow[size];
        }
    };
    /**
     * Fields start as empty strings but are marked nullable, since the four-argument constructor
     * stores whatever it is given, null included.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sContent = "";
    @Nullable
    public String sButton = "";
    @Nullable
    public String sButtonUrl = "";

    public MesgSizeTemplatePopWindow() {
    }

    public MesgSizeTemplatePopWindow(String sTitle2, String sContent2, String sButton2, String sButtonUrl2) {
        this.sTitle = sTitle2;
        this.sContent = sContent2;
        this.sButton = sButton2;
        this.sButtonUrl = sButtonUrl2;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || MesgSizeTemplatePopWindow.class != myClass.getClass()) {
            return false;
        }
        MesgSizeTemplatePopWindow myClz = (MesgSizeTemplatePopWindow) myClass;
        // Two instances are equal only when all four strings match pairwise through
        // JceUtil.equals. The class check requires the exact same class, so a subclass instance
        // never equals one of this class.
        return JceUtil.equals(this.sTitle, myClz.sTitle) && JceUtil.equals(this.sContent, myClz.sContent) && JceUtil.equals(this.sButton, myClz.sButton) && JceUtil.equals(this.sButtonUrl, myClz.sButtonUrl);
    }

    public int hashCode() {
        // Mixes the four field hashes in order, so swapping title and content changes the result;
        // for hashes a, b, c, d it is 31 * (31 * (31 * (31 + a) + b) + c) + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sButton), JceUtil.hashCode(this.sButtonUrl)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display( this.sTitle, "sTitle");
        jceDisplayer.display( this.sContent, "sContent");
        jceDisplayer.display( this.sButton, "sButton");
        jceDisplayer.display( this.sButtonUrl, "sButtonUrl");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags in ascending order 0 to 3, matching the order writeTo emits them.
        this.sTitle = jceInputStream.readString(0, false);
        this.sContent = jceInputStream.readString(1, false);
        this.sButton = jceInputStream.readString(2, false);
        this.sButtonUrl = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null string is skipped, so its tag is absent from the output.
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 1);
        }
        if (this.sButton != null) {
            jceOutputStream.write(this.sButton, 2);
        }
        if (this.sButtonUrl != null) {
            jceOutputStream.write(this.sButtonUrl, 3);
        }
    }

    public String className() {
        return "HUYA.MesgSizeTemplatePopWindow";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MesgSizeTemplatePopWindow";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct becomes one byte array written with writeByteArray, which
     * CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jcePartOut = new JceOutputStream();
        writeTo(jcePartOut);
        parcel.writeByteArray(jcePartOut.toByteArray());
    }
}
