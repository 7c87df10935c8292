/*
 * Holds six string fields (action, sessionid, title, icon, momid, message) as a JCE struct and
 * lets it pass through an Android Parcel. writeTo and readFrom give the fields the tags 0 to 5 in
 * declaration order. writeToParcel encodes with writeTo and wraps the result in one byte array,
 * and CREATOR unwraps that array and decodes it with readFrom on a new instance. equals and
 * hashCode both cover all six fields.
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

public class AIPartnerChat extends JceStruct implements Cloneable, Parcelable {
    /**
    * 动作
    */
    @Nullable
    public String action = "aipartnerchat";

    /**
    * 会话id
    */
    @Nullable
    public String sessionid = "sessionid";

    /**
    * 标题
    */
    @Nullable
    public String title = "title";

    /**
    * 图标
    */
    @Nullable
    public String icon = "icon";

    /**
     * Serialized under tag 4, between icon and message.
     */
    @Nullable
    public String momid = "momid";

    /**
    * 消息
    */
    @Nullable
    public String message = "message";

    /**
     * Every field keeps its initial string until a read or an assignment replaces it.
     */
    public AIPartnerChat() {
    }

    /**
     * Assigns the six arguments in order with no null check; writeTo omits any that are null.
     */
    public AIPartnerChat(
            String action,
            String sessionid,
            String title,
            String icon,
            String momid,
            String message) {
        this.action = action;
        this.sessionid = sessionid;
        this.title = title;
        this.icon = icon;
        this.momid = momid;
        this.message = message;
    }

    /**
     * The copy comes from super.clone(); result stays null and is returned only on
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);

        _jd.display(this.action, "action");
        _jd.display(this.sessionid, "sessionid");
        _jd.display(this.title, "title");
        _jd.display(this.icon, "icon");
        _jd.display(this.momid, "momid");
        _jd.display(this.message, "message");
    }

    /**
     * The getClass comparison rejects subclasses, so two instances are equal only if their classes
     * are identical and all six fields pass JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AIPartnerChat.class != o.getClass()) {
            return false;
        } else {
            AIPartnerChat other = (AIPartnerChat) o;
            return true
                    && JceUtil.equals(this.action, other.action)
                    && JceUtil.equals(this.sessionid, other.sessionid)
                    && JceUtil.equals(this.title, other.title)
                    && JceUtil.equals(this.icon, other.icon)
                    && JceUtil.equals(this.momid, other.momid)
                    && JceUtil.equals(this.message, other.message);
        }
    }

    /**
     * Arrays.hashCode starts at 1 and computes 31 * acc + h for each entry, so the order of the
     * six hashes affects the result; two chats that swap title and icon usually hash differently.
     */
    @Override
    public int hashCode() {
        int[] hashes = {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.sessionid),
                JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.icon),
                JceUtil.hashCode(this.momid),
                JceUtil.hashCode(this.message)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Each field gets the value read under its own tag. The false flag makes every tag optional,
     * and the tag numbers must stay aligned with writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.sessionid = _is.readString(1, false);
        this.title = _is.readString(2, false);
        this.icon = _is.readString(3, false);
        this.momid = _is.readString(4, false);
        this.message = _is.readString(5, false);
    }

    /**
     * Null fields produce no tag. For example, a null momid writes tags 0 to 3 and 5, and tag 4 is
     * absent when the bytes are read back.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.sessionid != null) {
            _os.write(this.sessionid, 1);
        }
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.icon != null) {
            _os.write(this.icon, 3);
        }
        if (this.momid != null) {
            _os.write(this.momid, 4);
        }
        if (this.message != null) {
            _os.write(this.message, 5);
        }
    }

    public String className() {
        return "HYAction.AIPartnerChat";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AIPartnerChat";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as one array, ignoring
     * flags; createFromParcel must read them back as one array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        out.writeByteArray(bytes);
    }

    public final static Creator<AIPartnerChat> CREATOR = new Creator<AIPartnerChat>() {
        @Override
        public AIPartnerChat createFromParcel(Parcel in) {
            // The array written by writeToParcel is wrapped into a JceInputStream, and readFrom
            // overwrites the new chat's initial strings.
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AIPartnerChat chat = new AIPartnerChat();
            chat.readFrom(stream);
            return chat;
        }

        @Override
        public AIPartnerChat[] newArray(int size) {
            return new AIPartnerChat[size];
        }
    };
}
