/*
 * Holds the identifiers and options that describe one publisher. They are exposed both as public
 * fields and through getters and setters that read and write those same fields, with no checks or
 * copying.
 */
package app.core;

import com.dallevex.sdk.api.HYConstant;

public class LivePublisherConfig {
    public HYConstant.LINK_MIC_TYPE linkMicType;
    public String extParam;
    public long liveId;
    /**
     * The only field with an explicit initializer, and its value of 0 is the same default the
     * other numeric fields get. Every reference field starts as null.
     */
    public int publisherId = 0;
    public long pid;
    public long seqId;
    public long sid;
    public String streamName;
    public long subSid;
    public long uid;

    public String getExtParam() {
        return extParam;
    }

    public HYConstant.LINK_MIC_TYPE getLinkMicType() {
        return linkMicType;
    }

    public long getLiveId() {
        return liveId;
    }

    public long getPid() {
        return pid;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public long getSeqId() {
        return seqId;
    }

    public long getSid() {
        return sid;
    }

    public String getStreamName() {
        return streamName;
    }

    public long getSubSid() {
        return subSid;
    }

    public long getUid() {
        return uid;
    }

    public void setLinkMicType(HYConstant.LINK_MIC_TYPE linkMicType) {
        this.linkMicType = linkMicType;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "LivePublisherConfig{mPublisherId=" + this.publisherId + "mUid=" + uid + ", mPid=" + pid + ", mLiveId=" + liveId + ", mSid=" + sid + ", mSubSid=" + subSid + ", mLinkMicType=" + linkMicType + ", mSeqId=" + seqId + ", mStreamName='" + streamName + '\'' + ", mExtParam='" + extParam + '\'' + '}';
    }
}
