/*
 * Holds one video entry's nine fields and converts them to and from the JCE tagged binary
 * encoding, with each field under a fixed tag from 0 to 8. writeTo and readFrom must keep the same
 * tag for each field, or encoded data will decode into the wrong fields. Parcel support wraps that
 * encoding: writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them
 * into a fresh instance through readFrom. equals, hashCode and display each cover the same nine
 * fields.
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

public class WatchTogetherVideoItem extends JceStruct implements Cloneable, Parcelable {
    public long lVideoId = 0;
    @Nullable
    public String sVideoName = "";
    public long lPlayTime = 0;
    public int iPlayType = 0;
    public int iVideoType = 0;
    public long lFreeTime = 0;
    @Nullable
    public String sContentType = "";
    @Nullable
    public String sActors = "";
    @Nullable
    public String sCover = "";

    public WatchTogetherVideoItem() {
    }

    /**
     * Stores each argument as given, null strings included.
     */
    public WatchTogetherVideoItem(long lVideoId, String sVideoName, long lPlayTime, int iPlayType, int iVideoType, long lFreeTime, String sContentType, String sActors, String sCover) {
        this.lVideoId = lVideoId;
        this.sVideoName = sVideoName;
        this.lPlayTime = lPlayTime;
        this.iPlayType = iPlayType;
        this.iVideoType = iVideoType;
        this.lFreeTime = lFreeTime;
        this.sContentType = sContentType;
        this.sActors = sActors;
        this.sCover = sCover;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals an instance of this class,
        // which keeps equals symmetric.
        if (o == null || WatchTogetherVideoItem.class != o.getClass()) return false;

        WatchTogetherVideoItem that = (WatchTogetherVideoItem) o;
        return JceUtil.equals(lVideoId, that.lVideoId)
               && JceUtil.equals(sVideoName, that.sVideoName)
               && JceUtil.equals(lPlayTime, that.lPlayTime)
               && JceUtil.equals(iPlayType, that.iPlayType)
               && JceUtil.equals(iVideoType, that.iVideoType)
               && JceUtil.equals(lFreeTime, that.lFreeTime)
               && JceUtil.equals(sContentType, that.sContentType)
               && JceUtil.equals(sActors, that.sActors)
               && JceUtil.equals(sCover, that.sCover);
    }

	@Override
	public int hashCode() {
        // Combines the per-field hashes over the same fields as equals, so equal items give equal
        // hashes.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(lVideoId),
            JceUtil.hashCode(sVideoName),
            JceUtil.hashCode(lPlayTime),
            JceUtil.hashCode(iPlayType),
            JceUtil.hashCode(iVideoType),
            JceUtil.hashCode(lFreeTime),
            JceUtil.hashCode(sContentType),
            JceUtil.hashCode(sActors),
            JceUtil.hashCode(sCover)
        });
	}


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lVideoId, "lVideoId");
        displayer.display(sVideoName, "sVideoName");
        displayer.display(lPlayTime, "lPlayTime");
        displayer.display(iPlayType, "iPlayType");
        displayer.display(iVideoType, "iVideoType");
        displayer.display(lFreeTime, "lFreeTime");
        displayer.display(sContentType, "sContentType");
        displayer.display(sActors, "sActors");
        displayer.display(sCover, "sCover");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The third argument is false, so a missing tag is allowed, and the current field value
        // passed in is the fallback; a fresh instance therefore keeps 0.
        lVideoId = inputStream.read(lVideoId, 0, false);
        // Unlike the numeric reads, no current value is passed for strings.
        sVideoName = inputStream.readString(1, false);
        lPlayTime = inputStream.read(lPlayTime, 2, false);
        iPlayType = inputStream.read(iPlayType, 3, false);
        iVideoType = inputStream.read(iVideoType, 4, false);
        lFreeTime = inputStream.read(lFreeTime, 5, false);
        sContentType = inputStream.readString(6, false);
        sActors = inputStream.readString(7, false);
        sCover = inputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Numeric fields are always written, zero included, while each string is written only when
        // non-null.
        outputStream.write(lVideoId, 0);
        if (sVideoName != null) {
            outputStream.write(sVideoName, 1);
        }
        outputStream.write(lPlayTime, 2);
        outputStream.write(iPlayType, 3);
        outputStream.write(iVideoType, 4);
        outputStream.write(lFreeTime, 5);
        if (sContentType != null) {
            outputStream.write(sContentType, 6);
        }
        if (sActors != null) {
            outputStream.write(sActors, 7);
        }
        if (sCover != null) {
            outputStream.write(sCover, 8);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The whole struct travels as a single byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        // Gives the name without the Java package prefix; fullClassName gives the
        // package-qualified form.
        return "HUYA.WatchTogetherVideoItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVideoItem";
    }

    public static final Creator<WatchTogetherVideoItem> CREATOR = new Creator<WatchTogetherVideoItem>() {
        @Override
        public WatchTogetherVideoItem createFromParcel(Parcel parcel) {
            // Wraps the parcel's bytes in a JceInputStream and runs readFrom on a new default
            // instance, whose initial values become the fallbacks for numeric tags that are
            // missing.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            WatchTogetherVideoItem result = new WatchTogetherVideoItem();
            result.readFrom(is);
            return result;
        }

        @Override
        public WatchTogetherVideoItem[] newArray(int size) {
            return new WatchTogetherVideoItem[size];
        }
    };
}
