/*
 * Holds a response made of a CommonResponse at JCE tag 0 and an integer red point status at tag 1,
 * and converts it to and from the JCE binary form. writeToParcel and ParcelCreator send that same
 * encoding through an Android Parcel as one byte array, so the parcel format follows whatever
 * writeTo emits. A static cache_tRet, shared by every instance and created on the first decode,
 * gives the stream the struct type for tag 0.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetTrainRedPointStatusResp extends JceStruct
        implements Cloneable, Parcelable {
    public CommonResponse tRet = null;
    public int redPointStatus = 0;

    /**
     * Returns null rather than throwing when the superclass clone fails.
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
        displayer.display(this.tRet, "tRet");
        displayer.display(this.redPointStatus, "redPointStatus");
    }

    /**
     * Compares tRet before redPointStatus; the same reference returns true at once, and a null
     * argument or a different class gives false.
     */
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
        if (GetTrainRedPointStatusResp.class != other.getClass()) {
            result = false;
            return result;
        }
        GetTrainRedPointStatusResp resp = (GetTrainRedPointStatusResp) other;
        if (!JceUtil.equals(this.tRet, resp.tRet)) {
            result = false;
        } else if (!JceUtil.equals(this.redPointStatus, resp.redPointStatus)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet), JceUtil.hashCode(this.redPointStatus)});
    }

    public void readFrom(JceInputStream in) {
        // Allocated once for the whole class; later readFrom calls reuse the same template.
        if (cache_tRet == null) {
            cache_tRet = new CommonResponse();
        }
        setTRet(in.read(cache_tRet, 0, false));
        // The current redPointStatus is passed as the fallback for a missing tag 1, which for a
        // freshly created instance is 0.
        setRedPointStatus(in.read(this.redPointStatus, 1, false));
    }

    public void writeTo(JceOutputStream out) {
        // A null tRet omits tag 0, but redPointStatus is always written, so the encoding always
        // carries at least tag 1.
        if (this.tRet != null) {
            out.write(this.tRet, 0);
        }
        out.write(this.redPointStatus, 1);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetTrainRedPointStatusResp() {
        setTRet(this.tRet);
        setRedPointStatus(this.redPointStatus);
    }

    public GetTrainRedPointStatusResp(CommonResponse tRet, int redPointStatus) {
        setTRet(tRet);
        setRedPointStatus(redPointStatus);
    }

    public CommonResponse getTRet() {
        return this.tRet;
    }

    public int getRedPointStatus() {
        return this.redPointStatus;
    }

    public void setTRet(CommonResponse tRet) {
        this.tRet = tRet;
    }

    public void setRedPointStatus(int redPointStatus) {
        this.redPointStatus = redPointStatus;
    }

    public String className() {
        return "HUYAWEB.GetTrainRedPointStatusResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetTrainRedPointStatusResp";
    }

    public static CommonResponse cache_tRet;
    public static final Parcelable.Creator<GetTrainRedPointStatusResp> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Parcelable.Creator<GetTrainRedPointStatusResp> {
        public GetTrainRedPointStatusResp createFromParcel(Parcel source) {
            // Starts from a default instance so that readFrom's fallbacks are the field
            // initializers, then decodes the Parcel's byte array.
            GetTrainRedPointStatusResp resp = new GetTrainRedPointStatusResp();
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            resp.readFrom(in);
            return resp;
        }

        public GetTrainRedPointStatusResp[] newArray(int size) {
            return new GetTrainRedPointStatusResp[size];
        }
    }
}
