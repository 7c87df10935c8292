/*
 * Holds one record of eight public fields and converts it to and from a tagged binary stream,
 * where each field has a fixed tag from 0 to 7. writeTo and readFrom are the one encoding path.
 * writeToParcel serializes through writeTo into a byte array, and CREATOR rebuilds an object by
 * wrapping that array and calling readFrom, so Parcel transport and stream encoding share one
 * format. equals, hashCode and display walk the same eight fields in tag order. The two static
 * cache fields are shared by all instances and serve only as type templates when decoding the
 * nested struct and the map.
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
import java.util.HashMap;
import java.util.Map;

public class StreamGearInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sDisplayName = "";
    public int iBitRate = 0;
    public int iCodecType = 0;
    /**
     * Defaults to -1 rather than 0, and readFrom passes the current value as the fallback for tag
     * 3.
     */
    public int iHEVCBitRate = -1;
    @Nullable
    public MediaResolution tResolution = null;
    @Nullable
    public String sAdditionalParam = "";
    @Nullable
    public Map<String, Long> mSupportFormat = null;
    @Nullable
    public String sBusiGearIndex = "";

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the tResolution object and
            // the mSupportFormat map with this instance. Because the class implements Cloneable,
            // the catch branch is not reached in practice.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sDisplayName, "sDisplayName");
        jceDisplayer.display(this.iBitRate, "iBitRate");
        jceDisplayer.display(this.iCodecType, "iCodecType");
        jceDisplayer.display(this.iHEVCBitRate, "iHEVCBitRate");
        jceDisplayer.display(this.tResolution, "tResolution");
        jceDisplayer.display(this.sAdditionalParam, "sAdditionalParam");
        jceDisplayer.display(this.mSupportFormat, "mSupportFormat");
        jceDisplayer.display(this.sBusiGearIndex, "sBusiGearIndex");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a StreamGearInfo.
        if (object != null && StreamGearInfo.class == object.getClass()) {
            StreamGearInfo streamGearInfo = (StreamGearInfo) object;
            // All eight fields take part, the same set hashCode uses, which keeps equal objects at
            // equal hash codes.
            return JceUtil.equals(this.sDisplayName, streamGearInfo.sDisplayName) && JceUtil.equals(this.iBitRate, streamGearInfo.iBitRate) && JceUtil.equals(this.iCodecType, streamGearInfo.iCodecType) && JceUtil.equals(this.iHEVCBitRate, streamGearInfo.iHEVCBitRate) && JceUtil.equals(this.tResolution, streamGearInfo.tResolution) && JceUtil.equals(this.sAdditionalParam, streamGearInfo.sAdditionalParam) && JceUtil.equals(this.mSupportFormat, streamGearInfo.mSupportFormat) && JceUtil.equals(this.sBusiGearIndex, streamGearInfo.sBusiGearIndex);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDisplayName), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.iCodecType), JceUtil.hashCode(this.iHEVCBitRate), JceUtil.hashCode(this.tResolution), JceUtil.hashCode(this.sAdditionalParam), JceUtil.hashCode(this.mSupportFormat), JceUtil.hashCode(this.sBusiGearIndex)});
    }

    /**
     * Both caches are created lazily on the first readFrom and then reused by every instance. They
     * only tell the stream what type to decode.
     */
    public static MediaResolution cache_tResolution;
    public static Map<String, Long> cache_mSupportFormat;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks each tag as optional. The reads go in ascending tag order to match
        // the order writeTo emits.
        this.sDisplayName = jceInputStream.readString(0, false);
        this.iBitRate = jceInputStream.read(this.iBitRate, 1, false);
        this.iCodecType = jceInputStream.read(this.iCodecType, 2, false);
        this.iHEVCBitRate = jceInputStream.read(this.iHEVCBitRate, 3, false);
        if (cache_tResolution == null) {
            cache_tResolution = new MediaResolution();
        }
        this.tResolution = jceInputStream.read(cache_tResolution, 4, false);
        this.sAdditionalParam = jceInputStream.readString(5, false);
        if (cache_mSupportFormat == null) {
            cache_mSupportFormat = new HashMap();
            // The one placeholder entry gives the decoder sample key and value types, String and
            // Long, for tag 6.
            cache_mSupportFormat.put("", 0L);
        }
        // The stream returns a raw Object, hence the unchecked cast back to the map type.
        this.mSupportFormat = (Map) jceInputStream.read(cache_mSupportFormat, 6, false);
        this.sBusiGearIndex = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null reference field is skipped, so a reader sees that tag as absent. The three int
        // fields are written unconditionally.
        String displayName = this.sDisplayName;
        if (displayName != null) {
            jceOutputStream.write(displayName, 0);
        }
        jceOutputStream.write(this.iBitRate, 1);
        jceOutputStream.write(this.iCodecType, 2);
        jceOutputStream.write(this.iHEVCBitRate, 3);
        MediaResolution mediaResolution = this.tResolution;
        if (mediaResolution != null) {
            jceOutputStream.write(mediaResolution, 4);
        }
        String additionalParam = this.sAdditionalParam;
        if (additionalParam != null) {
            jceOutputStream.write(additionalParam, 5);
        }
        Map<String, Long> mSupportFormat = this.mSupportFormat;
        if (mSupportFormat != null) {
            jceOutputStream.write(mSupportFormat, 6);
        }
        String busiGearIndex = this.sBusiGearIndex;
        if (busiGearIndex != null) {
            jceOutputStream.write(busiGearIndex, 7);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole encoded struct goes into the parcel as a single byte array. createFromParcel
        // must read it back with createByteArray, in the same position.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StreamGearInfo> CREATOR = new Creator<StreamGearInfo>() {
        public StreamGearInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StreamGearInfo streamGearInfo = new StreamGearInfo();
            // The fresh object supplies the defaults, for example -1 for iHEVCBitRate, as
            // fallbacks for any int tag missing from the bytes.
            streamGearInfo.readFrom(jceInputStream);
            return streamGearInfo;
        }

        @Override
        public StreamGearInfo[] newArray(int size) {
            return new StreamGearInfo[size];
        }
    };

    public StreamGearInfo() {
    }

    /**
     * Stores the given references as is, with no copying and no null checks, so the caller's map
     * and resolution object stay shared.
     */
    public StreamGearInfo(String sDisplayName, int iBitRate, int iCodecType, int iHEVCBitRate, MediaResolution tResolution, String sAdditionalParam, Map<String, Long> mSupportFormat, String sBusiGearIndex) {
        this.sDisplayName = sDisplayName;
        this.iBitRate = iBitRate;
        this.iCodecType = iCodecType;
        this.iHEVCBitRate = iHEVCBitRate;
        this.tResolution = tResolution;
        this.sAdditionalParam = sAdditionalParam;
        this.mSupportFormat = mSupportFormat;
        this.sBusiGearIndex = sBusiGearIndex;
    }

    public String className() {
        // Returns the type name without the com.duowan prefix. fullClassName below adds it back.
        return "HUYA.StreamGearInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StreamGearInfo";
    }
}
