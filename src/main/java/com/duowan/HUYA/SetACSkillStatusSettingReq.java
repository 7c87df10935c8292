/*
 * Request carrying a UserId and two integers, iSkillId and iAction, under JCE tags 0, 1 and 2.
 * writeTo emits them in tag order, and readFrom reads them back through the setters. The
 * Parcelable methods wrap that same encoding in a byte array. A static cache_tId, created on the
 * first readFrom, is shared by every instance as the type template for decoding tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetACSkillStatusSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created lazily; it is never written to the stream, only handed
     * to the decoder as the expected type of tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<SetACSkillStatusSettingReq> CREATOR = new Creator<SetACSkillStatusSettingReq>() {
        public SetACSkillStatusSettingReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACSkillStatusSettingReq jceStruct = new SetACSkillStatusSettingReq();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACSkillStatusSettingReq[] newArray(int size) {
            return new SetACSkillStatusSettingReq[size];
        }
    };
    public int iAction = 0;
    public int iSkillId = 0;
    public UserId tId = null;

    /**
     * Calls each setter with the field's own initial value, so a new instance keeps tId null and
     * both integers at 0.
     */
    public SetACSkillStatusSettingReq() {
        setTId(this.tId);
        setISkillId(this.iSkillId);
        setIAction(this.iAction);
    }

    public SetACSkillStatusSettingReq(UserId tId, int iSkillId, int iAction) {
        setTId(tId);
        setISkillId(iSkillId);
        setIAction(iAction);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getISkillId() {
        return this.iSkillId;
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

    public int getIAction() {
        return this.iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public String className() {
        return "HUYA.SetACSkillStatusSettingReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Starts as null so the catch branch returns null if super.clone fails; otherwise the copy
        // is shallow and shares tId with the original.
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACSkillStatusSettingReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.iAction, "iAction");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SetACSkillStatusSettingReq.class != other.getClass()) {
            return false;
        }
        SetACSkillStatusSettingReq t = (SetACSkillStatusSettingReq) other;
        // All three fields must match; the first mismatch returns false.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iSkillId, t.iSkillId) || !JceUtil.equals(this.iAction, t.iAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes as ((31 + a) * 31 + b) * 31 + c; for a = 0, b = 1, c = 2
        // this gives 962 * 31 + 2 = 29824.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.iAction)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached instance tells the decoder which struct type tag 0 holds; the tag is
        // optional.
        setTId((UserId) inputStream.read(cache_tId, 0, false));
        // The current field value is passed in as the fallback for an absent optional tag.
        setISkillId(inputStream.read(this.iSkillId, 1, false));
        setIAction(inputStream.read(this.iAction, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        UserId userId = this.tId;
        // A null tId is left out, while both integers are always written, even when zero; for tId
        // null, iSkillId 5 and iAction 1, only tags 1 and 2 appear.
        if (userId != null) {
            outputStream.write(userId, 0);
        }
        outputStream.write(this.iSkillId, 1);
        outputStream.write(this.iAction, 2);
    }
}
