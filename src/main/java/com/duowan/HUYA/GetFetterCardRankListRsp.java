/*
 * Holds a rank-list reply as a JCE tagged struct: a title at tag 0, a list of rank items at tag 1
 * and one separate rank entry at tag 2. writeTo writes the fields in tag order and leaves out any
 * that are null. readFrom reads all three as optional tags and stores each result through its
 * setter. equals, hashCode and display cover the same three fields, and the two static cache
 * fields are built on the first readFrom and then shared by every instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFetterCardRankListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and built lazily in readFrom; it is the template that tells the
     * stream which struct type to decode at tag 2.
     */
    public static FetterCardRankItem cache_tUserRank;
    /**
     * Holds one empty item so the stream can see the element type when it decodes the list at tag
     * 1; it is filled once and reused on later reads.
     */
    public static ArrayList<FetterCardRankItem> cache_vItems;
    public FetterCardRankItem tUserRank = null;
    public String sTitle = "";
    public ArrayList<FetterCardRankItem> vItems = null;

    /**
     * The setters only reassign the field initialisers, so a new instance has an empty title and a
     * null list and rank entry.
     */
    public GetFetterCardRankListRsp() {
        setSTitle(this.sTitle);
        setVItems(this.vItems);
        setTUserRank(this.tUserRank);
    }

    /**
     * The argument order (title, list, rank entry) matches tags 0, 1 and 2, not the order in which
     * the fields are declared.
     */
    public GetFetterCardRankListRsp(String sTitle, ArrayList<FetterCardRankItem> vItems, FetterCardRankItem fetterCardRankItem) {
        setSTitle(sTitle);
        setVItems(vItems);
        setTUserRank(fetterCardRankItem);
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public ArrayList<FetterCardRankItem> getVItems() {
        return this.vItems;
    }

    public void setVItems(ArrayList<FetterCardRankItem> vItems) {
        this.vItems = vItems;
    }

    public FetterCardRankItem getTUserRank() {
        return this.tUserRank;
    }

    public void setTUserRank(FetterCardRankItem fetterCardRankItem) {
        this.tUserRank = fetterCardRankItem;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sTitle = this.sTitle;
        // A null field is skipped entirely, so a reader sees that tag as absent rather than as an
        // empty value.
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        ArrayList<FetterCardRankItem> vItems = this.vItems;
        if (vItems != null) {
            jceOutputStream.write(vItems, 1);
        }
        FetterCardRankItem fetterCardRankItem = this.tUserRank;
        if (fetterCardRankItem != null) {
            jceOutputStream.write(fetterCardRankItem, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read with the optional flag false, so a missing field does not make the
        // whole decode fail.
        setSTitle(jceInputStream.readString(0, false));
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new FetterCardRankItem());
        }
        setVItems(jceInputStream.read(cache_vItems, 1, false));
        if (cache_tUserRank == null) {
            cache_tUserRank = new FetterCardRankItem();
        }
        setTUserRank(jceInputStream.read(cache_tUserRank, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.tUserRank, "tUserRank");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterCardRankListRsp.class != obj.getClass()) {
            return false;
        }
        GetFetterCardRankListRsp getFetterCardRankListRsp = (GetFetterCardRankListRsp) obj;
        return JceUtil.equals(this.sTitle, getFetterCardRankListRsp.sTitle) && JceUtil.equals(this.vItems, getFetterCardRankListRsp.vItems) && JceUtil.equals(this.tUserRank, getFetterCardRankListRsp.tUserRank);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in tag order; equals compares the same fields, so equal objects
        // also hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.tUserRank)});
    }

    @Override
    public Object clone() {
        // Because Cloneable is declared, Object's clone makes a field-by-field copy, so the list
        // and the rank item are shared with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the JCE module-qualified name HUYA, while fullClassName returns the Java package
     * name.
     */
    public String className() {
        return "HUYA.GetFetterCardRankListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardRankListRsp";
    }
}
