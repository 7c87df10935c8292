/*
 * Holds a JCE-encoded result made of a title string, a list of FetterRankItem entries, one
 * separate FetterRankItem in tUserRank, and two avatar strings. writeTo emits each non-null field
 * under tags 0 to 4. readFrom reads the same tags back, each marked optional, so the tag numbers
 * in the two methods must stay matched. The static cache_vItems and cache_tUserRank are built on
 * the first readFrom and then shared by every instance as decode templates. display, equals and
 * hashCode cover the same five fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFetterRankListRsp extends JceStruct implements Cloneable {

    public String sTitle = "";
    public ArrayList<FetterRankItem> vItems = null;
    public FetterRankItem tUserRank = null;
    public String sPresenterAvatar = "";
    public String sUserAvatar = "";

    /**
     * Passes each field's own initializer back through its setter, so a new instance keeps sTitle
     * and both avatars as empty strings and vItems and tUserRank as null.
     */
    public GetFetterRankListRsp() {
        setSTitle(this.sTitle);
        setVItems(this.vItems);
        setTUserRank(this.tUserRank);
        setSPresenterAvatar(this.sPresenterAvatar);
        setSUserAvatar(this.sUserAvatar);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(sTitle, "sTitle");
        _ds.display(vItems, "vItems");
        _ds.display(tUserRank, "tUserRank");
        _ds.display(sPresenterAvatar, "sPresenterAvatar");
        _ds.display(sUserAvatar, "sUserAvatar");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetFetterRankListRsp.class != o.getClass()) return false;
        GetFetterRankListRsp that = (GetFetterRankListRsp) o;
        // Compares field by field through JceUtil. Because of the getClass test above, an instance
        // of a subclass is never equal to an instance of this class.
        return JceUtil.equals(sTitle, that.sTitle) && JceUtil.equals(vItems, that.vItems) && JceUtil.equals(tUserRank, that.tUserRank) && JceUtil.equals(sPresenterAvatar, that.sPresenterAvatar) && JceUtil.equals(sUserAvatar, that.sUserAvatar);
    }

    @Override
    public int hashCode() {
        int[] _c = new int[5];
        _c[0] = JceUtil.hashCode(sTitle);
        _c[1] = JceUtil.hashCode(vItems);
        _c[2] = JceUtil.hashCode(tUserRank);
        _c[3] = JceUtil.hashCode(sPresenterAvatar);
        _c[4] = JceUtil.hashCode(sUserAvatar);
        // Arrays.hashCode starts from 1 and folds in each field hash as 31 times the running value
        // plus the next hash. It covers exactly the fields equals compares, so equal objects get
        // equal hashes.
        return Arrays.hashCode(_c);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSTitle(_is.readString(0, false));
        // The list template gets one FetterRankItem element so the stream can tell which element
        // type to decode. It is created only once, and every later readFrom call on any instance
        // reuses it.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            FetterRankItem tmp = new FetterRankItem();
            cache_vItems.add(tmp);
        }
        setVItems(_is.read(cache_vItems, 1, false));
        if (cache_tUserRank == null) {
            cache_tUserRank = new FetterRankItem();
        }
        setTUserRank(_is.read(cache_tUserRank, 2, false));
        setSPresenterAvatar(_is.readString(3, false));
        setSUserAvatar(_is.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is left out of the output when null, and readFrom accepts that because every
        // tag is read as optional. With the default values, tags 0, 3 and 4 are written as empty
        // strings while tags 1 and 2 are absent.
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 0);
        }
        ArrayList<FetterRankItem> items = this.vItems;
        if (items != null) {
            _os.write(items, 1);
        }
        FetterRankItem userRank = this.tUserRank;
        if (userRank != null) {
            _os.write(userRank, 2);
        }
        String presenterAvatar = this.sPresenterAvatar;
        if (presenterAvatar != null) {
            _os.write(presenterAvatar, 3);
        }
        String userAvatar = this.sUserAvatar;
        if (userAvatar != null) {
            _os.write(userAvatar, 4);
        }
    }

    public GetFetterRankListRsp(String sTitle, ArrayList<FetterRankItem> vItems, FetterRankItem tUserRank, String sPresenterAvatar, String sUserAvatar) {
        setSTitle(sTitle);
        setVItems(vItems);
        setTUserRank(tUserRank);
        setSPresenterAvatar(sPresenterAvatar);
        setSUserAvatar(sUserAvatar);
    }

    /**
     * Returns the name without the com.duowan package prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.GetFetterRankListRsp";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same vItems list and
            // tUserRank object with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterRankListRsp";
    }

    public String getSPresenterAvatar() {
        return this.sPresenterAvatar;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public String getSUserAvatar() {
        return this.sUserAvatar;
    }

    public FetterRankItem getTUserRank() {
        return this.tUserRank;
    }

    public ArrayList<FetterRankItem> getVItems() {
        return this.vItems;
    }

    public void setSPresenterAvatar(String sPresenterAvatar) {
        this.sPresenterAvatar = sPresenterAvatar;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSUserAvatar(String sUserAvatar) {
        this.sUserAvatar = sUserAvatar;
    }

    public void setTUserRank(FetterRankItem tUserRank) {
        this.tUserRank = tUserRank;
    }

    public void setVItems(ArrayList<FetterRankItem> vItems) {
        this.vItems = vItems;
    }

    /**
     * These static templates are shared by all instances and stay null until readFrom first runs.
     * They are read from but never handed to callers through the getters.
     */
    public static ArrayList<FetterRankItem> cache_vItems;

    public static FetterRankItem cache_tUserRank;
}
