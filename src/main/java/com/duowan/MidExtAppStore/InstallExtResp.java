/*
 * Carries the reply to an install request: a common response block under tag 0 and the extension's
 * uuid under tag 1. The same two tags drive writeTo, readFrom and, through a byte array, the
 * Parcel round trip. The static response template is shared by every instance once the first
 * readFrom creates it.
 */
package com.duowan.MidExtAppStore;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InstallExtResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0, created on the first readFrom and reused by every instance
     * afterwards.
     */
    public static ExtCommonResponse cache_response = null;

    /**
     * Copies the current object.
     *
     * @return Object
     */
    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass yields null rather than an exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @androidx.annotation.Nullable
    public ExtCommonResponse response = null;
    @androidx.annotation.Nullable
    public String extUuid = "";

    /**
     * Writes to the JceOutputStream object.
     *
     * @param jceOutputStream The JceOutputStream object.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        // Each field is written only when non-null, so an instance with both fields null writes no
        // tags at all.
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 1);
        }
    }

    /**
     * Display as a string.
     *
     * @param sb The StringBuilder object.
     * @param level The Level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.extUuid, "extUuid");
    }

    /**
     * Determines whether object are equal.
     *
     * @param obj A reference to an Object.
     * @return Whether the two Objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (obj == null || InstallExtResp.class != obj.getClass()) {
            return false;
        }
        InstallExtResp installExtResp = (InstallExtResp) obj;
        return JceUtil.equals(this.response, installExtResp.response) && JceUtil.equals(this.extUuid, installExtResp.extUuid);
    }

    /**
     * Computes the hash code.
     */
    @Override
    public int hashCode() {
        // For field hashes a and b the result is 31*(31+a)+b. For example, a=0 and b=0 give 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extUuid)});
    }

    /**
     * Reads from the JceInputStream object.
     *
     * @param jceInputStream The JceInputStream object.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // Both tags are read as optional. The template only tells the stream which struct type to
        // build for tag 0.
        this.response = jceInputStream.read(cache_response, 0, false);
        this.extUuid = jceInputStream.readString(1, false);
    }

    /**
     * Accepts nulls for either argument, and writeTo then omits the matching tag.
     */
    public InstallExtResp(ExtCommonResponse response, String extUuid) {
        this.response = response;
        this.extUuid = extUuid;
    }

    public InstallExtResp() {
    }

    public static final Creator<InstallExtResp> CREATOR = new Creator<InstallExtResp>() {
        // Decodes the byte array written by writeToParcel into a new instance through readFrom.
        public InstallExtResp createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            InstallExtResp st = new InstallExtResp();
            st.readFrom(jis);
            return st;
        }

        public InstallExtResp[] newArray(int size) {
            return new InstallExtResp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and stores the bytes as a single array, the form CREATOR reads.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "MidExtAppStore.InstallExtResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.InstallExtResp";
    }
}
