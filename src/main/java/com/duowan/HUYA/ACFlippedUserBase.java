/*
 * Holds a user's id, avatar, nickname, gender, online state, skill name and skill icon, and moves
 * them through the JCE tagged encoding, which also backs its Android parcel form. Tags run in
 * declaration order from 0 for lUid to 6 for sSkillIcon, and readFrom must read exactly the tags
 * that writeTo writes. Primitive fields are always encoded, while string fields are encoded only
 * when non-null. CREATOR rebuilds an instance from the byte array that writeToParcel stores.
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

/**
 * 用户信息
 */
public class ACFlippedUserBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户id
     */
    public long lUid = 0L;
    /**
     * 用户头像
     */
    @Nullable
    public String sAvatar = "";
    /**
     * 用户昵称
     */
    @Nullable
    public String sNick = "";
    /**
     * 用户性别
     */
    public int iGender = 0;
    /**
     * 用户在线状态
     */
    public int iOnline = 0;
    /**
     * 技能名称
     */
    @Nullable
    public String sSkillName = "";
    /**
     * 技能图标
     */
    @Nullable
    public String sSkillIcon = "";

    public ACFlippedUserBase() {
    }

    /**
     * Takes the fields in tag order. Strings are stored as given, so passing null here means
     * writeTo will omit that tag.
     */
    public ACFlippedUserBase(long lUid, String sAvatar, String sNick, int iGender, int iOnline, String sSkillName, String sSkillIcon) {
        this.lUid = lUid;
        this.sAvatar = sAvatar;
        this.sNick = sNick;
        this.iGender = iGender;
        this.iOnline = iOnline;
        this.sSkillName = sSkillName;
        this.sSkillIcon = sSkillIcon;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy of seven fields; since all of them are primitives or immutable strings,
            // the clone shares no mutable state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // 已实现 Cloneable，不会发生
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFlippedUserBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedUserBase";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.iOnline, "iOnline");
        _ds.display(this.sSkillName, "sSkillName");
        _ds.display(this.sSkillIcon, "sSkillIcon");
    }

    @Override
    public boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        if (a == null || a.getClass() != ACFlippedUserBase.class) {
            return false;
        }
        ACFlippedUserBase other = (ACFlippedUserBase) a;
        // Compares in tag order and stops at the first field that differs. The long uid and the
        // int fields go through JceUtil just like the strings.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sAvatar, other.sAvatar) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.iGender, other.iGender) && JceUtil.equals(this.iOnline, other.iOnline) && JceUtil.equals(this.sSkillName, other.sSkillName) && JceUtil.equals(this.sSkillIcon, other.sSkillIcon);
    }

    @Override
    public int hashCode() {
        // JceUtil first reduces the long uid to an int hash, then Arrays.hashCode mixes all seven
        // hashes in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iOnline), JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.sSkillIcon)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read is given the current field value together with its tag, and every
        // tag is read as optional.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sAvatar = jceInputStream.readString(1, false);
        this.sNick = jceInputStream.readString(2, false);
        this.iGender = jceInputStream.read(this.iGender, 3, false);
        this.iOnline = jceInputStream.read(this.iOnline, 4, false);
        this.sSkillName = jceInputStream.readString(5, false);
        this.sSkillIcon = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lUid is always written under tag 0, even when it is 0, because a long has no null state
        // to skip.
        jceOutputStream.write(this.lUid, 0);
        String avatar = this.sAvatar;
        // For example, with sAvatar null and sNick set, the stream holds tags 0, 2, 3, 4 and
        // onward, with no entry for tag 1.
        if (avatar != null) {
            jceOutputStream.write(avatar, 1);
        }
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 2);
        }
        // Gender and online state follow the first two strings at tags 3 and 4 and are written
        // unconditionally.
        jceOutputStream.write(this.iGender, 3);
        jceOutputStream.write(this.iOnline, 4);
        String skillName = this.sSkillName;
        if (skillName != null) {
            jceOutputStream.write(skillName, 5);
        }
        String skillIcon = this.sSkillIcon;
        if (skillIcon != null) {
            jceOutputStream.write(skillIcon, 6);
        }
    }

    public static final Creator<ACFlippedUserBase> CREATOR = new Creator<ACFlippedUserBase>() {
        @Override
        public ACFlippedUserBase createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a new instance, so parcel round
            // trips reuse the same tag layout as writeTo.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACFlippedUserBase base = new ACFlippedUserBase();
            base.readFrom(jceInputStream);
            return base;
        }

        @Override
        public ACFlippedUserBase[] newArray(int size) {
            return new ACFlippedUserBase[size];
        }
    };
}
