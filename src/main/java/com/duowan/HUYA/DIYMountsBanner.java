/*
 * Holds two strings under JCE tags 0 and 1 and carries them through JCE tagged binary and an
 * Android Parcel. The constructors and readFrom set the fields through setSBannerResource and
 * setSJumpUrl, so any logic added to a setter also runs on construction and on decoding.
 * writeToParcel stores the JCE encoding as one byte array, and CREATOR decodes it back with
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DIYMountsBanner extends JceStruct implements Cloneable, Parcelable {
    public String sBannerResource = "";
    public String sJumpUrl = "";

    public DIYMountsBanner() {
        // Passes each field's own initializer value back through its setter, so the empty strings
        // reach the setters the same way decoded values do.
        setSBannerResource(this.sBannerResource);
        setSJumpUrl(this.sJumpUrl);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sBannerResource, "sBannerResource");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !DIYMountsBanner.class.equals(obj.getClass())) {
            return false;
        }
        DIYMountsBanner other = (DIYMountsBanner) obj;
        // The exact-class check runs first, then both strings are compared; hashCode hashes the
        // same two strings.
        return JceUtil.equals(this.sBannerResource, other.sBannerResource) && JceUtil.equals(this.sJumpUrl, other.sJumpUrl);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsBanner";
    }

    public String getSBannerResource() {
        return this.sBannerResource;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sBannerResource)), Integer.valueOf(JceUtil.hashCode(this.sJumpUrl))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSBannerResource(jceInputStream.readString(0, false));
        setSJumpUrl(jceInputStream.readString(1, false));
    }

    public void setSBannerResource(String sBannerResource) {
        this.sBannerResource = sBannerResource;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.DIYMountsBanner";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String bannerResource = this.sBannerResource;
        if (bannerResource != null) {
            jceOutputStream.write(bannerResource, 0);
        }
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public DIYMountsBanner(String sBannerResource, String sJumpUrl) {
        // Sends the arguments through the setters unchanged, so a null argument is stored as null.
        setSBannerResource(sBannerResource);
        setSJumpUrl(sJumpUrl);
    }

    public static final Parcelable.Creator<DIYMountsBanner> CREATOR = new Parcelable.Creator<DIYMountsBanner>() {
        @Override
        public DIYMountsBanner createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DIYMountsBanner banner = new DIYMountsBanner();
            banner.readFrom(jceInputStream);
            return banner;
        }

        @Override
        public DIYMountsBanner[] newArray(int size) {
            return new DIYMountsBanner[size];
        }
    };
}
