/*
 * Carries a result code, a message and a request flag as a JCE struct on tags 0 to 2, and moves
 * through Android Parcels as those same JCE bytes. readFrom and writeTo must keep the same tag for
 * each field. writeToParcel wraps the writeTo output in a byte array, and CREATOR decodes it with
 * readFrom on a new instance, so a parcelled copy matches the wire form field for field.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RequestRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;
    @Nullable
    public String message = "";
    /**
     * Starts as true, so a fresh instance whose decoded bytes lack tag 2 still reports true.
     */
    public boolean request = true;

    public RequestRsp() {
    }

    /**
     * Shallow copy; the message string reference is shared, and null is returned if super.clone
     * throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "PresenterServer.RequestRsp";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.RequestRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.request, "request");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RequestRsp.class != obj.getClass()) {
            return false;
        }
        RequestRsp requestRsp = (RequestRsp) obj;
        // Checks all three fields that hashCode combines, keeping the two methods consistent.
        return JceUtil.equals(this.code, requestRsp.code) && JceUtil.equals(this.message, requestRsp.message) && JceUtil.equals(this.request, requestRsp.request);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.request)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The primitive reads pass the current value with the required flag false, so code and
        // request are optional on the wire.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        this.request = jceInputStream.read(this.request, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        // A null message is skipped instead of written, so the encoded bytes then carry only tags
        // 0 and 2.
        String message = this.message;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        // Written even when message was skipped, since each field keeps its own tag and the reader
        // finds tag 2 without depending on tag 1.
        jceOutputStream.write(this.request, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo so the Parcel holds exactly the JCE encoding that CREATOR
        // decodes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RequestRsp> CREATOR = new Parcelable.Creator<RequestRsp>() {
        @Override
        public RequestRsp createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);

            // A new instance supplies the defaults used by readFrom, so a missing primitive tag
            // leaves code at 0 and request at true.
            RequestRsp res = new RequestRsp();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RequestRsp[] newArray(int size) {
            return new RequestRsp[size];
        }
    };

    /**
     * Stores values as given; a null message passed here is later left out of the encoding by
     * writeTo.
     */
    public RequestRsp(int code, String message, boolean request) {
        this.code = code;
        this.message = message;
        this.request = request;
    }
}
