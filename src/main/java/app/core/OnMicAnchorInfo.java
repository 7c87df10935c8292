package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;

import java.util.ArrayList;
import java.util.List;

public class OnMicAnchorInfo implements IAnchorInfo {

    public final String name;
    public List<IAnchorInfo> onMicUsers;

    public OnMicAnchorInfo(String name, List<IAnchorInfo> onMicUsers) {
        this.name = name;
        // Copying keeps later changes to the caller's list out of this object. A null list leaves
        // onMicUsers null.
        if (onMicUsers != null) {
            this.onMicUsers = new ArrayList<>(onMicUsers);
        }
    }

    @Override
    public long getUid() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSeatName() {
        return null;
    }

    @Override
    public boolean isMaster() {
        return false;
    }

    @Override
    public boolean isPresenter() {
        return false;
    }

    @Override
    public String getAvatar() {
        // The avatar URI is built from a hard-coded resource id.
        return "res:///" + 2131235339;
    }

    @NonNull
    @Override
    public String toString() {
        return getName();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public long[] getAllUids() {
        // With no list this returns null, but an empty list gives a zero-length array.
        long[] list = null;
        if (onMicUsers != null) {
            list = new long[onMicUsers.size()];
            for (int i = 0; i < onMicUsers.size(); i++) {
                ArrayUtils2.setLong(list, i, ListUtils.get(onMicUsers, i, null).getUid());
            }
        }
        return list;
    }

    public List<IAnchorInfo> getOnMicUserList() {
        return onMicUsers;
    }
}
