/*
 * Carries the result of an upload: a response header, an integer code, a message, and the
 * endpoint, bucket name and object key that locate the stored file. The six fields map to JCE tags
 * 0 through 5. writeTo skips null object fields, readFrom reads every tag as optional, and the
 * Parcel methods reuse that encoding as one byte array. equals, hashCode and display all cover the
 * same six fields in tag order.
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

public class FileUploadRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily and shared by all instances; it serves only as the decoding template for tag
     * 0.
     */
    public static VideoRespHeader cache_respHeader;
    public VideoRespHeader respHeader = null;
    public int code = 0;
    public String msg = "";
    public String endPoint = "";
    public String bucketName = "";
    public String objectKey = "";

    public FileUploadRsp() {
    }

    public String className() {
        return "HUYAVIDEO.FileUploadRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.FileUploadRsp";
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
        jceDisplayer.display(this.respHeader, "respHeader");
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.endPoint, "endPoint");
        jceDisplayer.display(this.bucketName, "bucketName");
        jceDisplayer.display(this.objectKey, "objectKey");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FileUploadRsp.class != obj.getClass()) {
            return false;
        }
        FileUploadRsp fileUploadRsp = (FileUploadRsp) obj;
        // Two replies are equal only if all six fields match, header included. hashCode uses the
        // same six fields, which keeps it in step with equals.
        return JceUtil.equals(this.respHeader, fileUploadRsp.respHeader) && JceUtil.equals(this.code, fileUploadRsp.code) && JceUtil.equals(this.msg, fileUploadRsp.msg) && JceUtil.equals(this.endPoint, fileUploadRsp.endPoint) && JceUtil.equals(this.bucketName, fileUploadRsp.bucketName) && JceUtil.equals(this.objectKey, fileUploadRsp.objectKey);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.endPoint), JceUtil.hashCode(this.bucketName), JceUtil.hashCode(this.objectKey)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Builds the header template on the first call only.
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = jceInputStream.read(cache_respHeader, 0, false);
        // The code read passes its current value as the fallback. The four strings follow in tags
        // 2 to 5, which must stay aligned with writeTo.
        this.code = jceInputStream.read(this.code, 1, false);
        this.msg = jceInputStream.readString(2, false);
        this.endPoint = jceInputStream.readString(3, false);
        this.bucketName = jceInputStream.readString(4, false);
        this.objectKey = jceInputStream.readString(5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The header and the four strings are each skipped when null, while code is always
        // written; for example, code 0 with only endPoint set yields tags 1 and 3.
        VideoRespHeader videoRespHeader = this.respHeader;
        if (videoRespHeader != null) {
            jceOutputStream.write(videoRespHeader, 0);
        }
        jceOutputStream.write(this.code, 1);
        String message = this.msg;
        if (message != null) {
            jceOutputStream.write(message, 2);
        }
        String end = this.endPoint;
        if (end != null) {
            jceOutputStream.write(end, 3);
        }
        String bucket = this.bucketName;
        if (bucket != null) {
            jceOutputStream.write(bucket, 4);
        }
        String key = this.objectKey;
        if (key != null) {
            jceOutputStream.write(key, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Any field that writeTo omits is also absent from the parcel, and on decode that field
        // stays at its default.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public FileUploadRsp(VideoRespHeader respHeader, int code, String msg, String endPoint, String bucketName, String objectKey) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
        this.endPoint = endPoint;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public static final Creator<FileUploadRsp> CREATOR = new Creator<FileUploadRsp>() {
        @Override
        public FileUploadRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Reverses writeToParcel into a new instance.
            FileUploadRsp fileUploadRsp = new FileUploadRsp();
            fileUploadRsp.readFrom(jceInputStream);
            return fileUploadRsp;
        }

        @Override
        public FileUploadRsp[] newArray(int size) {
            // Required by the Parcelable contract; the slots start as null.
            return new FileUploadRsp[size];
        }
    };
}
