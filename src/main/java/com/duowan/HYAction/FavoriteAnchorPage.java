/*
 * Carries action, uid and privacy strings as JCE tags 0, 1 and 2, with writeTo and readFrom as the
 * encode and decode pair. Android parceling is built on that pair by wrapping the encoded bytes in
 * one byte array. A fresh instance defaults action to "favoriteanchorpage" and the other two
 * fields to their own names.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;

public class FavoriteAnchorPage extends JceStruct implements Cloneable,Parcelable {
    public FavoriteAnchorPage()
    {
    }
    public String action = "favoriteanchorpage";
    public String uid = "uid";
    public String privacy = "privacy";
    /**
     * Returns null rather than throwing when the superclass clone raises
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignored) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _os.display(this.action, "action");
        _os.display(this.uid, "uid");
        _os.display(this.privacy, "privacy");
    }

    /**
     * Only an object of exactly this class can match, and then only if all three fields agree
     * under JceUtil.equals.
     */
    @Override
    public boolean equals(Object a) {
        if(this == a) {
            return true;
        }
        if(null == a) {
            return false;
        }
        if(FavoriteAnchorPage.class != a.getClass()) {
            return false;
        }
        FavoriteAnchorPage e = (FavoriteAnchorPage)a;
        return com.duowan.taf.jce.JceUtil.equals(this.action, e.action) &&
            com.duowan.taf.jce.JceUtil.equals(this.uid, e.uid) &&
            com.duowan.taf.jce.JceUtil.equals(this.privacy, e.privacy);
    }

    /**
     * Hashes the same three fields that equals compares, in tag order, so equal instances hash
     * alike.
     */
    @Override
    public int hashCode() {
        int _c = java.util.Arrays.hashCode(new int[]{
            com.duowan.taf.jce.JceUtil.hashCode(action),
            com.duowan.taf.jce.JceUtil.hashCode(uid),
            com.duowan.taf.jce.JceUtil.hashCode(privacy)
        });
        return _c;
    }

    /**
     * Every field is reassigned by its tag, so the defaults from the no-arg constructor never
     * outlive a decode.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.uid = _is.readString(1, false);
        this.privacy = _is.readString(2, false);
    }

    /**
     * Leaves out any null field; tags here must match readFrom or parceled instances come back
     * with fields swapped or lost.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if(null != this.action) {
            _os.write(this.action, 0);
        }
        if(null != this.uid) {
            _os.write(this.uid, 1);
        }
        if(null != this.privacy) {
            _os.write(this.privacy, 2);
        }
    }
    @Override
    public int describeContents() { return 0; }

    /**
     * Serialises into a fresh JceOutputStream and writes the bytes as a single array; flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FavoriteAnchorPage> CREATOR = new Creator<FavoriteAnchorPage>() {
        @Override
        public FavoriteAnchorPage createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_b);
            FavoriteAnchorPage t = new FavoriteAnchorPage();
            t.readFrom(_is);
            return  t;
        }

        @Override
        public FavoriteAnchorPage[] newArray(int size) {
            return new FavoriteAnchorPage[size];
        }
    };

    /**
     * Stores the three arguments unchanged, nulls included, replacing all defaults.
     */
    public FavoriteAnchorPage(String action, String uid, String privacy) {
        this.action = action;
        this.uid = uid;
        this.privacy = privacy;
    }

    public String className() {
        return "HYAction.FavoriteAnchorPage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.FavoriteAnchorPage";
    }

}
