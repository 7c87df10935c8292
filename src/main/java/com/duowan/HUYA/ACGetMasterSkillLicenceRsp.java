/*
 * Holds a response made of a licence info struct, a discount list, a certify item, two tag lists,
 * a background wall list and an image string, and moves it to and from the JCE tagged encoding.
 * Tags run from 0 to 6 in that order, and readFrom, writeTo, equals, hashCode and display all
 * follow the same order. Decoding relies on static template objects that readFrom builds the first
 * time it runs; every instance then shares them. The Parcelable side stores the whole encoding in
 * the Parcel as one byte array.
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

public class ACGetMasterSkillLicenceRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These static templates tell the stream which type to build for each tag. Each one is created
     * once and then reused across all instances and calls.
     */
    public static ACDiscountAvailableList cache_tDiscount;
    public static DynamicItem cache_tCertifyInfo;
    public static ACSkillLicenceInfo cache_tInfo;
    public static ArrayList<BackgroundWallItem> cache_vBackgroundWall;
    public static ArrayList<ACSkillLicenceTag> cache_vExtraTag;
    public static ArrayList<ACSkillLicenceTag> cache_vPrimeTag;
    @Nullable
    public ArrayList<BackgroundWallItem> vBackgroundWall = null;
    @Nullable
    public DynamicItem tCertifyInfo = null;
    @Nullable
    public ACDiscountAvailableList tDiscount = null;
    @Nullable
    public ACSkillLicenceInfo tInfo = null;
    @Nullable
    public ArrayList<ACSkillLicenceTag> vExtraTag = null;
    @Nullable
    public ArrayList<ACSkillLicenceTag> vPrimeTag = null;

    /**
     * Starts as an empty string rather than null, so a freshly built response still writes tag 6
     * unless this field is set to null.
     */
    @Nullable
    public String sSkillImage = "";
    public static final Parcelable.Creator<ACGetMasterSkillLicenceRsp> CREATOR = new Parcelable.Creator<ACGetMasterSkillLicenceRsp>() {
        @Override
        public ACGetMasterSkillLicenceRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetMasterSkillLicenceRsp rsp = new ACGetMasterSkillLicenceRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public ACGetMasterSkillLicenceRsp[] newArray(int size) {
            return new ACGetMasterSkillLicenceRsp[size];
        }
    };

    public String className() {
        return "HUYA.ACGetMasterSkillLicenceRsp";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same lists and nested
            // structs as this object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.tDiscount, "tDiscount");
        jceDisplayer.display(this.tCertifyInfo, "tCertifyInfo");
        jceDisplayer.display(this.vPrimeTag, "vPrimeTag");
        jceDisplayer.display(this.vExtraTag, "vExtraTag");
        jceDisplayer.display(this.vBackgroundWall, "vBackgroundWall");
        jceDisplayer.display(this.sSkillImage, "sSkillImage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetMasterSkillLicenceRsp.class == obj.getClass()) {
            ACGetMasterSkillLicenceRsp other = (ACGetMasterSkillLicenceRsp) obj;
            return JceUtil.equals(this.tInfo, other.tInfo) && JceUtil.equals(this.tDiscount, other.tDiscount) && JceUtil.equals(this.tCertifyInfo, other.tCertifyInfo) && JceUtil.equals(this.vPrimeTag, other.vPrimeTag) && JceUtil.equals(this.vExtraTag, other.vExtraTag) && JceUtil.equals(this.vBackgroundWall, other.vBackgroundWall) && JceUtil.equals(this.sSkillImage, other.sSkillImage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes all seven fields in tag order with multiplier 31. Java int arithmetic wraps once
        // the running product grows past int range.
        return ((((((((((((JceUtil.hashCode(this.tInfo) + 31) * 31) + JceUtil.hashCode(this.tDiscount)) * 31) + JceUtil.hashCode(this.tCertifyInfo)) * 31) + JceUtil.hashCode(this.vPrimeTag)) * 31) + JceUtil.hashCode(this.vExtraTag)) * 31) + JceUtil.hashCode(this.vBackgroundWall)) * 31) + JceUtil.hashCode(this.sSkillImage);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new ACSkillLicenceInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 0, false);
        if (cache_tDiscount == null) {
            cache_tDiscount = new ACDiscountAvailableList();
        }
        this.tDiscount = jceInputStream.read(cache_tDiscount, 1, false);
        if (cache_tCertifyInfo == null) {
            cache_tCertifyInfo = new DynamicItem();
        }
        this.tCertifyInfo = jceInputStream.read(cache_tCertifyInfo, 2, false);
        // A list template needs one sample element; the single ACSkillLicenceTag only marks the
        // element type to decode for tag 3.
        if (cache_vPrimeTag == null) {
            cache_vPrimeTag = new ArrayList<>();
            cache_vPrimeTag.add(new ACSkillLicenceTag());
        }
        // The raw ArrayList cast drops the generic type; the element type comes from the
        // template's sample item.
        this.vPrimeTag = (ArrayList) jceInputStream.read(cache_vPrimeTag, 3, false);
        if (cache_vExtraTag == null) {
            cache_vExtraTag = new ArrayList<>();
            cache_vExtraTag.add(new ACSkillLicenceTag());
        }
        this.vExtraTag = (ArrayList) jceInputStream.read(cache_vExtraTag, 4, false);
        if (cache_vBackgroundWall == null) {
            cache_vBackgroundWall = new ArrayList<>();
            cache_vBackgroundWall.add(new BackgroundWallItem());
        }
        this.vBackgroundWall = (ArrayList) jceInputStream.read(cache_vBackgroundWall, 5, false);
        // A string needs no template, so tag 6 is read directly.
        this.sSkillImage = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is copied to a local, null-checked and written only when present,
        // so an absent field simply has no tag in the output.
        ACSkillLicenceInfo info = this.tInfo;
        if (info != null) {
            jceOutputStream.write(info, 0);
        }
        ACDiscountAvailableList discount = this.tDiscount;
        if (discount != null) {
            jceOutputStream.write(discount, 1);
        }
        DynamicItem certifyInfo = this.tCertifyInfo;
        if (certifyInfo != null) {
            jceOutputStream.write(certifyInfo, 2);
        }
        // An empty list is still written here, unlike a null one, which is skipped.
        ArrayList<ACSkillLicenceTag> primeTags = this.vPrimeTag;
        if (primeTags != null) {
            jceOutputStream.write(primeTags, 3);
        }
        ArrayList<ACSkillLicenceTag> extraTags = this.vExtraTag;
        if (extraTags != null) {
            jceOutputStream.write(extraTags, 4);
        }
        ArrayList<BackgroundWallItem> backgroundWall = this.vBackgroundWall;
        if (backgroundWall != null) {
            jceOutputStream.write(backgroundWall, 5);
        }
        String skillImage = this.sSkillImage;
        if (skillImage != null) {
            jceOutputStream.write(skillImage, 6);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterSkillLicenceRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetMasterSkillLicenceRsp() {
    }

    /**
     * Stores the given references directly without copying, so later changes to the passed lists
     * show through this object.
     */
    public ACGetMasterSkillLicenceRsp(ACSkillLicenceInfo tInfo, ACDiscountAvailableList tDiscount, DynamicItem tCertifyInfo, ArrayList<ACSkillLicenceTag> vPrimeTag, ArrayList<ACSkillLicenceTag> vExtraTag, ArrayList<BackgroundWallItem> vBackgroundWall, String sSkillImage) {
        this.tInfo = tInfo;
        this.tDiscount = tDiscount;
        this.tCertifyInfo = tCertifyInfo;
        this.vPrimeTag = vPrimeTag;
        this.vExtraTag = vExtraTag;
        this.vBackgroundWall = vBackgroundWall;
        this.sSkillImage = sSkillImage;
    }
}
