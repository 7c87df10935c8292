/*
 * Describes one game highlight tag, an id plus text, icon, background and jump-link strings, and
 * serialises it with JCE tags 0 to 4. Because every field is an int or a String, readFrom needs no
 * cached sample objects. Parcel transport wraps the encoded bytes in a byte array, which the
 * Creator decodes again through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/*
 * 游戏标签详细信息，带图标和描述的文字
 */
public class CommunityGameHighlightTag extends JceStruct implements Cloneable, Parcelable {

    /**
     * Turns a parcel's byte array back into a tag via readFrom.
     */
    public static final Parcelable.Creator<CommunityGameHighlightTag> CREATOR = new Creator();
    //id
    public int iId = 0;
    //文案
    @Nullable
    public String sText = "";
    //图标url
    @Nullable
    public String sIcon = "";
    //标签背景色
    @Nullable
    public String sBackGround = "";
    //标签点击后的跳转链接（可不填）
    @Nullable
    public String sJumpUrl = "";

    public CommunityGameHighlightTag() {
    }

    /**
     * Assigns the arguments unchanged; a null string here means that tag is omitted when written.
     */
    public CommunityGameHighlightTag(int iId, String sText, String sIcon, String sBackGround, String sJumpUrl) {
        this.iId = iId;
        this.sText = sText;
        this.sIcon = sIcon;
        this.sBackGround = sBackGround;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.CommunityGameHighlightTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameHighlightTag";
    }

    /**
     * Only iId, tag 0, is always written; each string is written only when non-null. A tag built
     * with just an id of 5 and all strings null encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (this.sText != null) {
            _os.write(this.sText, 1);
        }

        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }

        if (this.sBackGround != null) {
            _os.write(this.sBackGround, 3);
        }

        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 4);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sText, "sText");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sBackGround, "sBackGround");
        _ds.display(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * The exact-class check means subclasses never compare equal; field comparison follows tag
     * order and short-circuits.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (CommunityGameHighlightTag.class != other.getClass()) {
            return false;
        } else {
            CommunityGameHighlightTag tag = (CommunityGameHighlightTag) other;
            return !JceUtil.equals(this.iId, tag.iId) ? false : (!JceUtil.equals(this.sText, tag.sText) ? false : (!JceUtil.equals(this.sIcon, tag.sIcon) ? false : (!JceUtil.equals(this.sBackGround, tag.sBackGround) ? false : JceUtil.equals(this.sJumpUrl, tag.sJumpUrl))));
        }
    }

    /**
     * Folds the five field hashes in tag order with multiplier 31 from a start of 1, so after the
     * first two fields the value is 961 + 31 * hash(iId) + hash(sText).
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iId);
        result = 31 * result + JceUtil.hashCode(this.sText);
        result = 31 * result + JceUtil.hashCode(this.sIcon);
        result = 31 * result + JceUtil.hashCode(this.sBackGround);
        result = 31 * result + JceUtil.hashCode(this.sJumpUrl);
        return result;
    }

    /**
     * Each tag is read as optional, in the same order writeTo uses; iId passes its current value
     * along with tag 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sText = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
        this.sBackGround = _is.readString(3, false);
        this.sJumpUrl = _is.readString(4, false);
    }

    /**
     * Swallows CloneNotSupportedException and yields null in that case.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes from writeTo as a single byte array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    private static final class Creator implements Parcelable.Creator<CommunityGameHighlightTag> {
        Creator() {
        }

        /**
         * Must read exactly what writeToParcel wrote: one byte array holding the JCE encoding.
         */
        @Override
        public CommunityGameHighlightTag createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            CommunityGameHighlightTag tag = new CommunityGameHighlightTag();
            tag.readFrom(jis);
            return tag;
        }

        @Override
        public CommunityGameHighlightTag[] newArray(int size) {
            return new CommunityGameHighlightTag[size];
        }
    }
}
