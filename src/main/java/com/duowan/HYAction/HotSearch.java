/*
 * Carries two strings, action and tabindex, as a JCE struct that can also be written to an Android
 * Parcel. writeTo puts them under tags 0 and 1 and readFrom reads those tags back. writeToParcel
 * stores that JCE output as a byte array, and CREATOR turns the array back into an instance.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HotSearch extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both fields default to strings spelling their own names; writeTo checks each for null before
     * writing.
     */
    public String action = "hotsearch";
    public String tabindex = "tabindex";

    public HotSearch() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
        jd.display(tabindex, "tabindex");
    }

    /**
     * Two instances match only when their classes are identical and both fields pass
     * JceUtil.equals, tested action first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (HotSearch.class != o.getClass()) {
            return false;
        }
        HotSearch cc = (HotSearch) o;
        return JceUtil.equals(action, cc.action) && JceUtil.equals(tabindex, cc.tabindex);
    }

    @Override
    public int hashCode() {
        // For field hashes a and b the result is (31 + a) * 31 + b, that is 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(tabindex)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        action = jis.readString(0, false);
        // Tag 1 must match the tag used for tabindex in writeTo.
        tabindex = jis.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != action)
            jos.write(action, 0);
        if (null != tabindex)
            jos.write(tabindex, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HotSearch> CREATOR = new Creator<HotSearch>() {
        public HotSearch createFromParcel(Parcel parcel) {
            byte[] w = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(w);
            HotSearch jo = new HotSearch();
            jo.readFrom(jis);
            return jo;
        }

        public HotSearch[] newArray(int size) {
            return new HotSearch[size];
        }
    };

    /**
     * Stores both arguments unchanged, replacing the defaults.
     */
    public HotSearch(String action, String tabindex) {
        this.action = action;
        this.tabindex = tabindex;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.HotSearch";
    }

    /**
     * Same name as fullClassName without its leading com.duowan. segment.
     */
    public String className() {
        return "HYAction.HotSearch";
    }
}
