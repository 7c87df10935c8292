/*
 * Encodes a 20-field record to and from tagged JCE bytes; the record includes two maps, a list of
 * ApplyUser items and a nested TransferLiveRoomState. writeTo and readFrom pair each field with
 * one tag from 0 to 20, leaving 3 unused, and the two methods must stay in step. The nested values
 * decode against four static templates that readFrom builds on first use and all instances then
 * share. Parceling stores the encoded bytes as a single byte array, and equals, hashCode and
 * display visit all 20 fields in declaration order.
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
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses JceStruct so JCE streams can drive its readFrom and writeTo; Cloneable backs clone,
 * and Parcelable backs CREATOR.
 */
public class MeetingStat extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. Like all int and long fields here, it is written on every writeTo.
     */
    public long lPresenterUid = 0;

    @Nullable
    public String sPresenterNick = "";

    @Nullable
    public String sPresenterAvatarUrl = "";

    /**
     * Tag 4, since tag 3 is unused. It starts null, so writeTo omits it until a map is set or
     * decoded.
     */
    @Nullable
    public Map<String, String> mpContext = null;

    public int iVersion = 0;

    public int iCurAction = 0;

    /**
     * Tag 7. Like every string field here, it starts as "" but may become null, in which case
     * writeTo skips it.
     */
    @Nullable
    public String sPassword = "";

    public long lSessionId = 0;

    /**
     * Tag 9. It starts null, and readFrom decodes it against cache_vApplyList, whose single
     * element gives the item type.
     */
    @Nullable
    public ArrayList<ApplyUser> vApplyList = null;

    public int iState = 0;

    public int iSilence = 0;

    public int iActiveTime = 0;

    public int iLastSyncTime = 0;

    @Nullable
    public Map<Long, String> mpUserSession = null;

    public int iBeginTime = 0;

    public int iPresenterGender = 0;

    /**
     * Tag 17. This nested struct is decoded against cache_tTransferRoom and left out of writeTo
     * output while it is null.
     */
    @Nullable
    public TransferLiveRoomState tTransferRoom = null;

    public int iMode = 0;

    public int iModeV2 = 0;

    public int iOfficialType = 0;

    public MeetingStat() {
    }

    /**
     * Keeps each argument by reference, so the list, both maps and the nested struct stay shared
     * with the caller. Passing null for any of them makes writeTo drop that tag.
     */
    public MeetingStat(long lPresenterUid, String sPresenterNick, String sPresenterAvatarUrl, Map<String, String> mpContext, int iVersion, int iCurAction, String sPassword, long lSessionId, ArrayList<ApplyUser> vApplyList, int iState, int iSilence, int iActiveTime, int iLastSyncTime, Map<Long, String> mpUserSession, int iBeginTime, int iPresenterGender, TransferLiveRoomState tTransferRoom, int iMode, int iModeV2, int iOfficialType) {
        this.lPresenterUid = lPresenterUid;
        this.sPresenterNick = sPresenterNick;
        this.sPresenterAvatarUrl = sPresenterAvatarUrl;
        this.mpContext = mpContext;
        this.iVersion = iVersion;
        this.iCurAction = iCurAction;
        this.sPassword = sPassword;
        this.lSessionId = lSessionId;
        this.vApplyList = vApplyList;
        this.iState = iState;
        this.iSilence = iSilence;
        this.iActiveTime = iActiveTime;
        this.iLastSyncTime = iLastSyncTime;
        this.mpUserSession = mpUserSession;
        this.iBeginTime = iBeginTime;
        this.iPresenterGender = iPresenterGender;
        this.tTransferRoom = tTransferRoom;
        this.iMode = iMode;
        this.iModeV2 = iModeV2;
        this.iOfficialType = iOfficialType;
    }

    /**
     * Delegates to super.clone. A CloneNotSupportedException is swallowed and null is returned in
     * its place, so the result is either a copy or null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Appends all 20 fields with their labels to sb through one JceDisplayer at the given indent
     * level. The list, maps and nested struct are handed to it whole.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.sPresenterAvatarUrl, "sPresenterAvatarUrl");
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.iVersion, "iVersion");
        jceDisplayer.display(this.iCurAction, "iCurAction");
        jceDisplayer.display(this.sPassword, "sPassword");
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.vApplyList, "vApplyList");
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.iSilence, "iSilence");
        jceDisplayer.display(this.iActiveTime, "iActiveTime");
        jceDisplayer.display(this.iLastSyncTime, "iLastSyncTime");
        jceDisplayer.display(this.mpUserSession, "mpUserSession");
        jceDisplayer.display(this.iBeginTime, "iBeginTime");
        jceDisplayer.display(this.iPresenterGender, "iPresenterGender");
        jceDisplayer.display(this.tTransferRoom, "tTransferRoom");
        jceDisplayer.display(this.iMode, "iMode");
        jceDisplayer.display(this.iModeV2, "iModeV2");
        jceDisplayer.display(this.iOfficialType, "iOfficialType");
    }

    /**
     * Returns the type name without the Java package; fullClassName below adds the package.
     */
    public String className() {
        return "HUYA.MeetingStat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingStat";
    }

    /**
     * Requires the exact runtime class, so subclass instances never compare equal. It then matches
     * all 20 fields through JceUtil.equals, including the list, both maps and tTransferRoom, and
     * stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || MeetingStat.class != obj.getClass()) {
            return false;
        }

        MeetingStat meetingStat = (MeetingStat) obj;

        return JceUtil.equals(lPresenterUid, meetingStat.lPresenterUid) && JceUtil.equals(sPresenterNick, meetingStat.sPresenterNick) && JceUtil.equals(sPresenterAvatarUrl, meetingStat.sPresenterAvatarUrl) && JceUtil.equals(mpContext, meetingStat.mpContext) && JceUtil.equals(iVersion, meetingStat.iVersion) && JceUtil.equals(iCurAction, meetingStat.iCurAction) && JceUtil.equals(sPassword, meetingStat.sPassword) && JceUtil.equals(lSessionId, meetingStat.lSessionId) && JceUtil.equals(vApplyList, meetingStat.vApplyList) && JceUtil.equals(iState, meetingStat.iState) && JceUtil.equals(iSilence, meetingStat.iSilence) && JceUtil.equals(iActiveTime, meetingStat.iActiveTime) && JceUtil.equals(iLastSyncTime, meetingStat.iLastSyncTime) && JceUtil.equals(mpUserSession, meetingStat.mpUserSession) && JceUtil.equals(iBeginTime, meetingStat.iBeginTime) && JceUtil.equals(iPresenterGender, meetingStat.iPresenterGender) && JceUtil.equals(tTransferRoom, meetingStat.tTransferRoom) && JceUtil.equals(iMode, meetingStat.iMode) && JceUtil.equals(iModeV2, meetingStat.iModeV2) && JceUtil.equals(iOfficialType, meetingStat.iOfficialType);
    }

    /**
     * Hashes the same 20 fields as equals, in the same order, so equal records hash alike.
     * Arrays.hashCode computes h = 31*h + x, starting from h = 1. For example, field hashes 1, 0
     * and 2 alone would give 31*(31*(31+1)+0)+2 = 30754.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sPresenterAvatarUrl), JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iCurAction), JceUtil.hashCode(this.sPassword), JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.vApplyList), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iSilence), JceUtil.hashCode(this.iActiveTime), JceUtil.hashCode(this.iLastSyncTime), JceUtil.hashCode(this.mpUserSession), JceUtil.hashCode(this.iBeginTime), JceUtil.hashCode(this.iPresenterGender), JceUtil.hashCode(this.tTransferRoom), JceUtil.hashCode(this.iMode), JceUtil.hashCode(this.iModeV2), JceUtil.hashCode(this.iOfficialType)});
    }

    /**
     * Decoding templates shared by every instance. readFrom assigns each one only while it is
     * null, then passes it to the stream so the stream knows the element, key, value or struct
     * type to build.
     */
    public static ArrayList<ApplyUser> cache_vApplyList;
    public static Map<String, String> cache_mpContext;
    public static Map<Long, String> cache_mpUserSession;
    public static TransferLiveRoomState cache_tTransferRoom;

    /**
     * Reads tags in ascending order with false as the required flag, so an absent tag is passed
     * over. Int and long reads also hand in the current value, which is returned when their tag is
     * missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 0, false);
        this.sPresenterNick = jceInputStream.readString(1, false);
        this.sPresenterAvatarUrl = jceInputStream.readString(2, false);
        // One String-to-String entry makes the template's key and value types visible to the
        // stream.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap();
            cache_mpContext.put("", "");
        }
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 4, false);
        this.iVersion = jceInputStream.read(this.iVersion, 5, false);
        this.iCurAction = jceInputStream.read(this.iCurAction, 6, false);
        this.sPassword = jceInputStream.readString(7, false);
        this.lSessionId = jceInputStream.read(this.lSessionId, 8, false);
        // One default ApplyUser gives the stream the element type for the list at tag 9.
        if (cache_vApplyList == null) {
            cache_vApplyList = new ArrayList();
            ApplyUser applyUser = new ApplyUser();
            cache_vApplyList.add(applyUser);
        }
        this.vApplyList = (ArrayList) jceInputStream.read(cache_vApplyList, 9, false);
        this.iState = jceInputStream.read(this.iState, 10, false);
        this.iSilence = jceInputStream.read(this.iSilence, 11, false);
        this.iActiveTime = jceInputStream.read(this.iActiveTime, 12, false);
        this.iLastSyncTime = jceInputStream.read(this.iLastSyncTime, 13, false);
        // The key is boxed as a Long so the template matches Map<Long, String>; the entry's value
        // supplies the String type.
        if (cache_mpUserSession == null) {
            cache_mpUserSession = new HashMap();
            Long sessionKey = 0L;
            cache_mpUserSession.put(sessionKey, "");
        }
        this.mpUserSession = (Map) jceInputStream.read(cache_mpUserSession, 14, false);
        this.iBeginTime = jceInputStream.read(this.iBeginTime, 15, false);
        this.iPresenterGender = jceInputStream.read(this.iPresenterGender, 16, false);
        // An empty TransferLiveRoomState acts as the struct template for tag 17.
        if (cache_tTransferRoom == null) {
            cache_tTransferRoom = new TransferLiveRoomState();
        }
        this.tTransferRoom = jceInputStream.read(cache_tTransferRoom, 17, false);
        this.iMode = jceInputStream.read(this.iMode, 18, false);
        this.iModeV2 = jceInputStream.read(this.iModeV2, 19, false);
        this.iOfficialType = jceInputStream.read(this.iOfficialType, 20, false);
    }

    /**
     * Writes tags 0 to 20 in ascending order, skipping 3. Reference fields go through a local and
     * are written only when non-null, while int and long fields are always written, so a null
     * field leaves no tag in the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPresenterUid, 0);
        String presenterNick = this.sPresenterNick;
        if (presenterNick != null) {
            jceOutputStream.write(presenterNick, 1);
        }
        String presenterAvatarUrl = this.sPresenterAvatarUrl;
        if (presenterAvatarUrl != null) {
            jceOutputStream.write(presenterAvatarUrl, 2);
        }
        Map<String, String> context = this.mpContext;
        if (context != null) {
            jceOutputStream.write(context, 4);
        }
        jceOutputStream.write(this.iVersion, 5);
        jceOutputStream.write(this.iCurAction, 6);
        String password = this.sPassword;
        if (password != null) {
            jceOutputStream.write(password, 7);
        }
        jceOutputStream.write(this.lSessionId, 8);
        ArrayList<ApplyUser> applyList = this.vApplyList;
        if (applyList != null) {
            jceOutputStream.write(applyList, 9);
        }
        jceOutputStream.write(this.iState, 10);
        jceOutputStream.write(this.iSilence, 11);
        jceOutputStream.write(this.iActiveTime, 12);
        jceOutputStream.write(this.iLastSyncTime, 13);
        Map<Long, String> userSession = this.mpUserSession;
        if (userSession != null) {
            jceOutputStream.write(userSession, 14);
        }
        jceOutputStream.write(this.iBeginTime, 15);
        jceOutputStream.write(this.iPresenterGender, 16);
        TransferLiveRoomState transferRoom = this.tTransferRoom;
        if (transferRoom != null) {
            jceOutputStream.write(transferRoom, 17);
        }
        jceOutputStream.write(this.iMode, 18);
        jceOutputStream.write(this.iModeV2, 19);
        jceOutputStream.write(this.iOfficialType, 20);
    }


    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: createByteArray reads back the array stored by writeByteArray, which
     * is then wrapped in a JceInputStream and decoded by readFrom into a new instance.
     */
    public static final Parcelable.Creator<MeetingStat> CREATOR = new Parcelable.Creator<MeetingStat>() {
        public MeetingStat createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            MeetingStat _o = new MeetingStat();
            _o.readFrom(_is);
            return _o;

        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public MeetingStat[] newArray(int size) {
            return new MeetingStat[size];
        }
    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the bytes as one array.
     * flags is ignored, so the list, maps and nested struct are encoded the same way every time.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] _b = jceOutputStream.toByteArray();
        parcel.writeByteArray(_b);
    }
}
