/*
 * Carries a recommended-star response whose only content is a list of starInfo entries, written
 * under JCE tag 0. readFrom decodes that list using a shared static one-element template. The
 * Parcel methods wrap writeTo and readFrom around one byte array, and display, equals and hashCode
 * all cover just this list.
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

/**
 * 推荐主播回包
 */
public class getRecommendStarRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * When null, writeTo writes nothing at all for this response.
     */
    @Nullable
    public ArrayList<starInfo> vStarInfos = null;

    /**
     * Returns super.clone(), or null after swallowing CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(vStarInfos, "vStarInfos");
    }

    public String className() {
        return "HUYA.getRecommendStarRsp";
    }

    /**
     * Equal only for exactly this class with matching vStarInfos lists, compared through JceUtil.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getRecommendStarRsp.class != object.getClass())
            return false;
        getRecommendStarRsp t = (getRecommendStarRsp) object;
        return (JceUtil.equals(vStarInfos, t.vStarInfos));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.getRecommendStarRsp";
    }

    /**
     * With a single hash h for the list, Arrays.hashCode gives 31 * 1 + h, that is 31 + h.
     */
    public int hashCode() {
        int __result[] = new int[1];
        __result[0] = JceUtil.hashCode(vStarInfos);
        return Arrays.hashCode(__result);
    }

    /**
     * Tag 0 is read as optional, and the shared template supplies the element type for the read.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // The single empty starInfo only marks the element type; the template is built on the
        // first read and then shared by all instances.
        if (cache_vStarInfos == null) {
            cache_vStarInfos = new ArrayList<>();
            starInfo _tmp_cache_vStarInfos = new starInfo();
            cache_vStarInfos.add(_tmp_cache_vStarInfos);
        }

        this.vStarInfos = ((ArrayList) jceInputStream.read(cache_vStarInfos, 0, false));
    }

    /**
     * A null list leaves the output stream empty, because this is the only field.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        if (this.vStarInfos != null)
            jceOutputStream.write(this.vStarInfos, 0);
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public getRecommendStarRsp(ArrayList<starInfo> vStarInfos) {
        this.vStarInfos = vStarInfos;
    }

    public getRecommendStarRsp() {
    }

    /**
     * A public static template that every response shares and that readFrom fills lazily.
     */
    public static ArrayList<starInfo> cache_vStarInfos;

    /**
     * Decodes the parcel's byte array back into a new response through readFrom.
     */
    public static final Creator<getRecommendStarRsp> CREATOR = new Creator<getRecommendStarRsp>() {
        @Override
        public getRecommendStarRsp createFromParcel(Parcel source) {
            byte[] dataE = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(dataE);
            getRecommendStarRsp _t = new getRecommendStarRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public getRecommendStarRsp[] newArray(int size) {
            return new getRecommendStarRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array, the form that CREATOR reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
