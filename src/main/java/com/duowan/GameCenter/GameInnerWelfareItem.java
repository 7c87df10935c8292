/*
 * Holds one element of the list in GameInnerWelfare: a picture string, a description, a count and
 * an index, encoded with JCE under tags 0 to 3. writeTo and readFrom must keep the same tag for
 * each field. GameInnerWelfare decodes lists of these by using a default instance as the element
 * template. writeToParcel and CREATOR carry an instance across a Parcel as one JCE-encoded byte
 * array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GameInnerWelfareItem extends JceStruct implements Cloneable, Parcelable{

	public String pic = "";
    public String desc = "";
    public int num = 0;
    public int index = 0;

    /**
     * Reapplies the field initializers through the setters, leaving empty strings and zeros; this
     * is the form GameInnerWelfare.readFrom places in its list template.
     */
    public GameInnerWelfareItem() {
        this.setPic(this.pic);
        this.setDesc(this.desc);
        this.setNum(this.num);
        this.setIndex(this.index);
    }

    public GameInnerWelfareItem(String pic, String desc, int num, int index) {
        this.setPic(pic);
        this.setDesc(desc);
        this.setNum(num);
        this.setIndex(index);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInnerWelfareItem";
    }

    public String className() {
        return "GameCenter.GameInnerWelfareItem";
    }

    /**
     * Shallow copy via super.clone(); returns null if CloneNotSupportedException is thrown.
     */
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.pic, "pic");
        _ds.display(this.desc, "desc");
        _ds.display(this.num, "num");
        _ds.display(this.index, "index");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal; the fields are then
        // compared pairwise with JceUtil.equals.
        if (_o.getClass() != GameInnerWelfareItem.class) {
            return false;
        }

        GameInnerWelfareItem _t = (GameInnerWelfareItem) _o;
        return JceUtil.equals(this.pic, _t.pic) 
        && JceUtil.equals(this.desc, _t.desc) 
        && JceUtil.equals(this.num, _t.num) 
        && JceUtil.equals(this.index, _t.index);
    }

    @Override
    public int hashCode() {
        // Combines pic, desc, num and index in that order with the 31 * _r + h step, matching the
        // fields that equals compares.
        int _r = 1;
        _r = 31 * _r + JceUtil.hashCode(this.pic);
        _r = 31 * _r + JceUtil.hashCode(this.desc);
        _r = 31 * _r + JceUtil.hashCode(this.num);
        _r = 31 * _r + JceUtil.hashCode(this.index);
        return _r;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The strings come from readString, which takes no default argument; the two ints fall
        // back to their current values when their tags are absent.
        this.setPic(_is.readString(0, false));
        this.setDesc(_is.readString(1, false));
        this.setNum(_is.read(this.num, 2, false));
        this.setIndex(_is.read(this.index, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped so their tags are absent; num and index are always written.
        if (this.pic != null) {
            _os.write(this.pic, 0);
        }
        if (this.desc != null) {
            _os.write(this.desc, 1);
        }
        _os.write(this.num, 2);
        _os.write(this.index, 3);
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


	 @Override
	 public int describeContents() {
	     return 0;
	 }

	 @Override
	 public void writeToParcel(Parcel dest, int flags) {
		 // Wraps the JCE bytes from writeTo in one Parcel byte array, which createFromParcel
		 // decodes into a new instance.
		 JceOutputStream _os = new JceOutputStream();
		 this.writeTo(_os);
		 dest.writeByteArray(_os.toByteArray());
	 }

	 public static final Creator<GameInnerWelfareItem> CREATOR = new Creator<GameInnerWelfareItem>() {

	     @Override
	     public GameInnerWelfareItem createFromParcel(Parcel parcel) {
	    	 byte[] _data = parcel.createByteArray();
	    	 JceInputStream _is = new JceInputStream();
	    	 _is.warp(_data);
	    	 GameInnerWelfareItem _tmp = new GameInnerWelfareItem();
	    	 _tmp.readFrom(_is);
	    	 return _tmp;
	     }

	     @Override
	     public GameInnerWelfareItem[] newArray(int size) {
	         return new GameInnerWelfareItem[size];
	     }
	 };

}
