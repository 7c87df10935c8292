/*
 * Holds a search action with a keyword and a label that can be passed in an Android Parcel.
 * writeToParcel encodes the fields through writeTo as JCE tags 0 to 2 into a byte array. CREATOR
 * decodes the array through readFrom in the same tag order. equals and hashCode both use the same
 * three fields, so a change to one must be made in the other.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Search extends JceStruct implements Parcelable, Cloneable {

    /**
     * Fields start as their own key names; key_word is reached through getKeyWord and setKeyWord.
     */
    public String action = "search";

    public String key_word = "key_word";

    public String label = "label";

    /**
     * The instance is created with defaults first, then readFrom assigns all three fields from the
     * decoded bytes.
     */
    public static final Parcelable.Creator<Search> CREATOR = new Creator() {

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public Search createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            Search result = new Search();
            result.readFrom(jis);
            return result;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }

    };

    /**
     * Initializers have set the defaults before this runs, so the setters reassign the same
     * values.
     */
    public Search() {
        this.setAction(action);
        this.setKeyWord(key_word);
        this.setLabel(label);
    }

    public Search(String action, String key_word, String label) {
        this.setAction(action);
        this.setKeyWord(key_word);
        this.setLabel(label);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyWord() {
        return this.key_word;
    }

    public void setKeyWord(String key_word) {
        this.key_word = key_word;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        // getClass is compared, so only an exact Search matches, not a subclass.
        if ((_that == null) || (getClass() != _that.getClass())) {
            return false;
        }

        Search that = (Search) _that;

        if (!JceUtil.equals(this.action, that.action)) {
            return false;
        }

        if (!JceUtil.equals(this.key_word, that.key_word)) {
            return false;
        }

        if (!JceUtil.equals(this.label, that.label)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For field hashes h0, h1 and h2 the result is 31*(31*(31+h0)+h1)+h2.
        int[] result = new int[3];

        result[0] = JceUtil.hashCode(this.action);

        result[1] = JceUtil.hashCode(this.key_word);

        result[2] = JceUtil.hashCode(this.label);

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return cloned;
    }

    /**
     * _os必须为非空
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // action, key_word and label take tags 0, 1 and 2; a null field is skipped, so a null
        // key_word writes only tags 0 and 2.
        if (this.action != null) {
            _os.write(this.action, 0);
        }

        if (this.key_word != null) {
            _os.write(this.key_word, 1);
        }

        if (this.label != null) {
            _os.write(this.label, 2);
        }
    }

    /**
     * _is必须为非空
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are optional on read, matching the skipped null fields in writeTo.
        this.setAction(_is.readString(0, false));

        this.setKeyWord(_is.readString(1, false));

        this.setLabel(_is.readString(2, false));
    }

    /**
     * 打印字符串
     * @param sb
     * @param level
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);


        _ds.display(this.action, "action");

        _ds.display(this.key_word, "key_word");

        _ds.display(this.label, "label");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The Parcel holds one byte array encoded by writeTo, read back by CREATOR.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String getActionName() {
        return "HYAction.Search";
    }

    /**
     * Same as getActionName with com.duowan. in front.
     */
    public String getFullActionName() {
        return "com.duowan.HYAction.Search";
    }

}
