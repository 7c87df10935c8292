/*
 * Holds one action string for a "setting" action and carries it between components in two layers.
 * writeTo and readFrom encode and decode the field as JCE tag 0. The Parcelable methods put those
 * encoded bytes into a Parcel and read them back. The Parcel carries only the JCE byte array, so
 * writeToParcel and CREATOR depend on writeTo and readFrom using the same tag.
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

public class Setting extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Rebuilds an instance from the byte array that writeToParcel stored: it wraps the bytes in a
	 * JceInputStream and decodes them with readFrom. The no-arg constructor runs first, so its
	 * default action is then replaced by whatever tag 0 yields.
	 */
	public static final Creator<Setting> CREATOR = new Creator() {
	       public Setting createFromParcel( Parcel p) 
	       {
	                byte[] buf = p.createByteArray();
	                JceInputStream js = new JceInputStream();
	                js.warp( buf );
	                Setting t = new Setting();
	                t.readFrom(js);
	                return t;
	        }

	       public Setting[] newArray( int size) {
	                return new Setting[size];
	       }
	};

    public String action = "setting";


    /**
     * Passes the field initializer's value back through the setter, so a new instance carries
     * action "setting".
     */
    public Setting()
    {
            this.setAction(this.action);
    }

    public Setting( String action )
    {
            this.setAction(action);
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        Setting t = (Setting) o;
        return ( JceUtil.equals(this.action, t.action) ); 

    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, where h is JceUtil's hash of action; for
        // h = 5 that is 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares the same action String reference.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null action writes nothing, so the encoded bytes then lack tag 0.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

    }

    
    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional (false). The result is assigned in every case, replacing any
        // value set earlier.
        this.setAction( 
                _is.readString(0, false) 
                );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");

    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	       JceOutputStream _os = new JceOutputStream();
	       this.writeTo(_os);
	       dest.writeByteArray(_os.toByteArray());
		
	}

    public String getName() {
        return "HYAction.Setting";
    }

    public String getFullName() {
        return "com.duowan.HYAction.Setting";
    }

	@Override
	public int describeContents() {
		// Returns zero because the parcel holds only a byte array and no file descriptors.
		return 0;
	}

}
