/*
 * Wraps a single integer level in a JCE struct under tag 0, with Parcel support that carries the
 * encoded bytes as one byte array, which CREATOR decodes through readFrom.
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

public class WatchTogetherVipDecoInfo extends JceStruct implements Cloneable, Parcelable {
    public int iVipLevel = 0;

    public WatchTogetherVipDecoInfo() {
    }

    /**
     * Any int is accepted, and no range is checked.
     */
    public WatchTogetherVipDecoInfo(int iVipLevel) {
        this.iVipLevel = iVipLevel;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps subclasses from comparing equal.
        if (o == null || WatchTogetherVipDecoInfo.class != o.getClass()) return false;

        WatchTogetherVipDecoInfo that = (WatchTogetherVipDecoInfo) o;
        // Equality, like hashCode, depends only on iVipLevel.
        return JceUtil.equals(iVipLevel, that.iVipLevel);
    }

	@Override
	public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iVipLevel)
        });
	}


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iVipLevel, "iVipLevel");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // With required set to false, the current value is the fallback when tag 0 is absent, so a
        // fresh instance keeps 0.
        iVipLevel = inputStream.read(iVipLevel, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Written unconditionally, zero included, so tag 0 is always present in the output.
        outputStream.write(iVipLevel, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // Stored as one byte array, which createFromParcel reads back with createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.WatchTogetherVipDecoInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVipDecoInfo";
    }

    public static final Creator<WatchTogetherVipDecoInfo> CREATOR = new Creator<WatchTogetherVipDecoInfo>() {
        @Override
        public WatchTogetherVipDecoInfo createFromParcel(Parcel parcel) {
            // Wraps the parcelled bytes and decodes them into a default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            WatchTogetherVipDecoInfo result = new WatchTogetherVipDecoInfo();
            result.readFrom(is);
            return result;
        }

        @Override
        public WatchTogetherVipDecoInfo[] newArray(int size) {
            return new WatchTogetherVipDecoInfo[size];
        }
    };
}
