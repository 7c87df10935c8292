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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * SubScribeListUserRecItemRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class SubScribeListUserRecItemRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public SubscribeRecModule tRecModule = null;
    @Nullable
    public ArrayList<SubscriberStat> vUnLiveSubscribers = null;
    @Nullable
    public ArrayList<UserRecItem> vLiveSubscribers = null;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public Map<Long, SubscriberExtraInfo> mExtraInfo = null;

    // Prototypes that tell the stream which types to decode.
    public static SubscribeRecModule cache_tRecModule = null;
    public static ArrayList<SubscriberStat> cache_vUnLiveSubscribers = null;
    public static ArrayList<UserRecItem> cache_vLiveSubscribers = null;
    public static byte[] cache_vContext = null;
    public static Map<Long, SubscriberExtraInfo> cache_mExtraInfo = null;

    public SubScribeListUserRecItemRsp() {
    }

    public SubScribeListUserRecItemRsp(SubscribeRecModule tRecModule, ArrayList<SubscriberStat> vUnLiveSubscribers, ArrayList<UserRecItem> vLiveSubscribers, byte[] vContext, Map<Long, SubscriberExtraInfo> mExtraInfo) {
        this.tRecModule = tRecModule;
        this.vUnLiveSubscribers = vUnLiveSubscribers;
        this.vLiveSubscribers = vLiveSubscribers;
        this.vContext = vContext;
        this.mExtraInfo = mExtraInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tRecModule, "tRecModule");
        _ds.display(this.vUnLiveSubscribers, "vUnLiveSubscribers");
        _ds.display(this.vLiveSubscribers, "vLiveSubscribers");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.mExtraInfo, "mExtraInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubScribeListUserRecItemRsp.class != o.getClass()) {
            return false;
        }
        SubScribeListUserRecItemRsp t = (SubScribeListUserRecItemRsp) o;
        return JceUtil.equals(this.tRecModule, t.tRecModule)
                && JceUtil.equals(this.vUnLiveSubscribers, t.vUnLiveSubscribers)
                && JceUtil.equals(this.vLiveSubscribers, t.vLiveSubscribers)
                && JceUtil.equals(this.vContext, t.vContext)
                && JceUtil.equals(this.mExtraInfo, t.mExtraInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRecModule), JceUtil.hashCode(this.vUnLiveSubscribers), JceUtil.hashCode(this.vLiveSubscribers), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.mExtraInfo)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRecModule == null) {
            cache_tRecModule = new SubscribeRecModule();
        }
        this.tRecModule = _is.read(cache_tRecModule, 0, false);
        if (cache_vUnLiveSubscribers == null) {
            cache_vUnLiveSubscribers = new ArrayList<>(Collections.singletonList(new SubscriberStat()));
        }
        this.vUnLiveSubscribers = _is.read(cache_vUnLiveSubscribers, 1, false);
        if (cache_vLiveSubscribers == null) {
            cache_vLiveSubscribers = new ArrayList<>(Collections.singletonList(new UserRecItem()));
        }
        this.vLiveSubscribers = _is.read(cache_vLiveSubscribers, 2, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[]{0};
        }
        this.vContext = _is.read(cache_vContext, 3, false);
        if (cache_mExtraInfo == null) {
            cache_mExtraInfo = new HashMap<>(Collections.singletonMap(0L, new SubscriberExtraInfo()));
        }
        this.mExtraInfo = _is.read(cache_mExtraInfo, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tRecModule != null) {
            _os.write(this.tRecModule, 0);
        }
        if (this.vUnLiveSubscribers != null) {
            _os.write(this.vUnLiveSubscribers, 1);
        }
        if (this.vLiveSubscribers != null) {
            _os.write(this.vLiveSubscribers, 2);
        }
        if (this.vContext != null) {
            _os.write(this.vContext, 3);
        }
        if (this.mExtraInfo != null) {
            _os.write(this.mExtraInfo, 4);
        }
    }

    public SubscribeRecModule getTRecModule() {
        return tRecModule;
    }

    public void setTRecModule(SubscribeRecModule tRecModule) {
        this.tRecModule = tRecModule;
    }

    public ArrayList<SubscriberStat> getVUnLiveSubscribers() {
        return vUnLiveSubscribers;
    }

    public void setVUnLiveSubscribers(ArrayList<SubscriberStat> vUnLiveSubscribers) {
        this.vUnLiveSubscribers = vUnLiveSubscribers;
    }

    public ArrayList<UserRecItem> getVLiveSubscribers() {
        return vLiveSubscribers;
    }

    public void setVLiveSubscribers(ArrayList<UserRecItem> vLiveSubscribers) {
        this.vLiveSubscribers = vLiveSubscribers;
    }

    public byte[] getVContext() {
        return vContext;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    public Map<Long, SubscriberExtraInfo> getMExtraInfo() {
        return mExtraInfo;
    }

    public void setMExtraInfo(Map<Long, SubscriberExtraInfo> mExtraInfo) {
        this.mExtraInfo = mExtraInfo;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SubScribeListUserRecItemRsp> CREATOR = new Parcelable.Creator<SubScribeListUserRecItemRsp>() {
        public SubScribeListUserRecItemRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubScribeListUserRecItemRsp result = new SubScribeListUserRecItemRsp();
            result.readFrom(_is);
            return result;
        }

        public SubScribeListUserRecItemRsp[] newArray(int size) {
            return new SubScribeListUserRecItemRsp[size];
        }
    };

    public String className() {
        return "HUYA.SubScribeListUserRecItemRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubScribeListUserRecItemRsp";
    }
}
