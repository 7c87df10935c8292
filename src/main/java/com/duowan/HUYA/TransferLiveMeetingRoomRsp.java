/*
 * Holds a single optional message string under tag 0 and converts it to and from the JCE tagged
 * binary format. writeTo omits the tag when sMessage is null, and readFrom reads it back as an
 * optional string. The Parcelable side wraps the same encoding: writeToParcel stores the encoded
 * bytes as one byte array, and CREATOR decodes them into a new instance. equals and hashCode look
 * only at sMessage.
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

public class TransferLiveMeetingRoomRsp extends JceStruct implements Cloneable, Parcelable {

    public TransferLiveMeetingRoomRsp() {

    }

    @Nullable
    public String sMessage = "";

    /**
     * Accepts null; a null message is later left out of the encoded stream.
     */
    public TransferLiveMeetingRoomRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.TransferLiveMeetingRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TransferLiveMeetingRoomRsp";
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires the exact same class, so subclass instances never compare equal.
        if (TransferLiveMeetingRoomRsp.class != o.getClass()) return false;

        TransferLiveMeetingRoomRsp t = (TransferLiveMeetingRoomRsp) o;

        return JceUtil.equals(this.sMessage, t.sMessage);
    }

    @Override
    public int hashCode() {
        int[] ii = {JceUtil.hashCode(this.sMessage),};

        return Arrays.hashCode(ii);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as an optional string, the same tag writeTo uses; changing either side alone
        // breaks decoding of bytes written by the other.
        this.sMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Because null is skipped, an instance built with a null message makes writeTo write
        // nothing at all for this struct.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the encoded struct is written to the parcel as a single byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TransferLiveMeetingRoomRsp> CREATOR =
            new Creator<TransferLiveMeetingRoomRsp>() {

                @Override
                public TransferLiveMeetingRoomRsp createFromParcel(Parcel parcel) {
                    // Takes the byte array stored by writeToParcel, wraps it in a JceInputStream
                    // and fills a new default instance through readFrom.
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_data);

                    TransferLiveMeetingRoomRsp result = new TransferLiveMeetingRoomRsp();
                    result.readFrom(_is);
                    return result;
                }

                @Override
                public TransferLiveMeetingRoomRsp[] newArray(int size) {
                    return new TransferLiveMeetingRoomRsp[size];
                }
            };
}
