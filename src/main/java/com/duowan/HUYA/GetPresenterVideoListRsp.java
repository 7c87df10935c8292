/*
 * Holds a count, an optional list of PresenterVideo entries and a flag, and maps them to JCE tags
 * 0, 1 and 2. writeTo and readFrom must keep the same tag numbers. writeToParcel and CREATOR reuse
 * both methods to move the struct through an Android Parcel as a single byte array. The static
 * cache_vVideoList is shared by all instances and exists only to guide list decoding.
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

public class GetPresenterVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public int iTotallNum = 0;

    /**
     * Left null unless set; writeTo then omits tag 1, whereas an empty but non-null list is still
     * written.
     */
    @Nullable
    public ArrayList<PresenterVideo> vVideoList = null;

    public int iHasMoreFlag = 0;

    public GetPresenterVideoListRsp() {

    }

    public GetPresenterVideoListRsp(int iTotallNum, ArrayList<PresenterVideo> vVideoList, int iHasMoreFlag) {
        this.iTotallNum = iTotallNum;
        this.vVideoList = vVideoList;
        this.iHasMoreFlag = iHasMoreFlag;
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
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
        _ds.display(this.iTotallNum, "iTotallNum");
        _ds.display(this.vVideoList, "vVideoList");
        _ds.display(this.iHasMoreFlag, "iHasMoreFlag");
    }

    /**
     * Checks for the exact class, then compares iTotallNum, vVideoList and iHasMoreFlag in that
     * order, stopping at the first difference.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else {
            Class _c = _o.getClass();
            if (GetPresenterVideoListRsp.class != _c) {
                return false;
            } else {
                GetPresenterVideoListRsp _cmp = (GetPresenterVideoListRsp) _o;
                return !JceUtil.equals(this.iTotallNum, _cmp.iTotallNum) ? false : (!JceUtil.equals(this.vVideoList, _cmp.vVideoList) ? false : JceUtil.equals(this.iHasMoreFlag, _cmp.iHasMoreFlag));
            }
        }
    }

    /**
     * For field hashes a, b and c, Arrays.hashCode gives 31*(31*(31+a)+b)+c, so moving a value
     * from one field to another usually changes the result.
     */
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(this.iTotallNum), JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.iHasMoreFlag)};
        return Arrays.hashCode(hash);
    }

    public String className() {
        String full = "HUYA.GetPresenterVideoListRsp";
        return full;
    }

    public String fullClassName() {
        String full = "com.duowan.HUYA.GetPresenterVideoListRsp";
        return full;
    }

    /**
     * Decodes in ascending tag order with every field optional; for the two ints the current field
     * value is passed in as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.iTotallNum = _is.read(this.iTotallNum, 0, false);
        // The template list is built once, with a single dummy PresenterVideo, because the stream
        // needs a sample element to know what type each list item decodes to.
        if (null == cache_vVideoList) {
            cache_vVideoList = new ArrayList();
            PresenterVideo _item0 = new PresenterVideo();
            cache_vVideoList.add(_item0);
        }

        // The raw ArrayList cast drops the generic type, so the element type actually produced
        // comes from the template element, not from the field declaration.
        this.vVideoList = (ArrayList)_is.read(cache_vVideoList, 1, false);
        this.iHasMoreFlag = _is.read(this.iHasMoreFlag, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTotallNum, 0);
        if (null != this.vVideoList) {
            _os.write(this.vVideoList, 1);
        }

        _os.write(this.iHasMoreFlag, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so a null vVideoList is also absent after a parcel round trip.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetPresenterVideoListRsp> CREATOR = new Creator<GetPresenterVideoListRsp>() {
        public GetPresenterVideoListRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetPresenterVideoListRsp _jceObj = new GetPresenterVideoListRsp();
            _jceObj.readFrom(_is);
            return _jceObj;
        }

        public GetPresenterVideoListRsp[] newArray(int size) {
            return new GetPresenterVideoListRsp[size];
        }
    };
    /**
     * Shared mutable template for readFrom, filled on first use; its single element must stay a
     * PresenterVideo for list decoding to yield that type.
     */
    public static ArrayList<PresenterVideo> cache_vVideoList;

}
