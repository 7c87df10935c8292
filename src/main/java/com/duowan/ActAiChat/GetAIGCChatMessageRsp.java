package com.duowan.ActAiChat;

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

/**
 * GetAIGCChatMessageRsp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class GetAIGCChatMessageRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<RecommendMessage> vMessages = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<RecommendMessage> cache_vMessages = null;

    public GetAIGCChatMessageRsp() {
    }

    public GetAIGCChatMessageRsp(ArrayList<RecommendMessage> vMessages) {
        this.vMessages = vMessages;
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
        _ds.display(this.vMessages, "vMessages");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetAIGCChatMessageRsp.class != o.getClass()) {
            return false;
        }
        GetAIGCChatMessageRsp t = (GetAIGCChatMessageRsp) o;
        return JceUtil.equals(this.vMessages, t.vMessages);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMessages)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vMessages == null) {
            cache_vMessages = new ArrayList<>(Collections.singletonList(new RecommendMessage()));
        }
        this.vMessages = _is.read(cache_vMessages, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vMessages != null) {
            _os.write(this.vMessages, 0);
        }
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

    public static final Parcelable.Creator<GetAIGCChatMessageRsp> CREATOR = new Parcelable.Creator<GetAIGCChatMessageRsp>() {
        public GetAIGCChatMessageRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetAIGCChatMessageRsp result = new GetAIGCChatMessageRsp();
            result.readFrom(_is);
            return result;
        }

        public GetAIGCChatMessageRsp[] newArray(int size) {
            return new GetAIGCChatMessageRsp[size];
        }
    };

    public String className() {
        return "ActAiChat.GetAIGCChatMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.ActAiChat.GetAIGCChatMessageRsp";
    }
}
