/*
 * Packs a UserId, a list of long moment ids and an int flag as a JCE struct with tags 0, 1 and 2.
 * It moves across Android processes by storing the JCE bytes in a Parcel. writeToParcel calls
 * writeTo and CREATOR calls readFrom, so the tag layout in that pair governs both encodings.
 * readFrom first fills the static type templates shared by all instances, then decodes each tag as
 * optional.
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

public class GetACMomentWithExtInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetACMomentWithExtInfoReq> CREATOR = new Creator<GetACMomentWithExtInfoReq>() {
        public GetACMomentWithExtInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACMomentWithExtInfoReq getACMomentWithExtInfoReq = new GetACMomentWithExtInfoReq();
            getACMomentWithExtInfoReq.readFrom(jceInputStream);
            return getACMomentWithExtInfoReq;
        }

        public GetACMomentWithExtInfoReq[] newArray(int size) {
            return new GetACMomentWithExtInfoReq[size];
        }
    };
    /**
     * Static templates tell the stream what to decode for tId and vMmtId; they are built lazily on
     * the first readFrom and reused afterwards.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vMmtId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vMmtId = null;
    /**
     * A primitive field, so it needs no template and is read with its current value as the
     * fallback.
     */
    public int iFreeFlag = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vMmtId, "vMmtId");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACMomentWithExtInfoReq.class != obj.getClass()) {
            return false;
        }
        GetACMomentWithExtInfoReq getACMomentWithExtInfoReq = (GetACMomentWithExtInfoReq) obj;
        if (!JceUtil.equals(this.tId, getACMomentWithExtInfoReq.tId) || !JceUtil.equals(this.vMmtId, getACMomentWithExtInfoReq.vMmtId) || !JceUtil.equals(this.iFreeFlag, getACMomentWithExtInfoReq.iFreeFlag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For field hashes h0, h1 and h2, Arrays.hashCode gives 29791 + 961*h0 + 31*h1 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vMmtId), JceUtil.hashCode(this.iFreeFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vMmtId == null) {
            cache_vMmtId = new ArrayList<>();
            // One Long element is enough for the reader to know the list holds longs.
            cache_vMmtId.add(Long.valueOf(0));
        }
        this.vMmtId = (ArrayList) jceInputStream.read(cache_vMmtId, 1, false);
        // Bytes without tag 2 leave iFreeFlag at its prior value, which is 0 on a freshly built
        // instance.
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are skipped so their tags are omitted, while iFreeFlag is always written
        // at tag 2.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.vMmtId != null) {
            jceOutputStream.write(this.vMmtId, 1);
        }
        jceOutputStream.write(this.iFreeFlag, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACMomentWithExtInfoReq() {
    }

    public GetACMomentWithExtInfoReq(UserId tId, ArrayList<Long> vMmtId, int iFreeFlag) {
        this.tId = tId;
        this.vMmtId = vMmtId;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetACMomentWithExtInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMomentWithExtInfoReq";
    }
}
