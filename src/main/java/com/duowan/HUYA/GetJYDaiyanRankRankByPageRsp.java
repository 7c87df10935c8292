/*
 * Paged response holding an int iPagePos, a list of JYDaiyanRankRankItem entries and an int
 * iHasMore, encoded with JCE tags 0, 1 and 2. readFrom fills the fields through the setters and
 * uses a shared static list as the element-type template for tag 1. writeTo emits the same tags in
 * the same order. Parcel support serializes the whole struct into one byte array through writeTo
 * and restores it with readFrom in CREATOR.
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

public class GetJYDaiyanRankRankByPageRsp extends JceStruct implements Cloneable, Parcelable {
    public int iPagePos = 0;
    public ArrayList<JYDaiyanRankRankItem> vPresenterRank = null;
    /**
     * Static template list shared by all instances. It holds one empty JYDaiyanRankRankItem so the
     * input stream can learn the element type for tag 1.
     */
    public static ArrayList<JYDaiyanRankRankItem> cache_vPresenterRank;
    public int iHasMore = 0;

    public GetJYDaiyanRankRankByPageRsp() {
        // iPagePos is set to the literal 0, while the other two fields pass their own initial
        // values. All three end up at their defaults, with null for the list.
        setIPagePos(0);
        setVPresenterRank(vPresenterRank);
        setIHasMore(iHasMore);
    }

    @Override
    public Object clone() {
        try {
            return (GetJYDaiyanRankRankByPageRsp) super.clone();
        } catch (CloneNotSupportedException e) { return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iPagePos, "iPagePos");
        displayer.display(this.vPresenterRank, "vPresenterRank");
        displayer.display(this.iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }
        if (GetJYDaiyanRankRankByPageRsp.class != p.getClass()) {
            return false;
        }
        GetJYDaiyanRankRankByPageRsp r = (GetJYDaiyanRankRankByPageRsp) p;
        return JceUtil.equals(this.iPagePos, r.iPagePos) && JceUtil.equals(this.vPresenterRank, r.vPresenterRank) && JceUtil.equals(this.iHasMore, r.iHasMore);
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public int getIPagePos() {
        return this.iPagePos;
    }

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes appear in this struct
     * and in what writeTo encodes later.
     */
    public ArrayList<JYDaiyanRankRankItem> getVPresenterRank() {
        return this.vPresenterRank;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPagePos), JceUtil.hashCode(this.vPresenterRank), JceUtil.hashCode(this.iHasMore)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field values serve as fallbacks when a tag is missing. For a fresh CREATOR
        // instance, a stream without tag 2 leaves iHasMore at 0.
        setIPagePos(_is.read(this.iPagePos, 0, false));
        if (cache_vPresenterRank == null) {
            // Built once, on the first readFrom. The single element supplies the element type used
            // to decode tag 1.
            cache_vPresenterRank = new ArrayList<>();
            cache_vPresenterRank.add(new JYDaiyanRankRankItem());
        }
        setVPresenterRank((ArrayList) _is.read(cache_vPresenterRank, 1, false));
        setIHasMore(_is.read(this.iHasMore, 2, false));
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setIPagePos(int iPagePos) {
        this.iPagePos = iPagePos;
    }

    public void setVPresenterRank(ArrayList<JYDaiyanRankRankItem> vPresenterRank) {
        this.vPresenterRank = vPresenterRank;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPagePos, 0);
        ArrayList<JYDaiyanRankRankItem> arrayList = this.vPresenterRank;
        // A null list is skipped, so tag 1 is absent on the wire. iPagePos and iHasMore are always
        // written.
        if (arrayList != null) {
            _os.write(arrayList, 1);
        }
        _os.write(this.iHasMore, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetJYDaiyanRankRankByPageRsp> CREATOR = new Parcelable.Creator<GetJYDaiyanRankRankByPageRsp>() {
        @Override
        public GetJYDaiyanRankRankByPageRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            GetJYDaiyanRankRankByPageRsp o = new GetJYDaiyanRankRankByPageRsp();
            o.readFrom(is);
            return o;
        }

        @Override
        public GetJYDaiyanRankRankByPageRsp[] newArray(int size) {
            return new GetJYDaiyanRankRankByPageRsp[size];
        }
    };

    public GetJYDaiyanRankRankByPageRsp(int iPagePos, ArrayList<JYDaiyanRankRankItem> vPresenterRank, int iHasMore) {
        setIPagePos(iPagePos);
        setVPresenterRank(vPresenterRank);
        setIHasMore(iHasMore);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJYDaiyanRankRankByPageRsp";
    }

    public String className() {
        return "HUYA.GetJYDaiyanRankRankByPageRsp";
    }
}
