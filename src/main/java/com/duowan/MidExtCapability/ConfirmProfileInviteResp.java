/*
 * Carries the reply to a confirm-profile-invite request as a JCE struct whose only field is an
 * ExtCommonResponse at tag 0. writeTo and readFrom handle that tag, and the Parcelable methods
 * wrap the JCE encoding in a single byte array so the object can cross a Parcel.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConfirmProfileInviteResp extends JceStruct implements Cloneable,Parcelable {
    public ExtCommonResponse response = null;

    public ConfirmProfileInviteResp() {
    }

    public ConfirmProfileInviteResp(ExtCommonResponse response) {
        this.response = response;
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MidExtCapability.ConfirmProfileInviteResp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.response, "response");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConfirmProfileInviteResp.class != o.getClass()) {
            return false;
        }
        ConfirmProfileInviteResp that = (ConfirmProfileInviteResp) o;
        if (JceUtil.equals(this.response, that.response)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Wraps the single field hash in an array for Arrays.hashCode, so equal responses give
        // equal hashes, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.response)});
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_response is built once, on the first readFrom of any instance, and then
        // handed to the stream for every later read of tag 0.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = (ExtCommonResponse) _is.read((JceStruct) cache_response, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null response writes nothing, so the encoding can be empty.
        if (this.response != null) {
            _os.write((JceStruct) this.response, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and writes the bytes as one array, which CREATOR reads back with
     * createByteArray before decoding it into a new instance.
     */
    public void writeToParcel(Parcel in, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] buffer = _out.toByteArray();
        in.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<ConfirmProfileInviteResp> CREATOR = new Parcelable.Creator<ConfirmProfileInviteResp>() {
        public ConfirmProfileInviteResp createFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream JCEIn = new JceInputStream();
            JCEIn.warp(buffer);
            ConfirmProfileInviteResp jceStruct = new ConfirmProfileInviteResp();
            jceStruct.readFrom(JCEIn);
            return jceStruct;
        }

        public ConfirmProfileInviteResp[] newArray(int size) {
            return new ConfirmProfileInviteResp[size];
        }
    };
    public static ExtCommonResponse cache_response;
}
