/*
 * Describes a banner resource as an id string and a url string, encoded as JCE string tags 0 and
 * 1. Parcel transport wraps that encoding: writeToParcel stores writeTo's bytes as one array, and
 * CREATOR wraps the array in a JceInputStream and fills a new instance through readFrom. Both
 * fields default to empty strings but may become null, which writeTo handles by skipping them.
 * equals and hashCode compare and combine the same two fields.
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

public class ItemBannerResource extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ItemBannerResource> CREATOR = new Creator<ItemBannerResource>() {
        public ItemBannerResource createFromParcel(Parcel parcel) {
            // Must read with createByteArray because writeToParcel writes everything as one
            // writeByteArray blob.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ItemBannerResource resource = new ItemBannerResource();
            resource.readFrom(jceInputStream);
            return resource;
        }

        public ItemBannerResource[] newArray(int length) {
            return new ItemBannerResource[length];
        }
    };
    /**
     * The constructor assigns this without checks, and readFrom replaces it with whatever
     * readString yields for tag 0, so code reading it must allow for null.
     */
    @Nullable
    public String sResourceId = "";
    @Nullable
    public String sResourceUrl = "";

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemBannerResource";
    }

    public String className() {
        return "HUYA.ItemBannerResource";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sResourceId, "sResourceId");
        jceDisplayer.display(this.sResourceUrl, "sResourceUrl");
    }

    /**
     * The classes must match exactly, so a subclass instance never equals an ItemBannerResource,
     * even with the same id and url.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemBannerResource.class != obj.getClass()) {
            return false;
        }
        ItemBannerResource resource = (ItemBannerResource) obj;
        return JceUtil.equals(this.sResourceId, resource.sResourceId) && JceUtil.equals(this.sResourceUrl, resource.sResourceUrl);
    }

    /**
     * Combines the two string hashes in id-then-url order, the same fields that equals compares.
     */
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.sResourceId);
        iArr[1] = JceUtil.hashCode(this.sResourceUrl);
        return Arrays.hashCode(iArr);
    }

    public ItemBannerResource(String sResourceId, String sResourceUrl) {
        this.sResourceId = sResourceId;
        this.sResourceUrl = sResourceUrl;
    }

    public ItemBannerResource() {
    }

    /**
     * A null field is skipped rather than written. A null id gives an encoding with only tag 1,
     * and two nulls give an encoding with no fields at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sResourceId != null) {
            jceOutputStream.write(this.sResourceId, 0);
        }
        if (this.sResourceUrl != null) {
            jceOutputStream.write(this.sResourceUrl, 1);
        }
    }

    /**
     * Both tags are optional. Unlike the field initializers, the values come only from what
     * readString returns for each tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sResourceId = jceInputStream.readString(0, false);
        this.sResourceUrl = jceInputStream.readString(1, false);
    }

    /**
     * The flags argument is unused, and only the JCE bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
