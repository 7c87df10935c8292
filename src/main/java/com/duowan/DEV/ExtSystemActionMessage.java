/*
 * Holds one action message: string ids, a sender, numeric type and version fields, and three
 * optional nested structs. It encodes them in JCE tagged form with tags 0 to 10, in the same order
 * as the full constructor's parameters. readFrom and writeTo mirror each other tag for tag.
 * writeToParcel and CREATOR wrap that same encoding in a single Parcel byte array. Nested structs
 * are decoded through static template instances shared by all messages, while equals, hashCode and
 * display each cover the same eleven fields in the same order.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtSystemActionMessage extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ExtSystemActionMessage> CREATOR = new Parcelable.Creator<ExtSystemActionMessage>() {
        // Reads back exactly what writeToParcel wrote: one byte array that readFrom decodes into a
        // freshly built default instance.
        public ExtSystemActionMessage createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExtSystemActionMessage extSystemActionMessage = new ExtSystemActionMessage();
            extSystemActionMessage.readFrom(jceInputStream);
            return extSystemActionMessage;
        }

        public ExtSystemActionMessage[] newArray(int size) {
            return new ExtSystemActionMessage[size];
        }
    };
    /**
     * Templates that tell the stream which struct type to decode for tags 6, 7 and 8; each is
     * created on first use by readFrom and then shared by every instance.
     */
    public static ActionConfirmInfo cache_actionConfirmInfo;
    public static ActionCustomInfo cache_actionCustomInfo;
    public static ActionTipsInfo cache_actionTipsInfo;
    public static int cache_actionType;
    public static int cache_messageType;
    /**
     * The string fields start as empty strings but can be null after the full constructor or
     * readFrom runs, which is why writeTo checks each one before writing.
     */
    @Nullable
    public String actionId = "";
    @Nullable
    public ActionConfirmInfo actionConfirmInfo = null;
    @Nullable
    public ActionCustomInfo actionCustomInfo = null;
    public int actionType = 0;
    @Nullable
    public ActionTipsInfo actionTipsInfo = null;
    public long extVersionId = 0;
    public int extVersionType = 0;
    @Nullable
    public String id = "";
    public int messageType = 0;
    @Nullable
    public String senderExtUuid = "";
    public long senderUid = 0;

    public ExtSystemActionMessage() {
    }

    public ExtSystemActionMessage(String id, String actionId, int messageType, long senderUid, String senderExtUuid, int actionType, ActionTipsInfo actionTipsInfo, ActionConfirmInfo actionConfirmInfo, ActionCustomInfo actionCustomInfo, long extVersionId, int extVersionType) {
        this.id = id;
        this.actionId = actionId;
        this.messageType = messageType;
        this.senderUid = senderUid;
        this.senderExtUuid = senderExtUuid;
        this.actionType = actionType;
        this.actionTipsInfo = actionTipsInfo;
        this.actionConfirmInfo = actionConfirmInfo;
        this.actionCustomInfo = actionCustomInfo;
        this.extVersionId = extVersionId;
        this.extVersionType = extVersionType;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the nested ActionTipsInfo, ActionConfirmInfo and
            // ActionCustomInfo objects with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.actionId, "actionId");
        jceDisplayer.display(this.messageType, "messageType");
        jceDisplayer.display(this.senderUid, "senderUid");
        jceDisplayer.display(this.senderExtUuid, "senderExtUuid");
        jceDisplayer.display(this.actionType, "actionType");
        jceDisplayer.display(this.actionTipsInfo, "actionTipsInfo");
        jceDisplayer.display(this.actionConfirmInfo, "actionConfirmInfo");
        jceDisplayer.display(this.actionCustomInfo, "actionCustomInfo");
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.extVersionType, "extVersionType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal to this one.
        if (obj != null && ExtSystemActionMessage.class == obj.getClass()) {
            ExtSystemActionMessage extSystemActionMessage = (ExtSystemActionMessage) obj;
            // Compares all eleven fields in tag order and stops at the first one that differs.
            return JceUtil.equals(this.id, extSystemActionMessage.id) && JceUtil.equals(this.actionId, extSystemActionMessage.actionId) && JceUtil.equals(this.messageType, extSystemActionMessage.messageType) && JceUtil.equals(this.senderUid, extSystemActionMessage.senderUid) && JceUtil.equals(this.senderExtUuid, extSystemActionMessage.senderExtUuid) && JceUtil.equals(this.actionType, extSystemActionMessage.actionType) && JceUtil.equals(this.actionTipsInfo, extSystemActionMessage.actionTipsInfo) && JceUtil.equals(this.actionConfirmInfo, extSystemActionMessage.actionConfirmInfo) && JceUtil.equals(this.actionCustomInfo, extSystemActionMessage.actionCustomInfo) && JceUtil.equals(this.extVersionId, extSystemActionMessage.extVersionId) && JceUtil.equals(this.extVersionType, extSystemActionMessage.extVersionType);
        }
        return false;
    }

    public String className() {
        return "DEV.ExtSystemActionMessage";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.DEV.ExtSystemActionMessage";
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order, so equal messages
        // get equal hashes; reordering this array would change every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.actionId), JceUtil.hashCode(this.messageType), JceUtil.hashCode(this.senderUid), JceUtil.hashCode(this.senderExtUuid), JceUtil.hashCode(this.actionType), JceUtil.hashCode(this.actionTipsInfo), JceUtil.hashCode(this.actionConfirmInfo), JceUtil.hashCode(this.actionCustomInfo), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersionType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional, so a stream that lacks any field still decodes without
        // throwing.
        this.id = jceInputStream.readString(0, false);
        this.actionId = jceInputStream.readString(1, false);
        // The current field value is passed as the fallback the stream returns when tag 2 is
        // absent, so on a fresh instance the field stays 0.
        this.messageType = jceInputStream.read(this.messageType, 2, false);
        this.senderUid = jceInputStream.read(this.senderUid, 3, false);
        this.senderExtUuid = jceInputStream.readString(4, false);
        this.actionType = jceInputStream.read(this.actionType, 5, false);
        // Lazily creates the shared template the stream needs in order to decode tag 6 as an
        // ActionTipsInfo.
        if (cache_actionTipsInfo == null) {
            cache_actionTipsInfo = new ActionTipsInfo();
        }
        this.actionTipsInfo = jceInputStream.read(cache_actionTipsInfo, 6, false);
        if (cache_actionConfirmInfo == null) {
            cache_actionConfirmInfo = new ActionConfirmInfo();
        }
        this.actionConfirmInfo = jceInputStream.read(cache_actionConfirmInfo, 7, false);
        if (cache_actionCustomInfo == null) {
            cache_actionCustomInfo = new ActionCustomInfo();
        }
        this.actionCustomInfo = jceInputStream.read(cache_actionCustomInfo, 8, false);
        // Tags 9 and 10 are read last, matching their place in writeTo.
        this.extVersionId = jceInputStream.read(this.extVersionId, 9, false);
        this.extVersionType = jceInputStream.read(this.extVersionType, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String id = this.id;
        // Null strings are left out of the stream rather than written; readFrom accepts the
        // missing tag.
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        String actionId = this.actionId;
        if (actionId != null) {
            jceOutputStream.write(actionId, 1);
        }
        // Primitive fields cannot be null, so they are always written, even when zero.
        jceOutputStream.write(this.messageType, 2);
        jceOutputStream.write(this.senderUid, 3);
        String senderExtUuid = this.senderExtUuid;
        if (senderExtUuid != null) {
            jceOutputStream.write(senderExtUuid, 4);
        }
        jceOutputStream.write(this.actionType, 5);
        ActionTipsInfo actionTipsInfo = this.actionTipsInfo;
        // A null nested struct is omitted, just like a null string, so tags 6 to 8 may each be
        // missing from the output.
        if (actionTipsInfo != null) {
            jceOutputStream.write(actionTipsInfo, 6);
        }
        ActionConfirmInfo actionConfirmInfo = this.actionConfirmInfo;
        if (actionConfirmInfo != null) {
            jceOutputStream.write(actionConfirmInfo, 7);
        }
        ActionCustomInfo actionCustomInfo = this.actionCustomInfo;
        if (actionCustomInfo != null) {
            jceOutputStream.write(actionCustomInfo, 8);
        }
        jceOutputStream.write(this.extVersionId, 9);
        jceOutputStream.write(this.extVersionType, 10);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries only these JCE bytes, so any change to the tags in writeTo must be
        // mirrored in readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
