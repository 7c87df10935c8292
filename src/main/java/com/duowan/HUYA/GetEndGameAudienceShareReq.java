/*
 * Holds a request with a user id, a game id, a page number, a host uid, several integer flags, a
 * filter tag id string and an iIpStack value, and converts it to and from JCE tagged binary under
 * tags 0 to 7. writeTo and readFrom keep the same tag for each field, in the order the constructor
 * takes its arguments. A lazily created static UserId template lets readFrom decode tag 0. The
 * Parcelable methods move the writeTo bytes through a parcel as one byte array.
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

public class GetEndGameAudienceShareReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created only on the first readFrom; it is passed to the reader
     * as the type for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Field declaration order differs from tag order: lHostUid is tag 3 and iIpStack is tag 7, as
     * readFrom and writeTo set them.
     */
    public long lHostUid = 0;
    public int iFreeFlowFlag = 0;
    public int iFromType = 0;
    public int iIpStack = 0;
    public int iGameId = 0;
    public int iPageNum = 0;
    @Nullable
    public String sFilterTagId = "";
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetEndGameAudienceShareReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEndGameAudienceShareReq";
    }

    public GetEndGameAudienceShareReq() {
    }

    /**
     * Arguments follow tag order 0 to 7, and references are kept as given.
     */
    public GetEndGameAudienceShareReq(UserId tId, int iGameId, int iPageNum, long lHostUid, int iFreeFlowFlag, int iFromType, String sFilterTagId, int iIpStack) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iPageNum = iPageNum;
        this.lHostUid = lHostUid;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iFromType = iFromType;
        this.sFilterTagId = sFilterTagId;
        this.iIpStack = iIpStack;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iPageNum, "iPageNum");
        jceDisplayer.display(this.lHostUid, "lHostUid");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.sFilterTagId, "sFilterTagId");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    /**
     * Requires an exact class match, then compares all eight fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEndGameAudienceShareReq.class != obj.getClass()) {
            return false;
        }
        GetEndGameAudienceShareReq getEndGameAudienceShareReq = (GetEndGameAudienceShareReq) obj;
        return JceUtil.equals(this.tId, getEndGameAudienceShareReq.tId) && JceUtil.equals(this.iGameId, getEndGameAudienceShareReq.iGameId) && JceUtil.equals(this.iPageNum, getEndGameAudienceShareReq.iPageNum) && JceUtil.equals(this.lHostUid, getEndGameAudienceShareReq.lHostUid) && JceUtil.equals(this.iFreeFlowFlag, getEndGameAudienceShareReq.iFreeFlowFlag) && JceUtil.equals(this.iFromType, getEndGameAudienceShareReq.iFromType) && JceUtil.equals(this.sFilterTagId, getEndGameAudienceShareReq.sFilterTagId) && JceUtil.equals(this.iIpStack, getEndGameAudienceShareReq.iIpStack);
    }

    /**
     * Hashes the same eight fields as equals, so two equal requests share a hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.lHostUid), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sFilterTagId), JceUtil.hashCode(this.iIpStack)});
    }

    /**
     * Every tag is read with false as the required flag, so input lacking some tags still decodes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
        this.iPageNum = jceInputStream.read(this.iPageNum, 2, false);
        this.lHostUid = jceInputStream.read(this.lHostUid, 3, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 4, false);
        this.iFromType = jceInputStream.read(this.iFromType, 5, false);
        this.sFilterTagId = jceInputStream.readString(6, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 7, false);
    }

    /**
     * Only tId and sFilterTagId can be skipped; the six numeric fields are always written, zeros
     * included. A default request, for example, writes tags 1 to 5 and tag 7 as 0, writes tag 6 as
     * an empty string, and leaves out tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
        jceOutputStream.write(this.iPageNum, 2);
        jceOutputStream.write(this.lHostUid, 3);
        jceOutputStream.write(this.iFreeFlowFlag, 4);
        jceOutputStream.write(this.iFromType, 5);
        String sFilterTagId = this.sFilterTagId;
        if (sFilterTagId != null) {
            jceOutputStream.write(sFilterTagId, 6);
        }
        jceOutputStream.write(this.iIpStack, 7);
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel receives one byte array holding the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEndGameAudienceShareReq> CREATOR = new Creator<GetEndGameAudienceShareReq>() {

        // Inverse of writeToParcel: it reads the byte array, wraps it in a new JceInputStream and
        // decodes it into a fresh request.
        public GetEndGameAudienceShareReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            GetEndGameAudienceShareReq getEndGameAudienceShareReq = new GetEndGameAudienceShareReq();
            getEndGameAudienceShareReq.readFrom(jceInputStream);
            return getEndGameAudienceShareReq;
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        public GetEndGameAudienceShareReq[] newArray(int size) {
            return new GetEndGameAudienceShareReq[size];
        }
    };
}
