/*
 * Groups a game id with a list of banners and a list of data modules, and converts them to and
 * from JCE tagged bytes and Android Parcels. writeTo puts iGameId under tag 0, vBanner under tag 1
 * and vModule under tag 2, skipping either list when it is null, and readFrom reads the same three
 * tags in that order. To decode a list, readFrom hands the stream a static sample list holding one
 * blank element, built on the first call and reused afterwards. Parceling goes through writeTo
 * into one byte array, and CREATOR rebuilds an instance by running readFrom over that array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class PersonalPageGameUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance: built on the first readFrom and reused after that, each
     * holding one blank element that serves as the element template when the stream decodes tag 1
     * or tag 2.
     */
    public static ArrayList<PersonalPageGameUserBanner> cache_vBanner;
    public static ArrayList<PersonalPageGameUserDataModule> cache_vModule;
    /**
     * Reads the single byte array from writeToParcel and decodes it with readFrom into a new
     * instance.
     */
    public static final Parcelable.Creator<PersonalPageGameUserInfo> CREATOR = new Parcelable.Creator<PersonalPageGameUserInfo>() {
        public PersonalPageGameUserInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            PersonalPageGameUserInfo personalPageGameUserInfo = new PersonalPageGameUserInfo();
            personalPageGameUserInfo.readFrom(jceInputStream);
            return personalPageGameUserInfo;
        }

        public PersonalPageGameUserInfo[] newArray(int size) {
            return new PersonalPageGameUserInfo[size];
        }
    };
    @Nullable
    public ArrayList<PersonalPageGameUserBanner> vBanner;
    @Nullable
    public ArrayList<PersonalPageGameUserDataModule> vModule;
    /**
     * Tag 0, always written, even when it is 0.
     */
    public int iGameId = 0;

    /**
     * Both lists start null, so a default instance written with writeTo sends only tag 0.
     */
    public PersonalPageGameUserInfo() {
        this.vBanner = null;
        this.vModule = null;
    }

    /**
     * The lists are stored as passed, not copied, so later changes to the caller's lists show up
     * in this struct and in its encoding.
     */
    public PersonalPageGameUserInfo(int iGameId, ArrayList<PersonalPageGameUserBanner> vBanner, ArrayList<PersonalPageGameUserDataModule> vModule) {
        this.vBanner = null;
        this.vModule = null;
        this.iGameId = iGameId;
        this.vBanner = vBanner;
        this.vModule = vModule;
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException occurs.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PersonalPageGameUserInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.vBanner, "vBanner");
        jceDisplayer.display(this.vModule, "vModule");
    }

    /**
     * Requires the exact same class, then compares iGameId, vBanner and vModule through JceUtil in
     * that order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PersonalPageGameUserInfo.class != obj.getClass()) {
            return false;
        }
        PersonalPageGameUserInfo personalPageGameUserInfo = (PersonalPageGameUserInfo) obj;
        return JceUtil.equals(this.iGameId, personalPageGameUserInfo.iGameId) && JceUtil.equals(this.vBanner, personalPageGameUserInfo.vBanner) && JceUtil.equals(this.vModule, personalPageGameUserInfo.vModule);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageGameUserInfo";
    }

    /**
     * Covers the same three fields as equals, keeping equal instances at equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iGameId)), Integer.valueOf(JceUtil.hashCode(this.vBanner)), Integer.valueOf(JceUtil.hashCode(this.vModule))});
    }

    /**
     * No tag is required; a missing tag 0 leaves iGameId at its current value, because that value
     * is passed as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iGameId = jceInputStream.read(this.iGameId, 0, false);
        // The sample list is created only once; later calls skip this block and reuse it.
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new PersonalPageGameUserBanner());
        }
        // The stream returns a list decoded from the sample's element type, and the raw cast
        // restores the field's generic type.
        this.vBanner = (ArrayList) jceInputStream.read(cache_vBanner, 1, false);
        if (cache_vModule == null) {
            cache_vModule = new ArrayList<>();
            cache_vModule.add(new PersonalPageGameUserDataModule());
        }
        this.vModule = (ArrayList) jceInputStream.read(cache_vModule, 2, false);
    }

    /**
     * Tags must match readFrom. Example: iGameId 7 with vBanner null and vModule holding two
     * modules writes tags 0 and 2 only, so tag 1 is absent when the bytes are read back.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGameId, 0);
        ArrayList<PersonalPageGameUserBanner> banners = this.vBanner;
        if (banners != null) {
            jceOutputStream.write(banners, 1);
        }
        ArrayList<PersonalPageGameUserDataModule> modules = this.vModule;
        if (modules != null) {
            jceOutputStream.write(modules, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, the only thing CREATOR
     * reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
