/*
 * Renders a noble-rank icon as a chat decoration. createChild makes an empty square ImageView of
 * the shared item icon size. setup takes the child view that the pubscreen decoration UI returns
 * for this decoration, casts it to ImageView and fills it with the drawable looked up for level
 * and type.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.util.ChatListHelper;

public class NobleIconDecoration2 implements IDecoration {

    public int level;
    public int type;

    public NobleIconDecoration2(int level, int type) {
        this.level = level;
        this.type = type;
    }

    public int getIconSize() {
        return ChatListHelper.ItemIconSize;
    }

    @Override
    public View createChild(Context context) {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(getIconSize(), getIconSize()));
        return iv;
    }

    @Override
    public String getDecorationName() {
        return "NobleDecoration";
    }

    @Override
    public View setup(Context context) {
        // getChild must return an ImageView, such as the one from createChild, or the cast fails.
        ImageView iv = (ImageView) ServiceCenter2.getService(IPubscreenComponent.class).getDecorationUI().getChild(this);
        iv.setImageDrawable(getNobleIconDrawable(level, type));
        iv.setVisibility(View.VISIBLE);
        return iv;
    }

    @Override
    public String getDesc() {
        return ChatListHelper.parseString(R.string.noble_decoration_desc, level);
    }


    @Nullable
    public Drawable getNobleIconDrawable(int level, int type) {
        int resourceId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(level, type);
        // Ids of 0 or less mean no icon; null is returned, and setup then shows an empty image.
        if (resourceId > 0) {
            Drawable drawables = BaseApp.gContext.getResources().getDrawable(resourceId);
            // The bounds match the icon size, so the drawable is square.
            drawables.setBounds(0, 0, getIconSize(), getIconSize());
            return drawables;
        }
        return null;
    }
}
