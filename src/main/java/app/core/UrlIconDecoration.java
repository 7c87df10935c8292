package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.biz.util.image.ImageLoader;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View decoration showing an icon loaded from a url (icon, guard, team medal), pooled by its
 * name; no url, no view.
 */
public class UrlIconDecoration implements IDecoration {
    public final String name;
    public final String url;

    public UrlIconDecoration(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public View setup(Context context) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        SimpleDraweeView iv = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationUI().getChild(this);
        ImageLoader.getInstance().displayImage(url, iv);
        iv.setVisibility(View.VISIBLE);
        return iv;
    }

    @Override
    public View createChild(Context context) {
        SimpleDraweeView iv = new SimpleDraweeView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ChatListHelper.ItemIconSize, ChatListHelper.ItemIconSize);
        params.rightMargin = ChatListHelper.ItemIconMargin;
        iv.setLayoutParams(params);
        return iv;
    }

    @Override
    public String getDecorationName() {
        return name;
    }

    @Override
    public String getDesc() {
        return "";
    }
}
