/*
 * Response struct carrying an optional list of BannerResource under JCE tag 0; unlike the list and
 * request types it is final and not Parcelable. Both constructors and readFrom assign the list
 * through setVBannerRsrc, and decoding uses the static cache_vBannerRsrc, built once as a
 * one-element prototype list shared by all instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BannerResourceListRsp extends JceStruct implements Cloneable {
    public static ArrayList<BannerResource> cache_vBannerRsrc;
    public ArrayList<BannerResource> vBannerRsrc = null;

    /**
     * Starts with no list, matching the field's null initializer.
     */
    public BannerResourceListRsp() {
        this.setVBannerRsrc(null);
    }

    public BannerResourceListRsp(ArrayList<BannerResource> vBannerRsrc) {
        super();
        this.setVBannerRsrc(vBannerRsrc);
    }

    public String className() {
        return "HUYA.BannerResourceListRsp";
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vBannerRsrc, "vBannerRsrc");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (BannerResourceListRsp.class != obj.getClass()) {
            return false;
        } else {
            BannerResourceListRsp rsp = (BannerResourceListRsp) obj;
            return JceUtil.equals(this.vBannerRsrc, rsp.vBannerRsrc);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerResourceListRsp";
    }

    public ArrayList<BannerResource> getVBannerRsrc() {
        return this.vBannerRsrc;
    }

    /**
     * Returns 0 for every instance; before that it builds, throws and catches an exception and
     * prints its stack trace.
     */
    public int hashCode() {
        Exception caught;
        try {
            Exception exception = new Exception("Need define key first!");
            throw exception;
        } catch (Exception e) {
            caught = e;
        }

        caught.printStackTrace();
        return 0;
    }

    /**
     * Fills the shared prototype on first use, then decodes optional tag 0 and stores the result
     * through the setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vBannerRsrc == null) {
            cache_vBannerRsrc = new ArrayList();
            BannerResource resource = new BannerResource();
            cache_vBannerRsrc.add(resource);
        }

        this.setVBannerRsrc((ArrayList) jceInputStream.read(cache_vBannerRsrc, 0, false));
    }

    public void setVBannerRsrc(ArrayList<BannerResource> vBannerRsrc) {
        this.vBannerRsrc = vBannerRsrc;
    }

    /**
     * Writes tag 0 only when the list is set.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vBannerRsrc != null) {
            jceOutputStream.write(this.vBannerRsrc, 0);
        }

    }
}
