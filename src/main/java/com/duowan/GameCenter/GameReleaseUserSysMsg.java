/*
 * Models a user system message and converts it to and from JCE bytes and Android Parcels. It holds
 * an id, a creation time, a type number and text fields for avatar, title, subtitle, content,
 * extra info, image and jump link. Every field is reached through a getter/setter pair, and the
 * constructors, display, equals, hashCode, readFrom and writeTo all go through those accessors.
 * writeTo assigns tags 0 to 10 in field order and readFrom reads the same tags, so adding or
 * reordering fields means changing both together. Parcelling reuses that pair by storing the
 * writeTo output as a single byte array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameReleaseUserSysMsg extends JceStruct implements Cloneable,Parcelable{

    /**
     * String fields start as empty strings rather than null, so a freshly built message writes
     * every one of its eleven tags.
     */
    public long lUserSysMsgId = 0;
    public String sMsgAvatar = "";
    public String sMsgTitle = "";
    public String sMsgSubTitle = "";
    public String sMsgContent = "";
    public int iMsgType = 0;
    public String sExtraInfo = "";
    public String sUserExtraInfo = "";
    public long lCreateAt = 0;
    public String sMsgImg = "";
    public String sJumpUrl = "";

    /**
     * Passes each field's initial value back through its setter, leaving the values unchanged: 0
     * for the numbers and empty strings for the text.
     */
    public GameReleaseUserSysMsg() {
        this.setLUserSysMsgId(lUserSysMsgId);
        this.setSMsgAvatar(sMsgAvatar);
        this.setSMsgTitle(sMsgTitle);
        this.setSMsgSubTitle(sMsgSubTitle);
        this.setSMsgContent(sMsgContent);
        this.setIMsgType(iMsgType);
        this.setSExtraInfo(sExtraInfo);
        this.setSUserExtraInfo(sUserExtraInfo);
        this.setLCreateAt(lCreateAt);
        this.setSMsgImg(sMsgImg);
        this.setSJumpUrl(sJumpUrl);
    }

    /**
     * Copies all eleven values through the setters with no checks. Null strings are accepted here
     * and later skipped by writeTo.
     */
    public GameReleaseUserSysMsg(long lUserSysMsgId, String sMsgAvatar, String sMsgTitle, String sMsgSubTitle, String sMsgContent, int iMsgType, String sExtraInfo, String sUserExtraInfo, long lCreateAt, String sMsgImg, String sJumpUrl) {
        this.setLUserSysMsgId(lUserSysMsgId);
        this.setSMsgAvatar(sMsgAvatar);
        this.setSMsgTitle(sMsgTitle);
        this.setSMsgSubTitle(sMsgSubTitle);
        this.setSMsgContent(sMsgContent);
        this.setIMsgType(iMsgType);
        this.setSExtraInfo(sExtraInfo);
        this.setSUserExtraInfo(sUserExtraInfo);
        this.setLCreateAt(lCreateAt);
        this.setSMsgImg(sMsgImg);
        this.setSJumpUrl(sJumpUrl);
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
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

    public String className() {
        return "GameCenter.GameReleaseUserSysMsg";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameReleaseUserSysMsg";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints the fields in tag order, reading each one through its getter.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(getLUserSysMsgId(), "lUserSysMsgId");
        _ds.display(getSMsgAvatar(), "sMsgAvatar");
        _ds.display(getSMsgTitle(), "sMsgTitle");
        _ds.display(getSMsgSubTitle(), "sMsgSubTitle");
        _ds.display(getSMsgContent(), "sMsgContent");
        _ds.display(getIMsgType(), "iMsgType");
        _ds.display(getSExtraInfo(), "sExtraInfo");
        _ds.display(getSUserExtraInfo(), "sUserExtraInfo");
        _ds.display(getLCreateAt(), "lCreateAt");
        _ds.display(getSMsgImg(), "sMsgImg");
        _ds.display(getSJumpUrl(), "sJumpUrl");
    }

    /**
     * Requires the exact same class, then compares all eleven fields through the getters. Two
     * messages differing only in sJumpUrl, for example, are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || GameReleaseUserSysMsg.class != o.getClass())
            return false;

        GameReleaseUserSysMsg t = (GameReleaseUserSysMsg) o;
        return (JceUtil.equals(getLUserSysMsgId(), t.getLUserSysMsgId())
                && JceUtil.equals(getSMsgAvatar(), t.getSMsgAvatar())
                && JceUtil.equals(getSMsgTitle(), t.getSMsgTitle())
                && JceUtil.equals(getSMsgSubTitle(), t.getSMsgSubTitle())
                && JceUtil.equals(getSMsgContent(), t.getSMsgContent())
                && JceUtil.equals(getIMsgType(), t.getIMsgType())
                && JceUtil.equals(getSExtraInfo(), t.getSExtraInfo())
                && JceUtil.equals(getSUserExtraInfo(), t.getSUserExtraInfo())
                && JceUtil.equals(getLCreateAt(), t.getLCreateAt())
                && JceUtil.equals(getSMsgImg(), t.getSMsgImg())
                && JceUtil.equals(getSJumpUrl(), t.getSJumpUrl()));
    }

    /**
     * Hashes the same eleven values that equals compares, in the same order, keeping the two
     * consistent.
     */
    @Override
    public int hashCode() {
        int[] a = new int[] { JceUtil.hashCode(getLUserSysMsgId()),
                JceUtil.hashCode(getSMsgAvatar()),
                JceUtil.hashCode(getSMsgTitle()),
                JceUtil.hashCode(getSMsgSubTitle()),
                JceUtil.hashCode(getSMsgContent()),
                JceUtil.hashCode(getIMsgType()),
                JceUtil.hashCode(getSExtraInfo()),
                JceUtil.hashCode(getSUserExtraInfo()),
                JceUtil.hashCode(getLCreateAt()),
                JceUtil.hashCode(getSMsgImg()),
                JceUtil.hashCode(getSJumpUrl()), };
        return Arrays.hashCode(a);
    }

    /**
     * Numeric reads pass the field's current value alongside the tag, while string fields use
     * readString. All eleven tags are read as not required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLUserSysMsgId(_is.read(this.lUserSysMsgId, 0, false));
        this.setSMsgAvatar(_is.readString(1, false));
        this.setSMsgTitle(_is.readString(2, false));
        this.setSMsgSubTitle(_is.readString(3, false));
        this.setSMsgContent(_is.readString(4, false));
        this.setIMsgType(_is.read(this.iMsgType, 5, false));
        this.setSExtraInfo(_is.readString(6, false));
        this.setSUserExtraInfo(_is.readString(7, false));
        this.setLCreateAt(_is.read(this.lCreateAt, 8, false));
        this.setSMsgImg(_is.readString(9, false));
        this.setSJumpUrl(_is.readString(10, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id, type and creation time are always written. Each string is written only when
        // non-null, so a null set through the constructor or a setter drops that tag from the
        // output.
        _os.write(getLUserSysMsgId(), 0);
        if (null != getSMsgAvatar()) {
            _os.write(getSMsgAvatar(), 1);
        }
        if (null != getSMsgTitle()) {
            _os.write(getSMsgTitle(), 2);
        }
        if (null != getSMsgSubTitle()) {
            _os.write(getSMsgSubTitle(), 3);
        }
        if (null != getSMsgContent()) {
            _os.write(getSMsgContent(), 4);
        }
        _os.write(getIMsgType(), 5);
        if (null != getSExtraInfo()) {
            _os.write(getSExtraInfo(), 6);
        }
        if (null != getSUserExtraInfo()) {
            _os.write(getSUserExtraInfo(), 7);
        }
        _os.write(getLCreateAt(), 8);
        if (null != getSMsgImg()) {
            _os.write(getSMsgImg(), 9);
        }
        if (null != getSJumpUrl()) {
            _os.write(getSJumpUrl(), 10);
        }
    }

    public static final Parcelable.Creator<GameReleaseUserSysMsg> CREATOR = new Parcelable.Creator<GameReleaseUserSysMsg>() {
        @Override
        public GameReleaseUserSysMsg createFromParcel(Parcel parcel) {
            // Decodes into an instance built by the no-argument constructor, so fields start at 0
            // and empty strings before readFrom runs.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GameReleaseUserSysMsg t = new GameReleaseUserSysMsg();
            t.readFrom(_is);
            return t;
        }

        @Override
        public GameReleaseUserSysMsg[] newArray(int size) {
            return new GameReleaseUserSysMsg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * The accessors below are plain and do no validation. Serialisation, display, equals and
     * hashCode all read through them, so logic added here changes the wire form and comparisons
     * too.
     */
    public long getLUserSysMsgId() {
        return this.lUserSysMsgId;
    }

    public void setLUserSysMsgId(long lUserSysMsgId) {
        this.lUserSysMsgId = lUserSysMsgId;
    }

    public String getSMsgAvatar() {
        return this.sMsgAvatar;
    }

    public void setSMsgAvatar(String sMsgAvatar) {
        this.sMsgAvatar = sMsgAvatar;
    }

    public String getSMsgTitle() {
        return this.sMsgTitle;
    }

    public void setSMsgTitle(String sMsgTitle) {
        this.sMsgTitle = sMsgTitle;
    }

    public String getSMsgSubTitle() {
        return this.sMsgSubTitle;
    }

    public void setSMsgSubTitle(String sMsgSubTitle) {
        this.sMsgSubTitle = sMsgSubTitle;
    }

    public String getSMsgContent() {
        return this.sMsgContent;
    }

    public void setSMsgContent(String sMsgContent) {
        this.sMsgContent = sMsgContent;
    }

    public int getIMsgType() {
        return this.iMsgType;
    }

    public void setIMsgType(int iMsgType) {
        this.iMsgType = iMsgType;
    }

    public String getSExtraInfo() {
        return this.sExtraInfo;
    }

    public void setSExtraInfo(String sExtraInfo) {
        this.sExtraInfo = sExtraInfo;
    }

    public String getSUserExtraInfo() {
        return this.sUserExtraInfo;
    }

    public void setSUserExtraInfo(String sUserExtraInfo) {
        this.sUserExtraInfo = sUserExtraInfo;
    }

    public long getLCreateAt() {
        return this.lCreateAt;
    }

    public void setLCreateAt(long lCreateAt) {
        this.lCreateAt = lCreateAt;
    }

    public String getSMsgImg() {
        return this.sMsgImg;
    }

    public void setSMsgImg(String sMsgImg) {
        this.sMsgImg = sMsgImg;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }
}
