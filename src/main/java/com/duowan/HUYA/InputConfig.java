/*
 * Holds one input configuration entry (an int id, a guide name, a nested SendSettingInfo and an
 * int weight) and converts it to and from the JCE tagged binary format. writeTo emits each field
 * under a fixed tag from 0 to 3, and readFrom reads the same tags back, so the two must change
 * together. writeToParcel and CREATOR reuse that encoding to pass the object through an Android
 * Parcel as one byte array. The static cache_tSettingInfo is shared by all instances and is
 * created only on the first readFrom.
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

public class InputConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created by the first readFrom and then passed to the stream as the SendSettingInfo to decode
     * tag 2 with; every instance shares this one object.
     */
    public static SendSettingInfo cache_tSettingInfo;
    public static final Creator<InputConfig> CREATOR;
    public int iConfid = 0;
    @Nullable
    public String sGuideName = "";
    @Nullable
    public SendSettingInfo tSettingInfo = null;
    public int iWeight = 0;

    public InputConfig() {
    }

    public int describeContents() {
        return 0;
    }

    public InputConfig(int iConfid, String sGuideName, SendSettingInfo tSettingInfo, int iWeight) {
        this.iConfid = iConfid;
        this.sGuideName = sGuideName;
        this.tSettingInfo = tSettingInfo;
        this.iWeight = iWeight;
    }

    public String className() {
        return "HUYA.InputConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InputConfig";
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array, which createFromParcel
     * reads back with createByteArray; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns null instead of throwing if super.clone reports that cloning is unsupported, so
     * callers must handle a null copy.
     */
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iConfid, "iConfid");
        displayer.display(this.sGuideName, "sGuideName");
        displayer.display(this.tSettingInfo, "tSettingInfo");
        displayer.display(this.iWeight, "iWeight");
    }

    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else {
            if(o != null) {
                Class c = o.getClass();
                // Only the exact class matches, so a subclass instance never equals an
                // InputConfig; the four fields are then compared with JceUtil.equals in tag order.
                if(InputConfig.class == c) {
                    result = JceUtil.equals(this.iConfid, ((InputConfig)o).iConfid) && (JceUtil.equals(this.sGuideName, ((InputConfig)o).sGuideName)) && (JceUtil.equals(this.tSettingInfo, ((InputConfig)o).tSettingInfo)) && (JceUtil.equals(this.iWeight, ((InputConfig)o).iWeight)) ? true : false;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iConfid);
        hashes[1] = JceUtil.hashCode(this.sGuideName);
        hashes[2] = JceUtil.hashCode(this.tSettingInfo);
        hashes[3] = JceUtil.hashCode(this.iWeight);
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Every tag is read as not required. The int reads pass the field's current value as the
        // fallback, so a freshly built object keeps 0 for a missing tag.
        this.iConfid = stream.read(this.iConfid, 0, false);
        this.sGuideName = stream.readString(1, false);
        if(InputConfig.cache_tSettingInfo == null) {
            InputConfig.cache_tSettingInfo = new SendSettingInfo();
        }

        this.tSettingInfo = stream.read(InputConfig.cache_tSettingInfo, 2, false);
        this.iWeight = stream.read(this.iWeight, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iConfid, 0);
        // A null guide name or settings object is left out of the stream rather than written,
        // while the two ints at tags 0 and 3 are always written.
        if(this.sGuideName != null) {
            stream.write(this.sGuideName, 1);
        }

        if(this.tSettingInfo != null) {
            stream.write(this.tSettingInfo, 2);
        }

        stream.write(this.iWeight, 3);
    }

    static {
        CREATOR = new Parcelable.Creator<InputConfig>() {
            public InputConfig createFromParcel(Parcel parcel) {
                JceInputStream stream = new JceInputStream();
                // Decodes the bytes that writeToParcel stored, using the same readFrom path as any
                // other JCE input.
                stream.warp(parcel.createByteArray());
                InputConfig config = new InputConfig();
                config.readFrom(stream);
                return config;
            }

            public InputConfig[] newArray(int size) {
                return new InputConfig[size];
            }
        };
    }
}
