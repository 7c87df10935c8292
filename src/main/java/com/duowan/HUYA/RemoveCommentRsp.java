/*
 * Holds a remove-comment response containing one nullable string, sMsg, stored at JCE tag 0.
 * writeTo and readFrom convert it to and from JCE bytes. The Parcelable methods wrap those bytes
 * in a single byte array, so a Parcel round trip decodes into a fresh instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RemoveCommentRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string, so a fresh instance still writes tag 0; only an explicit null
     * omits it.
     */
    @Nullable
    public String sMsg = "";

    public RemoveCommentRsp() {
    }

    public RemoveCommentRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.RemoveCommentRsp";
    }

    @Override
    public Object clone() {
        // Yields null if the superclass throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer sbDisplayer = new JceDisplayer(sb, level);
        sbDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Equality requires exactly this class, and then compares sMsg alone.
        if (null == o || RemoveCommentRsp.class != o.getClass()) {
            return false;
        }

        RemoveCommentRsp t = (RemoveCommentRsp) o;
        return JceUtil.equals(this.sMsg, t.sMsg);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array so the combination matches the scheme used by
        // the other structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RemoveCommentRsp";
    }

    @Override
    public void readFrom(JceInputStream os) {
        // Read as optional at tag 0; no template object is needed because strings use readString.
        this.sMsg = os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Writing is skipped for a null message, leaving the encoded struct without tag 0.
        if (null != this.sMsg) {
            os.write(this.sMsg, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // Stores the encoded bytes as one Parcel byte array, the layout createFromParcel expects.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RemoveCommentRsp> CREATOR = new Creator<RemoveCommentRsp>() {

        @Override
        public RemoveCommentRsp createFromParcel(Parcel source) {
            RemoveCommentRsp ret = new RemoveCommentRsp();
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Wraps the Parcel's byte array and decodes it with readFrom into the new instance.
            inputStream.warp(data);
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public RemoveCommentRsp[] newArray(int size) {
            return new RemoveCommentRsp[size];
        }
    };

}
