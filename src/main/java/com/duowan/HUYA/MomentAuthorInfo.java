/*
 * Holds extra display data about a moment's author: live and subscription flags, text fields, and
 * two lists of nested MomentAuthorDecor and UserMedal structs. writeTo emits the fields under JCE
 * tags 0 through 7 in order and skips any null reference field. readFrom reads the same tags back,
 * using static template lists so the stream knows each list's element type. Parceling goes through
 * the same JCE bytes, so a new field needs a new tag in both readFrom and writeTo, and display,
 * equals and hashCode list all eight fields and need the same update.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 动态作者附加信息
 */
public class MomentAuthorInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static one-element lists used as type templates for tags 5 and 7; they are built on the
     * first readFrom and then shared by all instances.
     */
    public static ArrayList<MomentAuthorDecor> cache_vDecoration;
    public static ArrayList<UserMedal> cache_vCommunityMedal;

    public MomentAuthorInfo() {
    }

    /**
     * Arguments map one-to-one onto the fields, and the lists are stored by reference, so later
     * changes to a passed list show through this object.
     */
    public MomentAuthorInfo(int bLive, String sClickAction, String sTechTag, int iSubscribed, int bAudioChatRoom, ArrayList<MomentAuthorDecor> vDecoration, String sCommunityIcon, ArrayList<UserMedal> vCommunityMedal) {
        this.bLive = bLive;
        this.sClickAction = sClickAction;
        this.sTechTag = sTechTag;
        this.iSubscribed = iSubscribed;
        this.bAudioChatRoom = bAudioChatRoom;
        this.vDecoration = vDecoration;
        this.sCommunityIcon = sCommunityIcon;
        this.vCommunityMedal = vCommunityMedal;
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

    /**
     * The flag fields bLive, iSubscribed and bAudioChatRoom are plain ints on the wire rather than
     * booleans, with 0 as the default.
     */
    public int bLive = 0;  /* 主播是否在线 */

    @Nullable
    public String sClickAction = "";  /* 跳转动作 */

    @Nullable
    public String sTechTag = "";  /* 科技标签 */

    public int iSubscribed = 0;  /* 是否已订阅 */

    public int bAudioChatRoom = 0;  /* 是否是语音聊天室 */

    @Nullable
    public ArrayList<MomentAuthorDecor> vDecoration = null;  /* 作者装饰 */

    @Nullable
    public String sCommunityIcon = "";  /* 社区图标 */

    @Nullable
    public ArrayList<UserMedal> vCommunityMedal = null;  /* 社区勋章 */

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.bLive, "bLive");
        _os.display(this.sClickAction, "sClickAction");
        _os.display(this.sTechTag, "sTechTag");
        _os.display(this.iSubscribed, "iSubscribed");
        _os.display(this.bAudioChatRoom, "bAudioChatRoom");
        _os.display(this.vDecoration, "vDecoration");
        _os.display(this.sCommunityIcon, "sCommunityIcon");
        _os.display(this.vCommunityMedal, "vCommunityMedal");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MomentAuthorInfo.class != o.getClass()) {
            return false;
        }
        MomentAuthorInfo t = (MomentAuthorInfo) o;
        // Fields are compared in tag order, and the chain stops at the first mismatch.
        return (JceUtil.equals(this.bLive, t.bLive))
                && (JceUtil.equals(this.sClickAction, t.sClickAction))
                && (JceUtil.equals(this.sTechTag, t.sTechTag))
                && (JceUtil.equals(this.iSubscribed, t.iSubscribed))
                && (JceUtil.equals(this.bAudioChatRoom, t.bAudioChatRoom))
                && (JceUtil.equals(this.vDecoration, t.vDecoration))
                && (JceUtil.equals(this.sCommunityIcon, t.sCommunityIcon))
                && (JceUtil.equals(this.vCommunityMedal, t.vCommunityMedal));
    }

    @Override
    public int hashCode() {
        // Per-field hashes are gathered into an array and combined with Arrays.hashCode. Two
        // objects equal under equals feed the same eight inputs and so get the same result.
        int[] array = new int[]{
                JceUtil.hashCode(this.bLive),
                JceUtil.hashCode(this.sClickAction),
                JceUtil.hashCode(this.sTechTag),
                JceUtil.hashCode(this.iSubscribed),
                JceUtil.hashCode(this.bAudioChatRoom),
                JceUtil.hashCode(this.vDecoration),
                JceUtil.hashCode(this.sCommunityIcon),
                JceUtil.hashCode(this.vCommunityMedal),
        };

        return Arrays.hashCode(array);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0, 3 and 4 pass the current field value as the fallback for a missing tag.
        this.bLive = _is.read(this.bLive, 0, false);

        this.sClickAction = _is.readString(1, false);

        this.sTechTag = _is.readString(2, false);

        this.iSubscribed = _is.read(this.iSubscribed, 3, false);

        this.bAudioChatRoom = _is.read(this.bAudioChatRoom, 4, false);

        // The template is seeded with one default element because the element type must come from
        // the list's contents, since the generic type is erased at runtime.
        if (null == cache_vDecoration) {
            cache_vDecoration = new ArrayList<>();
            MomentAuthorDecor _e = new MomentAuthorDecor();
            cache_vDecoration.add(_e);
        }
        // The cast is unchecked, and its element type follows the template seeded above.
        this.vDecoration = (ArrayList<MomentAuthorDecor>) _is.read(cache_vDecoration, 5, false);

        this.sCommunityIcon = _is.readString(6, false);

        // The same lazy template pattern is used for tag 7, seeded with a default UserMedal.
        if (null == cache_vCommunityMedal) {
            cache_vCommunityMedal = new ArrayList<>();
            UserMedal _e = new UserMedal();
            cache_vCommunityMedal.add(_e);
        }
        this.vCommunityMedal = (ArrayList<UserMedal>) _is.read(cache_vCommunityMedal, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, while the references at tags 1, 2, 5, 6 and 7 are
        // written only when non-null. An object with null lists therefore produces fewer tags.
        _os.write(this.bLive, 0);
        if (null != this.sClickAction) {
            _os.write(this.sClickAction, 1);
        }
        if (null != this.sTechTag) {
            _os.write(this.sTechTag, 2);
        }
        _os.write(this.iSubscribed, 3);
        _os.write(this.bAudioChatRoom, 4);
        if (null != this.vDecoration) {
            _os.write(this.vDecoration, 5);
        }
        if (null != this.sCommunityIcon) {
            _os.write(this.sCommunityIcon, 6);
        }
        if (null != this.vCommunityMedal) {
            _os.write(this.vCommunityMedal, 7);
        }
    }

    public String className() {
        return "HUYA.MomentAuthorInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentAuthorInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel form is the JCE encoding from writeTo stored as a byte array, and CREATOR
        // decodes it with readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MomentAuthorInfo> CREATOR = new Creator<MomentAuthorInfo>() {
        @Override
        public MomentAuthorInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // warp attaches the received bytes to the stream, and this must happen before readFrom
            // starts decoding.
            inputStream.warp(data);
            MomentAuthorInfo o = new MomentAuthorInfo();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public MomentAuthorInfo[] newArray(int size) {
            return new MomentAuthorInfo[size];
        }
    };

}
