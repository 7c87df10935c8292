package com.duowan.kiwi.push.fakepush;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.push.entity.PushMessage;

/**
 * What a fake heads-up shows (title, content, image), where it goes (action and its push) and how
 * long it stays (milliseconds).
 */
public class PushFloatingBean implements Parcelable {
    private String title;
    private String content;
    private String action;
    private String image;
    private long duration = 2000L;
    private PushMessage pushMessage;

    public PushFloatingBean() {
    }

    protected PushFloatingBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        action = in.readString();
        image = in.readString();
        duration = in.readLong();
        pushMessage = (PushMessage) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(action);
        dest.writeString(image);
        dest.writeLong(duration);
        dest.writeSerializable(pushMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushFloatingBean> CREATOR = new Creator<PushFloatingBean>() {
        @Override
        public PushFloatingBean createFromParcel(Parcel in) {
            return new PushFloatingBean(in);
        }

        @Override
        public PushFloatingBean[] newArray(int size) {
            return new PushFloatingBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDuration() {
        return duration;
    }

    public PushMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
