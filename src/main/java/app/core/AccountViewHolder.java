/*
 * Inflates an account row layout, stores its account, title, subtitle, divider, badge, mask,
 * action and icon views in public fields, and adds the row to the caller's container. Callers then
 * pair bindAccount with unbindAccount on the account view and fill the texts through the setters.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.base.view.CommonAccountView;

public class AccountViewHolder extends ResourceHelper2 {
    public CommonAccountView accountView;

    public TextView titleView;

    public TextView subtitleView;

    public View dividerView;

    public TextView badgeView;

    public View maskView;
    public TextView actionView;
    public ImageView iconView;


    /**
     * The row is inflated without a parent and added to the container only after every lookup, so
     * all fields are set once it is attached. contentFlag goes straight to the account view before
     * any text is set.
     */
    public AccountViewHolder(ViewGroup container, int contentFlag) {
        super();

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View accountRootView = inflater.inflate(getLayoutId(), null);
        accountView = accountRootView.findViewById(R.id.account);
        accountView.setShowContentFlag(contentFlag);
        titleView = accountRootView.findViewById(R.id.account_title);
        subtitleView = accountRootView.findViewById(R.id.account_sub_title);
        dividerView = accountRootView.findViewById(R.id.divider);
        badgeView = accountRootView.findViewById(R.id.account_badge);
        maskView = accountRootView.findViewById(R.id.account_mask);
        actionView = accountRootView.findViewById(R.id.account_action);
        iconView = accountRootView.findViewById(R.id.account_icon);
        container.addView(accountRootView);
    }

    public void bindAccount() {
        accountView.bindProperty();
    }

    public void unbindAccount() {
        accountView.unbindProperty();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised, and its layout must carry the same view ids.
     */
    public int getLayoutId() {
        return R.layout.include_common_account_compat;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
    public void setSubtitle(String subTitle) {
        subtitleView.setText(subTitle);
    }
}
