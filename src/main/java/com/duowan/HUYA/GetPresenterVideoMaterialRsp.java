/*
 * Wraps one optional list of PresenterVideoMaterial entries stored at JCE tag 0. writeTo writes
 * the list only when it is non-null. readFrom decodes it against a static one-element template
 * list shared by all instances. writeToParcel and CREATOR carry the encoded bytes through an
 * Android Parcel.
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

public class GetPresenterVideoMaterialRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null means tag 0 is absent from the encoded form, since writeTo skips it.
     */
    @Nullable
    public ArrayList<PresenterVideoMaterial> vMaterial = null;

    public GetPresenterVideoMaterialRsp() {

    }

    public GetPresenterVideoMaterialRsp(ArrayList<PresenterVideoMaterial> vMaterial) {
        this.vMaterial = vMaterial;
    }

    /**
     * Returns null if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMaterial, "vMaterial");
    }

    /**
     * Requires the exact same class, then leaves the list comparison to JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else {
            Class _c = _o.getClass();
            if (GetPresenterVideoMaterialRsp.class != _c) {
                return false;
            } else {
                GetPresenterVideoMaterialRsp _cmp = (GetPresenterVideoMaterialRsp) _o;
                return JceUtil.equals(this.vMaterial, _cmp.vMaterial);
            }
        }
    }

    /**
     * With one field hash h, Arrays.hashCode returns 31 + h; for example h = 5 gives 36.
     */
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(this.vMaterial)};
        return Arrays.hashCode(hash);
    }

    public String className() {
        String full = "HUYA.GetPresenterVideoMaterialRsp";
        return full;
    }

    public String fullClassName() {
        String full = "com.duowan.HUYA.GetPresenterVideoMaterialRsp";
        return full;
    }

    /**
     * Tag 0 is read as optional, so a stream without it does not fail the decode.
     */
    public void readFrom(JceInputStream _is) {
        // One dummy PresenterVideoMaterial is added so the stream has a sample element from which
        // to decode each list item's type.
        if (null == cache_vMaterial) {
            cache_vMaterial = new ArrayList();
            PresenterVideoMaterial _item0 = new PresenterVideoMaterial();
            cache_vMaterial.add(_item0);
        }

        // The raw ArrayList cast means the element type comes from the template element, not from
        // the generic declaration.
        this.vMaterial = (ArrayList)_is.read(cache_vMaterial, 0, false);
    }

    /**
     * When vMaterial is null nothing at all is written, so the output stream stays empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vMaterial) {
            _os.write(this.vMaterial, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array, the layout CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetPresenterVideoMaterialRsp> CREATOR = new Creator<GetPresenterVideoMaterialRsp>() {
        public GetPresenterVideoMaterialRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetPresenterVideoMaterialRsp _jceObj = new GetPresenterVideoMaterialRsp();
            _jceObj.readFrom(_is);
            return _jceObj;
        }

        public GetPresenterVideoMaterialRsp[] newArray(int size) {
            return new GetPresenterVideoMaterialRsp[size];
        }
    };
    /**
     * Static and shared by every instance, created lazily on the first readFrom and used only as a
     * decoding template.
     */
    public static ArrayList<PresenterVideoMaterial> cache_vMaterial;

}
