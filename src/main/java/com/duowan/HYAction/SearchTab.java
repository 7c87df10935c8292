/*
 * Holds three optional strings (action, key_word, label) and converts them to and from the JCE
 * tagged binary format, with action at tag 0, key_word at tag 1 and label at tag 2. writeTo and
 * readFrom define that mapping. writeToParcel and CREATOR carry the same encoded bytes through an
 * Android Parcel, so parcelling is just JCE encoding wrapped in one byte array. equals, hashCode
 * and display walk the three fields in the same order.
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

public class SearchTab extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "searchtab";
    @Nullable
    public String key_word = "key_word";
    @Nullable
    public String label = "label";

    /**
     * Rebuilds an instance that writeToParcel wrote: the single byte array is read back, wrapped
     * in a JceInputStream and decoded by readFrom, so both sides must agree on the tag numbers.
     */
    public final static Creator<SearchTab> CREATOR = new Creator<SearchTab>() {

        @Override
        public SearchTab createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            SearchTab result = new SearchTab();

            result.readFrom(jis);

            return result;
        }

        @Override
        public SearchTab[] newArray(int size) {
            return new SearchTab[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.SearchTab";
    }

    public String className() {
        return "HYAction.SearchTab";
    }

    public SearchTab() {
    }

    public SearchTab(String action, String key_word, String label) {
        this.action = action;
        this.key_word = key_word;
        this.label = label;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int layer) {
        JceDisplayer ds = new JceDisplayer(sb, layer);
        ds.display(this.action, "action");
        ds.display(this.key_word, "key_word");
        ds.display(this.label, "label");

    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || SearchTab.class != o.getClass()) {
            return false;
        }
        SearchTab other = (SearchTab) o;
        return JceUtil.equals(this.action, other.action) && JceUtil.equals(this.key_word, other.key_word) && JceUtil.equals(this.label, other.label);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as ((31 + a) * 31 + b) * 31 + c; for field hashes
        // 1, 2 and 3 that is (32 * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.key_word), JceUtil.hashCode(this.label)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Each field is assigned from the stream unconditionally, replacing the constructor
        // defaults; these tags must stay in step with writeTo.
        this.action = jis.readString(0, false);
        this.key_word = jis.readString(1, false);
        this.label = jis.readString(2, false);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null field is skipped, so its tag is absent from the output; a default-constructed
        // instance still writes all three literal values.
        if (null != this.action) {
            jos.write(this.action, 0);
        }

        if (null != this.key_word) {
            jos.write(this.key_word, 1);
        }

        if (null != this.label) {
            jos.write(this.label, 2);
        }
    }

}
