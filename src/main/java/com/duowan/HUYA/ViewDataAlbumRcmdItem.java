/*
 * Holds a user id, a skill name and skill id, and nested price and discount structs, and encodes
 * them in the JCE tagged format under tags 0, 2, 3, 4 and 6. The tags are not contiguous, so
 * writeTo and readFrom must keep the same number for each field, or decoding puts values in the
 * wrong place. Both constructors and readFrom assign fields through the setters, and parceling
 * carries the encoded bytes as one byte array. readFrom depends on two static template structs
 * shared by every instance.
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

public class ViewDataAlbumRcmdItem extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Primitive, so writeTo always writes it at tag 0; iSkillId is likewise always written at tag
	 * 4.
	 */
	public long lUid = 0L;

	public String sSkillName = "";

	/**
	 * Null by default, so a default instance writes neither tag 3 nor tag 6.
	 */
	public ACDiscountsPriceInfo tPrice = null;

	public int iSkillId = 0;

	public ACDiscountAvailableList tDiscount = null;

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Runs each default value back through its setter, so a default item has uid 0, an empty skill
     * name, skill id 0, and null price and discount.
     */
    public ViewDataAlbumRcmdItem () {
        setLUid(this.lUid);
        setSSkillName(this.sSkillName);
        setTPrice(this.tPrice);
        setISkillId(this.iSkillId);
        setTDiscount(this.tDiscount);
    }
	public ViewDataAlbumRcmdItem (
        long lUid,
        String sSkillName,
        ACDiscountsPriceInfo tPrice,
        int iSkillId,
        ACDiscountAvailableList tDiscount) {
        setLUid(lUid);
        setSSkillName(sSkillName);
        setTPrice(tPrice);
        setISkillId(iSkillId);
        setTDiscount(tDiscount);
    }

    public String className() {
        return "HUYA.ViewDataAlbumRcmdItem";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataAlbumRcmdItem";
    }
    /**
     * Example: an item with uid 5, name "x", and null price and discount writes only tags 0, 2 and
     * 4. Tags 1 and 5 are never written by this method.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        String sSkillName=this.sSkillName;
        if (sSkillName != null){
             _os.write(sSkillName, 2);
        }
        ACDiscountsPriceInfo tPrice=this.tPrice;
        if (tPrice != null){
             _os.write(tPrice, 3);
        }
        _os.write(this.iSkillId, 4);
        ACDiscountAvailableList tDiscount=this.tDiscount;
        if (tDiscount != null){
             _os.write(tDiscount, 6);
        }
   }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sSkillName, "sSkillName");
        _ds.display(this.tPrice, "tPrice");
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.tDiscount, "tDiscount");
   }

    /**
     * Requires an exact class match, then compares the five fields with JceUtil; hashCode hashes
     * the same fields in the same order, so equal items hash alike.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if(null == _o || ViewDataAlbumRcmdItem.class != _o.getClass()) return false;
        ViewDataAlbumRcmdItem _t = (ViewDataAlbumRcmdItem) _o;
        return
            JceUtil.equals(this.lUid, _t.lUid) &&
            JceUtil.equals(this.sSkillName, _t.sSkillName) &&
            JceUtil.equals(this.tPrice, _t.tPrice) &&
            JceUtil.equals(this.iSkillId, _t.iSkillId) &&
            JceUtil.equals(this.tDiscount, _t.tDiscount);
   }

    public int hashCode() {
        Object[] _o = new Object[5];
        _o[0] = Integer.valueOf(JceUtil.hashCode(this.lUid));
        _o[1] = Integer.valueOf(JceUtil.hashCode(this.sSkillName));
        _o[2] = Integer.valueOf(JceUtil.hashCode(this.tPrice));
        _o[3] = Integer.valueOf(JceUtil.hashCode(this.iSkillId));
        _o[4] = Integer.valueOf(JceUtil.hashCode(this.tDiscount));
        return Arrays.hashCode(_o);
    }

    /**
     * Reads each tag as optional, in the order writeTo writes them. The two nested struct results
     * are cast back to their types before going to the setters, and the static templates are built
     * once, on the first call.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setSSkillName(_is.readString(2, false));
        if (cache_tPrice == null) {
            cache_tPrice = new ACDiscountsPriceInfo();
        }
        this.setTPrice((ACDiscountsPriceInfo) _is.read(cache_tPrice, 3, false));
        this.setISkillId(_is.read(this.iSkillId, 4, false));
        if (cache_tDiscount == null) {
            cache_tDiscount = new ACDiscountAvailableList();
        }
        this.setTDiscount((ACDiscountAvailableList) _is.read(cache_tDiscount, 6, false));
   }

    // Template instances that tell the stream which struct type to read
    public static ACDiscountsPriceInfo cache_tPrice;
    public static ACDiscountAvailableList cache_tDiscount;

    public int describeContents() {
        return 0;
    }

    public long getLUid() {
        return this.lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public String getSSkillName() {
        return this.sSkillName;
    }
    public void setSSkillName(String sSkillName) {
        this.sSkillName = sSkillName;
    }
    public ACDiscountsPriceInfo getTPrice() {
        return this.tPrice;
    }
    public void setTPrice(ACDiscountsPriceInfo tPrice) {
        this.tPrice = tPrice;
    }
    public int getISkillId() {
        return this.iSkillId;
    }
    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }
    public ACDiscountAvailableList getTDiscount() {
        return this.tDiscount;
    }
    public void setTDiscount(ACDiscountAvailableList tDiscount) {
        this.tDiscount = tDiscount;
    }


    /**
     * Encodes the item with writeTo and stores the bytes as one array; CREATOR mirrors this by
     * decoding them into a new item through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ViewDataAlbumRcmdItem> CREATOR = new Creator<ViewDataAlbumRcmdItem>() {
        public ViewDataAlbumRcmdItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ViewDataAlbumRcmdItem _tmp = new ViewDataAlbumRcmdItem();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public ViewDataAlbumRcmdItem[] newArray(int size) {
            return new ViewDataAlbumRcmdItem[size];
        }
    };

}
