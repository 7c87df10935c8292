/*
 * Describes the response to a component info request: a message string and a list of
 * interactiveComInfo entries. writeTo places them at JCE tags 0 and 1, and readFrom reads the same
 * tags back in ascending order; the two must stay aligned when fields change. Parceling reuses
 * this JCE encoding as a single byte array. List decoding depends on a static template list with
 * one sample element that every instance shares.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetInteractiveComInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * This defaults to the empty string, so a new response writes tag 0 unless the field is set to
     * null.
     */
    @Nullable
    public String sMessage = "";
    /**
     * A null list is omitted from tag 1, while an empty list is still encoded.
     */
    @Nullable
    public ArrayList<interactiveComInfo> vComList = null;

    public GetInteractiveComInfoRsp() {
    }

    public GetInteractiveComInfoRsp(String sMessage, ArrayList<interactiveComInfo> vComList) {
        this.sMessage = sMessage;
        this.vComList = vComList;
    }

    public String className() {
        return "HUYA.GetInteractiveComInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInteractiveComInfoRsp";
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(sMessage, "sMessage");
        _ds.display(vComList, "vComList");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (GetInteractiveComInfoRsp.class != o.getClass()) return false;
        GetInteractiveComInfoRsp t = (GetInteractiveComInfoRsp) o;
        // Both the message and the list must match through JceUtil.equals.
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.vComList, t.vComList));
    }

    public int hashCode() {
        // There are two slots in tag order. For hashes 4 and 7 the result is (31 + 4) * 31 + 7 =
        // 1092.
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(this.sMessage);
        _h[1] = JceUtil.hashCode(this.vComList);
        return Arrays.hashCode(_h);

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The object is serialised through writeTo so the Parcel and the JCE wire format share one
        // encoding.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        final byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Creator<GetInteractiveComInfoRsp> CREATOR = new Creator<GetInteractiveComInfoRsp>() {
        @Override
        public GetInteractiveComInfoRsp createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            final GetInteractiveComInfoRsp _jceStruct = new GetInteractiveComInfoRsp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        @Override
        public GetInteractiveComInfoRsp[] newArray(int size) {
            return new GetInteractiveComInfoRsp[size];
        }
    };

    /**
     * Null fields are skipped, so the reader must accept either tag being absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (null != this.vComList) {
            jceOutputStream.write(this.vComList, 1);
        }

    }

    /**
     * Shared by all instances and created on the first readFrom call; it serves only as a type
     * template for the decoder.
     */
    public static ArrayList<interactiveComInfo> cache_vComList;

    public void readFrom(JceInputStream jceInputStream) {
        // The string is read directly by tag without a template, since readString fixes the type.
        this.sMessage = jceInputStream.readString(0, false);
        // the sample element tells the stream which element type to decode
        if (cache_vComList == null) {
            cache_vComList = new ArrayList<>();
            interactiveComInfo info = new interactiveComInfo();
            cache_vComList.add(info);
        }
        // Passing false makes tag 1 optional.
        this.vComList = jceInputStream.read(cache_vComList, 1, false);
    }
}
