/*
 * Holds a status code and an optional message as a JCE struct at tags 0 and 1, answering the push
 * request above. writeTo and readFrom define the encoding. The Parcelable methods wrap that same
 * encoding in one byte array, so parcel and wire forms match. equals, hashCode and display use
 * both fields.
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

public class PresenterPushRtbRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a new response via readFrom.
     */
    public static final Creator<PresenterPushRtbRsp> CREATOR = new Creator<PresenterPushRtbRsp>() {
        @Override
        public PresenterPushRtbRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            PresenterPushRtbRsp ret = new PresenterPushRtbRsp();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public PresenterPushRtbRsp[] newArray(int size) {
            return new PresenterPushRtbRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ignores flags and stores the JCE encoding from writeTo as one byte array.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.PresenterPushRtbRsp";
    }


    public String className() {
        return "PresenterServer.PresenterPushRtbRsp";
    }

    /**
     * Always written at tag 0, so a zero code is sent explicitly.
     */
    public int code = 0;
    @Nullable
    public String message = "";

    public PresenterPushRtbRsp() {
    }

    /**
     * Keeps the message as given; a null message is later omitted at tag 1.
     */
    public PresenterPushRtbRsp(
            int _code,
            String _message
    ) {
        this.code = _code;
        this.message = _message;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the superclass clone, or null if that throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(code, "code");
        _d.display(message, "message");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class comparison, then code and message compared through JceUtil.equals.
        if (PresenterPushRtbRsp.class != o.getClass()) return false;

        PresenterPushRtbRsp that = (PresenterPushRtbRsp) o;

        //noinspection SimplifiableIfStatement
        if (!JceUtil.equals(this.code, that.code)) return false;
        if (!JceUtil.equals(this.message, that.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals so equal responses hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.message),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a payload carrying only tag 0 still decodes.
        this.code = _is.read(this.code, 0, false);
        this.message = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // For example, code 0 with a null message encodes tag 0 alone.
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
    }
}
