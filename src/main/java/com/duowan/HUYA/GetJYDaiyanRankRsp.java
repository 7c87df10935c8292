/*
 * Holds a rank response as seven tagged JCE fields (tags 0 to 6) and moves it over the JCE wire
 * format and across Android Parcels. writeTo and readFrom are the two directions of one encoding,
 * and the Parcel methods reuse them. writeToParcel encodes to JCE bytes and stores them as one
 * byte array. CREATOR reads that array back, wraps it in a JceInputStream and runs readFrom on a
 * fresh instance. The static cache fields are shared by every instance and are filled on the first
 * readFrom, and equals, hashCode and display all walk the same seven fields in tag order.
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

public class GetJYDaiyanRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by all instances and created by readFrom only while still null; they
     * only tell the stream which struct or element type to decode for each tag.
     */
    public static JYDaiyanRankRankItem cache_tPresenter;
    public static JYDaiyanRankTask cache_tTask;
    public static ArrayList<JYDaiyanRankRankItem> cache_vPresenterRank;
    public static ArrayList<JYDaiyanRankRankItem> cache_vUser;
    public static ArrayList<JYDaiyanRankRankItem> cache_vUserRank;
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, so a Parcel round trip is
     * exactly a JCE encode followed by a JCE decode.
     */
    public static final Creator<GetJYDaiyanRankRsp> CREATOR = new Creator<GetJYDaiyanRankRsp>() {
        @Override
        public GetJYDaiyanRankRsp createFromParcel(Parcel source) {
            byte[] readBuffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBuffer);
            GetJYDaiyanRankRsp item = new GetJYDaiyanRankRsp();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public GetJYDaiyanRankRsp[] newArray(int size) {
            return new GetJYDaiyanRankRsp[size];
        }
    };
    /**
     * iGroup is a primitive, so writeTo always emits it under tag 4, even when it is 0.
     */
    public int iGroup = 0;
    public JYDaiyanRankRankItem tPresenter = null;
    public JYDaiyanRankTask tTask = null;
    public ArrayList<JYDaiyanRankRankItem> vPresenterRank = null;
    public ArrayList<JYDaiyanRankRankItem> vUser = null;
    public ArrayList<JYDaiyanRankRankItem> vUserRank = null;
    /**
     * sGroup starts as an empty string rather than null, so tag 5 is written unless a caller sets
     * it to null.
     */
    public String sGroup = "";

    /**
     * Passes each default field value through its setter; the resulting state is the same as the
     * field initialisers give.
     */
    public GetJYDaiyanRankRsp() {
        setTPresenter(this.tPresenter);
        setVUser(this.vUser);
        setVPresenterRank(this.vPresenterRank);
        setVUserRank(this.vUserRank);
        setIGroup(this.iGroup);
        setSGroup(this.sGroup);
        setTTask(this.tTask);
    }

    /**
     * Parameters run in tag order, 0 through 6, not in field declaration order; for example,
     * iGroup is the fifth argument because it is tag 4.
     */
    public GetJYDaiyanRankRsp(JYDaiyanRankRankItem tPresenter, ArrayList<JYDaiyanRankRankItem> vUser, ArrayList<JYDaiyanRankRankItem> vPresenterRank, ArrayList<JYDaiyanRankRankItem> vUserRank, int iGroup, String sGroup, JYDaiyanRankTask tTask) {
        setTPresenter(tPresenter);
        setVUser(vUser);
        setVPresenterRank(vPresenterRank);
        setVUserRank(vUserRank);
        setIGroup(iGroup);
        setSGroup(sGroup);
        setTTask(tTask);
    }

    public void setTPresenter(JYDaiyanRankRankItem tPresenter) {
        this.tPresenter = tPresenter;
    }

    public JYDaiyanRankRankItem getTPresenter() {
        return this.tPresenter;
    }

    public void setVUser(ArrayList<JYDaiyanRankRankItem> vUser) {
        this.vUser = vUser;
    }

    public ArrayList<JYDaiyanRankRankItem> getVUser() {
        return this.vUser;
    }

    public void setVPresenterRank(ArrayList<JYDaiyanRankRankItem> vPresenterRank) {
        this.vPresenterRank = vPresenterRank;
    }

    public ArrayList<JYDaiyanRankRankItem> getVPresenterRank() {
        return this.vPresenterRank;
    }

    public void setVUserRank(ArrayList<JYDaiyanRankRankItem> vUserRank) {
        this.vUserRank = vUserRank;
    }

    public ArrayList<JYDaiyanRankRankItem> getVUserRank() {
        return this.vUserRank;
    }

    public void setIGroup(int iGroup) {
        this.iGroup = iGroup;
    }

    public int getIGroup() {
        return this.iGroup;
    }

    public void setSGroup(String sGroup) {
        this.sGroup = sGroup;
    }

    public String getSGroup() {
        return this.sGroup;
    }

    public void setTTask(JYDaiyanRankTask tTask) {
        this.tTask = tTask;
    }

    public JYDaiyanRankTask getTTask() {
        return this.tTask;
    }

    public String className() {
        return "HUYA.GetJYDaiyanRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJYDaiyanRankRsp";
    }

    /**
     * Object fields are written only when non-null, so a null list or struct leaves its tag out of
     * the output, while iGroup is always written; readFrom treats every tag as optional, so these
     * gaps still decode.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        JYDaiyanRankRankItem tPresenter = this.tPresenter;
        if (tPresenter != null) {
            _os.write(tPresenter, 0);
        }
        ArrayList<JYDaiyanRankRankItem> vUser = this.vUser;
        if (vUser != null) {
            _os.write(vUser, 1);
        }
        ArrayList<JYDaiyanRankRankItem> vPresenterRank = this.vPresenterRank;
        if (vPresenterRank != null) {
            _os.write(vPresenterRank, 2);
        }
        ArrayList<JYDaiyanRankRankItem> vUserRank = this.vUserRank;
        if (vUserRank != null) {
            _os.write(vUserRank, 3);
        }
        _os.write(this.iGroup, 4);
        String sGroup = this.sGroup;
        if (sGroup != null) {
            _os.write(sGroup, 5);
        }
        JYDaiyanRankTask tTask = this.tTask;
        if (tTask != null) {
            _os.write(tTask, 6);
        }
    }

    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tPresenter, "tPresenter");
        _ds.display(this.vUser, "vUser");
        _ds.display(this.vPresenterRank, "vPresenterRank");
        _ds.display(this.vUserRank, "vUserRank");
        _ds.display(this.iGroup, "iGroup");
        _ds.display(this.sGroup, "sGroup");
        _ds.display(this.tTask, "tTask");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal.
        if (_o == null || GetJYDaiyanRankRsp.class != _o.getClass()) {
            return false;
        }
        GetJYDaiyanRankRsp other = (GetJYDaiyanRankRsp) _o;
        if (!JceUtil.equals(this.tPresenter, other.tPresenter) || !JceUtil.equals(this.vUser, other.vUser) || !JceUtil.equals(this.vPresenterRank, other.vPresenterRank) || !JceUtil.equals(this.vUserRank, other.vUserRank) || !JceUtil.equals(this.iGroup, other.iGroup) || !JceUtil.equals(this.sGroup, other.sGroup) || !JceUtil.equals(this.tTask, other.tTask)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, in the same order, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPresenter), JceUtil.hashCode(this.vUser), JceUtil.hashCode(this.vPresenterRank), JceUtil.hashCode(this.vUserRank), JceUtil.hashCode(this.iGroup), JceUtil.hashCode(this.sGroup), JceUtil.hashCode(this.tTask)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Every tag is read with isRequire false, so an absent tag raises no error; each cache is
     * built once and then passed as the type template for its tag.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tPresenter == null) {
            cache_tPresenter = new JYDaiyanRankRankItem();
        }
        setTPresenter(_is.read(cache_tPresenter, 0, false));
        // The template list holds one element so the stream knows which element type to build for
        // each entry of the encoded list.
        if (cache_vUser == null) {
            cache_vUser = new ArrayList<>();
            cache_vUser.add(new JYDaiyanRankRankItem());
        }
        setVUser((ArrayList) _is.read(cache_vUser, 1, false));
        if (cache_vPresenterRank == null) {
            cache_vPresenterRank = new ArrayList<>();
            cache_vPresenterRank.add(new JYDaiyanRankRankItem());
        }
        setVPresenterRank((ArrayList) _is.read(cache_vPresenterRank, 2, false));
        if (cache_vUserRank == null) {
            cache_vUserRank = new ArrayList<>();
            cache_vUserRank.add(new JYDaiyanRankRankItem());
        }
        setVUserRank((ArrayList) _is.read(cache_vUserRank, 3, false));
        // The current iGroup value is passed as the fallback for an absent tag 4.
        setIGroup(_is.read(this.iGroup, 4, false));
        setSGroup(_is.readString(5, false));
        if (cache_tTask == null) {
            cache_tTask = new JYDaiyanRankTask();
        }
        setTTask(_is.read(cache_tTask, 6, false));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh stream, so the Parcel carries the same bytes as the
        // JCE wire format.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
