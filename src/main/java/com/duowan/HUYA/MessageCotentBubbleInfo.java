/*
 * Describes a chat bubble style and encodes it to and from the Jce tagged form under tags 0 to 8.
 * It holds an id, flag values, game and terminal attributes, light and dark colors, an expand
 * string map, a zip location and a matched-color struct. writeTo writes the six numeric fields
 * unconditionally and skips the map, the string or the struct when null, and readFrom reads the
 * same tags in the same order. Static prototypes for the map and the struct, built on the first
 * read and shared by all instances, tell the reader which types to create. Parcel transfer stores
 * the Jce bytes as one byte array, which CREATOR decodes through readFrom.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field starts at 0, an empty string or null. readFrom runs on such a fresh instance when a
 * parcel is decoded.
 */
public class MessageCotentBubbleInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 气泡ID
     */
    public long lBubbleId = 0L;

    /**
     * BubbleFlag
     */
    public int iFlag = 0;

    /**
     * 游戏属性
     */
    public int iGameFlag = 0;

    /**
     * 终端属性
     */
    public int iTerminalFlag = 0;

    /**
     * 颜色
     */
    public int iColor = 0;

    /**
     * 深色颜色
     */
    public int iDarkColor = 0;

    /**
     * 扩展字段
     */
    @Nullable
    public Map<String, String> mExpand = null;

    /**
     * 气泡zip地址
     */
    @Nullable
    public String sBubbleZip = "";

    /**
     * Null by default, and while null, tag 8 is not written.
     */
    @Nullable
    public BubbleMatchedColor tMatchedColor = null;

    @Override
    public Object clone() {
        // Shallow copy: mExpand and tMatchedColor are shared with the original, so changing the
        // map through one object affects the other. If the superclass throws, null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException excluded) {
        }
        return o;
    }

    public MessageCotentBubbleInfo () {
    }

    public MessageCotentBubbleInfo (long lBubbleId, int iFlag, int iGameFlag, int iTerminalFlag, int iColor, int iDarkColor, Map<String, String> mExpand, String sBubbleZip, BubbleMatchedColor tMatchedColor) {
        this.lBubbleId = lBubbleId;
        this.iFlag = iFlag;
        this.iGameFlag = iGameFlag;
        this.iTerminalFlag = iTerminalFlag;
        this.iColor = iColor;
        this.iDarkColor = iDarkColor;
        this.mExpand = mExpand;
        this.sBubbleZip = sBubbleZip;
        this.tMatchedColor = tMatchedColor;
    }

    /**
     * Returns the name without the Java package, whereas fullClassName returns the
     * package-qualified one.
     */
    public String className() {
        return "HUYA.MessageCotentBubbleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageCotentBubbleInfo";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lBubbleId, 0);
        _os.write(iFlag, 1);
        _os.write(iGameFlag, 2);
        _os.write(iTerminalFlag, 3);
        _os.write(iColor, 4);
        _os.write(iDarkColor, 5);
        // References are written only when set. Tags stay fixed at 6, 7 and 8, so a skipped field
        // does not shift the ones after it.
        if (null != mExpand) {
            _os.write(mExpand, 6);
        }
        if (null != sBubbleZip) {
            _os.write(sBubbleZip, 7);
        }
        if (null != tMatchedColor) {
            _os.write(tMatchedColor, 8);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lBubbleId, "lBubbleId");
        _ds.display(iFlag, "iFlag");
        _ds.display(iGameFlag, "iGameFlag");
        _ds.display(iTerminalFlag, "iTerminalFlag");
        _ds.display(iColor, "iColor");
        _ds.display(iDarkColor, "iDarkColor");
        _ds.display(mExpand, "mExpand");
        _ds.display(sBubbleZip, "sBubbleZip");
        _ds.display(tMatchedColor, "tMatchedColor");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class match, so subclass instances never compare equal.
        if (MessageCotentBubbleInfo.class != _o.getClass()) {
            return false;
        }
        MessageCotentBubbleInfo t = (MessageCotentBubbleInfo) _o;
        return JceUtil.equals(lBubbleId, t.lBubbleId)
            && JceUtil.equals(iFlag, t.iFlag)
            && JceUtil.equals(iGameFlag, t.iGameFlag)
            && JceUtil.equals(iTerminalFlag, t.iTerminalFlag)
            && JceUtil.equals(iColor, t.iColor)
            && JceUtil.equals(iDarkColor, t.iDarkColor)
            && JceUtil.equals(mExpand, t.mExpand)
            && JceUtil.equals(sBubbleZip, t.sBubbleZip)
            && JceUtil.equals(tMatchedColor, t.tMatchedColor)
        ;
    }

    @Override
    public int hashCode() {
        // Nine field hashes in equals order, combined with Arrays.hashCode, so equal objects hash
        // equally.
        int[] _h = new int[]{
            JceUtil.hashCode(lBubbleId),
            JceUtil.hashCode(iFlag),
            JceUtil.hashCode(iGameFlag),
            JceUtil.hashCode(iTerminalFlag),
            JceUtil.hashCode(iColor),
            JceUtil.hashCode(iDarkColor),
            JceUtil.hashCode(mExpand),
            JceUtil.hashCode(sBubbleZip),
            JceUtil.hashCode(tMatchedColor)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * Static prototypes for tags 6 and 8, shared by all instances and never assigned to a field
     * directly.
     */
    public static Map<String, String> cache_mExpand;

    public static BubbleMatchedColor cache_tMatchedColor;

    @Override
    public void readFrom(JceInputStream _is) {
        this.lBubbleId = _is.read(lBubbleId, 0, false);
        this.iFlag = _is.read(iFlag, 1, false);
        this.iGameFlag = _is.read(iGameFlag, 2, false);
        this.iTerminalFlag = _is.read(iTerminalFlag, 3, false);
        this.iColor = _is.read(iColor, 4, false);
        this.iDarkColor = _is.read(iDarkColor, 5, false);
        // The prototype map holds one empty-string entry so the reader can see that keys and
        // values are Strings, which generics alone do not carry at runtime.
        if (null == cache_mExpand) {
            cache_mExpand = new HashMap<>();
            cache_mExpand.put("", "");
        }
        // Unchecked cast that relies on the String-to-String prototype passed just before.
        this.mExpand = (Map<String, String>) _is.read(cache_mExpand, 6, false);
        this.sBubbleZip = _is.readString(7, false);
        // Built once on the first read and reused for every later read on any instance.
        if (null == cache_tMatchedColor) {
            cache_tMatchedColor = new BubbleMatchedColor();
        }
        this.tMatchedColor = (BubbleMatchedColor) _is.read(cache_tMatchedColor, 8, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds exactly the Jce bytes from writeTo, as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MessageCotentBubbleInfo> CREATOR = new Creator<MessageCotentBubbleInfo>() {
        @Override
        public MessageCotentBubbleInfo createFromParcel(Parcel source) {
            byte[] _os = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Binds the parcel bytes to the stream so that readFrom can decode tags 0 to 8 into
            // the new instance.
            _is.warp(_os);
            MessageCotentBubbleInfo _t = new MessageCotentBubbleInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MessageCotentBubbleInfo[] newArray(int size) {
            return new MessageCotentBubbleInfo[size];
        }
    };
}
