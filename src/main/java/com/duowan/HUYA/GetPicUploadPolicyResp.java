/*
 * Holds a reply that carries an upload policy: a nested ExtCommonResponse plus access id, upload
 * host, policy, signature, expiry time, callback and upload directory, each bound to a JCE tag
 * from 0 to 7. writeTo and readFrom encode and decode those tags. The Parcelable side reuses that
 * encoding by writing the JCE bytes as one byte array and decoding them back through readFrom.
 * equals, hashCode and display all walk the fields in tag order rather than declaration order. The
 * static cache_response is created on the first readFrom and then shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPicUploadPolicyResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by reversing writeToParcel: the parcel's byte array is wrapped in a
     * JceInputStream and decoded with readFrom, so both sides depend on the same tag layout.
     */
    public static final Creator<GetPicUploadPolicyResp> CREATOR = new Creator<GetPicUploadPolicyResp>() {
        public GetPicUploadPolicyResp[] newArray(int size) {
            return new GetPicUploadPolicyResp[size];
        }

        public GetPicUploadPolicyResp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPicUploadPolicyResp getPicUploadPolicyResp = new GetPicUploadPolicyResp();
            getPicUploadPolicyResp.readFrom(jceInputStream);
            return getPicUploadPolicyResp;
        }
    };
    /**
     * Shared by all instances; readFrom passes it to the stream as the example of the struct type
     * to decode for tag 0, and stores what read returns in response, not in this field.
     */
    public static ExtCommonResponse cache_response;
    /**
     * Tag 5; unlike the string and struct fields it is written unconditionally, so a round trip
     * keeps it even when it is 0.
     */
    public long expireTime = 0;
    @Nullable
    public String accessId = "";
    @Nullable
    public String uploadHost = "";
    @Nullable
    public String policy = "";
    @Nullable
    public String signature = "";
    @Nullable
    public String callback = "";
    @Nullable
    public String uploadDir = "";
    @Nullable
    public ExtCommonResponse response = null;

    public GetPicUploadPolicyResp() {
    }

    /**
     * Arguments follow tag order 0 to 7 (response first, uploadDir last), which differs from the
     * field declaration order above.
     */
    public GetPicUploadPolicyResp(ExtCommonResponse response, String accessId, String uploadHost, String policy, String signature, long expireTime, String callback, String uploadDir) {
        this.response = response;
        this.accessId = accessId;
        this.uploadHost = uploadHost;
        this.policy = policy;
        this.signature = signature;
        this.expireTime = expireTime;
        this.callback = callback;
        this.uploadDir = uploadDir;
    }

    public String className() {
        return "HUYA.GetPicUploadPolicyResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPicUploadPolicyResp";
    }

    /**
     * Copies through super.clone; if CloneNotSupportedException is thrown the method returns null
     * instead of rethrowing, so callers need to check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.accessId, "accessId");
        jceDisplayer.display(this.uploadHost, "uploadHost");
        jceDisplayer.display(this.policy, "policy");
        jceDisplayer.display(this.signature, "signature");
        jceDisplayer.display(this.expireTime, "expireTime");
        jceDisplayer.display(this.callback, "callback");
        jceDisplayer.display(this.uploadDir, "uploadDir");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal even with
        // identical field values.
        if (obj == null || GetPicUploadPolicyResp.class != obj.getClass()) {
            return false;
        }
        GetPicUploadPolicyResp getPicUploadPolicyResp = (GetPicUploadPolicyResp) obj;
        // All eight fields must match through JceUtil.equals, checked in tag order.
        if (JceUtil.equals(this.response, getPicUploadPolicyResp.response) && JceUtil.equals(this.accessId, getPicUploadPolicyResp.accessId) && JceUtil.equals(this.uploadHost, getPicUploadPolicyResp.uploadHost) && JceUtil.equals(this.policy, getPicUploadPolicyResp.policy) && JceUtil.equals(this.signature, getPicUploadPolicyResp.signature) && JceUtil.equals(this.expireTime, getPicUploadPolicyResp.expireTime) && JceUtil.equals(this.callback, getPicUploadPolicyResp.callback) && JceUtil.equals(this.uploadDir, getPicUploadPolicyResp.uploadDir)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, so objects that are equal also
        // produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.accessId), JceUtil.hashCode(this.uploadHost), JceUtil.hashCode(this.policy), JceUtil.hashCode(this.signature), JceUtil.hashCode(this.expireTime), JceUtil.hashCode(this.callback), JceUtil.hashCode(this.uploadDir)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once on first decode and reused afterwards, because read needs a non-null instance
        // to know which struct type tag 0 holds.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // The false argument marks each tag as optional, so a stream lacking one still decodes;
        // for expireTime the current value is passed in as the default returned when tag 5 is
        // missing.
        this.response = jceInputStream.read(cache_response, 0, false);
        this.accessId = jceInputStream.readString(1, false);
        this.uploadHost = jceInputStream.readString(2, false);
        this.policy = jceInputStream.readString(3, false);
        this.signature = jceInputStream.readString(4, false);
        this.expireTime = jceInputStream.read(this.expireTime, 5, false);
        this.callback = jceInputStream.readString(6, false);
        this.uploadDir = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are skipped, leaving their tags out of the output, which readFrom
        // tolerates because every tag is read as optional. A freshly constructed object has
        // response null and the strings set to "", so it writes tags 1 to 7 but not tag 0.
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        String accessId = this.accessId;
        if (accessId != null) {
            jceOutputStream.write(accessId, 1);
        }
        String uploadHost = this.uploadHost;
        if (uploadHost != null) {
            jceOutputStream.write(uploadHost, 2);
        }
        String policy = this.policy;
        if (policy != null) {
            jceOutputStream.write(policy, 3);
        }
        String signature = this.signature;
        if (signature != null) {
            jceOutputStream.write(signature, 4);
        }
        jceOutputStream.write(this.expireTime, 5);
        String callback = this.callback;
        if (callback != null) {
            jceOutputStream.write(callback, 6);
        }
        String uploadDir = this.uploadDir;
        if (uploadDir != null) {
            jceOutputStream.write(uploadDir, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the whole JCE encoding as a single byte array; flags
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
