/*
 * Holds a response made of one list of PresenterRedDotCfg entries at JCE tag 0, and converts it
 * between JCE binary form and Android Parcels. writeTo and readFrom must both use tag 0 for the
 * list. The parcel carries the writeTo bytes as one byte array, and CREATOR decodes them through
 * readFrom into a new instance.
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

public class GetPresenterRedDotCfgRsp  extends JceStruct implements Cloneable, Parcelable{
    /**
     * A null list is left out of the encoding by writeTo.
     */
    @Nullable
    public ArrayList<PresenterRedDotCfg> vCfg = null;

    public GetPresenterRedDotCfgRsp() {
    }

    public GetPresenterRedDotCfgRsp(ArrayList<PresenterRedDotCfg> vCfg) {
        this.vCfg = vCfg;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vCfg, "vCfg");
    }

    /**
     * Needs the exact same class, then compares the lists with JceUtil.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null) {
            if(GetPresenterRedDotCfgRsp.class == obj.getClass()) {
                GetPresenterRedDotCfgRsp other = (GetPresenterRedDotCfgRsp)obj;
                return JceUtil.equals(this.vCfg, other.vCfg);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the list alone, matching what equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCfg)});
    }

    /**
     * A one-element prototype list, built once and kept in the static cache_vCfg, tells the reader
     * that tag 0 holds PresenterRedDotCfg structs.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_vCfg == null) {
            cache_vCfg = new ArrayList<>();
            PresenterRedDotCfg cfg = new PresenterRedDotCfg();
            cache_vCfg.add(cfg);
        }

        this.vCfg = (ArrayList)stream.read(cache_vCfg, 0, false);
    }

    /**
     * Writes tag 0 only when vCfg is non-null; an empty but non-null list is still written.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.vCfg != null) {
            stream.write(this.vCfg, 0);
        }

    }

    public static ArrayList<PresenterRedDotCfg> cache_vCfg;

    /**
     * Delegates to super.clone and returns null in place of throwing if CloneNotSupportedException
     * is raised.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Includes the Java package; className below drops the leading com.duowan. segment.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRedDotCfgRsp";
    }

    public String className() {
        return "HUYA.GetPresenterRedDotCfgRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the payload is the JCE encoding produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    /**
     * Wraps the parcelled bytes in a JceInputStream and fills a new default instance with
     * readFrom.
     */
    public static final Creator<GetPresenterRedDotCfgRsp> CREATOR = new Creator<GetPresenterRedDotCfgRsp>() {
        @Override
        public GetPresenterRedDotCfgRsp createFromParcel(Parcel source) {
            final byte[] sourceBuffer = source.createByteArray();
            final JceInputStream ois = new JceInputStream();
            ois.warp(sourceBuffer);

            GetPresenterRedDotCfgRsp ret = new GetPresenterRedDotCfgRsp();
            ret.readFrom(ois);
            return ret;
        }

        @Override
        public GetPresenterRedDotCfgRsp[] newArray(int size) {
            return new GetPresenterRedDotCfgRsp[size];
        }
    };
}
