/*
 * A response to an extension install, holding an ExtCommonResponse under tag 0 and the extUuid
 * under tag 1, encoded and decoded in the JCE tagged format. readFrom fills the fields through the
 * setters and creates the shared static cache_response on first use to decode tag 0 with. writeTo
 * writes only the fields that are not null. writeToParcel and CREATOR move the object through a
 * Parcel as one JCE byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InstallExtResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A single template object shared by all instances, created the first time readFrom runs.
     */
    public static ExtCommonResponse cache_response;
    public static final Creator<InstallExtResp> CREATOR;
    public ExtCommonResponse response = null;
    public String extUuid = "";

    public InstallExtResp() {
    }

    public int describeContents() {
        return 0;
    }

    public InstallExtResp(ExtCommonResponse response, String extUuid) {
        this.response = response;
        this.extUuid = extUuid;
    }

    public String className() {
        return "HUYA.InstallExtResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InstallExtResp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
        displayer.display(this.extUuid, "extUuid");
    }

    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else {
            if(o != null) {
                Class c = o.getClass();
                if(InstallExtResp.class == c) {
                    // Only the exact class matches, and both the response and extUuid must be
                    // equal under JceUtil.equals.
                    result = JceUtil.equals(this.response, ((InstallExtResp)o).response) && (JceUtil.equals(this.extUuid, ((InstallExtResp)o).extUuid)) ? true : false;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.response);
        hashes[1] = JceUtil.hashCode(this.extUuid);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(InstallExtResp.cache_response == null) {
            InstallExtResp.cache_response = new ExtCommonResponse();
        }

        // Both tags are read with required set to false, and each decoded value goes through its
        // setter, as in InstallExtReq.
        this.setResponse(stream.read(InstallExtResp.cache_response, 0, false));
        this.setExtUuid(stream.readString(1, false));
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.response != null) {
            stream.write(this.response, 0);
        }

        // With both fields null nothing is written at all, and readFrom on such bytes finds
        // neither tag.
        if(this.extUuid != null) {
            stream.write(this.extUuid, 1);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<InstallExtResp>() {
            public InstallExtResp createFromParcel(Parcel parcel) {
                JceInputStream stream = new JceInputStream();
                stream.warp(parcel.createByteArray());
                InstallExtResp resp = new InstallExtResp();
                // The new response starts with a null response and an empty extUuid until readFrom
                // replaces them.
                resp.readFrom(stream);
                return resp;
            }

            public InstallExtResp[] newArray(int size) {
                return new InstallExtResp[size];
            }
        };
    }
}
