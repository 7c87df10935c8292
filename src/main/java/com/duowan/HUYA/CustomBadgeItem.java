/*
 * Holds a custom badge entry: a list of CustomBadgeItemId keys at tag 0, a logo URL string at tag
 * 1 and a CustomDynamicBadge at tag 2. A Parcel carries it as one byte array: writeToParcel fills
 * the array through writeTo, and CREATOR rebuilds the item by wrapping the array and calling
 * readFrom. The two static cache_ fields are shared by all instances, are built on the first
 * readFrom, and are only passed to the reader as type templates. equals, hashCode and display
 * cover the same three fields.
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

public class CustomBadgeItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomBadgeItem> CREATOR = new Parcelable.Creator<CustomBadgeItem>() {
        @Override // android.os.Parcelable.Creator
        public CustomBadgeItem createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp points the stream at the array, so readFrom decodes exactly what writeToParcel
            // produced.
            stream.warp(byteArray);
            CustomBadgeItem item = new CustomBadgeItem();
            item.readFrom(stream);
            return item;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBadgeItem[] newArray(int size) {
            return new CustomBadgeItem[size];
        }
    };
    public static CustomDynamicBadge cache_tCustomDynamicBadge;
    /**
     * Template for tag 0. It holds one default CustomBadgeItemId, which gives the reader the
     * element type of the list.
     */
    public static ArrayList<CustomBadgeItemId> cache_vCustomBadgeItemId;
    @Nullable
    public CustomDynamicBadge tCustomDynamicBadge = null;
    @Nullable
    public String sLogoUrl = "";
    @Nullable
    public ArrayList<CustomBadgeItemId> vCustomBadgeItemId = null;

    public CustomBadgeItem() {
    }

    /**
     * Arguments are stored as given. Passing null for any of them makes writeTo omit that tag.
     */
    public CustomBadgeItem(ArrayList<CustomBadgeItemId> vCustomBadgeItemId, String sLogoUrl, CustomDynamicBadge tCustomDynamicBadge) {
        this.vCustomBadgeItemId = vCustomBadgeItemId;
        this.sLogoUrl = sLogoUrl;
        this.tCustomDynamicBadge = tCustomDynamicBadge;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CustomBadgeItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vCustomBadgeItemId, "vCustomBadgeItemId");
        jceDisplayer.display(this.sLogoUrl, "sLogoUrl");
        jceDisplayer.display(this.tCustomDynamicBadge, "tCustomDynamicBadge");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (obj == null || CustomBadgeItem.class != obj.getClass()) {
            return false;
        }
        CustomBadgeItem customBadgeItem = (CustomBadgeItem) obj;
        if (JceUtil.equals(this.vCustomBadgeItemId, customBadgeItem.vCustomBadgeItemId) && JceUtil.equals(this.sLogoUrl, customBadgeItem.sLogoUrl) && JceUtil.equals(this.tCustomDynamicBadge, customBadgeItem.tCustomDynamicBadge)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeItem";
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the order vCustomBadgeItemId, sLogoUrl,
        // tCustomDynamicBadge. Equal items produce the same value because equals checks the same
        // fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCustomBadgeItemId), JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.tCustomDynamicBadge)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Seeded only once. Because the static is shared, every later readFrom on any instance
        // reuses the same template list.
        if (cache_vCustomBadgeItemId == null) {
            cache_vCustomBadgeItemId = new ArrayList<>();
            cache_vCustomBadgeItemId.add(new CustomBadgeItemId());
        }
        this.vCustomBadgeItemId = (ArrayList) jceInputStream.read(cache_vCustomBadgeItemId, 0, false);
        // The string needs no template, unlike the list and the badge, and is read straight from
        // tag 1.
        this.sLogoUrl = jceInputStream.readString(1, false);
        if (cache_tCustomDynamicBadge == null) {
            cache_tCustomDynamicBadge = new CustomDynamicBadge();
        }
        this.tCustomDynamicBadge = jceInputStream.read(cache_tCustomDynamicBadge, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes tags 0, 1 and 2 in the order readFrom reads them, skipping null fields. For
        // example, a default item has only sLogoUrl set to "", so only tag 1 is written.
        ArrayList<CustomBadgeItemId> vCustomBadgeItemId = this.vCustomBadgeItemId;
        if (vCustomBadgeItemId != null) {
            jceOutputStream.write(vCustomBadgeItemId, 0);
        }
        String sLogoUrl = this.sLogoUrl;
        if (sLogoUrl != null) {
            jceOutputStream.write(sLogoUrl, 1);
        }
        CustomDynamicBadge customDynamicBadge = this.tCustomDynamicBadge;
        if (customDynamicBadge != null) {
            jceOutputStream.write(customDynamicBadge, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Goes through writeTo so the parcelled bytes match the JCE encoding that createFromParcel
        // expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
