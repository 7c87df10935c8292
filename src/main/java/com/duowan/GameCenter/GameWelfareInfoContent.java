/*
 * Holds one welfare content item, a name and an image string, as a Jce struct that is written
 * under tags 0 and 1 and read back from the same tags. GameWelfareInfo decodes its contents list
 * as these items, and Parcel support sends the Jce bytes as one byte array.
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

public class GameWelfareInfoContent extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GameWelfareInfoContent> CREATOR = new Creator<GameWelfareInfoContent>() {
        public GameWelfareInfoContent createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameWelfareInfoContent info = new GameWelfareInfoContent();
            info.readFrom(stream);
            return info;
        }

        public GameWelfareInfoContent[] newArray(int size) {
            return new GameWelfareInfoContent[size];
        }
    };
    @Nullable
    public String contentImg;
    @Nullable
    public String contentName;

    /**
     * Both strings start empty, not null, so a default instance writes both tags. CREATOR and the
     * list decoding in GameWelfareInfo fill it through readFrom.
     */
    public GameWelfareInfoContent() {
        this.contentName = "";
        this.contentImg = "";
    }

    public GameWelfareInfoContent(String contentName, String contentImg) {
        this.contentName = "";
        this.contentImg = "";
        this.contentName = contentName;
        this.contentImg = contentImg;
    }

    /**
     * A shallow copy, which is complete here because both fields are immutable Strings.
     */
    public Object clone() {
        try {
            return (GameWelfareInfoContent) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream ous = new JceOutputStream();
        writeTo(ous);
        dest.writeByteArray(ous.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "GameCenter.GameWelfareInfoContent";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameWelfareInfoContent";
    }

    /**
     * A null string is skipped, so for example a null contentName leaves only tag 1 in the stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.contentName != null) {
            _os.write(this.contentName, 0);
        }
        if (this.contentImg != null) {
            _os.write(this.contentImg, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.contentName, "contentName");
        _ds.display(this.contentImg, "contentImg");
    }

    /**
     * Two items are equal only when they have the exact same class and both strings match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GameWelfareInfoContent.class != o.getClass()) {
            return false;
        }
        GameWelfareInfoContent _o = (GameWelfareInfoContent) o;
        if (!JceUtil.equals(this.contentName, _o.contentName) || !JceUtil.equals(this.contentImg, _o.contentImg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.contentName), JceUtil.hashCode(this.contentImg)});
    }

    /**
     * Both tags are optional. Their order and numbers must stay in step with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.contentName = _is.readString(0, false);
        this.contentImg = _is.readString(1, false);
    }
}
