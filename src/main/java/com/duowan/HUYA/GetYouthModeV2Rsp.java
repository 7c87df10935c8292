/*
 * Holds a reply made of an integer state and a message string, encoded in the JCE tagged format as
 * tag 0 and tag 1. readFrom and writeTo fix that layout. Parcel support, equality, hashing and
 * display are all built on the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetYouthModeV2Rsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetYouthModeV2Rsp> CREATOR;
    public int iState = 0;
    public String sMessage = "";

    static {
        CREATOR = new Creator<GetYouthModeV2Rsp>() {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new instance.
            public GetYouthModeV2Rsp createFromParcel(Parcel _data) {
                byte[] _bytes = _data.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_bytes);
                GetYouthModeV2Rsp result = new GetYouthModeV2Rsp();
                result.readFrom(_is);
                return result;
            }

            public GetYouthModeV2Rsp[] newArray(int size) {
                return new GetYouthModeV2Rsp[size];
            }
        };
    }

    public GetYouthModeV2Rsp(int iState, String sMessage) {
        this.iState = iState;
        this.sMessage = sMessage;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iState, "iState");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (o == null || GetYouthModeV2Rsp.class != o.getClass()) {
            return false;
        }
        GetYouthModeV2Rsp other = (GetYouthModeV2Rsp) o;
        if (JceUtil.equals(this.iState, other.iState) && JceUtil.equals(this.sMessage, other.sMessage)) {
            return true;
        }
        return false;
    }

    /**
     * Per-field hashes are combined by Arrays.hashCode over the same two fields equals compares,
     * so equal replies hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        // The current iState (0 on a fresh instance) is passed to the stream as the value kept
        // when tag 0 is absent.
        this.iState = _is.read(this.iState, 0, false);
        this.sMessage = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // iState is a primitive and always written; only sMessage is skipped when null, which
        // leaves tag 1 out of the output.
        _os.write(this.iState, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public GetYouthModeV2Rsp() {
    }

    public String className() {
        return "HUYA.GetYouthModeV2Rsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYouthModeV2Rsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE encoding in one Parcel byte array; flags do not affect the output.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
