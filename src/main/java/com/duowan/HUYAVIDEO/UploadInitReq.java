/*
 * Holds fourteen request fields and converts them to and from the JCE tagged binary format, with
 * each field bound to a fixed tag from 0 to 13. writeTo emits the fields in tag order and readFrom
 * reads the same tags back, so the two methods must keep identical tag numbers and value types for
 * a round trip to work. Parcel support reuses this encoding: writeToParcel stores the encoded
 * bytes as one byte array, and CREATOR decodes that array through readFrom into a new instance.
 * equals, hashCode and display all cover the same fourteen fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UploadInitReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Nested struct at tag 0; it starts as null, and while it stays null writeTo leaves tag 0 out
     * of the output.
     */
    @Nullable
    public VideoReqHeader reqHeader = null;
    public long platformVid = 0L;
    @Nullable
    public String fName = "";
    public long fSize = 0L;
    @Nullable
    public String fmd5 = "";
    @Nullable
    public String fuid = "";
    public int client = 0;
    @Nullable
    public String channel = "";
    @Nullable
    public String clientIp = "";
    public long vid = 0L;
    @Nullable
    public String placeholder = "";
    @Nullable
    public String liveId = "";
    @Nullable
    public String articleId = "";
    public long templateId = 0L;

    public UploadInitReq() {
    }

    /**
     * Assigns every argument without checks; any null object argument here makes writeTo skip that
     * field's tag.
     */
    public UploadInitReq(VideoReqHeader reqHeader, long platformVid, String fName, long fSize, String fmd5, String fuid, int client, String channel, String clientIp, long vid, String placeholder, String liveId, String articleId, long templateId) {
        this.reqHeader = reqHeader;
        this.platformVid = platformVid;
        this.fName = fName;
        this.fSize = fSize;
        this.fmd5 = fmd5;
        this.fuid = fuid;
        this.client = client;
        this.channel = channel;
        this.clientIp = clientIp;
        this.vid = vid;
        this.placeholder = placeholder;
        this.liveId = liveId;
        this.articleId = articleId;
        this.templateId = templateId;
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused, so
     * callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.reqHeader, "reqHeader");
        _os.display(this.platformVid, "platformVid");
        _os.display(this.fName, "fName");
        _os.display(this.fSize, "fSize");
        _os.display(this.fmd5, "fmd5");
        _os.display(this.fuid, "fuid");
        _os.display(this.client, "client");
        _os.display(this.channel, "channel");
        _os.display(this.clientIp, "clientIp");
        _os.display(this.vid, "vid");
        _os.display(this.placeholder, "placeholder");
        _os.display(this.liveId, "liveId");
        _os.display(this.articleId, "articleId");
        _os.display(this.templateId, "templateId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UploadInitReq.class == o.getClass()) {
            UploadInitReq t = (UploadInitReq)o;
            // Compares field by field through JceUtil.equals and stops at the first mismatch.
            return JceUtil.equals(this.reqHeader, t.reqHeader) && JceUtil.equals(this.platformVid, t.platformVid) && JceUtil.equals(this.fName, t.fName) && JceUtil.equals(this.fSize, t.fSize) && JceUtil.equals(this.fmd5, t.fmd5) && JceUtil.equals(this.fuid, t.fuid) && JceUtil.equals(this.client, t.client) && JceUtil.equals(this.channel, t.channel) && JceUtil.equals(this.clientIp, t.clientIp) && JceUtil.equals(this.vid, t.vid) && JceUtil.equals(this.placeholder, t.placeholder) && JceUtil.equals(this.liveId, t.liveId) && JceUtil.equals(this.articleId, t.articleId) && JceUtil.equals(this.templateId, t.templateId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Collects one JceUtil hash per field, in the same order equals compares them, and
        // combines the array with Arrays.hashCode, so objects that are equal by equals hash equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.platformVid), JceUtil.hashCode(this.fName), JceUtil.hashCode(this.fSize), JceUtil.hashCode(this.fmd5), JceUtil.hashCode(this.fuid), JceUtil.hashCode(this.client), JceUtil.hashCode(this.channel), JceUtil.hashCode(this.clientIp), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.placeholder), JceUtil.hashCode(this.liveId), JceUtil.hashCode(this.articleId), JceUtil.hashCode(this.templateId)});
    }

    /**
     * Static, so one instance is shared by every UploadInitReq on every thread; it is created on
     * the first readFrom call and then reused as the template passed to the stream for tag 0.
     */
    public static VideoReqHeader cache_reqHeader = null;

    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        // Every read passes false for the required flag, marking all fourteen tags as optional;
        // primitive reads also pass the field's current value to the stream along with its tag.
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        this.platformVid = _is.read(this.platformVid, 1, false);
        this.fName = _is.readString(2, false);
        this.fSize = _is.read(this.fSize, 3, false);
        this.fmd5 = _is.readString(4, false);
        this.fuid = _is.readString(5, false);
        this.client = _is.read(this.client, 6, false);
        this.channel = _is.readString(7, false);
        this.clientIp = _is.readString(8, false);
        this.vid = _is.read(this.vid, 9, false);
        this.placeholder = _is.readString(10, false);
        this.liveId = _is.readString(11, false);
        this.articleId = _is.readString(12, false);
        this.templateId = _is.read(this.templateId, 13, false);
    }

    /**
     * Primitive fields are written unconditionally, including zero values, while object fields are
     * written only when non-null, so the encoded tag set can vary from one instance to another.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.reqHeader != null) {
            _os.write((JceStruct)this.reqHeader, 0);
        }

        _os.write(this.platformVid, 1);
        if (this.fName != null) {
            _os.write(this.fName, 2);
        }

        _os.write(this.fSize, 3);
        if (this.fmd5 != null) {
            _os.write(this.fmd5, 4);
        }

        if (this.fuid != null) {
            _os.write(this.fuid, 5);
        }

        _os.write(this.client, 6);
        if (this.channel != null) {
            _os.write(this.channel, 7);
        }

        if (this.clientIp != null) {
            _os.write(this.clientIp, 8);
        }

        _os.write(this.vid, 9);
        if (this.placeholder != null) {
            _os.write(this.placeholder, 10);
        }

        if (this.liveId != null) {
            _os.write(this.liveId, 11);
        }

        if (this.articleId != null) {
            _os.write(this.articleId, 12);
        }

        _os.write(this.templateId, 13);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct becomes a single byte array, so the Parcel
     * payload is exactly the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UploadInitReq> CREATOR = new Creator<UploadInitReq>() {
        public UploadInitReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel; the encoding only works
            // if both sides use the same writeTo/readFrom tag layout.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UploadInitReq result = new UploadInitReq();
            result.readFrom(_is);
            return result;
        }

        public UploadInitReq[] newArray(int size) {
            return new UploadInitReq[size];
        }
    };

    /**
     * Returns the name without the Java package prefix; fullClassName returns the fully qualified
     * form.
     */
    public String className() {
        return "HUYAVIDEO.UploadInitReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.UploadInitReq";
    }
}
