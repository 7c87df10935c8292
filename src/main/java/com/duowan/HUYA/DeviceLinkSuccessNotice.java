/*
 * Represents a success notice that carries a uid, a guid, a stream name, a nested EncodeParam
 * struct and a map of String extra data, encoded as JCE tags 0 to 4. Decoding in readFrom needs
 * type templates for the nested struct and the map, which it keeps in two static cache fields
 * shared by every instance and built lazily on the first read. Encoding in writeTo omits any null
 * field, while the Parcelable path wraps the full encoding in one byte array and decodes it back
 * through readFrom. equals, hashCode and display walk the five fields in tag order.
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

public class DeviceLinkSuccessNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeviceLinkSuccessNotice> CREATOR = new Parcelable.Creator<DeviceLinkSuccessNotice>() {
        @Override
        public DeviceLinkSuccessNotice createFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel and hands it to readFrom, so
            // the nested struct and map are rebuilt through the same JCE decoding as network data.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeviceLinkSuccessNotice deviceLinkSuccessNotice = new DeviceLinkSuccessNotice();
            deviceLinkSuccessNotice.readFrom(jceInputStream);
            return deviceLinkSuccessNotice;
        }

        @Override
        public DeviceLinkSuccessNotice[] newArray(int size) {
            return new DeviceLinkSuccessNotice[size];
        }
    };
    /**
     * Static template objects passed to the stream in readFrom; they are shared across all
     * instances and are created on the first decode rather than at class load.
     */
    public static EncodeParam cache_tEncodeParam;
    public static Map<String, String> cache_mpExtraData;
    public long lUid = 0;
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sStreamName = "";
    @Nullable
    public EncodeParam tEncodeParam = null;
    @Nullable
    public Map<String, String> mpExtraData = null;

    public String className() {
        return "HUYA.DeviceLinkSuccessNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceLinkSuccessNotice";
    }

    public DeviceLinkSuccessNotice() {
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.tEncodeParam, "tEncodeParam");
        jceDisplayer.display(this.mpExtraData, "mpExtraData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceLinkSuccessNotice.class != obj.getClass()) {
            return false;
        }
        DeviceLinkSuccessNotice deviceLinkSuccessNotice = (DeviceLinkSuccessNotice) obj;
        // Exact class match is required; the nested struct and the map are compared through
        // JceUtil.equals along with the scalar fields.
        return JceUtil.equals(this.lUid, deviceLinkSuccessNotice.lUid) && JceUtil.equals(this.sGuid, deviceLinkSuccessNotice.sGuid) && JceUtil.equals(this.sStreamName, deviceLinkSuccessNotice.sStreamName) && JceUtil.equals(this.tEncodeParam, deviceLinkSuccessNotice.tEncodeParam) && JceUtil.equals(this.mpExtraData, deviceLinkSuccessNotice.mpExtraData);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, in the same order, so equal notices share a hash
        // code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.tEncodeParam), JceUtil.hashCode(this.mpExtraData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sStreamName = jceInputStream.readString(2, false);
        // The cached EncodeParam is created once and then passed to read as a template for tag 3;
        // the result of read, not the template, becomes the field value.
        if (cache_tEncodeParam == null) {
            cache_tEncodeParam = new EncodeParam();
        }
        this.tEncodeParam = jceInputStream.read(cache_tEncodeParam, 3, false);
        // The map template gets a single entry with an empty String key and value so it carries
        // the String-to-String element types the read at tag 4 relies on.
        if (cache_mpExtraData == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            cache_mpExtraData = hashMap;
            hashMap.put("", "");
        }
        this.mpExtraData = (Map) jceInputStream.read(cache_mpExtraData, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 2);
        }
        EncodeParam encodeParam = this.tEncodeParam;
        if (encodeParam != null) {
            // A notice with only a stream name set, say, encodes tags 0, 1 and 2 and leaves out 3
            // and 4.
            jceOutputStream.write(encodeParam, 3);
        }
        Map<String, String> mpExtraData = this.mpExtraData;
        if (mpExtraData != null) {
            jceOutputStream.write(mpExtraData, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes the struct, nested parts included, into one JCE byte array for the parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the passed EncodeParam and map references as they are; later changes made through
     * those references show up in this notice.
     */
    public DeviceLinkSuccessNotice(long lUid, String sGuid, String sStreamName, EncodeParam tEncodeParam, Map<String, String> mpExtraData) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sStreamName = sStreamName;
        this.tEncodeParam = tEncodeParam;
        this.mpExtraData = mpExtraData;
    }
}
