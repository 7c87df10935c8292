/*
 * Represents a request holding one UserId at JCE tag 0. readFrom and writeTo define its binary
 * form, and writeToParcel together with ParcelCreator carries that same form through an Android
 * Parcel. Equality, hashing and display all look only at tId. Decoding uses cache_tId, a static
 * UserId shared across instances and created on the first readFrom, as the type template for tag
 * 0.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetTrainRedPointStatusReq extends JceStruct
        implements Cloneable, Parcelable {
    public UserId tId = null;

    /**
     * Catches CloneNotSupportedException and returns null in that case.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
            return result;
        }
        if (other == null) {
            result = false;
            return result;
        }
        if (GetTrainRedPointStatusReq.class != other.getClass()) {
            result = false;
            return result;
        }
        GetTrainRedPointStatusReq req = (GetTrainRedPointStatusReq) other;
        if (!JceUtil.equals(this.tId, req.tId)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream in) {
        // Only the first decode allocates the template; the value the stream returns for tag 0 is
        // then stored through setTId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(in.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream out) {
        // Skipping a null tId leaves the output empty, which readFrom tolerates because tag 0 is
        // read as optional.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Runs the initializer value through the setter, so a default request has a null tId until
     * readFrom or setTId fills it.
     */
    public GetTrainRedPointStatusReq() {
        setTId(this.tId);
    }

    public GetTrainRedPointStatusReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYAWEB.GetTrainRedPointStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetTrainRedPointStatusReq";
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetTrainRedPointStatusReq> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Parcelable.Creator<GetTrainRedPointStatusReq> {
        /**
         * Must match writeToParcel: the Parcel holds a single byte array, which is wrapped and
         * decoded with readFrom.
         */
        public GetTrainRedPointStatusReq createFromParcel(Parcel source) {
            GetTrainRedPointStatusReq req = new GetTrainRedPointStatusReq();
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            req.readFrom(in);
            return req;
        }

        public GetTrainRedPointStatusReq[] newArray(int size) {
            return new GetTrainRedPointStatusReq[size];
        }
    }
}
