/*
 * Holds a tracing string and an opaque byte array, with getters and setters for each, and converts
 * them to and from the Jce tagged form. Both constructors and readFrom assign through the setters,
 * so any logic later added to a setter also applies to constructed and decoded values. Tag 0 is
 * sTracing and tag 1 is vRecMasterContext. The Parcelable methods carry the Jce encoding as one
 * byte array.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HomePageContext extends JceStruct implements Cloneable, Parcelable {
    public String sTracing = "";

    public byte[] vRecMasterContext = null;

    /**
     * Shared one-byte prototype, built on the first readFrom, that marks tag 1 as a byte array.
     */
    public static byte[] cache_vRecMasterContext;

    /**
     * Returns null, not an exception, when the superclass refuses to clone.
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
     * Passes the field initialisers through the setters, so a default instance keeps an empty
     * sTracing and a null vRecMasterContext.
     */
    public HomePageContext() {
        this.setSTracing(this.sTracing);
        this.setVRecMasterContext(this.vRecMasterContext);
    }

    public HomePageContext(String sTracing, byte[] vRecMasterContext) {
        this.setSTracing(sTracing);
        this.setVRecMasterContext(vRecMasterContext);
    }

    public String className() {
        return "PTY.HomePageContext";
    }

    public String fullClassName() {
        return "com.duowan.PTY.HomePageContext";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTracing, "sTracing");
        _ds.display(this.vRecMasterContext, "vRecMasterContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact class can be equal; the fields are compared through JceUtil.
        if (o == null || o.getClass() != HomePageContext.class) {
            return false;
        }
        HomePageContext t = (HomePageContext) o;
        return (
                JceUtil.equals(this.sTracing, t.sTracing)
                && JceUtil.equals(this.vRecMasterContext, t.vRecMasterContext)
        );
    }

    public String getSTracing() {
        return this.sTracing;
    }

    public byte[] getVRecMasterContext() {
        // Hands back the stored array itself, so changes made by the caller affect this object.
        return this.vRecMasterContext;
    }

    public int hashCode() {
        // Combines the two field hashes with Arrays.hashCode, giving 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sTracing), JceUtil.hashCode(vRecMasterContext)});
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional and stored through the setter.
        this.setSTracing(_is.readString(0, false));

        if (null == cache_vRecMasterContext) {
            cache_vRecMasterContext = new byte[1];
            byte templateByte = (byte) 0;
            cache_vRecMasterContext[0] = templateByte;
        }

        // The prototype must exist before this read because it tells the stream which type to
        // decode for tag 1.
        this.setVRecMasterContext(_is.read(cache_vRecMasterContext, 1, false));
    }

    public void setSTracing(String sTracing) {
        this.sTracing = sTracing;
    }

    public void setVRecMasterContext(byte[] vRecMasterContext) {
        this.vRecMasterContext = vRecMasterContext;
    }

    /**
     * A null sTracing or vRecMasterContext is left out of the output entirely instead of being
     * encoded as an empty value.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sTracing) {
            _os.write(this.sTracing, 0);
        }

        if (null != this.vRecMasterContext) {
            _os.write(this.vRecMasterContext, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int paramInt) {
        // Encodes the struct with writeTo and stores it as one byte array for CREATOR to read
        // back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<HomePageContext> CREATOR =
            new Parcelable.Creator<HomePageContext>() {
                @Override
                public HomePageContext createFromParcel(Parcel in) {
                    // Decodes the byte array into a new default instance through readFrom.
                    byte[] byteArray = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(byteArray);
                    HomePageContext _jce = new HomePageContext();
                    _jce.readFrom(_is);
                    return _jce;
                }

                @Override
                public HomePageContext[] newArray(int size) {
                    return new HomePageContext[size];
                }
            };
}
