/*
 * Bundles two lists, WorldObject updates at JCE tag 0 and NewLoginObject entries at tag 1, for JCE
 * encoding and Android parcel transport. writeTo emits a list only when it is non-null, and
 * readFrom decodes each tag by handing the stream a static one-element template list, then stores
 * what the stream returns. The two static template lists are built once, on the first readFrom
 * call, and shared by every instance afterwards. Parcel transport wraps the JCE bytes in one byte
 * array, and CREATOR decodes it with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SMsgUpdateObject extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<WorldObject> updateObjects = null;
    public ArrayList<NewLoginObject> newLogins = null;
    
    public SMsgUpdateObject() {
        setUpdateObjects(this.updateObjects);
        setNewLogins(this.newLogins);
    }
    
    public SMsgUpdateObject(ArrayList<WorldObject> updateObjects, ArrayList<NewLoginObject> newLogins) {
        setUpdateObjects(updateObjects);
        setNewLogins(newLogins);
    }
    
    public String className() {
        return "HUYA.SMsgUpdateObject";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.SMsgUpdateObject";
    }
    
    public void setUpdateObjects(ArrayList<WorldObject> updateObjects) {
        this.updateObjects = updateObjects;
    }
    
    public ArrayList<WorldObject> getUpdateObjects() {
        return this.updateObjects;
    }
    
    public void setNewLogins(ArrayList<NewLoginObject> newLogins) {
        this.newLogins = newLogins;
    }
    
    public ArrayList<NewLoginObject> getNewLogins() {
        return this.newLogins;
    }
    
    /**
     * A null list is skipped entirely, so its tag is missing from the output rather than encoded
     * as empty; an empty but non-null list is still written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.updateObjects) {
            _os.write(this.updateObjects, 0);
        }
        if (null != this.newLogins) {
            _os.write(this.newLogins, 1);
        }
    }
    
    /**
     * Static template shared by all instances: its single default WorldObject tells the stream
     * which element type to decode for tag 0.
     */
    public static ArrayList<WorldObject> cache_updateObjects;
    
    /**
     * Template for tag 1 with one default NewLoginObject as the element prototype, likewise shared
     * by every instance.
     */
    public static ArrayList<NewLoginObject> cache_newLogins;
    
    /**
     * Each template is built only while still null and then reused, and the value returned by
     * read, not the template itself, is stored in the field; tags 0 and 1 are optional.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_updateObjects) {
            cache_updateObjects = new ArrayList<WorldObject>();
            WorldObject _o0 = new WorldObject();
            cache_updateObjects.add(_o0);
        }
        setUpdateObjects(_is.read(cache_updateObjects, 0, false));
        if (null == cache_newLogins) {
            cache_newLogins = new ArrayList<NewLoginObject>();
            NewLoginObject _o0 = new NewLoginObject();
            cache_newLogins.add(_o0);
        }
        setNewLogins(_is.read(cache_newLogins, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.updateObjects, "updateObjects");
        _ds.display(this.newLogins, "newLogins");
    }
    
    /**
     * Requires an identical runtime class, then compares both lists with JceUtil.equals, which
     * receives the fields even when they are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SMsgUpdateObject.class != o.getClass()) return false;
        SMsgUpdateObject other = (SMsgUpdateObject) o;
        return ((JceUtil.equals(this.updateObjects, other.updateObjects)) && (JceUtil.equals(this.newLogins, other.newLogins)));
    }
    
    /**
     * Combines the JceUtil hashes of both lists in a fixed order, matching the fields compared by
     * equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.updateObjects), JceUtil.hashCode(this.newLogins)});
    }
    
    /**
     * A copy made by super.clone holds the same list references as the source; if cloning fails,
     * null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (SMsgUpdateObject) super.clone();
        } catch (CloneNotSupportedException cno) {
        }
        return o;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _p = new JceOutputStream();
        writeTo(_p);
        _os.writeByteArray(_p.toByteArray());
    }
    
    /**
     * Builds a new instance whose lists start null, so a tag absent from the parcel bytes leaves
     * the matching list as it was after construction.
     */
    public static final Parcelable.Creator<SMsgUpdateObject> CREATOR = new Parcelable.Creator<SMsgUpdateObject>() {
        @Override
        public SMsgUpdateObject createFromParcel(Parcel _is) {
            byte[] bb = _is.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(bb);
            SMsgUpdateObject _e = new SMsgUpdateObject();
            _e.readFrom(_p);
            return _e;
        }
        
        @Override
        public SMsgUpdateObject[] newArray(int size) {
            return new SMsgUpdateObject[size];
        }
    };
}
