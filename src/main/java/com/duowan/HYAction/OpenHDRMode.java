/*
 * Holds three string fields for an "openhdrmode" action, named for a line index and a resolution
 * index, and serializes them in the tagged JCE form under tags 0, 1 and 2. writeTo and readFrom
 * must agree on those tags, and the Parcelable methods reuse them by carrying the JCE bytes as one
 * byte array.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenHDRMode extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults are plain text: "openhdrmode", "lineindex" and "resolutionindex". Although named as
     * indices, these fields are Strings, and no number parsing happens here.
     */
    @Nullable
    public String action = "openhdrmode";

    @Nullable
    public String lineIndex = "lineindex";

    @Nullable
    public String resolutionIndex = "resolutionindex";

    public OpenHDRMode() {
    }

    /**
     * Assigns the three values in tag order, nulls included.
     */
    public OpenHDRMode(String action, String lineIndex, String resolutionIndex) {
        this.action = action;
        this.lineIndex = lineIndex;
        this.resolutionIndex = resolutionIndex;
    }

    /**
     * Returns a shallow copy sharing the same String objects, or null if cloning throws.
     */
    @Nullable
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HYAction.OpenHDRMode";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.lineIndex, "lineIndex");
        jceDisplayer.display(this.resolutionIndex, "resolutionIndex");
    }

    /**
     * Only an object of exactly this class can be equal. It must then match action, lineIndex and
     * resolutionIndex through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (OpenHDRMode.class != obj.getClass()) {
                return false;
            }
            OpenHDRMode openHDRMode = (OpenHDRMode) obj;
            return JceUtil.equals(this.action, openHDRMode.action) &&
                    JceUtil.equals(this.lineIndex, openHDRMode.lineIndex) &&
                    JceUtil.equals(this.resolutionIndex, openHDRMode.resolutionIndex);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenHDRMode";
    }

    /**
     * With field hashes h0, h1, h2, Arrays.hashCode gives ((1*31 + h0)*31 + h1)*31 + h2 = 29791 +
     * 961*h0 + 31*h1 + h2, wrapping on int overflow.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.lineIndex), JceUtil.hashCode(this.resolutionIndex)});
    }

    /**
     * Tag 0 is action, 1 is lineIndex and 2 is resolutionIndex, exactly as writeTo numbers them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.lineIndex = jceInputStream.readString(1, false);
        this.resolutionIndex = jceInputStream.readString(2, false);
    }

    /**
     * Any null field is omitted from the stream instead of being written as an empty value.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
        String lineIndex = this.lineIndex;
        if (lineIndex != null) {
            jceOutputStream.write(lineIndex, 1);
        }
        String resolutionIndex = this.resolutionIndex;
        if (resolutionIndex != null) {
            jceOutputStream.write(resolutionIndex, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel ends up holding one byte array, which is the full JCE encoding from writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OpenHDRMode> CREATOR = new Parcelable.Creator<OpenHDRMode>() {
        @Override
        public OpenHDRMode createFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel wrote; warp hands it to the
            // JCE reader before readFrom fills the fields.
            OpenHDRMode openHDRMode = new OpenHDRMode();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            openHDRMode.readFrom(jceInputStream);
            return openHDRMode;
        }

        @Override
        public OpenHDRMode[] newArray(int size) {
            return new OpenHDRMode[size];
        }
    };
}
