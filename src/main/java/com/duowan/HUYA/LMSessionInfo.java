/*
 * Describes one session with its ids, state, count, time range and a list of LMPresenterInfo
 * entries, and converts it to and from JCE binary form under tags 0 to 6. The list is decoded
 * through the static cache_vLMInfos, whose single blank LMPresenterInfo shows the stream which
 * element type to build. writeToParcel and CREATOR wrap the same encoding in a parcel byte array.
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

public class LMSessionInfo extends JceStruct implements Cloneable, Parcelable {
    public long lSessionId = 0;
    public long uOwnerUid = 0;
    public int iState = 0;
    /**
     * iCount is stored and sent under its own tag; nothing in this class ties it to the size of
     * vLMInfos.
     */
    public int iCount = 0;
    @Nullable
    public ArrayList<LMPresenterInfo> vLMInfos = null;
    public long uStartTime = 0;
    public long uEndTime = 0;

    public LMSessionInfo() {
    }

    public LMSessionInfo(long lSessionId, long uOwnerUid, int iState, int iCount, ArrayList<LMPresenterInfo> vLMInfos, long uStartTime, long uEndTime) {
        this.lSessionId = lSessionId;
        this.uOwnerUid = uOwnerUid;
        this.iState = iState;
        this.iCount = iCount;
        this.vLMInfos = vLMInfos;
        this.uStartTime = uStartTime;
        this.uEndTime = uEndTime;
    }

    /**
     * Shallow copy: the clone shares the same vLMInfos list and the same LMPresenterInfo objects
     * inside it.
     */
    public Object clone() {
        try {
            return (LMSessionInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LMSessionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LMSessionInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.uOwnerUid, "uOwnerUid");
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.iCount, "iCount");
        jceDisplayer.display(this.vLMInfos, "vLMInfos");
        jceDisplayer.display(this.uStartTime, "uStartTime");
        jceDisplayer.display(this.uEndTime, "uEndTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LMSessionInfo.class == obj.getClass()) {
            LMSessionInfo lMSessionInfo = (LMSessionInfo) obj;
            // vLMInfos is compared as a whole list, so the result depends on each element's
            // LMPresenterInfo.equals and on element order.
            if (JceUtil.equals(this.lSessionId, lMSessionInfo.lSessionId) && JceUtil.equals(this.uOwnerUid, lMSessionInfo.uOwnerUid) && JceUtil.equals(this.iState, lMSessionInfo.iState) && JceUtil.equals(this.iCount, lMSessionInfo.iCount) && JceUtil.equals(this.vLMInfos, lMSessionInfo.vLMInfos) && JceUtil.equals(this.uStartTime, lMSessionInfo.uStartTime) && JceUtil.equals(this.uEndTime, lMSessionInfo.uEndTime)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.uOwnerUid), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.vLMInfos), JceUtil.hashCode(this.uStartTime), JceUtil.hashCode(this.uEndTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.lSessionId = jceInputStream.read(this.lSessionId, 0, false);
        this.uOwnerUid = jceInputStream.read(this.uOwnerUid, 1, false);
        this.iState = jceInputStream.read(this.iState, 2, false);
        this.iCount = jceInputStream.read(this.iCount, 3, false);
        // Built on the first read only and then shared by every LMSessionInfo, so later reads do
        // not allocate a new prototype.
        if (cache_vLMInfos == null) {
            cache_vLMInfos = new ArrayList<>();
            cache_vLMInfos.add(new LMPresenterInfo());
        }
        this.vLMInfos = (ArrayList) jceInputStream.read(cache_vLMInfos, 4, false);
        this.uStartTime = jceInputStream.read(this.uStartTime, 5, false);
        this.uEndTime = jceInputStream.read(this.uEndTime, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lSessionId, 0);
        jceOutputStream.write(this.uOwnerUid, 1);
        jceOutputStream.write(this.iState, 2);
        jceOutputStream.write(this.iCount, 3);
        // A null list is left out of the output, while the two times that follow it are always
        // written.
        if (this.vLMInfos != null) {
            jceOutputStream.write(this.vLMInfos, 4);
        }
        jceOutputStream.write(this.uStartTime, 5);
        jceOutputStream.write(this.uEndTime, 6);
    }

    /**
     * Declared after the methods but still a static field, set lazily by readFrom; it holds only
     * the prototype element, never decoded data.
     */
    public static ArrayList<LMPresenterInfo> cache_vLMInfos;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LMSessionInfo> CREATOR = new Creator<LMSessionInfo>() {
        // Reads back the byte array from writeToParcel and decodes it into a fresh session,
        // including its nested presenter entries.
        public LMSessionInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LMSessionInfo lMSessionInfo = new LMSessionInfo();
            lMSessionInfo.readFrom(jceInputStream);
            return lMSessionInfo;
        }

        public LMSessionInfo[] newArray(int size) {
            return new LMSessionInfo[size];
        }
    };
}
