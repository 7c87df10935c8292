/*
 * Holds a title, a subtitle and an action string, and converts them to and from the JCE tagged
 * format under tags 0, 1 and 2. Both constructors and readFrom assign every field through its
 * setter, so any logic later added to a setter also runs on construction and on decode. Parceling
 * goes through the same encoding: it stores the bytes from writeTo as a single byte array and
 * decodes them with readFrom into a new instance.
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

public class ViewDataAlbumRcmdGroup extends JceStruct implements Cloneable, Parcelable {

	public String sTitle = "";

	public String sSubtitle = "";

	public String sAction = "";

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Passes each field's own initial empty string back through its setter, which leaves all three
     * fields as empty strings.
     */
    public ViewDataAlbumRcmdGroup () {
        setSTitle(this.sTitle);
        setSSubtitle(this.sSubtitle);
        setSAction(this.sAction);
    }
	/**
	 * Accepts null for any argument; writeTo later skips a null field instead of writing it.
	 */
	public ViewDataAlbumRcmdGroup (
        String sTitle,
        String sSubtitle,
        String sAction) {
        setSTitle(sTitle);
        setSSubtitle(sSubtitle);
        setSAction(sAction);
    }

    public String className() {
        return "HUYA.ViewDataAlbumRcmdGroup";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataAlbumRcmdGroup";
    }
    /**
     * Writes only the non-null strings, so the tag for any null field is absent from the bytes.
     */
    public void writeTo(JceOutputStream _os) {
        String sTitle=this.sTitle;
        if (sTitle != null){
             _os.write(sTitle, 0);
        }
        String sSubtitle=this.sSubtitle;
        if (sSubtitle != null){
             _os.write(sSubtitle, 1);
        }
        String sAction=this.sAction;
        if (sAction != null){
             _os.write(sAction, 2);
        }
   }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sSubtitle, "sSubtitle");
        _ds.display(this.sAction, "sAction");
   }

    /**
     * Compares the three fields with JceUtil and requires an exact class match; hashCode covers
     * the same three fields, so equal groups hash alike.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if(null == _o || ViewDataAlbumRcmdGroup.class != _o.getClass()) return false;
        ViewDataAlbumRcmdGroup _t = (ViewDataAlbumRcmdGroup) _o;
        return
            JceUtil.equals(this.sTitle, _t.sTitle) &&
            JceUtil.equals(this.sSubtitle, _t.sSubtitle) &&
            JceUtil.equals(this.sAction, _t.sAction);
   }

    public int hashCode() {
        Object[] _o = new Object[3];
        _o[0] = Integer.valueOf(JceUtil.hashCode(this.sTitle));
        _o[1] = Integer.valueOf(JceUtil.hashCode(this.sSubtitle));
        _o[2] = Integer.valueOf(JceUtil.hashCode(this.sAction));
        return Arrays.hashCode(_o);
    }

    /**
     * Treats all three tags as optional and passes the decoded strings to the setters in tag
     * order.
     */
    public void readFrom(JceInputStream _is) {
        this.setSTitle(_is.readString(0, false));
        this.setSSubtitle(_is.readString(1, false));
        this.setSAction(_is.readString(2, false));
   }
    public int describeContents() {
        return 0;
    }

    public String getSTitle() {
        return this.sTitle;
    }
    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }
    public String getSSubtitle() {
        return this.sSubtitle;
    }
    public void setSSubtitle(String sSubtitle) {
        this.sSubtitle = sSubtitle;
    }
    public String getSAction() {
        return this.sAction;
    }
    public void setSAction(String sAction) {
        this.sAction = sAction;
    }


    /**
     * Ignores the flags and uses the JCE bytes from writeTo as the whole parcel payload; CREATOR
     * below reads them back with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ViewDataAlbumRcmdGroup> CREATOR = new Creator<ViewDataAlbumRcmdGroup>() {
        public ViewDataAlbumRcmdGroup createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ViewDataAlbumRcmdGroup _tmp = new ViewDataAlbumRcmdGroup();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public ViewDataAlbumRcmdGroup[] newArray(int size) {
            return new ViewDataAlbumRcmdGroup[size];
        }
    };

}
