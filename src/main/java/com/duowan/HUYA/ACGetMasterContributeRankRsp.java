/*
 * Holds a ranking response with a list of rank items at tag 0 and a master UID at tag 1, encoded
 * with JCE and sent through Parcels as those bytes. readFrom decodes the tags in the order that
 * writeTo emits them, so the two stay in step. The list template cache_vRankItem is static: it is
 * built on the first read and then shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/** 陪玩助力榜 */
public class ACGetMasterContributeRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Gets a single placeholder element on first use, so the stream knows which element type to
     * decode at tag 0.
     */
    public static ArrayList<ACRankItem> cache_vRankItem;
    @Nullable
    public ArrayList<ACRankItem> vRankItem = null;
    /** 陪玩UID */
    public long lMasterUid = 0L;

    /**
     * Leaves vRankItem null and lMasterUid 0. This is the state that createFromParcel starts from
     * before readFrom fills it in.
     */
    public ACGetMasterContributeRankRsp() {
    }

    public ACGetMasterContributeRankRsp(ArrayList<ACRankItem> vRankItem, long lMasterUid) {
        this.vRankItem = vRankItem;
        this.lMasterUid = lMasterUid;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetMasterContributeRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterContributeRankRsp";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vRankItem, "vRankItem");
        jd.display(this.lMasterUid, "lMasterUid");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass with equal fields still compares unequal.
        if (o == null || ACGetMasterContributeRankRsp.class != o.getClass()) {
            return false;
        }
        ACGetMasterContributeRankRsp that = (ACGetMasterContributeRankRsp) o;
        return JceUtil.equals(this.vRankItem, that.vRankItem)
                && JceUtil.equals(this.lMasterUid, that.lMasterUid);
    }


    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares, so the two methods must change together.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vRankItem), JceUtil.hashCode(this.lMasterUid) });
    }



    public void readFrom(JceInputStream _is) {
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList<>();
            cache_vRankItem.add(new ACRankItem());
        }
        // Tag 0 is read as optional, so bytes without a list still decode, and the read goes on to
        // the UID at tag 1.
        this.vRankItem = _is.read(cache_vRankItem, 0, false);
        // The current value serves as the fallback, so a missing tag 1 leaves lMasterUid
        // unchanged.
        this.lMasterUid = _is.read(this.lMasterUid, 1, false);
    }


    public void writeTo(JceOutputStream _os) {
        // An empty list and null behave differently here: an empty list is still written under tag
        // 0, while null writes nothing for that tag.
        if (this.vRankItem != null) {
            _os.write(this.vRankItem, 0);
        }
        _os.write(this.lMasterUid, 1);
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACGetMasterContributeRankRsp> CREATOR = new Parcelable.Creator<ACGetMasterContributeRankRsp>() {
        public ACGetMasterContributeRankRsp createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            // Reads the byte array written by writeToParcel and wraps it for readFrom.
            byte[] buf = p.createByteArray();
            is.warp(buf);
            ACGetMasterContributeRankRsp result = new ACGetMasterContributeRankRsp();
            result.readFrom(is);
            return result;
        }

        public ACGetMasterContributeRankRsp[] newArray(int size) {
            return new ACGetMasterContributeRankRsp[size];
        }
    };
}
