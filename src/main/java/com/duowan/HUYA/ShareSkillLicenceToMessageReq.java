/*
 * Carries a request made of a user identity, a numeric id and a skill id, and converts it to and
 * from the JCE tagged binary format. readFrom and writeTo use the same tags (0 for tId, 1 for
 * lPid, 2 for iSkillId), and changing one without the other breaks decoding. Android parceling
 * reuses that format: writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * rebuilds an instance by default construction followed by readFrom.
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

public class ShareSkillLicenceToMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0. It is created by the first readFrom on any instance and is
     * then shared by all instances of this class.
     */
    public static UserId cache_tId;
    public int iSkillId;
    public long lPid;
    public UserId tId;

    /**
     * Leaves tId null, lPid 0 and iSkillId 0. CREATOR relies on these defaults before readFrom
     * overwrites the fields.
     */
    public ShareSkillLicenceToMessageReq() {
        this.tId = null;
        this.lPid = 0;
        this.iSkillId = 0;
        setTId(this.tId);
        setLPid(this.lPid);
        setISkillId(this.iSkillId);
    }

    /**
     * Starts from the same defaults as the no-argument form, then stores the arguments through the
     * setters.
     */
    public ShareSkillLicenceToMessageReq(UserId tId, long lPid, int iSkillId) {
        this.tId = null;
        this.lPid = 0;
        this.iSkillId = 0;
        setTId(tId);
        setLPid(lPid);
        setISkillId(iSkillId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getISkillId() {
        return this.iSkillId;
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

    /**
     * JCE-side name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.ShareSkillLicenceToMessageReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone yields null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
        _os.display(this.iSkillId, "iSkillId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class.
        if (o == null || ShareSkillLicenceToMessageReq.class != o.getClass()) {
            return false;
        }
        ShareSkillLicenceToMessageReq t = (ShareSkillLicenceToMessageReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iSkillId, t.iSkillId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSkillId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional, so a stream that lacks any of them does not fail. The
        // primitive reads below are handed the current field value as their default.
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setISkillId(_is.read(this.iSkillId, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream. For example, tId null, lPid 5 and iSkillId 7
        // writes only tags 1 and 2.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iSkillId, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Written as a single byte array so that createFromParcel can read it back with
        // createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareSkillLicenceToMessageReq";
    }

    public static final Creator<ShareSkillLicenceToMessageReq> CREATOR = new Creator<ShareSkillLicenceToMessageReq>() {
        public ShareSkillLicenceToMessageReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ShareSkillLicenceToMessageReq _result = new ShareSkillLicenceToMessageReq();
            _result.readFrom(_is);
            return _result;
        }

        public ShareSkillLicenceToMessageReq[] newArray(int size) {
            return new ShareSkillLicenceToMessageReq[size];
        }
    };
}
