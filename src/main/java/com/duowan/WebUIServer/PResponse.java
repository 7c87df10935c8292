/*
 * Holds a response made of an int code, a data string, a message and a long currentTime, encoded
 * as Jce tags 0 to 3. It has no nested structs and so needs no static read templates. The
 * primitives are always written, the two strings are skipped when null, and every tag is read as
 * optional. Android parceling carries the same Jce bytes, so writeToParcel and CREATOR depend on
 * writeTo and readFrom staying in step.
 */
package com.duowan.WebUIServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PResponse
        extends JceStruct
        implements Cloneable, Parcelable
{
    public int code = 0;
    @Nullable
    public String data = "";
    @Nullable
    public String msg = "";
    public long currentTime = 0L;

    public PResponse() {}

    public PResponse(int code, String data, String msg, long currentTime)
    {
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.currentTime = currentTime;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {}
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(code, "code");
        _os.display(data, "data");
        _os.display(msg, "msg");
        _os.display(currentTime, "currentTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (PResponse.class != o.getClass()) {
            return false;
        }
        PResponse t = (PResponse)o;
        // The class must be exactly PResponse, and all four fields must match through JceUtil.
        return (JceUtil.equals(code, t.code)) &&
                (JceUtil.equals(data, t.data)) &&
                (JceUtil.equals(msg, t.msg)) &&
                (JceUtil.equals(currentTime, t.currentTime));
    }

    /**
     * JceUtil.hashCode reduces the long currentTime to an int, so it fits in the array that is
     * hashed with the other three fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(code),
                JceUtil.hashCode(data), JceUtil.hashCode(msg),
                JceUtil.hashCode(currentTime) });
    }

    public void readFrom(JceInputStream _is) {
        // For code and currentTime the current value is passed in and kept when the tag is absent,
        // so a fresh object keeps 0 and 0L.
        code = _is.read(code, 0, false);
        data = _is.readString(1, false);
        msg = _is.readString(2, false);
        currentTime = _is.read(currentTime, 3, false);
    }

    /**
     * Tag numbers here must match readFrom; data and msg are left out when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
        if (data != null) {
            _os.write(data, 1);
        }
        if (msg != null) {
            _os.write(msg, 2);
        }
        _os.write(currentTime, 3);
    }

    public String className()
    {
        return "WebUIServer.PResponse";
    }

    public String fullClassName()
    {
        return "com.duowan.WebUIServer.PResponse";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is not used; the parcel holds the single byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<PResponse> CREATOR = new Creator<PResponse>()
    {
        // Rebuilds a PResponse from the byte array that writeToParcel stored, wrapping it in a
        // stream before readFrom.
        public PResponse createFromParcel(Parcel source)
        {
            byte[] jb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jb);
            PResponse ret = new PResponse();
            ret.readFrom(jis);
            return ret;
        }

        public PResponse[] newArray(int size)
        {
            return new PResponse[size];
        }
    };
}
