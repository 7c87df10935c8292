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
 * Holds a list of tag records, a list of tag groups and two int fields, and converts them to and
 * from JCE tags 0 to 3. readFrom decodes each list with the help of a static one-element prototype
 * list, writeTo skips null lists but always writes both ints, and the Parcelable methods carry the
 * JCE bytes as one byte array. equals, hashCode and display all walk the same four fields in tag
 * order.
 */
public class NewComerFavorTagCandidateListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<NewComerFavorTag> vTags;
    public int iEnable;
    @Nullable
    public ArrayList<NewComerFavorTagGroup> vTagGroup;
    public int iType;

    /**
     * A default instance has both lists null, so the encoding holds only tag 1 and tag 3, each
     * with value 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewComerFavorTagCandidateListRsp> CREATOR = new Creator<NewComerFavorTagCandidateListRsp>() {
        @Override
        public NewComerFavorTagCandidateListRsp createFromParcel(Parcel in) {
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final NewComerFavorTagCandidateListRsp t = new NewComerFavorTagCandidateListRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public NewComerFavorTagCandidateListRsp[] newArray(int size) {
            return new NewComerFavorTagCandidateListRsp[size];
        }
    };

    /**
     * Lists start null rather than empty, so they are left out of the encoding until a caller sets
     * them.
     */
    public NewComerFavorTagCandidateListRsp() {
        this.vTags = null;
        this.iEnable = 0;
        this.vTagGroup = null;
        this.iType = 0;
    }

    public NewComerFavorTagCandidateListRsp(ArrayList<NewComerFavorTag> vTags, int iEnable, ArrayList<NewComerFavorTagGroup> vTagGroup, int iType) {
        this.vTags = vTags;
        this.iEnable = iEnable;
        this.vTagGroup = vTagGroup;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.NewComerFavorTagCandidateListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewComerFavorTagCandidateListRsp";
    }

    /**
     * Returns null when super.clone() throws CloneNotSupportedException; callers must check for
     * it.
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vTags, "vTags");
        _ds.display(this.iEnable, "iEnable");
        _ds.display(this.vTagGroup, "vTagGroup");
        _ds.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match keeps equals symmetric with respect to subclasses.
        if (NewComerFavorTagCandidateListRsp.class != o.getClass()) {
            return false;
        }
        NewComerFavorTagCandidateListRsp t = (NewComerFavorTagCandidateListRsp) o;
        return (JceUtil.equals(this.vTags, t.vTags) 
                && JceUtil.equals(this.iEnable, t.iEnable) 
                && JceUtil.equals(this.vTagGroup, t.vTagGroup) 
                && JceUtil.equals(this.iType, t.iType));
    }

    public int hashCode() {
        int[] values = {
            JceUtil.hashCode(this.vTags),
            JceUtil.hashCode(this.iEnable),
            JceUtil.hashCode(this.vTagGroup),
            JceUtil.hashCode(this.iType)};
        return Arrays.hashCode(values);
    }

    /**
     * Each cache list is built once, holding a single default element that shows the stream which
     * element type to decode; both lists are static, so every instance shares them.
     */
    public static ArrayList<NewComerFavorTag> cache_vTags;
    public static ArrayList<NewComerFavorTagGroup> cache_vTagGroup;

    public void readFrom(JceInputStream _is) {
        // Lazy creation on first decode means the prototype exists before tag 0 is read; the same
        // pattern guards cache_vTagGroup before tag 2.
        if (null == cache_vTags) {
            cache_vTags = new ArrayList<NewComerFavorTag>();
            NewComerFavorTag tmp = new NewComerFavorTag();
            cache_vTags.add(tmp);
        }
        this.vTags = _is.read(cache_vTags, 0, false);
        // The current iEnable is the fallback, so bytes without tag 1 keep the prior value, 0 for
        // a fresh instance; iType at tag 3 follows the same rule.
        this.iEnable = _is.read(this.iEnable, 1, false);
        if (null == cache_vTagGroup) {
            cache_vTagGroup = new ArrayList<NewComerFavorTagGroup>();
            NewComerFavorTagGroup tmp = new NewComerFavorTagGroup();
            cache_vTagGroup.add(tmp);
        }
        this.vTagGroup = _is.read(cache_vTagGroup, 2, false);
        this.iType = _is.read(this.iType, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null lists are skipped, while both ints are always written, so any encoding this
        // produces contains tags 1 and 3.
        if (null != this.vTags) {
            _os.write(this.vTags, 0);
        }
        _os.write(this.iEnable, 1);
        if (null != this.vTagGroup) {
            _os.write(this.vTagGroup, 2);
        }
        _os.write(this.iType, 3);
    }
}
