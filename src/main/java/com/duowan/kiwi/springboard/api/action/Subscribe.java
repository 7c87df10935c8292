/*
 * Holds a single action string for a subscribe action and serialises it as JCE tag 0.
 * writeToParcel places writeTo's bytes in a Parcel, and CREATOR turns those bytes back into an
 * instance through readFrom. The Parcel therefore carries only the JCE encoding, and both
 * directions must agree on tag 0.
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

public class Subscribe extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Decodes the byte array written by writeToParcel into a new instance. readFrom replaces the
	 * default action that the no-arg constructor set.
	 */
	public static final Creator<Subscribe> CREATOR = new Creator() {
	       public Subscribe createFromParcel( Parcel p) 
	       {
	                byte[] buf = p.createByteArray();
	                JceInputStream js = new JceInputStream();
	                js.warp( buf );
	                Subscribe t = new Subscribe();
	                t.readFrom(js);
	                return t;
	        }

	       public Subscribe[] newArray( int size) {
	                return new Subscribe[size];
	       }
	};

    public String action = "subscribe";


    /**
     * Reassigns the initializer value, so the default action is "subscribe".
     */
    public Subscribe()
    {
            this.setAction(this.action);
    }

    /**
     * Stores the given action unchanged; a null is kept and makes writeTo emit no tag.
     */
    public Subscribe( String action )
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

        Subscribe t = (Subscribe) o;
        return ( JceUtil.equals(this.action, t.action) ); 

    }

    public int hashCode() {
        // Hashes a one-element array: 31 + h, where h is JceUtil's hash of action; for h = 7 that
        // gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow field copy that shares the action String with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Nothing is written for a null action, leaving tag 0 out of the bytes.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

    }

    
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as optional and stores the result even when the tag is missing.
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
	       // Encodes through writeTo into a fresh stream and stores the resulting array, which is
	       // exactly what CREATOR expects to read.
	       JceOutputStream _os = new JceOutputStream();
	       this.writeTo(_os);
	       dest.writeByteArray(_os.toByteArray());
		
	}

    public String getName() {
        return "HYAction.Subscribe";
    }

    public String getFullName() {
        return "com.duowan.HYAction.Subscribe";
    }

	@Override
	public int describeContents() {
		return 0;
	}

}
