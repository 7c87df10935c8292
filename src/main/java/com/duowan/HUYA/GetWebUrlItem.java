/*
 * Holds a base item, an anchor uid and a web-URL result code as a JCE struct, which moves over the
 * JCE tagged wire format and across Android Parcels. writeTo and readFrom carry the three fields
 * under tags 1, 2 and 3. The Parcel path wraps them: writeToParcel stores the whole encoded struct
 * as one byte array, and CREATOR decodes that array back through readFrom into a fresh instance.
 * equals, hashCode and display cover the same three fields, and readFrom shares one static
 * BaseItem template across every instance.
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

public class GetWebUrlItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Delegates to super.clone and yields null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ee) {

        }

        return null;
    }

    public com.duowan.HUYA.BaseItem baseItem =  null;

    public long anchorUid =  0L;

    public int getWebUrlRet =  0;

    /**
     * Runs each field default back through its setter, so a new item holds null, 0 and 0.
     */
    public GetWebUrlItem() {
        this.setBaseItem(this.baseItem);
        this.setAnchorUid(this.anchorUid);
        this.setGetWebUrlRet(this.getWebUrlRet);
    }

    public GetWebUrlItem(com.duowan.HUYA.BaseItem baseItem, long anchorUid, int getWebUrlRet) {
        this.setBaseItem(baseItem);
        this.setAnchorUid(anchorUid);
        this.setGetWebUrlRet(getWebUrlRet);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWebUrlItem";
    }

    public String className() {
        return "HUYA.GetWebUrlItem";
    }

    public void setBaseItem(com.duowan.HUYA.BaseItem baseItem) {
        this.baseItem = baseItem;
    }

    public com.duowan.HUYA.BaseItem getBaseItem() {
        return this.baseItem;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public long getAnchorUid() {
        return this.anchorUid;
    }

    public void setGetWebUrlRet(int getWebUrlRet) {
        this.getWebUrlRet = getWebUrlRet;
    }

    public int getGetWebUrlRet() {
        return this.getWebUrlRet;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseItem, "baseItem");
        _ds.display(this.anchorUid, "anchorUid");
        _ds.display(this.getWebUrlRet, "getWebUrlRet");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Demands the exact class, so a subclass instance never equals a GetWebUrlItem.
        if (com.duowan.HUYA.GetWebUrlItem.class != o.getClass()) return false;
        com.duowan.HUYA.GetWebUrlItem t = (com.duowan.HUYA.GetWebUrlItem) o;
        return JceUtil.equals(this.baseItem, t.baseItem) && JceUtil.equals(this.anchorUid, t.anchorUid) && JceUtil.equals(this.getWebUrlRet, t.getWebUrlRet) ;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in tag order, so equal items give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseItem), JceUtil.hashCode(this.anchorUid), JceUtil.hashCode(this.getWebUrlRet)});
    }

    /**
     * Created on the first readFrom and then reused by every instance as the type template for tag
     * 1.
     */
    public static BaseItem cache_baseItem = null;

    public void readFrom(JceInputStream _is) {
        if (cache_baseItem == null) {
            cache_baseItem = new BaseItem();
        }
        // Tags 1 and 2 are read as required and tag 3 as optional; these tag numbers must match
        // writeTo and the peer's encoding.
        this.setBaseItem(_is.read(cache_baseItem, 1, true));
        this.setAnchorUid(_is.read(this.anchorUid, 2, true));
        this.setGetWebUrlRet(_is.read(this.getWebUrlRet, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.baseItem, 1);
        _os.write(this.anchorUid, 2);
        _os.write(this.getWebUrlRet, 3);
    }

    /**
     * Returns 0 because the parcel carries only a byte array, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
		// The whole struct becomes one byte array, which createFromParcel reads back with
		// createByteArray, so both sides must keep this single-array layout.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
	}

	public static final Parcelable.Creator<GetWebUrlItem> CREATOR = new Parcelable.Creator<GetWebUrlItem>() {
		public GetWebUrlItem createFromParcel(Parcel parcel) {
            GetWebUrlItem _t = new GetWebUrlItem();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
		}

		public GetWebUrlItem[] newArray(int size) {
			return new GetWebUrlItem[size];
		}
	};
}
