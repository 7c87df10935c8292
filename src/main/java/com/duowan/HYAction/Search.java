/*
 * Carries four optional strings, each on a fixed JCE tag from 0 to 3 in declaration order.
 * Encoding goes through writeTo and readFrom. The Parcelable methods wrap that encoding as one
 * byte array, so parceling and JCE share the same tag layout. The same four fields, in the same
 * order, drive equals, hashCode and display.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 到搜索页
 */
public class Search extends JceStruct implements Cloneable, Parcelable {
    public Search() {
    }

    @Nullable
    public String action = "search";

    @Nullable
    public String key_word = "key_word";

    @Nullable
    public String label = "label";

    @Nullable
    public String from_hot_topic = "from_hot_topic";


    /**
     * Shallow copy of all four strings; null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.key_word, "key_word");
        _ds.display(this.label, "label");
        _ds.display(this.from_hot_topic, "from_hot_topic");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (Search.class != o.getClass()) {
            return false;
        }
        Search t = (Search) o;
        // After an exact class match, fields compare through JceUtil.equals in tag order, so a
        // subclass never counts as equal.
        return JceUtil.equals(this.action, t.action) &&
                JceUtil.equals(this.key_word, t.key_word) &&
                JceUtil.equals(this.label, t.label) &&
                JceUtil.equals(this.from_hot_topic, t.from_hot_topic);
    }

    /**
     * Arrays.hashCode folds the four hashes as (((31+h0)*31+h1)*31+h2)*31+h3. For example, four
     * hashes of 0 give 923521.
     */
    public int hashCode() {
        int[] arr = new int[4];
        arr[0] = JceUtil.hashCode(this.action);
        arr[1] = JceUtil.hashCode(this.key_word);
        arr[2] = JceUtil.hashCode(this.label);
        arr[3] = JceUtil.hashCode(this.from_hot_topic);
        return Arrays.hashCode(arr);
    }

    /**
     * Each field takes whatever the stream yields for its tag, read as optional; these tags must
     * match writeTo exactly.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.key_word = _is.readString(1, false);
        this.label = _is.readString(2, false);
        this.from_hot_topic = _is.readString(3, false);
    }

    /**
     * Null fields are skipped. For example, with label null the output holds tags 0, 1 and 3 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.key_word != null) {
            _os.write(this.key_word, 1);
        }
        if (this.label != null) {
            _os.write(this.label, 2);
        }
        if (this.from_hot_topic != null) {
            _os.write(this.from_hot_topic, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The parcel carries only the JCE byte array; the flag argument plays no part.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<Search> CREATOR = new Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            Search account = new Search();
            account.readFrom(_is);
            return account;
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };

    /**
     * Assigns positionally in tag order, so swapping arguments silently swaps which tag each value
     * is written under.
     */
    public Search(String action, String key_word, String label, String from_hot_topic) {
        this.action = action;
        this.key_word = key_word;
        this.label = label;
        this.from_hot_topic = from_hot_topic;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Search";
    }

    public String className() {
        return "HYAction.Search";
    }

}
