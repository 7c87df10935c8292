/*
 * Models a message-center action as seven optional strings that can be encoded into a tagged
 * binary stream and carried across Android Parcels. writeTo emits each non-null field under tags 0
 * to 6, and readFrom reads the same tags back in the same order, so the two must change together.
 * Parcel transfer wraps that encoding in one byte array: writeToParcel builds it and CREATOR
 * rebuilds an instance from it. equals and hashCode use the same seven fields.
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

public class MessageCenter extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each constant seeds the field whose initializer uses it, so a no-argument instance starts
     * with these literal strings rather than null, mostly equal to the field's own name.
     */
    static final String WEB_URL = "messagecenter";
    static final String WEB_PARA_SUID = "key_suid";
    static final String WEB_PARA_KEY_FORCETOCHAT = "forcetochat";
    static final String WEB_PARA_KEY_SRCTYPE = "src_type";
    static final String WEB_PARA_KEY_SKILLID = "skill_id";
    /**
     * Despite their names, sListInfo and sBarrage only seed sInteractType and style_type.
     */
    static final String sListInfo = "interact_type";
    static final String sBarrage = "style_type";
    @Nullable
    public String action = WEB_URL;
    @Nullable
    public String key_suid = WEB_PARA_SUID;
    @Nullable
    public String forcetochat = WEB_PARA_KEY_FORCETOCHAT;
    @Nullable
    public String src_type = WEB_PARA_KEY_SRCTYPE;
    @Nullable
    public String skill_id = WEB_PARA_KEY_SKILLID;
    @Nullable
    public String sInteractType = sListInfo;
    @Nullable
    public String style_type = sBarrage;
    public MessageCenter() {
    }
    /**
     * Assigns every argument as given with no checks; a null argument leaves that field null, and
     * writeTo then leaves its tag out.
     */
    public MessageCenter(String command, String showUID, String key_forcetochat, String key_srcType, String key_skillId, String interactType, String style) {
        this.action = command;
        this.key_suid = showUID;
        this.forcetochat = key_forcetochat;
        this.src_type = key_srcType;
        this.skill_id = key_skillId;
        this.sInteractType = interactType;
        this.style_type = style;
    }
    public static final Creator<MessageCenter> CREATOR = new Creator<MessageCenter>() {
        @Override
        public MessageCenter createFromParcel(Parcel source) {
            // Reads the array that writeToParcel wrote with writeByteArray; the two calls must
            // stay paired or the Parcel hands back the wrong bytes.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // The field defaults are set first, then readFrom overwrites each field with what
            // readString returns for its tag.
            MessageCenter info = new MessageCenter();
            info.readFrom(jceInputStream);
            return info;
        }
        @Override
        public MessageCenter[] newArray(int size) {
            return new MessageCenter[size];
        }
    };
    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream per call, so no buffer is shared between parcels.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
        @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label, in tag order, at the indent given by level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
         jd.display(key_suid, "key_suid");
         jd.display(forcetochat, "forcetochat");
         jd.display(src_type, "src_type");
         jd.display(skill_id, "skill_id");
         jd.display(sInteractType, "sInteractType");
         jd.display(style_type, "style_type");

    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an instance of a subclass never equals a MessageCenter even
        // with equal fields.
        if (o == null || MessageCenter.class != o.getClass()) return false;
        MessageCenter other = (MessageCenter) o;
        return JceUtil.equals(action, other.action)
                && JceUtil.equals(key_suid, other.key_suid)
                && JceUtil.equals(forcetochat, other.forcetochat)
                && JceUtil.equals(src_type, other.src_type)
                && JceUtil.equals(skill_id, other.skill_id)
                && JceUtil.equals(sInteractType, other.sInteractType)
                && JceUtil.equals(style_type, other.style_type);
    }
    @Override
    public int hashCode() {
        // Combines the seven field hashes over the same fields equals compares, so equal objects
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action),
                JceUtil.hashCode(key_suid),
                JceUtil.hashCode(forcetochat),
                JceUtil.hashCode(src_type),
                JceUtil.hashCode(skill_id),
                JceUtil.hashCode(sInteractType),
                JceUtil.hashCode(style_type)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers must match writeTo; swapping tags 3 and 4 here would load skill_id into
        // src_type.
        action = _is.readString(0, false);
        key_suid = _is.readString(1, false);
        forcetochat = _is.readString(2, false);
        src_type = _is.readString(3, false);
        skill_id = _is.readString(4, false);
        sInteractType = _is.readString(5, false);
        style_type = _is.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped; with only action and style_type set, the stream carries just
        // tags 0 and 6.
        if (null != action) {
            _os.write(action, 0);
        }
        if (null != key_suid) {
            _os.write(key_suid, 1);
        }
        if (null != forcetochat) {
            _os.write(forcetochat, 2);
        }
        if (null != src_type) {
            _os.write(src_type, 3);
        }
        if (null != skill_id) {
            _os.write(skill_id, 4);
        }
        if (null != sInteractType) {
            _os.write(sInteractType, 5);
        }
        if (null != style_type) {
            _os.write(style_type, 6);
        }
    }

    /**
     * A literal name that does not follow a rename or move of the class.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.MessageCenter";
    }

    public String className() {
        return "HYAction.MessageCenter";
    }

    @Override
    public Object clone() {
        // If super.clone() throws CloneNotSupportedException, it is caught and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
