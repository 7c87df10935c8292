/*
 * Holds a title string and a list of cards as a Jce struct at tags 0 and 1, with matching writeTo
 * and readFrom, equals and hashCode over both fields, and a shallow clone.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FetterCardDrawBanner extends JceStruct implements Cloneable {

    public String sTitle = "";
    public ArrayList<FetterCard> vBanner = null;

    /**
     * Shared element template for decoding vBanner, built with a single empty FetterCard on the
     * first readFrom of any instance and reused afterwards.
     */
    public static ArrayList<FetterCard> cache_vBanner;

    /**
     * Leaves the title empty and the card list null.
     */
    public FetterCardDrawBanner() {
        setSTitle("");
        setVBanner(vBanner);
    }

    public FetterCardDrawBanner(String sTitle, ArrayList<FetterCard> vBanner) {
        setSTitle(sTitle);
        setVBanner(vBanner);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (sTitle != null) {
            jceoutputstream.write(sTitle, 0);
        }
        if (vBanner != null) {
            jceoutputstream.write(vBanner, 1);
        }
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sTitle, "sTitle");
        jcedisplayer.display(vBanner, "vBanner");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (FetterCardDrawBanner.class != obj.getClass()) {
            return false;
        }

        FetterCardDrawBanner other = (FetterCardDrawBanner) obj;
        return JceUtil.equals(sTitle, other.sTitle) && JceUtil.equals(vBanner, other.vBanner);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(vBanner),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String getSTitle() {
        return sTitle;
    }

    public ArrayList<FetterCard> getVBanner() {
        return vBanner;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.setSTitle(jceinputstream.readString(0, false));
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new FetterCard());
        }
        this.setVBanner(jceinputstream.read(cache_vBanner, 1, false));
    }

    public void setSTitle(String s) {
        sTitle = s;
    }

    public void setVBanner(ArrayList<FetterCard> arrayList) {
        vBanner = arrayList;
    }

    public String className() {
        return "HUYA.FetterCardDrawBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardDrawBanner";
    }

}
