/*
 * Response struct carrying two lists of UserRankInfo: vUserRankInfo at JCE tag 0 and
 * vPresenterRankInfo at tag 1. readFrom decodes both into the fields through their setters, and
 * writeTo encodes the non-null ones under the same tags. Two static template lists, one per field,
 * are created lazily on the first decode and shared by all instances. The class is final and has
 * no Parcel support.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRankListRsp extends JceStruct implements Cloneable {
    public static ArrayList<UserRankInfo> cache_vPresenterRankInfo;
    /**
     * Both caches hold the same element type but are kept separate, one per tag.
     */
    public static ArrayList<UserRankInfo> cache_vUserRankInfo;
    public ArrayList<UserRankInfo> vPresenterRankInfo = null;
    public ArrayList<UserRankInfo> vUserRankInfo = null;

    public String className() {
        return "HUYA.GetRankListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRankListRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUserRankInfo, "vUserRankInfo");
        jceDisplayer.display(this.vPresenterRankInfo, "vPresenterRankInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRankListRsp.class != obj.getClass()) {
            return false;
        }
        GetRankListRsp getRankListRsp = (GetRankListRsp) obj;
        // Both lists must compare equal for the objects to be equal.
        return JceUtil.equals(this.vUserRankInfo, getRankListRsp.vUserRankInfo) && JceUtil.equals(this.vPresenterRankInfo, getRankListRsp.vPresenterRankInfo);
    }

    public ArrayList<UserRankInfo> getVPresenterRankInfo() {
        return this.vPresenterRankInfo;
    }

    public ArrayList<UserRankInfo> getVUserRankInfo() {
        return this.vUserRankInfo;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vUserRankInfo == null) {
            // The sample element tells the reader which element type to decode.
            cache_vUserRankInfo = new ArrayList<>();
            cache_vUserRankInfo.add(new UserRankInfo());
        }
        // Tag 0 is decoded first and is optional, so missing data does not throw.
        setVUserRankInfo((ArrayList) jceInputStream.read(cache_vUserRankInfo, 0, false));
        if (cache_vPresenterRankInfo == null) {
            // Same lazy setup as for the tag 0 list, here for the tag 1 list.
            cache_vPresenterRankInfo = new ArrayList<>();
            cache_vPresenterRankInfo.add(new UserRankInfo());
        }
        // Tag 1 must stay in step with the tag used for this list in writeTo.
        setVPresenterRankInfo((ArrayList) jceInputStream.read(cache_vPresenterRankInfo, 1, false));
    }

    public void setVPresenterRankInfo(ArrayList<UserRankInfo> vPresenterRankInfo) {
        this.vPresenterRankInfo = vPresenterRankInfo;
    }

    public void setVUserRankInfo(ArrayList<UserRankInfo> vUserRankInfo) {
        this.vUserRankInfo = vUserRankInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserRankInfo> vUserRankInfo = this.vUserRankInfo;
        // Each list is written only when non-null, so an empty list is still sent while a null one
        // is omitted.
        if (vUserRankInfo != null) {
            jceOutputStream.write(vUserRankInfo, 0);
        }
        ArrayList<UserRankInfo> vPresenterRankInfo = this.vPresenterRankInfo;
        if (vPresenterRankInfo != null) {
            jceOutputStream.write(vPresenterRankInfo, 1);
        }
    }

    public GetRankListRsp() {
        // Passes the null defaults through the setters, so both lists start null.
        setVUserRankInfo(this.vUserRankInfo);
        setVPresenterRankInfo(this.vPresenterRankInfo);
    }

    /**
     * Stores both list references as given, without copying.
     */
    public GetRankListRsp(ArrayList<UserRankInfo> vUserRankInfo, ArrayList<UserRankInfo> vPresenterRankInfo) {
        setVUserRankInfo(vUserRankInfo);
        setVPresenterRankInfo(vPresenterRankInfo);
    }
}
