/*
 * Holds a proxy type number with a list of IP strings, and converts it to and from JCE binary
 * under tags 0 and 1. Both constructors and readFrom store their final values through the setters.
 * Parceling carries the writeTo output as one byte array and rebuilds it through readFrom.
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

public class IpDeliverItem extends JceStruct implements Cloneable, Parcelable {
    public int eProxyType;
    public ArrayList<String> vIp;

    /**
     * Sets the defaults directly, then passes them through the setters as well.
     */
    public IpDeliverItem() {
        this.eProxyType = 0;
        this.vIp = null;
        this.setEProxyType(this.eProxyType);
        this.setVIp(this.vIp);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.eProxyType, "eProxyType");
        jd.display(this.vIp, "vIp");
    }

    public String className() {
        return "HUYA.IpDeliverItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IpDeliverItem";
    }

    /**
     * eProxyType is always written, even when 0; a null vIp leaves tag 1 out, so a default
     * instance encodes only tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eProxyType, 0);
        if(this.vIp != null) {
            _os.write(this.vIp, 1);
        }

    }

    /**
     * Tags are optional: an absent tag 0 returns the current eProxyType, so the field keeps its
     * value.
     */
    public void readFrom(JceInputStream _is) {
        this.setEProxyType(_is.read(this.eProxyType, 0, false));
        // The static list is built once and shared by all instances; its one String element tells
        // read the element type for the list at tag 1.
        if(cache_vIp == null) {
            cache_vIp = new ArrayList();
            String element = "";
            cache_vIp.add(element);
        }

        this.setVIp((ArrayList)_is.read(cache_vIp, 1, false));
    }

    /**
     * Defaults are assigned first, then the arguments are applied through the setters, so vIp
     * holds the caller's list itself.
     */
    public IpDeliverItem(int eProxyType, ArrayList<String> vIp) {
        this.eProxyType = 0;
        this.vIp = null;
        this.setEProxyType(eProxyType);
        this.setVIp(vIp);
    }

    public int getEProxyType() {
        return this.eProxyType;
    }

    public void setEProxyType(int eProxyType) {
        this.eProxyType = eProxyType;
    }

    public ArrayList<String> getVIp() {
        return this.vIp;
    }

    /**
     * Stores the reference as given; null is accepted, and writeTo then leaves out tag 1.
     */
    public void setVIp(ArrayList<String> vIp) {
        this.vIp = vIp;
    }

    public static int cache_eProxyType;
    public static ArrayList<String> cache_vIp;

    public static final Creator<IpDeliverItem> CREATOR = new Creator<IpDeliverItem>() {
        @Override
        public IpDeliverItem createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel with readFrom into a new instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            IpDeliverItem jceStruct = new IpDeliverItem();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public IpDeliverItem[] newArray(int size) {
            return new IpDeliverItem[size];
        }
    };

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else {
            if(o == null) {
                return false;
            } else {
                Class clz = o.getClass();
                // Equal only to an object of exactly this class whose proxy type and IP list both
                // match through JceUtil.equals.
                if(IpDeliverItem.class == clz) {
                    IpDeliverItem other = (IpDeliverItem)o;
                    return !JceUtil.equals(this.eProxyType, other.eProxyType)?false:JceUtil.equals(this.vIp, other.vIp);
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        // Arrays.hashCode over two hashes gives 31 * (31 + proxy hash) + list hash.
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.eProxyType), JceUtil.hashCode(this.vIp)});
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
