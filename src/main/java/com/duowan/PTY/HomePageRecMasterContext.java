/*
 * Holds an int position and a list of Long user ids, with getters and setters, and converts them
 * to and from the Jce tagged form. Tag 0 is iCurPos and tag 1 is lMasterUid in both readFrom and
 * writeTo. Because iCurPos is a primitive, it is always written, even when it is 0, while the list
 * is written only when it is non-null. Parcel transport wraps the same Jce bytes.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HomePageRecMasterContext extends JceStruct implements Cloneable, Parcelable {
    /**
     * Primitive int, so it can never be null and is encoded on every write.
     */
    public int iCurPos = 0;

    public ArrayList<Long> lMasterUid = null;

    /**
     * Shared prototype list whose single Long tells the stream the element type of tag 1; it is
     * built on the first readFrom.
     */
    public static ArrayList<Long> cache_lMasterUid;

    /**
     * Yields null if the superclass refuses to clone.
     */
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }

        return obj;
    }

    /**
     * Routes the initial values through the setters, leaving iCurPos at 0 and lMasterUid null.
     */
    public HomePageRecMasterContext() {
        this.setICurPos(this.iCurPos);
        this.setLMasterUid(this.lMasterUid);
    }

    public HomePageRecMasterContext(int iCurPos, ArrayList<Long> lMasterUid) {
        this.setICurPos(iCurPos);
        this.setLMasterUid(lMasterUid);
    }

    public String className() {
        return "PTY.HomePageRecMasterContext";
    }

    public String fullClassName() {
        return "com.duowan.PTY.HomePageRecMasterContext";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCurPos, "iCurPos");
        _ds.display(this.lMasterUid, "lMasterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != HomePageRecMasterContext.class) {
            return false;
        }
        HomePageRecMasterContext t = (HomePageRecMasterContext) o;
        // The int is compared through JceUtil like the list field, and the class must match
        // exactly.
        return (
                JceUtil.equals(this.iCurPos, t.iCurPos)
                && JceUtil.equals(this.lMasterUid, t.lMasterUid)
        );
    }

    public int getICurPos() {
        return this.iCurPos;
    }

    public ArrayList<Long> getLMasterUid() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up here.
        return this.lMasterUid;
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCurPos), JceUtil.hashCode(lMasterUid)});
    }

    public void readFrom(JceInputStream _is) {
        // The current iCurPos is passed as the default for an absent tag 0, so on a fresh instance
        // a missing tag leaves it at 0.
        this.setICurPos(_is.read(this.iCurPos, 0, false));

        // Template element tells the stream which element type to decode.
        if (null == cache_lMasterUid) {
            cache_lMasterUid = new ArrayList<Long>();
            // Cast to long so that autoboxing adds a Long, matching the list's element type.
            long templateUid = (long) 0;
            cache_lMasterUid.add(templateUid);
        }

        this.setLMasterUid(_is.read(cache_lMasterUid, 1, false));
    }

    public void setICurPos(int iCurPos) {
        this.iCurPos = iCurPos;
    }

    public void setLMasterUid(ArrayList<Long> lMasterUid) {
        this.lMasterUid = lMasterUid;
    }

    public void writeTo(JceOutputStream _os) {
        // Written without a null check, so an iCurPos of 0 is still emitted as tag 0.
        _os.write(this.iCurPos, 0);

        if (null != this.lMasterUid) {
            _os.write(this.lMasterUid, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int paramInt) {
        // Encodes via writeTo into one byte array placed in the Parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<HomePageRecMasterContext> CREATOR =
            new Parcelable.Creator<HomePageRecMasterContext>() {
                @Override
                public HomePageRecMasterContext createFromParcel(Parcel in) {
                    // Reads back the byte array from writeToParcel and decodes it into a new
                    // default instance.
                    byte[] byteArray = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(byteArray);
                    HomePageRecMasterContext _jce = new HomePageRecMasterContext();
                    _jce.readFrom(_is);
                    return _jce;
                }

                @Override
                public HomePageRecMasterContext[] newArray(int size) {
                    return new HomePageRecMasterContext[size];
                }
            };
}
