/*
 * Carries six request-header fields, five strings and a string-to-string map, as a JCE struct
 * under tags 0 to 5. The constructors and readFrom assign every field through its setter. writeTo
 * emits the non-null fields in tag order, and readFrom reads them back by the same tags.
 * writeToParcel and CREATOR carry that encoding through an Android Parcel as a single byte array.
 * equals and hashCode both use all six fields.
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
import java.util.HashMap;
import java.util.Map;

public class FileCommonHeader extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FileCommonHeader> CREATOR;
    public String appId = "";
    public String businessId = "";
    public String timestamp = "";
    public String token = "";
    public String userId = "";
    /**
     * Null until set or decoded; a null map is left out of the encoding entirely.
     */
    public Map<String, String> params = null;
    /**
     * Type template shared by all instances; it is built on the first readFrom and holds one
     * empty-string entry.
     */
    public static Map<String, String> cache_params;

    public FileCommonHeader() {
        // Passes each field's own initializer through its setter, so a new header has five empty
        // strings and null params.
        this.setAppId(this.appId);
        this.setBusinessId(this.businessId);
        this.setTimestamp(this.timestamp);
        this.setToken(this.token);
        this.setUserId(this.userId);
        this.setParams(this.params);
    }

    public FileCommonHeader(String appId, String businessId, String timestamp, String token, String userId, Map<String, String> params) {
        this.setAppId(appId);
        this.setBusinessId(businessId);
        this.setTimestamp(timestamp);
        this.setToken(token);
        this.setUserId(userId);
        this.setParams(params);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares the params map with this header.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "HUYAWEB.FileCommonHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.FileCommonHeader";
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.businessId, "businessId");
        jceDisplayer.display(this.timestamp, "timestamp");
        jceDisplayer.display(this.token, "token");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.params, "params");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches only the exact class, so subclasses never compare equal.
        if (o == null || o.getClass() != FileCommonHeader.class) {
            return false;
        }
        FileCommonHeader other = (FileCommonHeader)o;
        return JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.businessId, other.businessId) && JceUtil.equals(this.timestamp, other.timestamp) && JceUtil.equals(this.token, other.token) && JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.params, other.params);
    }

    public String getAppId() {
        return this.appId;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, in a fixed order, so equal headers hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appId), JceUtil.hashCode(this.businessId), JceUtil.hashCode(this.timestamp), JceUtil.hashCode(this.token), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.params)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // These tags must match the ones in writeTo. Each field is read with required set to
        // false, so decoding does not fail when a field is absent from the input.
        this.setAppId(jceInputStream.readString(0, false));
        this.setBusinessId(jceInputStream.readString(1, false));
        this.setTimestamp(jceInputStream.readString(2, false));
        this.setToken(jceInputStream.readString(3, false));
        this.setUserId(jceInputStream.readString(4, false));
        if (cache_params == null) {
            // a sample entry tells the decoder the map's key and value types
            cache_params = new HashMap<String, String>();
            cache_params.put("", "");
        }
        // The decoded map replaces params wholesale rather than being merged into it.
        this.setParams(jceInputStream.read(cache_params, 5, false));
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show through this
     * header and its encoding.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes into a fresh stream first, then stores the finished bytes as one array; the
        // flags argument n is not used.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null field is skipped, so a header whose fields are all null encodes to no fields
        // at all.
        if (this.appId != null) {
            jceOutputStream.write(this.appId, 0);
        }
        if (this.businessId != null) {
            jceOutputStream.write(this.businessId, 1);
        }
        if (this.timestamp != null) {
            jceOutputStream.write(this.timestamp, 2);
        }
        if (this.token != null) {
            jceOutputStream.write(this.token, 3);
        }
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 4);
        }
        if (this.params != null) {
            jceOutputStream.write(this.params, 5);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<FileCommonHeader>() {
            @Override
            public FileCommonHeader createFromParcel(Parcel parcel) {
                byte[] arr = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arr);
                // Builds a default header and lets readFrom overwrite each field from the bytes.
                FileCommonHeader header = new FileCommonHeader();
                header.readFrom(jceInputStream);
                return header;
            }
            
            @Override
            public FileCommonHeader[] newArray(int n) {
                return new FileCommonHeader[n];
            }
        };
    }
}
