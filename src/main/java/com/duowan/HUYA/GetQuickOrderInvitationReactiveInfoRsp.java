/*
 * Returns a message string and a list of QuickOrderInvitationReactiveInfo entries, encoded with
 * JCE tags 0 and 1 and carried across Android Parcels as a byte array. writeToParcel calls writeTo
 * and stores the bytes, and CREATOR decodes them with readFrom into a new instance. Both fields
 * are optional on the wire: a null field is skipped on write, and each tag is read as not
 * required. List elements are decoded through a static one-element template list, which is built
 * on the first readFrom and shared by all instances.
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

public class GetQuickOrderInvitationReactiveInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list with one empty QuickOrderInvitationReactiveInfo, used only to tell the stream
     * the element type.
     */
    public static ArrayList<QuickOrderInvitationReactiveInfo> cache_vInfo;
    public static final Parcelable.Creator<GetQuickOrderInvitationReactiveInfoRsp> CREATOR = new Parcelable.Creator<GetQuickOrderInvitationReactiveInfoRsp>() {

        @Override
        public GetQuickOrderInvitationReactiveInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetQuickOrderInvitationReactiveInfoRsp getQuickOrderInvitationReactiveInfoRsp = new GetQuickOrderInvitationReactiveInfoRsp();
            getQuickOrderInvitationReactiveInfoRsp.readFrom(jceInputStream);
            return getQuickOrderInvitationReactiveInfoRsp;
        }

        @Override
        public GetQuickOrderInvitationReactiveInfoRsp[] newArray(int size) {
            return new GetQuickOrderInvitationReactiveInfoRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<QuickOrderInvitationReactiveInfo> vInfo = null;

    public GetQuickOrderInvitationReactiveInfoRsp() {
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetQuickOrderInvitationReactiveInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetQuickOrderInvitationReactiveInfoRsp getQuickOrderInvitationReactiveInfoRsp = (GetQuickOrderInvitationReactiveInfoRsp) obj;
        // Equality needs both the message and the list to match via JceUtil.equals, after the
        // exact-class check has ruled out subclasses.
        return JceUtil.equals(this.sMessage, getQuickOrderInvitationReactiveInfoRsp.sMessage) && JceUtil.equals(this.vInfo, getQuickOrderInvitationReactiveInfoRsp.vInfo);
    }

    @Override
    public int hashCode() {
        // For hashes m and v the value is 961 + 31 * m + v; for example, m = 2, v = 3 gives 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The message is read before the list, matching the tag order writeTo uses.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new QuickOrderInvitationReactiveInfo());
        }
        // The raw cast relies on the template's element type, and tag 1 is read as optional.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // A null message is skipped, so a decoder sees only tag 1 when the list is present.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<QuickOrderInvitationReactiveInfo> vInfo = this.vInfo;
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 1);
        }
    }

    /**
     * Keeps the passed references as given; the list is not copied.
     */
    public GetQuickOrderInvitationReactiveInfoRsp(String sMessage, ArrayList<QuickOrderInvitationReactiveInfo> vInfo) {
        this.sMessage = sMessage;
        this.vInfo = vInfo;
    }

    public String className() {
        return "HUYA.GetQuickOrderInvitationReactiveInfoRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetQuickOrderInvitationReactiveInfoRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcelling reuses writeTo, so any tag change here also changes what CREATOR must decode.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
