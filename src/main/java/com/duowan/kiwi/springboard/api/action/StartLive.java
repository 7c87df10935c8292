/*
 * Pairs an action string with a url string for a start-live action and serialises them as JCE tags
 * 0 and 1. writeToParcel turns writeTo's output into a byte array inside a Parcel. CREATOR
 * reverses that by decoding the array with readFrom, so the tag numbers in writeTo and readFrom
 * must agree.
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

public class StartLive extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Wraps the parcelled byte array in a JceInputStream and lets readFrom fill both fields. The
	 * defaults from the no-arg constructor are then overwritten by the decoded values.
	 */
	public static final Creator<StartLive> CREATOR = new Creator() {
	       public StartLive createFromParcel( Parcel p) 
	       {
	                byte[] buf = p.createByteArray();
	                JceInputStream js = new JceInputStream();
	                js.warp( buf );
	                StartLive t = new StartLive();
	                t.readFrom(js);
	                return t;
	        }

	       public StartLive[] newArray( int size) {
	                return new StartLive[size];
	       }
	};

    public String action = "startlive";

    public String url = "url";


    /**
     * Reapplies the initializer values, so a fresh instance holds action "startlive" and url
     * "url".
     */
    public StartLive()
    {
            this.setAction(this.action);
            this.setUrl(this.url);
    }

    public StartLive( String action, String url )
    {
            this.setAction(action);
            this.setUrl(url);
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        StartLive t = (StartLive) o;
        // Two instances are equal only when both action and url match under JceUtil.equals.
        return ( JceUtil.equals(this.action, t.action) 
          && JceUtil.equals(this.url, t.url) ); 

    }

    public int hashCode() {
        // Two-element Arrays.hashCode gives (31 + a) * 31 + u; for a = 1 and u = 2 that is 32 * 31
        // + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.url)});
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so both instances share the same String references.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so an instance with a null url encodes only tag 0.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.url) {
            _os.write(this.url, 1);
        }

    }

    
    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read as optional and stored as returned, in the same order writeTo wrote
        // them.
        this.setAction( 
                _is.readString(0, false) 
                );
        this.setUrl( 
                _is.readString(1, false) 
                );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.url, "url");

    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	       JceOutputStream _os = new JceOutputStream();
	       this.writeTo(_os);
	       // Only the encoded bytes go into the Parcel; flags is not consulted.
	       dest.writeByteArray(_os.toByteArray());
		
	}

    public String getName() {
        return "HYAction.StartLive";
    }

    public String getFullName() {
        return "com.duowan.HYAction.StartLive";
    }

	@Override
	public int describeContents() {
		return 0;
	}

}
