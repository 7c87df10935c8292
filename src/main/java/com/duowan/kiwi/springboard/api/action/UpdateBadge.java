/*
 * Carries four strings for a badge update (action, tabindex, badgenum and hidebadge) and encodes
 * them as JCE tags 0 to 3 in that order. writeTo and readFrom must share this numbering.
 * writeToParcel stores writeTo's bytes in a Parcel, and CREATOR decodes them with readFrom.
 * Numeric or flag-like values travel as strings, so any parsing happens outside this class.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateBadge extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Wraps the parcelled bytes in a JceInputStream and decodes all four tags with readFrom. The
	 * values replace the defaults that the no-arg constructor applied.
	 */
	public static final Creator<UpdateBadge> CREATOR = new Creator() {
	       public UpdateBadge createFromParcel( Parcel p) 
	       {
	                byte[] buf = p.createByteArray();
	                JceInputStream js = new JceInputStream();
	                js.warp( buf );
	                UpdateBadge t = new UpdateBadge();
	                t.readFrom(js);
	                return t;
	        }

	       public UpdateBadge[] newArray( int size) {
	                return new UpdateBadge[size];
	       }
	};

    public String action = "updatebadge";

    public String tabindex = "tabindex";

    /**
     * badgenum is a String, not a number; its default is the literal text "badgenum".
     */
    public String badgenum = "badgenum";

    public String hidebadge = "hidebadge";


    /**
     * Reapplies each initializer, so a fresh instance holds action "updatebadge" and the other
     * three fields set to their own names as text.
     */
    public UpdateBadge()
    {
            this.setAction(this.action);
            this.setTabindex(this.tabindex);
            this.setBadgenum(this.badgenum);
            this.setHidebadge(this.hidebadge);
    }

    /**
     * Stores the four given strings unchanged; a null makes writeTo leave out that field's tag.
     */
    public UpdateBadge( String action, String tabindex, String badgenum, String hidebadge )
    {
            this.setAction(action);
            this.setTabindex(tabindex);
            this.setBadgenum(badgenum);
            this.setHidebadge(hidebadge);
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTabindex() {
        return tabindex;
    }

    public void setTabindex(String tabindex) {
        this.tabindex = tabindex;
    }

    public String getBadgenum() {
        return badgenum;
    }

    public void setBadgenum(String badgenum) {
        this.badgenum = badgenum;
    }

    public String getHidebadge() {
        return hidebadge;
    }

    public void setHidebadge(String hidebadge) {
        this.hidebadge = hidebadge;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        UpdateBadge t = (UpdateBadge) o;
        // Two instances are equal only when all four fields match under JceUtil.equals, checked in
        // tag order with short-circuiting.
        return ( JceUtil.equals(this.action, t.action) 
          && JceUtil.equals(this.tabindex, t.tabindex) 
          && JceUtil.equals(this.badgenum, t.badgenum) 
          && JceUtil.equals(this.hidebadge, t.hidebadge) ); 

    }

    public int hashCode() {
        // Arrays.hashCode over four hashes computes (((31 + a) * 31 + t) * 31 + b) * 31 + h. For
        // 1, 2, 3 and 4 it runs 32, 994, 30817 and then 955331.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.tabindex),
                JceUtil.hashCode(this.badgenum), JceUtil.hashCode(this.hidebadge)});
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone shares the four String references with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes each non-null field under its tag, from 0 to 3; null fields produce no bytes.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.tabindex) {
            _os.write(this.tabindex, 1);
        }

        if (null != this.badgenum) {
            _os.write(this.badgenum, 2);
        }

        if (null != this.hidebadge) {
            _os.write(this.hidebadge, 3);
        }

    }

    
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 3 as optional in writeTo's order and stores each result, even for a tag
        // missing from the stream.
        this.setAction( 
                _is.readString(0, false) 
                );
        this.setTabindex( 
                _is.readString(1, false) 
                );
        this.setBadgenum( 
                _is.readString(2, false) 
                );
        this.setHidebadge( 
                _is.readString(3, false) 
                );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field labelled by its name at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.tabindex, "tabindex");
        _ds.display(this.badgenum, "badgenum");
        _ds.display(this.hidebadge, "hidebadge");

    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	       // Encodes into a new JceOutputStream and writes the whole array as one Parcel entry;
	       // flags is not used.
	       JceOutputStream _os = new JceOutputStream();
	       this.writeTo(_os);
	       dest.writeByteArray(_os.toByteArray());
		
	}

    public String getName() {
        return "HYAction.UpdateBadge";
    }

    public String getFullName() {
        return "com.duowan.HYAction.UpdateBadge";
    }

	@Override
	public int describeContents() {
		// Returns zero because no file descriptors are placed in the parcel.
		return 0;
	}

}
