/*
 * Carries a UserId struct and a list of invitation id strings as a request, encoded with JCE tags
 * 0 and 1 and carried across Android Parcels as a byte array. Both fields are optional: writeTo
 * omits a null field, and readFrom reads each tag as not required. Decoding the nested values uses
 * two static templates, a UserId and a one-string list, built lazily on the first readFrom and
 * then shared by every instance. writeToParcel and CREATOR wrap writeTo and readFrom, so all three
 * paths rely on the same tag layout.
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

public class GetQuickOrderInvitationReactiveInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype UserId handed to the stream so it knows which struct to decode for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Holds a single empty string, marking the list elements as strings for decoding tag 1.
     */
    public static ArrayList<String> cache_vInvitationId;
    public static final Parcelable.Creator<GetQuickOrderInvitationReactiveInfoReq> CREATOR = new Parcelable.Creator<GetQuickOrderInvitationReactiveInfoReq>() {

        @Override
        public GetQuickOrderInvitationReactiveInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetQuickOrderInvitationReactiveInfoReq getQuickOrderInvitationReactiveInfoReq = new GetQuickOrderInvitationReactiveInfoReq();
            getQuickOrderInvitationReactiveInfoReq.readFrom(jceInputStream);
            return getQuickOrderInvitationReactiveInfoReq;
        }

        @Override
        public GetQuickOrderInvitationReactiveInfoReq[] newArray(int size) {
            return new GetQuickOrderInvitationReactiveInfoReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<String> vInvitationId = null;

    public GetQuickOrderInvitationReactiveInfoReq() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vInvitationId, "vInvitationId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetQuickOrderInvitationReactiveInfoReq.class != obj.getClass()) {
            return false;
        }
        GetQuickOrderInvitationReactiveInfoReq getQuickOrderInvitationReactiveInfoReq = (GetQuickOrderInvitationReactiveInfoReq) obj;
        // Both the user id and the list must compare equal through JceUtil.equals.
        return JceUtil.equals(this.tId, getQuickOrderInvitationReactiveInfoReq.tId) && JceUtil.equals(this.vInvitationId, getQuickOrderInvitationReactiveInfoReq.vInvitationId);
    }

    @Override
    public int hashCode() {
        // With hashes u and v the result is 961 + 31 * u + v; for example, u = 1, v = 2 gives 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vInvitationId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The template must exist before this read, so the null check has to come first.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vInvitationId == null) {
            cache_vInvitationId = new ArrayList<>();
            // One element is enough, because it only tells the stream the element type.
            cache_vInvitationId.add("");
        }
        this.vInvitationId = (ArrayList) jceInputStream.read(cache_vInvitationId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null user id is omitted rather than written, so readers must treat tag 0 as optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> vInvitationId = this.vInvitationId;
        if (vInvitationId != null) {
            jceOutputStream.write(vInvitationId, 1);
        }
    }

    /**
     * Stores the given references as they are, without copying the list.
     */
    public GetQuickOrderInvitationReactiveInfoReq(UserId tId, ArrayList<String> vInvitationId) {
        this.tId = tId;
        this.vInvitationId = vInvitationId;
    }

    public String className() {
        return "HUYA.GetQuickOrderInvitationReactiveInfoReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetQuickOrderInvitationReactiveInfoReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries only the JCE bytes, and flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
