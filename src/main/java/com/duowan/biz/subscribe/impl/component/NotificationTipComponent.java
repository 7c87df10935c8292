/*
 * Binds a list row with push notification controls. The open button asks IPushModule to show the
 * notification settings for the hosting activity, and the more button opens a popup built from the
 * push_bubble_array strings. Choosing the entry whose text equals the first array item writes
 * false under KEY_CLOSE_TIP_SHOULD_SHOW, posts a NotificationCloseEvent on EventBus and dismisses
 * the popup. Other entries do nothing.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.biz.subscribe.R;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.ui.widget.PopupCustomView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import ryxq.EventBus;
import ryxq.ItemPresenter;
import ryxq.ListLineComponent;
import ryxq.PopupHelper;
import app.core.ServiceCenter2;

@ViewComponent(resId = R.string.active_event_center)
public class NotificationTipComponent extends ListLineComponent<NotificationTipComponent.NotificationTipViewHolder, BaseViewObject, ItemPresenter> {

    /**
     * Set to false when the tip is closed; this class only writes it and never reads it.
     */
    public static final String KEY_CLOSE_TIP_SHOULD_SHOW = "key_notification_close_tip_should_show";

    /**
     * Empty event type posted on EventBus when the tip is closed; it carries no data.
     */
    public static final class NotificationCloseEvent {

    }

    public NotificationTipComponent(LineItem data, int support) {
        super(data, support);
    }

    @Override
    protected void bindViewHolder(@NonNull final Activity activity, @NonNull final NotificationTipViewHolder holder, @NonNull BaseViewObject data, @NonNull ListLineCallback callback) {
        // Listeners are set on every bind, replacing any left on a reused holder by an earlier
        // row.
        holder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(activity);
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushBubblePopup.show(activity, holder.moreButton);
            }
        });
    }

    @ComponentViewHolder
    public static class NotificationTipViewHolder extends ViewHolder {

        public NotificationTipViewHolder(View contentView) {
            super(contentView);
            // openButton is cast to TextView, so the view under tv_push_tip_open must be one;
            // moreButton can be any view.
            openButton = (TextView) contentView.findViewById(R.id.tv_push_tip_open);
            moreButton = contentView.findViewById(R.id.fl_push_tip_more);
        }

        public TextView openButton;

        public View moreButton;
    }

    public static final class PushBubblePopup {

        public static void show(final Activity activity, View anchor) {
            // Read on each show and captured by the listener so the click can compare against
            // items[0].
            final String[] items = BaseApp.gContext.getResources().getStringArray(R.array.push_bubble_array);
            PopupHelper.show(
                    activity,
                    anchor,
                    items,
                    new PopupCustomView.ItemClickListener() {
                        // The match is by text, not by pos, so any entry whose text equals the
                        // first item also closes the tip.
                        @Override
                        public void onItemClick(final int pos, String item, int type) {
                            // 第一项：关闭提示
                            if (StringUtils.equal(items[0], item)) {
                                hideTipAndDismiss();
                            }
                        }

                        private void hideTipAndDismiss() {
                            Config.getInstance(activity).setBoolean(KEY_CLOSE_TIP_SHOULD_SHOW, false);
                            EventBus.post(new NotificationCloseEvent());
                            PopupHelper.dismiss();
                        }
                    }
            );
        }
    }
}
