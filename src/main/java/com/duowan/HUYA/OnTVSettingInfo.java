/*
 * Holds one set of launch settings as a JCE struct with ten optional fields, tags 0 to 9, and
 * converts it to and from the JCE binary form. writeTo emits the tags in ascending order and skips
 * null reference fields, and readFrom reads the same tags back. readFrom uses the static cache_
 * prototypes, built on first use and shared by every instance, to give the reader the types of the
 * nested struct, the two lists and the map. Parceling reuses this encoding: writeToParcel stores
 * the writeTo bytes as one byte array, and CREATOR reads that array back through readFrom. equals,
 * hashCode and display all walk the same ten fields in tag order.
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

/**
 * 发起时选中的各个设置的参数值
 */
public class OnTVSettingInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. It defaults to an empty string but may be set to null, in which case writeTo leaves
     * the tag out.
     */
    @Nullable
    public String sTitle = "";

    @Nullable
    public OnTVAwardItem tAward = null;

    /**
     * Tag 2. A null list is not written at all, which differs from writing an empty list.
     */
    @Nullable
    public java.util.ArrayList<TVPrice> vTVPrice = null;

    /**
     * Tag 3. Because it is primitive, writeTo always emits it, even when it is 0.
     */
    public long lPid = 0L;

    @Nullable
    public String sLogo = "";

    /**
     * Tag 5. It is always written, like the other int and long fields.
     */
    public int iAwardMode = 0;

    @Nullable
    public java.util.ArrayList<OnTVItemPackage> vPack = null;

    /**
     * Tags 7 and 8 are held by this field and the next one. Both are always written.
     */
    public int iPartic = 0;

    public int iPartic2 = 0;

    /**
     * Tag 9. It is decoded as a String-to-Long map, using the shape of cache_mSuggestBarrage.
     */
    @Nullable
    public java.util.Map<String, Long> mSuggestBarrage = null;

    /**
     * Leaves every field at its declared default, which is the starting state that CREATOR fills
     * through readFrom.
     */
    public OnTVSettingInfo()
    {
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares tAward, both lists and the map
     * with this instance.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        // The class implements Cloneable, so super.clone does not throw here. The catch only
        // satisfies the checked exception, and if it ever ran the method would return null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field under its own name to sb at indent level l, in tag order, to produce
     * debug text.
     */
    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.tAward, "tAward");
        jceDisplayer.display(this.vTVPrice, "vTVPrice");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.iAwardMode, "iAwardMode");
        jceDisplayer.display(this.vPack, "vPack");
        jceDisplayer.display(this.iPartic, "iPartic");
        jceDisplayer.display(this.iPartic2, "iPartic2");
        jceDisplayer.display(this.mSuggestBarrage, "mSuggestBarrage");
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance never matches. It then
     * compares all ten fields with JceUtil.equals and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (OnTVSettingInfo.class != o.getClass())
            return false;
        OnTVSettingInfo onTVSettingInfo = (OnTVSettingInfo) o;
        return (JceUtil.equals(this.sTitle, onTVSettingInfo.sTitle) &&
                JceUtil.equals(this.tAward, onTVSettingInfo.tAward) &&
                JceUtil.equals(this.vTVPrice, onTVSettingInfo.vTVPrice) &&
                JceUtil.equals(this.lPid, onTVSettingInfo.lPid) &&
                JceUtil.equals(this.sLogo, onTVSettingInfo.sLogo) &&
                JceUtil.equals(this.iAwardMode, onTVSettingInfo.iAwardMode) &&
                JceUtil.equals(this.vPack, onTVSettingInfo.vPack) &&
                JceUtil.equals(this.iPartic, onTVSettingInfo.iPartic) &&
                JceUtil.equals(this.iPartic2, onTVSettingInfo.iPartic2) &&
                JceUtil.equals(this.mSuggestBarrage, onTVSettingInfo.mSuggestBarrage));
    }

    /**
     * Combines the JceUtil hashes of the same ten fields that equals compares, so equal objects
     * hash alike. A field added to one of these two methods must be added to the other.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode( new int[] {JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.tAward),
                JceUtil.hashCode(this.vTVPrice),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sLogo),
                JceUtil.hashCode(this.iAwardMode),
                JceUtil.hashCode(this.vPack),
                JceUtil.hashCode(this.iPartic),
                JceUtil.hashCode(this.iPartic2),
                JceUtil.hashCode(this.mSuggestBarrage)});
    }

    /**
     * Reads tags 0 to 9, all optional. For the numeric fields, the current value is passed in as
     * the fallback used when the tag is absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        this.sTitle = jceInputStream.readString(0, false);
        // The prototype is built only once and is reused by later calls. It serves as a decoding
        // template for tag 1.
        if (cache_tAward == null) {
            cache_tAward = new OnTVAwardItem();
        }
        this.tAward = jceInputStream.read(cache_tAward, 1, false);
        // Seeded with a single TVPrice so that the list's element type is known while reading tag
        // 2.
        if (cache_vTVPrice == null) {
            cache_vTVPrice = new java.util.ArrayList<>();
            TVPrice price = new TVPrice();
            cache_vTVPrice.add(price);
        }
        this.vTVPrice = jceInputStream.read(cache_vTVPrice, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
        this.sLogo = jceInputStream.readString(4, false);
        this.iAwardMode = jceInputStream.read(this.iAwardMode, 5, false);
        if (cache_vPack == null) {
            cache_vPack = new java.util.ArrayList<>();
            OnTVItemPackage itemPackage = new OnTVItemPackage();
            cache_vPack.add(itemPackage);
        }
        this.vPack = jceInputStream.read(cache_vPack, 6, false);
        this.iPartic = jceInputStream.read(this.iPartic, 7, false);
        this.iPartic2 = jceInputStream.read(this.iPartic2, 8, false);
        // A single sample entry gives the reader a String key type and a Long value type for tag
        // 9.
        if (cache_mSuggestBarrage == null) {
            cache_mSuggestBarrage = new java.util.HashMap<>();
            String key = "";
            long value = 0L;
            cache_mSuggestBarrage.put(key, value);
        }
        this.mSuggestBarrage = jceInputStream.read(cache_mSuggestBarrage, 9, false);
    }

    /**
     * Reference fields are copied to a local and written only when non-null, while primitives are
     * always written. Tag numbers must match those in readFrom, or values would land in the wrong
     * fields.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        String sTitle = this.sTitle;
        if (sTitle != null)
            jceOutputStream.write(sTitle, 0);
        OnTVAwardItem tAward = this.tAward;
        if (tAward != null)
            jceOutputStream.write(tAward, 1);
        java.util.ArrayList<TVPrice> vTVPrice = this.vTVPrice;
        if (vTVPrice != null)
            jceOutputStream.write(vTVPrice, 2);
        jceOutputStream.write(this.lPid, 3);
        String sLogo = this.sLogo;
        if (sLogo != null)
            jceOutputStream.write(sLogo, 4);
        jceOutputStream.write(this.iAwardMode, 5);
        java.util.ArrayList<OnTVItemPackage> vPack = this.vPack;
        if (vPack != null)
            jceOutputStream.write(vPack, 6);
        jceOutputStream.write(this.iPartic, 7);
        jceOutputStream.write(this.iPartic2, 8);
        java.util.Map<String, Long> mSuggestBarrage = this.mSuggestBarrage;
        if (mSuggestBarrage != null)
            jceOutputStream.write(mSuggestBarrage, 9);
    }

    /**
     * Assigns each argument directly, without copying, so the caller's lists and map remain shared
     * with this instance.
     */
    public OnTVSettingInfo(String sTitle, OnTVAwardItem tAward, java.util.ArrayList<TVPrice> vTVPrice, long lPid, String sLogo, int iAwardMode, java.util.ArrayList<OnTVItemPackage> vPack, int iPartic, int iPartic2, java.util.Map<String, Long> mSuggestBarrage)
    {
        this.sTitle = sTitle;
        this.tAward = tAward;
        this.vTVPrice = vTVPrice;
        this.lPid = lPid;
        this.sLogo = sLogo;
        this.iAwardMode = iAwardMode;
        this.vPack = vPack;
        this.iPartic = iPartic;
        this.iPartic2 = iPartic2;
        this.mSuggestBarrage = mSuggestBarrage;
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, decoding it with
     * readFrom.
     */
    public static final Creator<OnTVSettingInfo> CREATOR = new Creator<OnTVSettingInfo>()
    {
        @Override
        public OnTVSettingInfo createFromParcel(Parcel parcel)
        {
            OnTVSettingInfo result = new OnTVSettingInfo();
            JceInputStream jis = new JceInputStream();
            // createByteArray reads back the array that writeToParcel stored with writeByteArray.
            jis.warp(parcel.createByteArray());
            result.readFrom(jis);
            return result;
        }

        @Override
        public OnTVSettingInfo[] newArray(int size)
        {
            return new OnTVSettingInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the struct name without the Java package. fullClassName below adds the package.
     */
    public String className()
    {
        return "HUYA.OnTVSettingInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.OnTVSettingInfo";
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as one array. flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        final JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Static decoding prototypes, shared by every instance and created lazily by readFrom. They
     * are never written out.
     */
    public static OnTVAwardItem cache_tAward;
    public static java.util.ArrayList<TVPrice> cache_vTVPrice;
    public static java.util.ArrayList<OnTVItemPackage> cache_vPack;
    public static java.util.Map<String, Long> cache_mSuggestBarrage;
}
