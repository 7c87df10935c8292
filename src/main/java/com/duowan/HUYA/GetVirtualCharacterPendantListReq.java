/*
 * Holds the parameters of a request for a paged list of virtual-character pendants and converts
 * them to and from the JCE tagged binary form. writeTo and readFrom mirror each other with the
 * same tag numbers, 0 to 5. The Android Parcelable support reuses them by carrying the whole
 * encoded struct as one byte array. The static cache fields are shared by every instance and are
 * created lazily on the first decode. equals, hashCode and display all walk the same six fields.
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

public class GetVirtualCharacterPendantListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype shared by all instances; readFrom creates it once and hands it to the stream as
     * the struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public static VCPendantListTag cache_tCurrentTag;
    /**
     * Rebuilds an instance by unwrapping the byte array written by writeToParcel and decoding it
     * with readFrom, so both sides must agree on the tag layout.
     */
    public static final Parcelable.Creator<GetVirtualCharacterPendantListReq> CREATOR = new Parcelable.Creator<GetVirtualCharacterPendantListReq>() {
        public GetVirtualCharacterPendantListReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetVirtualCharacterPendantListReq _tmpObj = new GetVirtualCharacterPendantListReq();
            _tmpObj.readFrom(jis);
            return _tmpObj;
        }

        public GetVirtualCharacterPendantListReq[] newArray(int size) {
            return new GetVirtualCharacterPendantListReq[size];
        }
    };
    public UserId tId = null;
    public int iListType = 0;
    public int iCurrentCharId = 0;
    public VCPendantListTag tCurrentTag = null;
    public int iPage = 0;
    /**
     * Defaults to 1 rather than 0, so a default-built request sends 1 at tag 5 unless it is
     * changed.
     */
    public int iSortType = 1;

    /**
     * Field initializers have already run, so these calls store the same defaults again: tId and
     * tCurrentTag stay null and iSortType stays 1.
     */
    public GetVirtualCharacterPendantListReq() {
        setTId(this.tId);
        setIListType(this.iListType);
        setICurrentCharId(this.iCurrentCharId);
        setTCurrentTag(this.tCurrentTag);
        setIPage(this.iPage);
        setISortType(this.iSortType);
    }

    public GetVirtualCharacterPendantListReq(UserId tId, int iListType, int iCurrentCharId, VCPendantListTag tCurrentTag, int iPage, int iSortType) {
        setTId(tId);
        setIListType(iListType);
        setICurrentCharId(iCurrentCharId);
        setTCurrentTag(tCurrentTag);
        setIPage(iPage);
        setISortType(iSortType);
    }

    public String className() {
        return "HUYA.GetVirtualCharacterPendantListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualCharacterPendantListReq";
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array; flags is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jop = new JceOutputStream();
        writeTo(_jop);
        out.writeByteArray(_jop.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Tags are written in rising order. Null struct fields are left out entirely, while the four
     * int fields are always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iListType, 1);
        _os.write(this.iCurrentCharId, 2);
        if (this.tCurrentTag != null) {
            _os.write(this.tCurrentTag, 3);
        }
        _os.write(this.iPage, 4);
        _os.write(this.iSortType, 5);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIListType() {
        return this.iListType;
    }

    public void setIListType(int iListType) {
        this.iListType = iListType;
    }

    public int getICurrentCharId() {
        return this.iCurrentCharId;
    }

    public void setICurrentCharId(int iCurrentCharId) {
        this.iCurrentCharId = iCurrentCharId;
    }

    public VCPendantListTag getTCurrentTag() {
        return this.tCurrentTag;
    }

    public void setTCurrentTag(VCPendantListTag tCurrentTag) {
        this.tCurrentTag = tCurrentTag;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getISortType() {
        return this.iSortType;
    }

    public void setISortType(int iSortType) {
        this.iSortType = iSortType;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the method
     * returns null instead of propagating.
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
        _ds.display(this.iListType, "iListType");
        _ds.display(this.iCurrentCharId, "iCurrentCharId");
        _ds.display(this.tCurrentTag, "tCurrentTag");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.iSortType, "iSortType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never compares
        // equal.
        if (o == null || GetVirtualCharacterPendantListReq.class != o.getClass()) {
            return false;
        }
        GetVirtualCharacterPendantListReq _getvirtualcharacterpendantlistreq = (GetVirtualCharacterPendantListReq) o;
        if (!JceUtil.equals(this.tId, _getvirtualcharacterpendantlistreq.tId) || !JceUtil.equals(this.iListType, _getvirtualcharacterpendantlistreq.iListType) || !JceUtil.equals(this.iCurrentCharId, _getvirtualcharacterpendantlistreq.iCurrentCharId) || !JceUtil.equals(this.tCurrentTag, _getvirtualcharacterpendantlistreq.tCurrentTag) || !JceUtil.equals(this.iPage, _getvirtualcharacterpendantlistreq.iPage) || !JceUtil.equals(this.iSortType, _getvirtualcharacterpendantlistreq.iSortType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same six fields compared in equals, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iListType), JceUtil.hashCode(this.iCurrentCharId), JceUtil.hashCode(this.tCurrentTag), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iSortType)});
    }

    /**
     * Every field is read with the optional flag false, so a missing tag does not fail the decode;
     * for the int fields the current value is passed as the value to use when the tag is absent.
     * The tag numbers must stay in step with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setIListType(_is.read(this.iListType, 1, false));
        setICurrentCharId(_is.read(this.iCurrentCharId, 2, false));
        if (cache_tCurrentTag == null) {
            cache_tCurrentTag = new VCPendantListTag();
        }
        setTCurrentTag(_is.read(cache_tCurrentTag, 3, false));
        setIPage(_is.read(this.iPage, 4, false));
        setISortType(_is.read(this.iSortType, 5, false));
    }
}
