/*
 * Carries a request made of a user identity, a device description and a business id string,
 * encoded in the JCE tagged format under tags 0, 1 and 2. writeTo and readFrom define that wire
 * layout. writeToParcel and CREATOR reuse them, so an Android Parcel holds just the JCE bytes.
 * equals, hashCode and display all walk the same three fields in tag order.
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

public class GetYouthModeV2Req extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetYouthModeV2Req> CREATOR;
    /**
     * Shared template instances handed to the stream when decoding tags 0 and 1. They are created
     * on the first readFrom and reused by every later decode in the process rather than allocated
     * per call.
     */
    public static UserId cache_tId;
    public static YouthModeDeviceInfo cache_tDevice;
    public UserId tId = null;
    public YouthModeDeviceInfo tDevice = null;
    public String sBizId = "";

    static {
        // Rebuilds an instance from a Parcel by reading the byte array that writeToParcel wrote
        // and decoding it through readFrom, so both sides must keep the same single-byte-array
        // framing.
        CREATOR = new Creator<GetYouthModeV2Req>() {
            public GetYouthModeV2Req createFromParcel(Parcel _data) {
                byte[] _bytes = _data.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_bytes);
                GetYouthModeV2Req result = new GetYouthModeV2Req();
                result.readFrom(_is);
                return result;
            }

            public GetYouthModeV2Req[] newArray(int size) {
                return new GetYouthModeV2Req[size];
            }
        };
    }

    public GetYouthModeV2Req(UserId tId, YouthModeDeviceInfo tDevice, String sBizId) {
        this.tId = tId;
        this.tDevice = tDevice;
        this.sBizId = sBizId;
    }

    /**
     * Delegates to super.clone(); null is returned only if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tDevice, "tDevice");
        _ds.display(this.sBizId, "sBizId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a GetYouthModeV2Req.
        if (o == null || GetYouthModeV2Req.class != o.getClass()) {
            return false;
        }
        GetYouthModeV2Req other = (GetYouthModeV2Req) o;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tDevice, other.tDevice) && JceUtil.equals(this.sBizId, other.sBizId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tDevice), JceUtil.hashCode(this.sBizId)});
    }

    public void readFrom(JceInputStream _is) {
        // Lazily creates the template so the stream has an object of the right type to decode tag
        // 0 with; the result of the read is what gets stored in tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tDevice == null) {
            cache_tDevice = new YouthModeDeviceInfo();
        }
        this.tDevice = _is.read(cache_tDevice, 1, false);
        // Every tag is read as optional, so a message missing tag 2 does not abort the decode.
        this.sBizId = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written, so a null tId, tDevice or sBizId leaves its
        // tag absent from the output.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tDevice != null) {
            _os.write(this.tDevice, 1);
        }
        if (this.sBizId != null) {
            _os.write(this.sBizId, 2);
        }
    }

    public GetYouthModeV2Req() {
    }

    public String className() {
        return "HUYA.GetYouthModeV2Req";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYouthModeV2Req";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array; flags do not change the output.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
