/*
 * Carries an action string and a sub-page index string for a subscribe-tab action, encoded as JCE
 * tags 0 and 1. writeTo and readFrom define that layout. writeToParcel and CREATOR only move the
 * encoded bytes through a Parcel. Changing a tag number in one of writeTo or readFrom without the
 * other would make parcelled instances decode into the wrong fields.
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

public class SubscribeTab extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Rebuilds an instance from the parcelled byte array: it builds one with defaults, then lets
	 * readFrom overwrite both fields from tags 0 and 1.
	 */
	public static final Creator<SubscribeTab> CREATOR = new Creator() {
	       public SubscribeTab createFromParcel( Parcel p) 
	       {
	                byte[] buf = p.createByteArray();
	                JceInputStream js = new JceInputStream();
	                js.warp( buf );
	                SubscribeTab t = new SubscribeTab();
	                t.readFrom(js);
	                return t;
	        }

	       public SubscribeTab[] newArray( int size) {
	                return new SubscribeTab[size];
	       }
	};

    public String action = "subscribetab";

    /**
     * The index is held as a string, and its default is the literal text "sub_page_index" rather
     * than a number.
     */
    public String sub_page_index = "sub_page_index";


    /**
     * Reapplies the initializer values, giving action "subscribetab" and the default
     * sub_page_index text.
     */
    public SubscribeTab()
    {
            this.setAction(this.action);
            this.setSubPageIndex(this.sub_page_index);
    }

    public SubscribeTab( String action, String sub_page_index )
    {
            this.setAction(action);
            this.setSubPageIndex(sub_page_index);
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSubPageIndex() {
        return sub_page_index;
    }

    public void setSubPageIndex(String sub_page_index) {
        this.sub_page_index = sub_page_index;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        SubscribeTab t = (SubscribeTab) o;
        // Both action and sub_page_index must match under JceUtil.equals for two instances to be
        // equal.
        return ( JceUtil.equals(this.action, t.action) 
          && JceUtil.equals(this.sub_page_index, t.sub_page_index) ); 

    }

    public int hashCode() {
        // Combines the two field hashes as (31 + a) * 31 + s; for a = 3 and s = 4 that is 34 * 31
        // + 4 = 1058.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.sub_page_index)});
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the encoded stream.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.sub_page_index) {
            _os.write(this.sub_page_index, 1);
        }

    }

    
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 then tag 1, each as optional, and assigns each result unconditionally.
        this.setAction( 
                _is.readString(0, false) 
                );
        this.setSubPageIndex( 
                _is.readString(1, false) 
                );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both fields under their names at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.sub_page_index, "sub_page_index");

    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	       JceOutputStream _os = new JceOutputStream();
	       this.writeTo(_os);
	       dest.writeByteArray(_os.toByteArray());
		
	}

    /**
     * Returns a fixed short struct name; getFullName returns the same name with the "com.duowan."
     * prefix.
     */
    public String getName() {
        return "HYAction.SubscribeTab";
    }

    public String getFullName() {
        return "com.duowan.HYAction.SubscribeTab";
    }

	@Override
	public int describeContents() {
		return 0;
	}

}
