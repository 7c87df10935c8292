/*
 * Holds a result code, a message and a cover URL, encoded as JCE tags 0, 1 and 2. The int is
 * always written, while either string is left out when null. readFrom restores all three by tag
 * and stores them through the setters. writeToParcel and CREATOR carry the encoded struct across
 * Android Parcels as a single byte array, so the parcelled form changes whenever the tag layout
 * does.
 */
package com.duowan.LiveAdmin;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UploadUserPersonalityCoverResp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UploadUserPersonalityCoverResp> CREATOR = new Parcelable.Creator<UploadUserPersonalityCoverResp>() {
        public UploadUserPersonalityCoverResp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UploadUserPersonalityCoverResp uploadUserPersonalityCoverResp = new UploadUserPersonalityCoverResp();
            uploadUserPersonalityCoverResp.readFrom(jceInputStream);
            return uploadUserPersonalityCoverResp;
        }

        public UploadUserPersonalityCoverResp[] newArray(int size) {
            return new UploadUserPersonalityCoverResp[size];
        }
    };
    /**
     * Tag 0; readFrom passes this current value to the stream as the default.
     */
    public int iCode = 0;
    public String sCoverUrl = "";
    public String sMsg = "";

    /**
     * Each setter receives the field's own value, so the object keeps 0 and two empty strings.
     */
    public UploadUserPersonalityCoverResp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setSCoverUrl(this.sCoverUrl);
    }

    /**
     * A shallow copy; the fields are an int and two immutable strings.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UploadUserPersonalityCoverResp.class != obj.getClass()) {
            return false;
        }
        UploadUserPersonalityCoverResp uploadUserPersonalityCoverResp = (UploadUserPersonalityCoverResp) obj;
        // Compares code, message and URL, the same fields and order used by display and hashCode.
        if (!JceUtil.equals(this.iCode, uploadUserPersonalityCoverResp.iCode) || !JceUtil.equals(this.sMsg, uploadUserPersonalityCoverResp.sMsg) || !JceUtil.equals(this.sCoverUrl, uploadUserPersonalityCoverResp.sCoverUrl)) {
            return false;
        }
        return true;
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sCoverUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        // Tag 1 is sMsg and tag 2 is sCoverUrl, the reverse of their declaration order; readString
        // gets no current value, so each string is replaced by what the stream yields.
        setSMsg(jceInputStream.readString(1, false));
        setSCoverUrl(jceInputStream.readString(2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message or URL is skipped rather than written, so that tag is absent when the
        // bytes are decoded.
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        String coverUrl = this.sCoverUrl;
        if (coverUrl != null) {
            jceOutputStream.write(coverUrl, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Parameter order (iCode, sMsg, sCoverUrl) follows the tags; passing the URL and message
     * swapped still compiles because both are String.
     */
    public UploadUserPersonalityCoverResp(int iCode, String sMsg, String sCoverUrl) {
        setICode(iCode);
        setSMsg(sMsg);
        setSCoverUrl(sCoverUrl);
    }

    public String className() {
        return "LiveAdmin.UploadUserPersonalityCoverResp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.LiveAdmin.UploadUserPersonalityCoverResp";
    }
}
