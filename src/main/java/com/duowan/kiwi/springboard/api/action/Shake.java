/*
 * Carries three strings for a shake action (action, show_anchor and source) and serialises them as
 * JCE tags 0, 1 and 2. writeTo and readFrom must keep that tag numbering in step. The Parcelable
 * path stores writeTo's bytes in a Parcel, and CREATOR decodes them with readFrom. Each field
 * starts with a fixed default string, which the no-arg constructor keeps.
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

public class Shake extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Decodes the byte array written by writeToParcel. readFrom then sets all three fields from
	 * tags 0 to 2, replacing the defaults that the no-arg constructor just applied.
	 */
	public static final Creator<Shake> CREATOR = new Creator() {
	       public Shake createFromParcel( Parcel p) 
	       {
	                byte[] buf = p.createByteArray();
	                JceInputStream js = new JceInputStream();
	                js.warp( buf );
	                Shake t = new Shake();
	                t.readFrom(js);
	                return t;
	        }

	       public Shake[] newArray( int size) {
	                return new Shake[size];
	       }
	};

    public String action = "shake";

    public String show_anchor = "showanchor";

    public String source = "source";


    /**
     * Passes each initializer value back through its setter, leaving action "shake", show_anchor
     * "showanchor" and source "source".
     */
    public Shake()
    {
            this.setAction(this.action);
            this.setShowAnchor(this.show_anchor);
            this.setSource(this.source);
    }

    /**
     * Stores the given strings as they are; a null is accepted and later causes writeTo to leave
     * out that field's tag.
     */
    public Shake( String action, String show_anchor, String source )
    {
            this.setAction(action);
            this.setShowAnchor(show_anchor);
            this.setSource(source);
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getShowAnchor() {
        return show_anchor;
    }

    public void setShowAnchor(String show_anchor) {
        this.show_anchor = show_anchor;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        Shake t = (Shake) o;
        // Two instances are equal only when all three fields match under JceUtil.equals; the first
        // mismatch short-circuits the rest.
        return ( JceUtil.equals(this.action, t.action) 
          && JceUtil.equals(this.show_anchor, t.show_anchor) 
          && JceUtil.equals(this.source, t.source) ); 

    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + a) * 31 + b) * 31 + c. For a = 1,
        // b = 2 and c = 3 that gives 32, then 994, then 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.show_anchor),
                JceUtil.hashCode(this.source)});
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
        // Each non-null field is written under its own tag; a null field leaves its tag out of the
        // stream.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.show_anchor) {
            _os.write(this.show_anchor, 1);
        }

        if (null != this.source) {
            _os.write(this.source, 2);
        }

    }

    
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the tags in the numbering writeTo used, each as optional. Every result is stored
        // even when its tag was absent from the bytes.
        this.setAction( 
                _is.readString(0, false) 
                );
        this.setShowAnchor( 
                _is.readString(1, false) 
                );
        this.setSource( 
                _is.readString(2, false) 
                );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.show_anchor, "show_anchor");
        _ds.display(this.source, "source");

    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	       JceOutputStream _os = new JceOutputStream();
	       this.writeTo(_os);
	       dest.writeByteArray(_os.toByteArray());
		
	}

    public String getName() {
        return "HYAction.Shake";
    }

    public String getFullName() {
        return "com.duowan.HYAction.Shake";
    }

	@Override
	public int describeContents() {
		return 0;
	}

}
