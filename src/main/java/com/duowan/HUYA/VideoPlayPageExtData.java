/*
 * Holds play-page extra data: an integer type plus an optional PlayPageActButton and an optional
 * PlayPagePopularStarData, encoded under JCE tags 0 to 2. The two static caches are lazily built
 * prototypes shared by all instances, and readFrom passes them so the stream knows which struct to
 * decode. Parcel support writes the writeTo bytes and rebuilds through readFrom, so both methods
 * have to agree on the tags. equals and hashCode cover all three fields.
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

public class VideoPlayPageExtData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for decoding tag 1; created on the first readFrom and reused afterwards.
     */
    public static PlayPageActButton cache_tActButton;
    /**
     * Prototype for decoding tag 2, lazily created in the same way as cache_tActButton.
     */
    public static PlayPagePopularStarData cache_tPopularStar;
    public int iType = 0;
    @Nullable
    public PlayPageActButton tActButton = null;
    @Nullable
    public PlayPagePopularStarData tPopularStar = null;

    public VideoPlayPageExtData() {
    }

    /**
     * Gives back super.clone(), or null if CloneNotSupportedException is raised and swallowed.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.tActButton, "tActButton");
        displayer.display(this.tPopularStar, "tPopularStar");
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class clazz = o.getClass();
                // Exact class check; a subclass instance is never considered equal.
                if (VideoPlayPageExtData.class == clazz) {
                    VideoPlayPageExtData other = (VideoPlayPageExtData)o;
                    // iType and both nested structs must match under JceUtil.equals; one
                    // difference yields false.
                    result = !JceUtil.equals(this.iType, other.iType) || !JceUtil.equals(this.tActButton, other.tActButton) || !JceUtil.equals(this.tPopularStar, other.tPopularStar) ? false : result;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Combines the three field hashes in a fixed order, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tActButton), JceUtil.hashCode(this.tPopularStar)});
    }

    public void readFrom(JceInputStream stream) {
        // The current iType, 0 on a fresh instance, is the type hint and the fallback for this
        // optional tag.
        this.iType = stream.read(this.iType, 0, false);
        if (cache_tActButton == null) {
            cache_tActButton = new PlayPageActButton();
        }

        this.tActButton = stream.read(cache_tActButton, 1, false);
        if (cache_tPopularStar == null) {
            cache_tPopularStar = new PlayPagePopularStarData();
        }

        this.tPopularStar = stream.read(cache_tPopularStar, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // iType is always written; each nested struct is written only when non-null, so a missing
        // one leaves its tag absent.
        stream.write(this.iType, 0);
        if (this.tActButton != null) {
            stream.write(this.tActButton, 1);
        }

        if (this.tPopularStar != null) {
            stream.write(this.tPopularStar, 2);
        }

    }

    public VideoPlayPageExtData(int iType, PlayPageActButton tActButton, PlayPagePopularStarData tPopularStar) {
        this.iType = iType;
        this.tActButton = tActButton;
        this.tPopularStar = tPopularStar;
    }

    /**
     * Serialises the struct through writeTo and puts the bytes into the parcel as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Short struct name without the Java package prefix; fullClassName gives the package-qualified
     * form.
     */
    public String className() {
        return "HUYA.VideoPlayPageExtData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoPlayPageExtData";
    }

    public static final Creator<VideoPlayPageExtData> CREATOR = new Creator<VideoPlayPageExtData>() {
        // Rebuilds the data from the parcel's byte array by decoding it with readFrom into a new
        // instance.
        public VideoPlayPageExtData createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoPlayPageExtData data = new VideoPlayPageExtData();
            data.readFrom(stream);
            return data;
        }

        public VideoPlayPageExtData[] newArray(int size) {
            return new VideoPlayPageExtData[size];
        }
    };
}
