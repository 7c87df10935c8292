/*
 * Holds a user-card action as twelve string fields and converts it between forms. writeTo encodes
 * each non-null field under a fixed JCE tag from 0 to 11, readFrom decodes the same tags back
 * through the setters, and display prints the fields with labels. The Parcelable path reuses that
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR builds a default
 * instance that readFrom then overwrites. The tag numbers in writeTo and readFrom must therefore
 * stay in step. equals, hashCode and clone cover the same twelve fields.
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

/**
 * 用户头像卡片
 * */
public class UserCard extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body, so each setter here stores the field's own default
     * back into it. A new instance starts with action "user_card" and every other field equal to
     * its own name, e.g. user_card_uid holds "user_card_uid".
     */
    public UserCard() {
        setAction(action);
        setUserCardChannelid(user_card_channelid);
        setUserCardChannelsubid(user_card_channelsubid);
        setUserCardLiveuid(user_card_liveuid);
        setUserCardUid(user_card_uid);
        setUserCardAvatar(user_card_avatar);
        setUserCardNickname(user_card_nickname);
        setUserCardMessage(user_card_message);
        setUserCardNoblelevel(user_card_noblelevel);
        setUsercardNoblelevelAttrtype(usercard_noblelevel_attrtype);
        setUserCardSource(user_card_source);
        setUsercardLogoDecourl(usercard_logo_decourl);
    }

   /**
    * Arguments follow the JCE tag order, action first (tag 0) and usercard_logo_decourl last (tag
    * 11). A null argument is stored as null, and writeTo then leaves that tag out of the encoded
    * bytes.
    */
   public UserCard(String action, String user_card_channelid,
            String user_card_channelsubid, String user_card_liveuid,
            String user_card_uid, String user_card_avatar,
            String user_card_nickname, String user_card_message,
            String user_card_noblelevel, String usercard_noblelevel_attrtype,
            String user_card_source, String usercard_logo_decourl) {
        setAction(action);
        setUserCardChannelid(user_card_channelid);
        setUserCardChannelsubid(user_card_channelsubid);
        setUserCardLiveuid(user_card_liveuid);
        setUserCardUid(user_card_uid);
        setUserCardAvatar(user_card_avatar);
        setUserCardNickname(user_card_nickname);
        setUserCardMessage(user_card_message);
        setUserCardNoblelevel(user_card_noblelevel);
        setUsercardNoblelevelAttrtype(usercard_noblelevel_attrtype);
        setUserCardSource(user_card_source);
        setUsercardLogoDecourl(usercard_logo_decourl);
    }

    public String getAction() {
        return action;
    }

    /**
     * Accepts null without a check; the null check happens only in writeTo.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 频道id
     */
    public String getUserCardChannelid() {
        return user_card_channelid;
    }

    public void setUserCardChannelid(String user_card_channelid) {
        this.user_card_channelid = user_card_channelid;
    }

    /**
     * 子频道id
     */
    public String getUserCardChannelsubid() {
        return user_card_channelsubid;
    }

    public void setUserCardChannelsubid(String user_card_channelsubid) {
        this.user_card_channelsubid = user_card_channelsubid;
    }

    public String getUserCardLiveuid() {
        return user_card_liveuid;
    }

    public void setUserCardLiveuid(String user_card_liveuid) {
        this.user_card_liveuid = user_card_liveuid;
    }

    public String getUserCardUid() {
        return user_card_uid;
    }

    public void setUserCardUid(String user_card_uid) {
        this.user_card_uid = user_card_uid;
    }

    /**
     * 头像地址
     */
    public String getUserCardAvatar() {
        return user_card_avatar;
    }

    public void setUserCardAvatar(String user_card_avatar) {
        this.user_card_avatar = user_card_avatar;
    }

    /**
     * 昵称
     */
    public String getUserCardNickname() {
        return user_card_nickname;
    }

    public void setUserCardNickname(String user_card_nickname) {
        this.user_card_nickname = user_card_nickname;
    }

    /**
     * 聊天内容
     */
    public String getUserCardMessage() {
        return user_card_message;
    }

    public void setUserCardMessage(String user_card_message) {
        this.user_card_message = user_card_message;
    }

    /**
     * 贵族等级
     */
    public String getUserCardNoblelevel() {
        return user_card_noblelevel;
    }

    public void setUserCardNoblelevel(String user_card_noblelevel) {
        this.user_card_noblelevel = user_card_noblelevel;
    }

    /**
     * 贵族属性
     */
    public String getUsercardNoblelevelAttrtype() {
        return usercard_noblelevel_attrtype;
    }

    public void setUsercardNoblelevelAttrtype(String usercard_noblelevel_attrtype) {
        this.usercard_noblelevel_attrtype = usercard_noblelevel_attrtype;
    }

    /**
     * 请求来源
     */
    public String getUserCardSource() {
        return user_card_source;
    }

    public void setUserCardSource(String user_card_source) {
        this.user_card_source = user_card_source;
    }

    public String getUsercardLogoDecourl() {
        return usercard_logo_decourl;
    }

    public void setUsercardLogoDecourl(String usercard_logo_decourl) {
        this.usercard_logo_decourl = usercard_logo_decourl;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a UserCard.
     * Fields are compared one by one with JceUtil.equals, and the comparison stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        UserCard other = (UserCard) o;
        return (JceUtil.equals(this.action, other.action))
        && (JceUtil.equals(this.user_card_channelid, other.user_card_channelid))
        && (JceUtil.equals(this.user_card_channelsubid, other.user_card_channelsubid))
        && (JceUtil.equals(this.user_card_liveuid, other.user_card_liveuid))
        && (JceUtil.equals(this.user_card_uid, other.user_card_uid))
        && (JceUtil.equals(this.user_card_avatar, other.user_card_avatar))
        && (JceUtil.equals(this.user_card_nickname, other.user_card_nickname))
        && (JceUtil.equals(this.user_card_message, other.user_card_message))
        && (JceUtil.equals(this.user_card_noblelevel, other.user_card_noblelevel))
        && (JceUtil.equals(this.usercard_noblelevel_attrtype, other.usercard_noblelevel_attrtype))
        && (JceUtil.equals(this.user_card_source, other.user_card_source))
        && (JceUtil.equals(this.usercard_logo_decourl, other.usercard_logo_decourl));
    }
    
    /**
     * Puts the per-field hashes into an int array in the same field order that equals uses, then
     * hashes the array. Objects that are equal under equals therefore get the same value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.user_card_channelid),
                JceUtil.hashCode(this.user_card_channelsubid), JceUtil.hashCode(this.user_card_liveuid),
                JceUtil.hashCode(this.user_card_uid), JceUtil.hashCode(this.user_card_avatar),
                JceUtil.hashCode(this.user_card_nickname), JceUtil.hashCode(this.user_card_message),
                JceUtil.hashCode(this.user_card_noblelevel), JceUtil.hashCode(this.usercard_noblelevel_attrtype),
                JceUtil.hashCode(this.user_card_source), JceUtil.hashCode(this.usercard_logo_decourl)});
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same String instances,
     * which cannot change. The class implements Cloneable, so in practice the catch branch is not
     * reached.
     */
    @Override
    public Object clone() {
        try {
            return (UserCard) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Defaults kept by the no-arg constructor. They are also the starting values of the instance
     * that parseFromParcel creates before readFrom replaces them.
     */
    public String action = "user_card";
    public String user_card_channelid = "user_card_channelid";
    public String user_card_channelsubid = "user_card_channelsubid";
    public String user_card_liveuid = "user_card_liveuid";
    public String user_card_uid = "user_card_uid";
    public String user_card_avatar = "user_card_avatar";
    public String user_card_nickname = "user_card_nickname";
    public String user_card_message = "user_card_message";
    public String user_card_noblelevel = "user_card_noblelevel";
    public String usercard_noblelevel_attrtype = "usercard_noblelevel_attrtype";
    public String user_card_source = "user_card_source";
    public String usercard_logo_decourl = "usercard_logo_decourl";

    /**
     * Tag map: action 0, channel id 1, channel sub id 2, live uid 3, uid 4, avatar 5, nickname 6,
     * message 7, noble level 8, noble attr type 9, source 10, logo decourl 11. Renumbering a tag
     * here without the same change in readFrom makes decoding put values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field writes nothing at all, so its tag is absent from the output rather than
        // encoded as empty.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.user_card_channelid) {
            _os.write(this.user_card_channelid, 1);
        }
        if (null != this.user_card_channelsubid) {
            _os.write(this.user_card_channelsubid, 2);
        }
        if (null != this.user_card_liveuid) {
            _os.write(this.user_card_liveuid, 3);
        }
        if (null != this.user_card_uid) {
            _os.write(this.user_card_uid, 4);
        }
        if (null != this.user_card_avatar) {
            _os.write(this.user_card_avatar, 5);
        }
        if (null != this.user_card_nickname) {
            _os.write(this.user_card_nickname, 6);
        }
        if (null != this.user_card_message) {
            _os.write(this.user_card_message, 7);
        }
        if (null != this.user_card_noblelevel) {
            _os.write(this.user_card_noblelevel, 8);
        }
        if (null != this.usercard_noblelevel_attrtype) {
            _os.write(this.usercard_noblelevel_attrtype, 9);
        }
        if (null != this.user_card_source) {
            _os.write(this.user_card_source, 10);
        }
        if (null != this.usercard_logo_decourl) {
            _os.write(this.usercard_logo_decourl, 11);
        }
    }

    /**
     * Reads tags 0 to 11 as optional, which is the false argument, and passes each value through
     * its setter. Every field is replaced by what readString returns, including for a tag the
     * stream lacks, so constructor defaults do not survive a read.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setAction(_is.readString(0, false));
        this.setUserCardChannelid(_is.readString(1, false));
        this.setUserCardChannelsubid(_is.readString(2, false));
        this.setUserCardLiveuid(_is.readString(3, false));
        this.setUserCardUid(_is.readString(4, false));
        this.setUserCardAvatar(_is.readString(5, false));
        this.setUserCardNickname(_is.readString(6, false));
        this.setUserCardMessage(_is.readString(7, false));
        this.setUserCardNoblelevel(_is.readString(8, false));
        this.setUsercardNoblelevelAttrtype(_is.readString(9, false));
        this.setUserCardSource(_is.readString(10, false));
        this.setUsercardLogoDecourl(_is.readString(11, false));
    }

    /**
     * Appends each field's value with its field name as the label, in tag order, indented by
     * _level through JceDisplayer.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.user_card_channelid, "user_card_channelid");
        _ds.display(this.user_card_channelsubid, "user_card_channelsubid");
        _ds.display(this.user_card_liveuid, "user_card_liveuid");
        _ds.display(this.user_card_uid, "user_card_uid");
        _ds.display(this.user_card_avatar, "user_card_avatar");
        _ds.display(this.user_card_nickname, "user_card_nickname");
        _ds.display(this.user_card_message, "user_card_message");
        _ds.display(this.user_card_noblelevel, "user_card_noblelevel");
        _ds.display(this.usercard_noblelevel_attrtype, "usercard_noblelevel_attrtype");
        _ds.display(this.user_card_source, "user_card_source");
        _ds.display(this.usercard_logo_decourl, "usercard_logo_decourl");
    }


    // parcelable interface
    public int describeContents() {
        // 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }
    /**
     * Encodes the whole object with writeTo into a fresh JceOutputStream and writes the result as
     * a single byte array. The flags argument is not read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
    /**
     * Android locates this field by name when rebuilding UserCard objects from a Parcel, so it
     * must stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<UserCard> CREATOR = new Parcelable.Creator<UserCard>() {

        @Override
        public UserCard createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public UserCard[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads back the byte array that writeToParcel wrote, wraps it in a JceInputStream, and
        // fills a default-constructed UserCard through readFrom. The bytes must come from
        // writeToParcel for the tags to match their fields.
        public UserCard parseFromParcel(Parcel src) {
            byte[] raw = src.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(raw);
            UserCard result = new UserCard();
            result.readFrom(input);
            return result;
        }

        // Only allocates the array; every slot is null until the caller fills it.
        public UserCard[] newArrayOf(int size) {
            return new UserCard[size];
        }
    };

    /**
     * Short action name. getFullActionName returns the same name with the com.duowan. prefix, e.g.
     * HYAction.UserCard becomes com.duowan.HYAction.UserCard.
     */
    public String getHyActionName() {
        return "HYAction.UserCard";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.UserCard";
    }

}
