/*
 * Bundles an action string and eleven more strings into a JCE struct that can travel through an
 * Android Parcel. writeTo gives each field a fixed tag, from 0 (action) to 11 (decourl), and skips
 * nulls, while readFrom reads the same tags in the same order. writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR decodes it into a fresh instance through readFrom. equals,
 * hashCode and display walk the twelve fields in tag order.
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

public class UserCardDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to a fixed action string, and every other field defaults to the text of its own
     * name until a constructor argument or readFrom replaces it.
     */
    @Nullable
    public String action = "user_card_detail";

    //直播间id
    @Nullable
    public String channelid = "channelid";

    //子频道id
    @Nullable
    public String channelsubid = "channelsubid";

    //主播uid
    @Nullable
    public String liveuid = "liveuid";

    //打开大名片用户的uid
    @Nullable
    public String uid = "uid";

    //头像
    @Nullable
    public String avatar = "avatar";

    //昵称
    @Nullable
    public String nickname = "nickname";

    //个性化签名
    @Nullable
    public String message = "message";

    //贵族等级
    @Nullable
    public String noblelevel = "noblelevel";

    //贵族的类型
    @Nullable
    public String noblelevel_attrtype = "noblelevel_attrtype";

    //点击大名片的场景
    @Nullable
    public String source = "source";

    /**
     * This last field is carried under tag 11 by both writeTo and readFrom; any added field needs
     * tag 12 onward so existing tags keep their meaning.
     */
    @Nullable
    public String decourl = "decourl";

    public UserCardDetail() {
    }

    /**
     * Assigns the twelve arguments in tag order and keeps null arguments, which writeTo later
     * leaves out.
     */
    public UserCardDetail(String action, String channelid, String channelsubid, String liveuid, String uid, String avatar, String nickname, String message, String noblelevel, String noblelevel_attrtype, String source, String decourl) {
        this.action = action;
        this.channelid = channelid;
        this.channelsubid = channelsubid;
        this.liveuid = liveuid;
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
        this.message = message;
        this.noblelevel = noblelevel;
        this.noblelevel_attrtype = noblelevel_attrtype;
        this.source = source;
        this.decourl = decourl;
    }

    public String className() {
        return "HYAction.UserCardDetail";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.UserCardDetail";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy through Object.clone; the String fields are immutable, so copies do not
     * affect each other. A CloneNotSupportedException is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(channelid, "channelid");
        jceDisplayer.display(channelsubid, "channelsubid");
        jceDisplayer.display(liveuid, "liveuid");
        jceDisplayer.display(uid, "uid");
        jceDisplayer.display(avatar, "avatar");
        jceDisplayer.display(nickname, "nickname");
        jceDisplayer.display(message, "message");
        jceDisplayer.display(noblelevel, "noblelevel");
        jceDisplayer.display(noblelevel_attrtype, "noblelevel_attrtype");
        jceDisplayer.display(source, "source");
        jceDisplayer.display(decourl, "decourl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class comparison, so a subclass instance never equals a UserCardDetail.
        if (UserCardDetail.class != o.getClass()) {
            return false;
        }
        UserCardDetail that = (UserCardDetail) o;
        // All twelve fields must match, and the && chain stops at the first mismatch.
        return JceUtil.equals(this.action, that.action)
                && JceUtil.equals(this.channelid, that.channelid)
                && JceUtil.equals(this.channelsubid, that.channelsubid)
                && JceUtil.equals(this.liveuid, that.liveuid)
                && JceUtil.equals(this.uid, that.uid)
                && JceUtil.equals(this.avatar, that.avatar)
                && JceUtil.equals(this.nickname, that.nickname)
                && JceUtil.equals(this.message, that.message)
                && JceUtil.equals(this.noblelevel, that.noblelevel)
                && JceUtil.equals(this.noblelevel_attrtype, that.noblelevel_attrtype)
                && JceUtil.equals(this.source, that.source)
                && JceUtil.equals(this.decourl, that.decourl);
    }

    /**
     * Hashes the same twelve fields that equals compares, in the same order, by passing their
     * individual hashes to Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.channelid),
                JceUtil.hashCode(this.channelsubid),
                JceUtil.hashCode(this.liveuid),
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.avatar),
                JceUtil.hashCode(this.nickname),
                JceUtil.hashCode(this.message),
                JceUtil.hashCode(this.noblelevel),
                JceUtil.hashCode(this.noblelevel_attrtype),
                JceUtil.hashCode(this.source),
                JceUtil.hashCode(this.decourl)});
    }

    /**
     * Tags 0 to 11 must match writeTo one for one; swapping two of them would, for example, put
     * the nickname into avatar after a parcel round trip. Every field is assigned, so an absent
     * tag replaces the default with readString's result for a missing optional tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.channelid = jceInputStream.readString(1, false);
        this.channelsubid = jceInputStream.readString(2, false);
        this.liveuid = jceInputStream.readString(3, false);
        this.uid = jceInputStream.readString(4, false);
        this.avatar = jceInputStream.readString(5, false);
        this.nickname = jceInputStream.readString(6, false);
        this.message = jceInputStream.readString(7, false);
        this.noblelevel = jceInputStream.readString(8, false);
        this.noblelevel_attrtype = jceInputStream.readString(9, false);
        this.source = jceInputStream.readString(10, false);
        this.decourl = jceInputStream.readString(11, false);
    }

    /**
     * Skips each null field and leaves its tag out, so a card with every field null except uid and
     * nickname writes only tags 4 and 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.channelid != null) {
            jceOutputStream.write(this.channelid, 1);
        }
        if (this.channelsubid != null) {
            jceOutputStream.write(this.channelsubid, 2);
        }
        if (this.liveuid != null) {
            jceOutputStream.write(this.liveuid, 3);
        }
        if (this.uid != null) {
            jceOutputStream.write(this.uid, 4);
        }
        if (this.avatar != null) {
            jceOutputStream.write(this.avatar, 5);
        }
        if (this.nickname != null) {
            jceOutputStream.write(this.nickname, 6);
        }
        if (this.message != null) {
            jceOutputStream.write(this.message, 7);
        }
        if (this.noblelevel != null) {
            jceOutputStream.write(this.noblelevel, 8);
        }
        if (this.noblelevel_attrtype != null) {
            jceOutputStream.write(this.noblelevel_attrtype, 9);
        }
        if (this.source != null) {
            jceOutputStream.write(this.source, 10);
        }
        if (this.decourl != null) {
            jceOutputStream.write(this.decourl, 11);
        }
    }

    /**
     * The flags argument is unused, and the whole struct becomes one byte array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserCardDetail> CREATOR = new Creator<UserCardDetail>() {
        @Override
        public UserCardDetail createFromParcel(Parcel source) {
            // Reads the byte array written by writeToParcel, wraps it in a JceInputStream and lets
            // readFrom fill a default-constructed instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserCardDetail result = new UserCardDetail();
            result.readFrom(jceInputStream);
            return result;
        }

        // Acts as the Parcelable array factory; the entries start as null.
        @Override
        public UserCardDetail[] newArray(int size) {
            return new UserCardDetail[size];
        }
    };
}
