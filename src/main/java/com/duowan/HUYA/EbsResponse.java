/*
 * Carries a response made of a string-to-string header map, a status code string and an entity
 * string, encoded as a JCE struct with the header at tag 0, the status code at tag 1 and the
 * entity at tag 2. writeTo and readFrom are the two halves of that encoding. writeToParcel and
 * CREATOR wrap the same bytes in an Android Parcel. readFrom uses the static cache_header map as a
 * type sample; it is created on first use and shared by every instance.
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

public class EbsResponse extends JceStruct implements Cloneable, Parcelable {
    // 响应头
    @Nullable
    public Map<String, String> header = null;
    // 状态码
    @Nullable
    public String statusCode = "";
    // 内容
    @Nullable
    public String entity = "";

    public EbsResponse() {
    }

    /**
     * Stores the given references as they are; any of them may be null, and writeTo then leaves
     * that tag out.
     */
    public EbsResponse(Map<String, String> header, String statusCode, String entity) {
        this.header = header;
        this.statusCode = statusCode;
        this.entity = entity;
    }

    public Object clone() {
        Object obj = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.EbsResponse";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.header, "header");
        jceDisplayer.display(this.statusCode, "statusCode");
        jceDisplayer.display(this.entity, "entity");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so an instance of a subclass never equals an EbsResponse.
        if (obj == null || EbsResponse.class != obj.getClass()) {
            return false;
        }
        EbsResponse ebsResponse = (EbsResponse) obj;
        if (!JceUtil.equals(this.header, ebsResponse.header) || !JceUtil.equals(this.statusCode, ebsResponse.statusCode) || !JceUtil.equals(this.entity, ebsResponse.entity)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EbsResponse";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.statusCode), JceUtil.hashCode(this.entity)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The single entry is there only so the reader sees String keys and String values; the
        // sample is built once and reused by every later readFrom.
        if (cache_header == null) {
            cache_header = new HashMap();
            cache_header.put("", "");
        }
        // All three tags are read as optional (false), so bytes written by writeTo with a null
        // field skipped still decode.
        this.header = (Map) jceInputStream.read(cache_header, 0, false);
        this.statusCode = jceInputStream.readString(1, false);
        this.entity = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> header = this.header;
        // Null fields are left out of the stream rather than written, which is why readFrom treats
        // each tag as optional.
        if (header != null) {
            jceOutputStream.write(header, 0);
        }
        String statusCode = this.statusCode;
        if (statusCode != null) {
            jceOutputStream.write(statusCode, 1);
        }
        String entity = this.entity;
        if (entity != null) {
            jceOutputStream.write(entity, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds one JCE byte array; createFromParcel must read it back with
        // createByteArray and decode it through readFrom in the same tag layout.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Creator<EbsResponse> CREATOR = new Creator<EbsResponse>() {
        public EbsResponse createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EbsResponse ebsResponse = new EbsResponse();
            ebsResponse.readFrom(jceInputStream);
            return ebsResponse;
        }

        public EbsResponse[] newArray(int size) {
            return new EbsResponse[size];
        }
    };
    public static Map<String, String> cache_header;
}
