/*
 * Holds eleven fields (eight strings and three ints) and converts them to and from the tagged JCE
 * binary format. writeTo emits each field under a fixed tag from 0 to 10, and readFrom reads the
 * same tags back in the same order. Parceling reuses that codec: writeToParcel stores one JCE byte
 * array, and CREATOR rebuilds a fresh instance from it through readFrom. equals, hashCode and
 * display each visit the same eleven fields, so a new field must be added to all of them and to
 * both constructors.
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

public class CustomBoxTitle extends JceStruct implements Cloneable, Parcelable {
    /**
     * The parcel form is a single byte array holding the JCE encoding, so createFromParcel must
     * undo writeToParcel exactly by reading that array and decoding it into a new default
     * instance.
     */
    public static final Parcelable.Creator<CustomBoxTitle> CREATOR = new Parcelable.Creator<CustomBoxTitle>() {
        @Override // android.os.Parcelable.Creator
        public CustomBoxTitle createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CustomBoxTitle customBoxTitle = new CustomBoxTitle();
            // readFrom passes the current int values as defaults, so any int tag missing from the
            // bytes keeps the zero the no-arg constructor set.
            customBoxTitle.readFrom(jceInputStream);
            return customBoxTitle;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBoxTitle[] newArray(int size) {
            return new CustomBoxTitle[size];
        }
    };
    /**
     * The three ints are always written under tags 7 to 9, even when zero.
     */
    public int iTabBackGroupColor;
    public int iTabColor;
    public int iTimeWait;
    /**
     * The string fields start as empty text, and writeTo skips a null one, so its tag is left out
     * of the output instead of failing.
     */
    @Nullable
    public String sMainTitle = "";
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sLinkUrl = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sButtonTitle = "";
    @Nullable
    public String sBackGroundImage = "";
    @Nullable
    public String sTab = "";
    @Nullable
    public String sTabIcon = "";

    /**
     * The strings keep their empty-string initialisers, so a default instance encodes all eleven
     * tags.
     */
    public CustomBoxTitle() {
        this.iTabColor = 0;
        this.iTabBackGroupColor = 0;
        this.iTimeWait = 0;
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
        jceDisplayer.display(this.sMainTitle, "sMainTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.sLinkUrl, "sLinkUrl");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sButtonTitle, "sButtonTitle");
        jceDisplayer.display(this.sBackGroundImage, "sBackGroundImage");
        jceDisplayer.display(this.sTab, "sTab");
        jceDisplayer.display(this.iTabColor, "iTabColor");
        jceDisplayer.display(this.iTabBackGroupColor, "iTabBackGroupColor");
        jceDisplayer.display(this.iTimeWait, "iTimeWait");
        jceDisplayer.display(this.sTabIcon, "sTabIcon");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a CustomBoxTitle.
        if (obj == null || CustomBoxTitle.class != obj.getClass()) {
            return false;
        }
        CustomBoxTitle customBoxTitle = (CustomBoxTitle) obj;
        // Compares all eleven fields through JceUtil.equals; hashCode uses the same fields, so
        // objects that compare equal produce equal hashes.
        return JceUtil.equals(this.sMainTitle, customBoxTitle.sMainTitle) && JceUtil.equals(this.sSubTitle, customBoxTitle.sSubTitle) && JceUtil.equals(this.sLinkUrl, customBoxTitle.sLinkUrl) && JceUtil.equals(this.sIcon, customBoxTitle.sIcon) && JceUtil.equals(this.sButtonTitle, customBoxTitle.sButtonTitle) && JceUtil.equals(this.sBackGroundImage, customBoxTitle.sBackGroundImage) && JceUtil.equals(this.sTab, customBoxTitle.sTab) && JceUtil.equals(this.iTabColor, customBoxTitle.iTabColor) && JceUtil.equals(this.iTabBackGroupColor, customBoxTitle.iTabBackGroupColor) && JceUtil.equals(this.iTimeWait, customBoxTitle.iTimeWait) && JceUtil.equals(this.sTabIcon, customBoxTitle.sTabIcon);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field's hash goes into an int array in the same order as equals, and
        // Arrays.hashCode folds them as 31*h + x, so reordering the entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMainTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sLinkUrl), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sButtonTitle), JceUtil.hashCode(this.sBackGroundImage), JceUtil.hashCode(this.sTab), JceUtil.hashCode(this.iTabColor), JceUtil.hashCode(this.iTabBackGroupColor), JceUtil.hashCode(this.iTimeWait), JceUtil.hashCode(this.sTabIcon)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags must mirror writeTo: strings at 0 to 6, ints at 7 to 9, and sTabIcon at 10. The
        // false flag makes every field optional, so input lacking a tag still decodes.
        this.sMainTitle = jceInputStream.readString(0, false);
        this.sSubTitle = jceInputStream.readString(1, false);
        this.sLinkUrl = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
        this.sButtonTitle = jceInputStream.readString(4, false);
        this.sBackGroundImage = jceInputStream.readString(5, false);
        this.sTab = jceInputStream.readString(6, false);
        // Passing the current value makes it the result when tag 7 is absent; the strings take no
        // such fallback argument.
        this.iTabColor = jceInputStream.read(this.iTabColor, 7, false);
        this.iTabBackGroupColor = jceInputStream.read(this.iTabBackGroupColor, 8, false);
        this.iTimeWait = jceInputStream.read(this.iTimeWait, 9, false);
        this.sTabIcon = jceInputStream.readString(10, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is copied to a local and written only if non-null; a null sMainTitle, for
        // example, leaves tag 0 out, so a later readFrom finds no tag 0.
        String mainTitle = this.sMainTitle;
        if (mainTitle != null) {
            jceOutputStream.write(mainTitle, 0);
        }
        String subTitle = this.sSubTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 1);
        }
        String linkUrl = this.sLinkUrl;
        if (linkUrl != null) {
            jceOutputStream.write(linkUrl, 2);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 3);
        }
        String buttonTitle = this.sButtonTitle;
        if (buttonTitle != null) {
            jceOutputStream.write(buttonTitle, 4);
        }
        String backGroundImage = this.sBackGroundImage;
        if (backGroundImage != null) {
            jceOutputStream.write(backGroundImage, 5);
        }
        String tab = this.sTab;
        if (tab != null) {
            jceOutputStream.write(tab, 6);
        }
        // Ints have no null state and are written unconditionally, 0 included.
        jceOutputStream.write(this.iTabColor, 7);
        jceOutputStream.write(this.iTabBackGroupColor, 8);
        jceOutputStream.write(this.iTimeWait, 9);
        String tabIcon = this.sTabIcon;
        if (tabIcon != null) {
            jceOutputStream.write(tabIcon, 10);
        }
    }

    /**
     * Stores the arguments as given, nulls included; writeTo later drops any null strings.
     */
    public CustomBoxTitle(String sMainTitle, String sSubTitle, String sLinkUrl, String sIcon, String sButtonTitle, String sBackGroundImage, String sTab, int iTabColor, int iTabBackGroupColor, int iTimeWait, String sTabIcon) {
        this.sMainTitle = sMainTitle;
        this.sSubTitle = sSubTitle;
        this.sLinkUrl = sLinkUrl;
        this.sIcon = sIcon;
        this.sButtonTitle = sButtonTitle;
        this.sBackGroundImage = sBackGroundImage;
        this.sTab = sTab;
        this.iTabColor = iTabColor;
        this.iTabBackGroupColor = iTabBackGroupColor;
        this.iTimeWait = iTimeWait;
        this.sTabIcon = sTabIcon;
    }

    /**
     * Returns the short JCE type name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.CustomBoxTitle";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBoxTitle";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a new buffer and stores the bytes as one array; flags does
        // not affect the output.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
