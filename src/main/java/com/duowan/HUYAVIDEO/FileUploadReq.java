/*
 * Carries an upload request: a nested request header, three text codes for the CDN, bucket and
 * object key, and the raw bytes to store. writeTo encodes each non-null field under tags 0 to 4.
 * readFrom decodes the same tags using shared static templates for the header and the byte array.
 * The Parcel methods move the whole request as that one JCE byte array, so the parcel grows with
 * the payload.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FileUploadReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A one-element template shared by all instances that tells the stream tag 4 is a byte array;
     * its single zero byte only marks the type.
     */
    public static byte[] cache_content;
    /**
     * Created lazily on the first readFrom call and shared by all instances as the type template
     * for tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    public VideoReqHeader reqHeader = null;
    public String cdnCode = "";
    public String bucketCode = "";
    public String objectKey = "";
    public byte[] content = null;

    public FileUploadReq() {
    }

    public String className() {
        return "HUYAVIDEO.FileUploadReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.FileUploadReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reqHeader, "reqHeader");
        jceDisplayer.display(this.cdnCode, "cdnCode");
        jceDisplayer.display(this.bucketCode, "bucketCode");
        jceDisplayer.display(this.objectKey, "objectKey");
        jceDisplayer.display(this.content, "content");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FileUploadReq.class != obj.getClass()) {
            return false;
        }
        FileUploadReq fileUploadReq = (FileUploadReq) obj;
        // Also compares content, so two requests with the same header and keys but different
        // payload bytes are unequal.
        return JceUtil.equals(this.reqHeader, fileUploadReq.reqHeader) && JceUtil.equals(this.cdnCode, fileUploadReq.cdnCode) && JceUtil.equals(this.bucketCode, fileUploadReq.bucketCode) && JceUtil.equals(this.objectKey, fileUploadReq.objectKey) && JceUtil.equals(this.content, fileUploadReq.content);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.cdnCode), JceUtil.hashCode(this.bucketCode), JceUtil.hashCode(this.objectKey), JceUtil.hashCode(this.content)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each template is built only once and is then reused by every later read.
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = jceInputStream.read(cache_reqHeader, 0, false);
        this.cdnCode = jceInputStream.readString(1, false);
        this.bucketCode = jceInputStream.readString(2, false);
        this.objectKey = jceInputStream.readString(3, false);
        if (cache_content == null) {
            cache_content = new byte[1];
            cache_content[0] = 0;
        }
        this.content = jceInputStream.read(cache_content, 4, false);
    }

    /**
     * Every field here is an object, so each one is checked for null and skipped when absent; a
     * request with only objectKey and content set writes just tags 3 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        VideoReqHeader videoReqHeader = this.reqHeader;
        if (videoReqHeader != null) {
            jceOutputStream.write(videoReqHeader, 0);
        }
        String cdn = this.cdnCode;
        if (cdn != null) {
            jceOutputStream.write(cdn, 1);
        }
        String bucket = this.bucketCode;
        if (bucket != null) {
            jceOutputStream.write(bucket, 2);
        }
        String key = this.objectKey;
        if (key != null) {
            jceOutputStream.write(key, 3);
        }
        byte[] bytes = this.content;
        if (bytes != null) {
            jceOutputStream.write(bytes, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole request, including content, is serialised into one array before
     * Parcel.writeByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the caller's content array reference as given, so later changes to that array show up
     * in this request.
     */
    public FileUploadReq(VideoReqHeader reqHeader, String cdnCode, String bucketCode, String objectKey, byte[] content) {
        this.reqHeader = reqHeader;
        this.cdnCode = cdnCode;
        this.bucketCode = bucketCode;
        this.objectKey = objectKey;
        this.content = content;
    }

    public static final Creator<FileUploadReq> CREATOR = new Creator<FileUploadReq>() {
        @Override
        public FileUploadReq createFromParcel(Parcel parcel) {
            // Decodes into a fresh instance, reversing writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FileUploadReq fileUploadReq = new FileUploadReq();
            fileUploadReq.readFrom(jceInputStream);
            return fileUploadReq;
        }

        @Override
        public FileUploadReq[] newArray(int size) {
            return new FileUploadReq[size];
        }
    };
}
