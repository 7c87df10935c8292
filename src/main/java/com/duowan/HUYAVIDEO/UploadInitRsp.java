/*
 * Holds seven response fields and converts them to and from the JCE tagged binary format, with
 * tags 0 to 6 in declaration order. writeTo and readFrom walk the same tags in the same order, so
 * any tag or type change must be made in both. writeToParcel wraps the JCE bytes in a Parcel byte
 * array, and CREATOR decodes them with readFrom, so Parcel transport and wire encoding share one
 * layout.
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

public class UploadInitRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Nested struct at tag 0; it is null by default, in which case writeTo omits the tag.
     */
    @Nullable
    public VideoRespHeader respHeader = null;
    public int code = 0;
    @Nullable
    public String msg = "";
    public int error = 0;
    @Nullable
    public String yyuid = "";
    public long vid = 0L;
    @Nullable
    public String fuid = "";

    public UploadInitRsp() {
    }

    /**
     * Assigns each argument as given; passing null for respHeader, msg, yyuid or fuid makes
     * writeTo omit that tag.
     */
    public UploadInitRsp(VideoRespHeader respHeader, int code, String msg, int error, String yyuid, long vid, String fuid) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
        this.error = error;
        this.yyuid = yyuid;
        this.vid = vid;
        this.fuid = fuid;
    }

    /**
     * Returns null rather than throwing when super.clone refuses.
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
        _os.display(this.respHeader, "respHeader");
        _os.display(this.code, "code");
        _os.display(this.msg, "msg");
        _os.display(this.error, "error");
        _os.display(this.yyuid, "yyuid");
        _os.display(this.vid, "vid");
        _os.display(this.fuid, "fuid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UploadInitRsp.class == o.getClass()) {
            UploadInitRsp t = (UploadInitRsp)o;
            return JceUtil.equals(this.respHeader, t.respHeader) && JceUtil.equals(this.code, t.code) && JceUtil.equals(this.msg, t.msg) && JceUtil.equals(this.error, t.error) && JceUtil.equals(this.yyuid, t.yyuid) && JceUtil.equals(this.vid, t.vid) && JceUtil.equals(this.fuid, t.fuid);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same seven fields in the same order as equals, keeping hashCode consistent
        // with it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.error), JceUtil.hashCode(this.yyuid), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.fuid)});
    }

    public static int cache_error;
    /**
     * Static and shared by all instances; it is lazily created on the first readFrom and reused as
     * the tag 0 template afterwards.
     */
    public static VideoRespHeader cache_respHeader = null;

    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }

        // All reads pass false for the required flag; tags are read in ascending order, matching
        // writeTo.
        this.respHeader = _is.read(cache_respHeader, 0, false);
        this.code = _is.read(this.code, 1, false);
        this.msg = _is.readString(2, false);
        this.error = _is.read(this.error, 3, false);
        this.yyuid = _is.readString(4, false);
        this.vid = _is.read(this.vid, 5, false);
        this.fuid = _is.readString(6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.respHeader != null) {
            _os.write((JceStruct)this.respHeader, 0);
        }

        // code, error and vid are always written, even when zero; string and struct fields are
        // written only when non-null.
        _os.write(this.code, 1);
        if (this.msg != null) {
            _os.write(this.msg, 2);
        }

        _os.write(this.error, 3);
        if (this.yyuid != null) {
            _os.write(this.yyuid, 4);
        }

        _os.write(this.vid, 5);
        if (this.fuid != null) {
            _os.write(this.fuid, 6);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UploadInitRsp> CREATOR = new Creator<UploadInitRsp>() {
        public UploadInitRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a newly constructed instance
            // via readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UploadInitRsp result = new UploadInitRsp();
            result.readFrom(_is);
            return result;
        }

        public UploadInitRsp[] newArray(int size) {
            return new UploadInitRsp[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.UploadInitRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.UploadInitRsp";
    }
}
