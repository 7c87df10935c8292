/*
 * Carries a request with a user struct, a master UID and a skill ID, encoded as JCE tags 0 to 2
 * and passed through Android Parcels as those bytes. writeTo and readFrom walk the tags in the
 * same order. The user struct is written only when non-null, while the two numbers are always
 * written. The static cache_tId is a decoding template that is created on the first read and then
 * shared by every instance.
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

public class ACGetMasterContributeRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and built lazily in readFrom; it tells the stream which struct type
     * to decode at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lMasterUid = 0L;
    public int iSkillId = 0;

    public ACGetMasterContributeRankReq() {
    }

    public ACGetMasterContributeRankReq(UserId tId, long lMasterUid, int iSkillId) {
        this.tId = tId;
        this.lMasterUid = lMasterUid;
        this.iSkillId = iSkillId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetMasterContributeRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterContributeRankReq";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lMasterUid, "lMasterUid");
        jd.display(this.iSkillId, "iSkillId");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means subclasses never compare equal to this type.
        if (o == null || ACGetMasterContributeRankReq.class != o.getClass()) {
            return false;
        }
        ACGetMasterContributeRankReq that = (ACGetMasterContributeRankReq) o;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.lMasterUid, that.lMasterUid)
                && JceUtil.equals(this.iSkillId, that.iSkillId);
    }


    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares; JceUtil turns the long and the int
        // into hashes before Arrays.hashCode combines them in order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.iSkillId) });
    }



    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current value is passed as the fallback, so when tag 1 is missing lMasterUid keeps
        // what it held, which is 0 on a fresh object.
        this.lMasterUid = _is.read(this.lMasterUid, 1, false);
        this.iSkillId = _is.read(this.iSkillId, 2, false);
    }


    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Primitives are always written, so a request made with the no-arg constructor still sends
        // lMasterUid 0 and iSkillId 0. With tId null, only tags 1 and 2 appear in the bytes.
        _os.write(this.lMasterUid, 1);
        _os.write(this.iSkillId, 2);
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        // The JCE bytes become one Parcel byte array, which createFromParcel reads back in a
        // single call.
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACGetMasterContributeRankReq> CREATOR = new Parcelable.Creator<ACGetMasterContributeRankReq>() {
        public ACGetMasterContributeRankReq createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            // Takes the array that writeToParcel stored; readFrom then decodes it from tag 0.
            byte[] buf = p.createByteArray();
            is.warp(buf);
            ACGetMasterContributeRankReq result = new ACGetMasterContributeRankReq();
            result.readFrom(is);
            return result;
        }

        public ACGetMasterContributeRankReq[] newArray(int size) {
            return new ACGetMasterContributeRankReq[size];
        }
    };
}
