/*
 * Carries a title, jump text, a list of TextItemChoice entries and one further TextItemChoice,
 * encoded in the tagged JCE format under tags 0 to 3. Decoding the list and the nested struct
 * needs sample objects, which readFrom creates once in two static cache fields and hands to the
 * stream. Parceling stores the JCE encoding as a byte array, and CREATOR decodes it with readFrom
 * into a new instance. equals, hashCode and display all cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomTextItemTips extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomTextItemTips> CREATOR = new Parcelable.Creator<CustomTextItemTips>() {
        @Override // android.os.Parcelable.Creator
        public CustomTextItemTips createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CustomTextItemTips customTextItemTips = new CustomTextItemTips();
            customTextItemTips.readFrom(jceInputStream);
            return customTextItemTips;
        }

        @Override // android.os.Parcelable.Creator
        public CustomTextItemTips[] newArray(int size) {
            return new CustomTextItemTips[size];
        }
    };
    /**
     * These are static templates shared by every instance, filled on the first readFrom and used
     * only to tell the stream what type to decode.
     */
    public static TextItemChoice cache_tCustomTextChoice;
    public static ArrayList<TextItemChoice> cache_vFixedChoices;
    /**
     * This field is null by default, as is vFixedChoices, and writeTo omits null fields, so a
     * fresh instance encodes only tags 0 and 1.
     */
    public TextItemChoice tCustomTextChoice;
    public String sTitle = "";
    public String sJumpText = "";
    public ArrayList<TextItemChoice> vFixedChoices = null;

    public CustomTextItemTips() {
        this.tCustomTextChoice = null;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sJumpText, "sJumpText");
        jceDisplayer.display(this.vFixedChoices, "vFixedChoices");
        jceDisplayer.display(this.tCustomTextChoice, "tCustomTextChoice");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class before comparing the four fields.
        if (obj == null || CustomTextItemTips.class != obj.getClass()) {
            return false;
        }
        CustomTextItemTips customTextItemTips = (CustomTextItemTips) obj;
        return JceUtil.equals(this.sTitle, customTextItemTips.sTitle) && JceUtil.equals(this.sJumpText, customTextItemTips.sJumpText) && JceUtil.equals(this.vFixedChoices, customTextItemTips.vFixedChoices) && JceUtil.equals(this.tCustomTextChoice, customTextItemTips.tCustomTextChoice);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields in the same order as equals through JceUtil.hashCode, and
        // Arrays.hashCode folds the results together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sJumpText), JceUtil.hashCode(this.vFixedChoices), JceUtil.hashCode(this.tCustomTextChoice)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sJumpText = jceInputStream.readString(1, false);
        // The list template holds one TextItemChoice so the stream has an element to take the type
        // from; it is built once and reused on later reads.
        if (cache_vFixedChoices == null) {
            cache_vFixedChoices = new ArrayList<>();
            cache_vFixedChoices.add(new TextItemChoice());
        }
        // The decoded list replaces the field; the cast is unchecked, so the element type rests on
        // the template.
        this.vFixedChoices = (ArrayList) jceInputStream.read(cache_vFixedChoices, 2, false);
        if (cache_tCustomTextChoice == null) {
            cache_tCustomTextChoice = new TextItemChoice();
        }
        // Tag 3 decodes against the TextItemChoice template and is cast back.
        this.tCustomTextChoice = (TextItemChoice) jceInputStream.read(cache_tCustomTextChoice, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String jumpText = this.sJumpText;
        if (jumpText != null) {
            jceOutputStream.write(jumpText, 1);
        }
        ArrayList<TextItemChoice> vFixedChoices = this.vFixedChoices;
        // A null list or nested struct leaves tag 2 or 3 out, but an empty list is non-null and is
        // still written.
        if (vFixedChoices != null) {
            jceOutputStream.write(vFixedChoices, 2);
        }
        TextItemChoice textItemChoice = this.tCustomTextChoice;
        if (textItemChoice != null) {
            jceOutputStream.write(textItemChoice, 3);
        }
    }

    /**
     * Stores the references as given without copying, so later edits to the passed list show in
     * this object.
     */
    public CustomTextItemTips(String sTitle, String sJumpText, ArrayList<TextItemChoice> vFixedChoices, TextItemChoice tCustomTextChoice) {
        this.sTitle = sTitle;
        this.sJumpText = sJumpText;
        this.vFixedChoices = vFixedChoices;
        this.tCustomTextChoice = tCustomTextChoice;
    }

    public String className() {
        return "HUYA.CustomTextItemTips";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomTextItemTips";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // One byte array holds the whole JCE encoding, the nested list and struct included.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
