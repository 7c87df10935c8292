/*
 * Holds an integer UI type and seven string settings, and converts them to and from the JCE tagged
 * binary format and Android Parcels. writeTo emits iUIType under tag 0 and the strings under tags
 * 1 to 7, in the order of the full constructor's parameters, and readFrom reads those same tags
 * back, so the two tag lists must change together. writeToParcel encodes through writeTo into a
 * byte array, and CREATOR reverses it by wrapping that array in a JceInputStream and calling
 * readFrom on a fresh instance. equals, hashCode and display all walk the same eight fields in tag
 * order.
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

public class PersonalPageGameUserExtConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Parcel side of the round trip: it reads back exactly the one byte array that writeToParcel
     * wrote, so any extra parcel write there would need a matching read here in the same order.
     */
    public static final Parcelable.Creator<PersonalPageGameUserExtConfig> CREATOR = new Parcelable.Creator<PersonalPageGameUserExtConfig>() {
        public PersonalPageGameUserExtConfig createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            PersonalPageGameUserExtConfig personalPageGameUserExtConfig = new PersonalPageGameUserExtConfig();
            // A fresh instance is filled from whatever tags the bytes contain; see readFrom for
            // absent tags.
            personalPageGameUserExtConfig.readFrom(jceInputStream);
            return personalPageGameUserExtConfig;
        }

        // Required by Parcelable.Creator; the array's elements start out null.
        public PersonalPageGameUserExtConfig[] newArray(int size) {
            return new PersonalPageGameUserExtConfig[size];
        }
    };
    /**
     * The strings can be null when the full constructor is passed null, and writeTo then leaves
     * that tag out of the encoding.
     */
    @Nullable
    public String sAvailableButton;
    @Nullable
    public String sGameBackground;
    @Nullable
    public String sGameModuleBackground;
    @Nullable
    public String sGiftModuleSkin;
    @Nullable
    public String sHeadImage;
    @Nullable
    public String sReceivedButton;
    @Nullable
    public String sSoldOutButton;
    /**
     * Tag 0, the one field writeTo always writes whatever its value.
     */
    public int iUIType = 0;

    /**
     * Every string starts non-null, so a default instance written with writeTo sends all eight
     * tags.
     */
    public PersonalPageGameUserExtConfig() {
        this.sHeadImage = "";
        this.sGameBackground = "";
        this.sGameModuleBackground = "";
        this.sGiftModuleSkin = "";
        this.sReceivedButton = "";
        this.sAvailableButton = "";
        this.sSoldOutButton = "";
    }

    /**
     * The defaults are overwritten at once by the arguments, so a null argument leaves that field
     * null and drops its tag from writeTo output.
     */
    public PersonalPageGameUserExtConfig(int iUIType, String sHeadImage, String sGameBackground, String sGameModuleBackground, String sGiftModuleSkin, String sReceivedButton, String sAvailableButton, String sSoldOutButton) {
        this.iUIType = 0;
        this.sHeadImage = "";
        this.sGameBackground = "";
        this.sGameModuleBackground = "";
        this.sGiftModuleSkin = "";
        this.sReceivedButton = "";
        this.sAvailableButton = "";
        this.sSoldOutButton = "";
        this.iUIType = iUIType;
        this.sHeadImage = sHeadImage;
        this.sGameBackground = sGameBackground;
        this.sGameModuleBackground = sGameModuleBackground;
        this.sGiftModuleSkin = sGiftModuleSkin;
        this.sReceivedButton = sReceivedButton;
        this.sAvailableButton = sAvailableButton;
        this.sSoldOutButton = sSoldOutButton;
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException occurs, so callers must
     * check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Short struct name, as opposed to the package-qualified string returned by fullClassName.
     */
    public String className() {
        return "HUYA.PersonalPageGameUserExtConfig";
    }

    /**
     * Appends each field with its name to sb in tag order; level is passed through to JceDisplayer
     * unchanged.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iUIType, "iUIType");
        jceDisplayer.display(this.sHeadImage, "sHeadImage");
        jceDisplayer.display(this.sGameBackground, "sGameBackground");
        jceDisplayer.display(this.sGameModuleBackground, "sGameModuleBackground");
        jceDisplayer.display(this.sGiftModuleSkin, "sGiftModuleSkin");
        jceDisplayer.display(this.sReceivedButton, "sReceivedButton");
        jceDisplayer.display(this.sAvailableButton, "sAvailableButton");
        jceDisplayer.display(this.sSoldOutButton, "sSoldOutButton");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one; fields are
     * compared through JceUtil in tag order and the chain stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PersonalPageGameUserExtConfig.class != obj.getClass()) {
            return false;
        }
        PersonalPageGameUserExtConfig personalPageGameUserExtConfig = (PersonalPageGameUserExtConfig) obj;
        return JceUtil.equals(this.iUIType, personalPageGameUserExtConfig.iUIType) && JceUtil.equals(this.sHeadImage, personalPageGameUserExtConfig.sHeadImage) && JceUtil.equals(this.sGameBackground, personalPageGameUserExtConfig.sGameBackground) && JceUtil.equals(this.sGameModuleBackground, personalPageGameUserExtConfig.sGameModuleBackground) && JceUtil.equals(this.sGiftModuleSkin, personalPageGameUserExtConfig.sGiftModuleSkin) && JceUtil.equals(this.sReceivedButton, personalPageGameUserExtConfig.sReceivedButton) && JceUtil.equals(this.sAvailableButton, personalPageGameUserExtConfig.sAvailableButton) && JceUtil.equals(this.sSoldOutButton, personalPageGameUserExtConfig.sSoldOutButton);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageGameUserExtConfig";
    }

    /**
     * Hashes the same eight fields that equals compares, so equal objects get equal hash codes;
     * Arrays.hashCode is order-sensitive, so swapping two string values changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iUIType)), Integer.valueOf(JceUtil.hashCode(this.sHeadImage)), Integer.valueOf(JceUtil.hashCode(this.sGameBackground)), Integer.valueOf(JceUtil.hashCode(this.sGameModuleBackground)), Integer.valueOf(JceUtil.hashCode(this.sGiftModuleSkin)), Integer.valueOf(JceUtil.hashCode(this.sReceivedButton)), Integer.valueOf(JceUtil.hashCode(this.sAvailableButton)), Integer.valueOf(JceUtil.hashCode(this.sSoldOutButton))});
    }

    /**
     * None of tags 0 to 7 is required, so a payload missing any of them does not throw.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The current iUIType is passed as the fallback, so if tag 0 is absent the field keeps its
        // previous value, 0 on a fresh instance.
        this.iUIType = jceInputStream.read(this.iUIType, 0, false);
        this.sHeadImage = jceInputStream.readString(1, false);
        this.sGameBackground = jceInputStream.readString(2, false);
        this.sGameModuleBackground = jceInputStream.readString(3, false);
        this.sGiftModuleSkin = jceInputStream.readString(4, false);
        this.sReceivedButton = jceInputStream.readString(5, false);
        this.sAvailableButton = jceInputStream.readString(6, false);
        this.sSoldOutButton = jceInputStream.readString(7, false);
    }

    /**
     * Tag numbers here must match readFrom. Example: iUIType 3 with sHeadImage null writes tag 0
     * with value 3, skips tag 1, then writes tags 2 to 7, so tag 1 is absent when the bytes are
     * read back.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUIType, 0);
        // Each string is read once into a local, so the null check and the write see the same
        // value.
        String headImage = this.sHeadImage;
        if (headImage != null) {
            jceOutputStream.write(headImage, 1);
        }
        String gameBackground = this.sGameBackground;
        if (gameBackground != null) {
            jceOutputStream.write(gameBackground, 2);
        }
        String gameModuleBackground = this.sGameModuleBackground;
        if (gameModuleBackground != null) {
            jceOutputStream.write(gameModuleBackground, 3);
        }
        String giftModuleSkin = this.sGiftModuleSkin;
        if (giftModuleSkin != null) {
            jceOutputStream.write(giftModuleSkin, 4);
        }
        String receivedButton = this.sReceivedButton;
        if (receivedButton != null) {
            jceOutputStream.write(receivedButton, 5);
        }
        String availableButton = this.sAvailableButton;
        if (availableButton != null) {
            jceOutputStream.write(availableButton, 6);
        }
        String soldOutButton = this.sSoldOutButton;
        if (soldOutButton != null) {
            jceOutputStream.write(soldOutButton, 7);
        }
    }

    /**
     * 0 means the parcel carries no file descriptors, which fits content that is only a byte
     * array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as one byte array, which CREATOR reads back with
     * createByteArray; flags does not affect the encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
