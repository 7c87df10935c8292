/*
 * Holds one item record of three ints, two strings, a long and a nested FastPropsItemToastInfo,
 * encoded at JCE tags 0 to 5 and 7. Tag 6 is neither written nor read here. readFrom and writeTo
 * must agree on every tag number, because Parcel transport wraps the JCE bytes: writeToParcel
 * calls writeTo and stores the byte array, and CREATOR unwraps it and calls readFrom on a fresh
 * instance. equals and hashCode cover the same seven fields, so equal items hash alike.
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

public class FastPropsItem extends JceStruct implements Cloneable, Parcelable {
    public int iPriority = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    @Nullable
    public String sToast = "";
    public long lExpireTime = 0;
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public FastPropsItemToastInfo tToastInfo = null;

    public FastPropsItem() {
    }

    public FastPropsItem(int iPriority, int iItemType, int iItemCount, String sToast, long lExpireTime, String sJumpUrl, FastPropsItemToastInfo tToastInfo) {
        this.iPriority = iPriority;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.sToast = sToast;
        this.lExpireTime = lExpireTime;
        this.sJumpUrl = sJumpUrl;
        this.tToastInfo = tToastInfo;
    }

    /**
     * If the superclass refuses to clone, the exception is swallowed and null is returned, so
     * callers receive either a copy or null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPriority, "iPriority");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.sToast, "sToast");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.tToastInfo, "tToastInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means that subclasses never compare equal to this type.
        if (obj != null && FastPropsItem.class == obj.getClass()) {
            FastPropsItem fastPropsItem = (FastPropsItem) obj;
            // Fields are compared in declaration order, and the first mismatch decides the result
            // as false.
            if (!JceUtil.equals(this.iPriority, fastPropsItem.iPriority) || !JceUtil.equals(this.iItemType, fastPropsItem.iItemType) || !JceUtil.equals(this.iItemCount, fastPropsItem.iItemCount) || !JceUtil.equals(this.sToast, fastPropsItem.sToast) || !JceUtil.equals(this.lExpireTime, fastPropsItem.lExpireTime) || !JceUtil.equals(this.sJumpUrl, fastPropsItem.sJumpUrl) || !JceUtil.equals(this.tToastInfo, fastPropsItem.tToastInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field's hash is boxed into an Object array and combined by Arrays.hashCode.
        // Reordering this array changes the hash values but does not change equality.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.tToastInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads run in ascending tag order, matching writeTo. Each primitive read passes the
        // current value and false for required, so a missing tag leaves that field unchanged.
        this.iPriority = jceInputStream.read(this.iPriority, 0, false);
        this.iItemType = jceInputStream.read(this.iItemType, 1, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 2, false);
        this.sToast = jceInputStream.readString(3, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 4, false);
        this.sJumpUrl = jceInputStream.readString(5, false);
        // The static template is created once and shared across all instances. Its only job is to
        // tell the stream which struct type to decode at tag 7.
        if (cache_tToastInfo == null) {
            cache_tToastInfo = new FastPropsItemToastInfo();
        }
        this.tToastInfo = jceInputStream.read(cache_tToastInfo, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPriority, 0);
        jceOutputStream.write(this.iItemType, 1);
        jceOutputStream.write(this.iItemCount, 2);
        // Null strings and a null tToastInfo are skipped, while primitives are always written,
        // even when zero. Example: an item with sJumpUrl and tToastInfo both null but sToast set
        // emits only tags 0, 1, 2, 3 and 4.
        if (this.sToast != null) {
            jceOutputStream.write(this.sToast, 3);
        }
        jceOutputStream.write(this.lExpireTime, 4);
        if (this.sJumpUrl != null) {
            jceOutputStream.write(this.sJumpUrl, 5);
        }
        if (this.tToastInfo != null) {
            jceOutputStream.write(this.tToastInfo, 7);
        }
    }

    public String className() {
        return "HUYA.FastPropsItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FastPropsItem";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole struct travels as a single byte array, which createFromParcel reads back with
        // createByteArray.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FastPropsItem> CREATOR = new Creator<FastPropsItem>() {
        public FastPropsItem createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the input stream at the parcel's bytes before readFrom decodes them.
            jceInputStream.warp(parcel.createByteArray());
            FastPropsItem FastPropsItem = new FastPropsItem();
            FastPropsItem.readFrom(jceInputStream);
            return FastPropsItem;
        }

        public FastPropsItem[] newArray(int size) {
            return new FastPropsItem[size];
        }
    };
    public static FastPropsItemToastInfo cache_tToastInfo;
}
