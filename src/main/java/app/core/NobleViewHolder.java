/*
 * Builds one noble-member row, inflates it into the given parent and fills it in. The text setters
 * write the name and info lines, bind and unbind forward to the account view's property binding,
 * and bindNoble shows the source badge, the noble badge and the icon from a NobleOpParam.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.view.CommonAccountView;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.dallevex.mtp.utils.DecimalUtils;

public class NobleViewHolder extends BaseNobleViewHolder {
    public CommonAccountView accountView;
    public TextView infoView;
    public TextView nameView;
    public View nobleBadge;
    public ImageView nobleIconView;
    public TextView nobleNameView;
    public View sourceBadge;

    public View levelView;

    @SuppressLint({"InflateParams"})
    public NobleViewHolder(ViewGroup parent, int showContentFlag) {
        // Inflated without a root, so the layout's root layout attributes are not applied; the
        // addView call at the end then attaches the row with the parent's default layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(2131493884, (ViewGroup) null);
        this.accountView = (CommonAccountView) root.findViewById(R.id.tv_name_simple);
        this.accountView.setShowContentFlag(showContentFlag);
        this.nameView = (TextView) root.findViewById(R.id.tv_name);
        this.infoView = (TextView) root.findViewById(R.id.tv_date);
        this.nobleBadge = root.findViewById(R.id.piv_noble_level);
        this.nobleNameView = (TextView) root.findViewById(R.id.tv_noble_name);
        this.levelView = root.findViewById(R.id.badge_one_image_view);
        this.sourceBadge = root.findViewById(R.id.tv_tag_mobile);
        this.nobleIconView = (ImageView) root.findViewById(R.id.piv_noble_icon);
        parent.addView(root);
    }

    public void bind() {
        this.accountView.bindProperty();
    }

    public void unbind() {
        this.accountView.unbindProperty();
    }

    public void setContentText(String content) {
        this.infoView.setText(content);
    }

    public void setTitleText(CharSequence name) {
        this.nameView.setText(name);
    }

    /**
     * A null param changes nothing. Badges are only ever made visible here and never hidden, so a
     * reused holder keeps any visibility it had before.
     */
    public void bindNoble(NobleOpParam opParam) {
        if (opParam == null) {
            return;
        }
        // Source "2" shows the source badge, and type "1" shows the noble badge, the level view
        // and the noble name; other values leave these views as they are.
        if (TextUtils.equals(opParam.getOpSource(), "2")) {
            this.sourceBadge.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(opParam.getType(), "1")) {
            this.nobleBadge.setVisibility(View.VISIBLE);
            this.levelView.setVisibility(View.VISIBLE);
            this.nobleNameView.setText(opParam.mNobleName);
            // An unparsable level becomes 0; an icon id of 0 means no icon, and the image is then
            // left unchanged.
            int iconResource = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(DecimalUtils.safelyParseInt(opParam.getLevel(), 0), 0);
            if (iconResource != 0) {
                Drawable drawable = ContextCompat.getDrawable(BaseApp.gContext, iconResource);
                this.nobleIconView.setImageDrawable(drawable);
            }
        }
    }
}
