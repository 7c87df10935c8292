/*
 * Wraps a list of LiveShareInfo entries carried at JCE tag 0, which writeTo encodes and readFrom
 * decodes. readFrom needs the static cache_vInfos, a one-element list shared by all instances, to
 * tell the stream which element type the list holds. The class is not Parcelable, so it is only
 * ever exchanged in JCE form.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMLiveShareInfoBatchRsp extends JceStruct implements Cloneable {

    public ArrayList<LiveShareInfo> vInfos = null;

    public GetMLiveShareInfoBatchRsp() {
        setVInfos(null);
    }

    /**
     * This is a shallow copy, so the clone shares the same vInfos list as the original.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vInfos, "vInfos");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (GetMLiveShareInfoBatchRsp.class == cls) {
                GetMLiveShareInfoBatchRsp rsp = (GetMLiveShareInfoBatchRsp) obj;
                return JceUtil.equals(this.vInfos, rsp.vInfos);
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public ArrayList<LiveShareInfo> getVInfos() {
        return this.vInfos;
    }

    public void setVInfos(ArrayList<LiveShareInfo> vInfos) {
        this.vInfos = vInfos;
    }

    /**
     * The LiveShareInfo placed in the cache list only serves as a sample of the element type. The
     * list decoded by the stream replaces vInfos through the setter, and the raw cast drops the
     * generic type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            cache_vInfos.add(new LiveShareInfo());
        }
        setVInfos((ArrayList) jceInputStream.read(cache_vInfos, 0, false));
    }

    /**
     * A null list writes nothing, so a reader sees no tag 0 at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LiveShareInfo> infos = this.vInfos;
        if (infos != null) {
            jceOutputStream.write(infos, 0);
        }
    }

    public GetMLiveShareInfoBatchRsp(ArrayList<LiveShareInfo> vInfos) {
        setVInfos(vInfos);
    }

    public String className() {
        return "HUYA.GetMLiveShareInfoBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMLiveShareInfoBatchRsp";
    }

    /**
     * Built lazily by the first readFrom call and then reused, so it stays holding its single
     * sample element for the life of the process.
     */
    public static ArrayList<LiveShareInfo> cache_vInfos;
}
