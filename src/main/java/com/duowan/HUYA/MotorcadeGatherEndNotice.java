/*
 * Carries the notice that a gather has ended: presenter, motorcade and gather ids, plus the
 * details and response threshold for the next gather. Tags 0 to 4 follow the fields in declaration
 * order. readFrom decodes the nested detail through a lazily built static prototype, and writeTo
 * omits that detail when it is null. Parceling wraps the same JCE bytes, so the wire format and
 * the parcel format change together.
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

public class MotorcadeGatherEndNotice extends JceStruct implements Cloneable, Parcelable {

    // 酋长的presenterId
    public long lPid = 0;

    // 车队id
    public long lMotorcadeId = 0;

    // 车队集合id
    public long lGatherId = 0;

    // 下次集结信息
    @Nullable
    public MotorcadeGatherDetail tNextDetailInfo = null;

    // 下次集结门槛
    public int iNextResponse = 0;

    public MotorcadeGatherEndNotice() {
    }

    public MotorcadeGatherEndNotice(long lPid, long lMotorcadeId, long lGatherId, MotorcadeGatherDetail tNextDetailInfo, int iNextResponse) {
        this.lPid = lPid;
        this.lMotorcadeId = lMotorcadeId;
        this.lGatherId = lGatherId;
        this.tNextDetailInfo = tNextDetailInfo;
        this.iNextResponse = iNextResponse;
    }

    public String className() {
        return "HUYA.MotorcadeGatherEndNotice";
    }

    @Override
    public Object clone() {
        // Shallow copy: tNextDetailInfo is shared with the original rather than duplicated.
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeGatherEndNotice";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer __jd = new JceDisplayer(sb, level);
        __jd.display(this.lPid, "lPid");
        __jd.display(this.lMotorcadeId, "lMotorcadeId");
        __jd.display(this.lGatherId, "lGatherId");
        __jd.display(this.tNextDetailInfo, "tNextDetailInfo");
        __jd.display(this.iNextResponse, "iNextResponse");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance is never equal to this one.
        if (MotorcadeGatherEndNotice.class != obj.getClass()) {
            return false;
        }

        MotorcadeGatherEndNotice that = (MotorcadeGatherEndNotice) obj;
        // All five fields must match. Two notices for the same gather with different next details
        // are therefore unequal.
        return JceUtil.equals(this.lPid, that.lPid)
                && JceUtil.equals(this.lMotorcadeId, that.lMotorcadeId)
                && JceUtil.equals(this.lGatherId, that.lGatherId)
                && JceUtil.equals(this.tNextDetailInfo, that.tNextDetailInfo)
                && JceUtil.equals(this.iNextResponse, that.iNextResponse);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal notices always hash to the same value.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lMotorcadeId),
                JceUtil.hashCode(this.lGatherId),
                JceUtil.hashCode(this.tNextDetailInfo),
                JceUtil.hashCode(this.iNextResponse)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each current value serves as the read default, so when a tag is absent the field keeps 0
        // on a new instance.
        this.lPid = _is.read(this.lPid, 0, false);
        this.lMotorcadeId = _is.read(this.lMotorcadeId, 1, false);
        this.lGatherId = _is.read(this.lGatherId, 2, false);
        // The prototype is created on the first decode only and is then shared by all instances
        // through the static field below.
        if (cache_tNextDetailInfo == null) {
            cache_tNextDetailInfo = new MotorcadeGatherDetail();
        }
        this.tNextDetailInfo = _is.read(cache_tNextDetailInfo, 3, false);
        this.iNextResponse = _is.read(this.iNextResponse, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three ids are written even when they are 0; only the nested detail can be omitted.
        _os.write(this.lPid, 0);
        _os.write(this.lMotorcadeId, 1);
        _os.write(this.lGatherId, 2);
        // When this is null, tag 3 is missing from the output, but tag 4 is still written after
        // it.
        if (this.tNextDetailInfo != null) {
            _os.write(this.tNextDetailInfo, 3);
        }
        _os.write(this.iNextResponse, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes via writeTo and stores the result as a single byte array, so the parcel
        // format follows the JCE tags.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<MotorcadeGatherEndNotice> CREATOR = new Creator<MotorcadeGatherEndNotice>() {
        public MotorcadeGatherEndNotice createFromParcel(Parcel source) {
            // Rebuilds a default instance from that byte array with readFrom, so the layout must
            // match what writeToParcel produced.
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MotorcadeGatherEndNotice msg = new MotorcadeGatherEndNotice();
            msg.readFrom(_is);
            return msg;
        }

        public MotorcadeGatherEndNotice[] newArray(int size) {
            return new MotorcadeGatherEndNotice[size];
        }
    };

    /**
     * Static prototype read by readFrom for tag 3. It stays null until the first decode.
     */
    public static MotorcadeGatherDetail cache_tNextDetailInfo;
}
