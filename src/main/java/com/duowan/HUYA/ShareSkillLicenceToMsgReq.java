/*
 * Models a request carrying a user identity, a numeric id and a skill id, serialized in the JCE
 * tagged format. The fields are public and set directly; no accessors are declared here. writeTo
 * and readFrom both use tags 0 for tId, 1 for lUid and 2 for iSkillId, and Parcel support stores
 * the writeTo bytes as a byte array that CREATOR decodes with readFrom.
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

public class ShareSkillLicenceToMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0. It is allocated on the first readFrom and then shared by every
     * instance.
     */
    public static UserId cache_tId;
    public int iSkillId;
    public long lUid;
    public UserId tId;

    /**
     * The defaults tId null, lUid 0 and iSkillId 0 are the starting state that CREATOR fills
     * through readFrom.
     */
    public ShareSkillLicenceToMsgReq() {
        this.tId = null;
        this.lUid = 0;
        this.iSkillId = 0;
    }

    /**
     * Assigns the fields directly after resetting them, so a null tId is stored as given.
     */
    public ShareSkillLicenceToMsgReq(UserId tId, long lUid, int iSkillId) {
        this.tId = null;
        this.lUid = 0;
        this.iSkillId = 0;
        this.tId = tId;
        this.lUid = lUid;
        this.iSkillId = iSkillId;
    }

    public String className() {
        return "HUYA.ShareSkillLicenceToMsgReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lUid, "lUid");
        _os.display(this.iSkillId, "iSkillId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Anything other than this exact class compares unequal, including subclasses.
        if (o == null || ShareSkillLicenceToMsgReq.class != o.getClass()) {
            return false;
        }
        ShareSkillLicenceToMsgReq t = (ShareSkillLicenceToMsgReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.iSkillId, t.iSkillId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the hashes of the same three fields that equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iSkillId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are optional. lUid and iSkillId pass their current values as the fallback for an
        // absent tag.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iSkillId = _is.read(this.iSkillId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId is omitted when null, while lUid and iSkillId are always written, even when 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.iSkillId, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds only this byte array, and createFromParcel reads it back in the same
        // form.
        dest.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareSkillLicenceToMsgReq";
    }

    public static final Creator<ShareSkillLicenceToMsgReq> CREATOR = new Creator<ShareSkillLicenceToMsgReq>() {
        public ShareSkillLicenceToMsgReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ShareSkillLicenceToMsgReq _result = new ShareSkillLicenceToMsgReq();
            _result.readFrom(_is);
            return _result;
        }

        public ShareSkillLicenceToMsgReq[] newArray(int size) {
            return new ShareSkillLicenceToMsgReq[size];
        }
    };
}
