/*
 * Carries a notice made of three strings, tag, text and url, plus an int flag, and encodes them to
 * and from JCE under tags 0 to 3. readFrom and writeTo use the same tag numbers, and the
 * Parcelable methods move the encoded bytes through an Android Parcel as one array. The two
 * directions only stay compatible while those tag numbers match.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameNoticeInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String tag = "";

    @Nullable
    public String text = "";

    @Nullable
    public String url = "";

    /**
     * Stored as an int, not a boolean, and written as tag 3; equals and hashCode compare it
     * numerically, so 1 and 2 count as different values.
     */
    public int isDownloadPage = 0;

    public GameNoticeInfo() {
    }

    public GameNoticeInfo(
            String tag,
            String text,
            String url,
            int isDownloadPage) {
        this.tag = tag;
        this.text = text;
        this.url = url;
        this.isDownloadPage = isDownloadPage;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tag, "tag");
        displayer.display(this.text, "text");
        displayer.display(this.url, "url");
        displayer.display(this.isDownloadPage, "isDownloadPage");
    }

    @Override
    public boolean equals(Object aThat) {
        // Exact class check, so a subclass instance is never equal, even with the same field
        // values.
        if ( this == aThat ) return true;
        if ( aThat == null ) return false;
        if ( GameNoticeInfo.class != aThat.getClass() ) return false;

        GameNoticeInfo o = (GameNoticeInfo)aThat;
        return (
                JceUtil.equals(this.tag, o.tag) &&
                        JceUtil.equals(this.text, o.text) &&
                        JceUtil.equals(this.url, o.url) &&
                        JceUtil.equals(this.isDownloadPage, o.isDownloadPage)
        );
    }

    @Override
    public int hashCode() {
        int[] res = new int[4];
        res[0] = JceUtil.hashCode(this.tag);
        res[1] = JceUtil.hashCode(this.text);
        res[2] = JceUtil.hashCode(this.url);
        res[3] = JceUtil.hashCode(this.isDownloadPage);
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream js) {
        // The field tag is decoded from JCE tag 0 and url from tag 2; changing either number stops
        // bytes encoded with the old number from decoding into the right field.
        this.tag = js.readString(0, false);
        this.text = js.readString(1, false);
        this.url = js.readString(2, false);
        // Passes the current value as the fallback, so an absent tag 3 leaves 0 on a fresh
        // instance.
        this.isDownloadPage = js.read(this.isDownloadPage, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Null strings are skipped, but isDownloadPage is written unconditionally, so every
        // encoding carries tag 3.
        if (null != this.tag) {
            jos.write(this.tag, 0);
        }

        if (null != this.text) {
            jos.write(this.text, 1);
        }

        if (null != this.url) {
            jos.write(this.url, 2);
        }

        jos.write(this.isDownloadPage, 3);
    }

    public String className() {
        return "GameCenter.GameNoticeInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameNoticeInfo";
    }

    public static final Creator<GameNoticeInfo> CREATOR = new Creator<GameNoticeInfo>() {
        @Override
        public GameNoticeInfo createFromParcel(Parcel source) {
            // Reads the byte array that writeToParcel wrote and decodes it through readFrom into a
            // new instance.
            byte[] in = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(in);

            GameNoticeInfo refCls_ = new GameNoticeInfo();
            refCls_.readFrom(jis);
            return refCls_;
        }

        @Override
        public GameNoticeInfo[] newArray(int size) {
            return new GameNoticeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises via writeTo so the Parcel holds the same JCE bytes that createFromParcel
        // expects.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
