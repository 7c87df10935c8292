/*
 * Carries an optional list of Long values at JCE tag 0. writeTo writes it only when it is
 * non-null, and readFrom decodes it against a static template list holding one Long. Parcel
 * support reuses both methods: writeToParcel stores the encoded bytes as a single byte array and
 * CREATOR decodes them back into a fresh instance.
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

public class GetPreviewLiveRoomRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null means tag 0 is left out of the encoded bytes.
     */
    @Nullable
    public ArrayList<Long> vPid = null;

    public GetPreviewLiveRoomRsp() {

    }

    public GetPreviewLiveRoomRsp(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    /**
     * Returns null if cloning raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPid, "vPid");
    }

    /**
     * Requires the exact same class, then compares the two lists through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else {
            Class _c = _o.getClass();
            if (GetPreviewLiveRoomRsp.class != _c) {
                return false;
            } else {
                GetPreviewLiveRoomRsp _cmp = (GetPreviewLiveRoomRsp) _o;
                return JceUtil.equals(this.vPid, _cmp.vPid);
            }
        }
    }

    /**
     * One field hash h gives 31 + h; for example h = 1 yields 32.
     */
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(this.vPid)};
        return Arrays.hashCode(hash);
    }

    public String className() {
        String full = "HUYA.GetPreviewLiveRoomRsp";
        return full;
    }

    public String fullClassName() {
        String full = "com.duowan.HUYA.GetPreviewLiveRoomRsp";
        return full;
    }

    /**
     * Tag 0 is read as optional, so its absence does not fail the decode.
     */
    public void readFrom(JceInputStream _is) {
        // The template holds one Long set to 0L, so the stream knows the list items decode as long
        // values.
        if (null == cache_vPid) {
            cache_vPid = new ArrayList();
            Long _item0 = 0L;
            cache_vPid.add(_item0);
        }

        // The raw ArrayList cast means the element type comes from the template element rather
        // than from the generic declaration.
        this.vPid = (ArrayList)_is.read(cache_vPid, 0, false);
    }

    /**
     * With vPid null nothing is written, so the encoded struct is empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vPid) {
            _os.write(this.vPid, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so a null vPid stays null after a parcel round trip.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetPreviewLiveRoomRsp> CREATOR = new Creator<GetPreviewLiveRoomRsp>() {
        public GetPreviewLiveRoomRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetPreviewLiveRoomRsp _jceObj = new GetPreviewLiveRoomRsp();
            _jceObj.readFrom(_is);
            return _jceObj;
        }

        public GetPreviewLiveRoomRsp[] newArray(int size) {
            return new GetPreviewLiveRoomRsp[size];
        }
    };
    /**
     * Static and shared by all instances; it is filled on the first decode and used only as the
     * list template.
     */
    public static ArrayList<Long> cache_vPid;

}
