package app.core;

import android.view.View;

import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.pubscreen.impl.decoration.RoleDecoration;

/**
 * View decoration showing one drawable (the presenter mark, the guild member badge), pooled by
 * its name.
 */
public class ResIconDecoration extends RoleDecoration {
    public final String name;
    public final int descRes;

    public ResIconDecoration(String name, int drawableRes, int descRes, boolean item) {
        super(drawableRes, item);
        this.name = name;
        this.descRes = descRes;
    }

    @Override
    public View createView(int drawableRes) {
        return setImageResource(drawableRes);
    }

    @Override
    public String getDecorationName() {
        return name;
    }

    @Override
    public String getDesc() {
        return ChatListHelper.parseString(descRes);
    }
}
