/*
 * Fills a subscription list row from a Reg item. It looks up child views by id and sets fan count,
 * avatar, nickname and a relation badge. For presenters the status area is filled by
 * bindLiveStatus; for others it shows the sign text.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.im.api.IRelation;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubscribeViewBinder {


    /**
     * Picks one of two format strings by whether fansCount is at least 10000: 9999 uses the second
     * and 10000 the first. The count itself is formatted by formatWithCHNUnit.
     */
    public static void setFansCount(View parent, int fansCount) {
        TextView fansTv = parent.findViewById(2131301096);
        fansTv.setText(BaseApp.gContext.getString(fansCount >= 10000 ? 2131820743 : 2131820744, DecimalFormatHelper.formatWithCHNUnit(fansCount)));
    }

    /**
     * Every looked-up view must exist under parent, because each is used without a null check.
     */
    public static void bindSubscribeItem(View parent, Reg item) {
        SimpleDraweeView headImage = parent.findViewById(R.id.image);
        TextView nick = parent.findViewById(2131301044);
        View live_tag = parent.findViewById(2131300108);
        TextView gameName = parent.findViewById(2131298570);
        TextView statusTxt = parent.findViewById(2131301127);
        TextView presenter = parent.findViewById(2131301616);
        ImageView ivRelation = parent.findViewById(2131302756);
        TextView tvRelation = parent.findViewById(2131302770);
        TextView tvFan = parent.findViewById(2131298117);
        View divider = parent.findViewById(2131300050);
        //1人关注
        tvFan.setText(BaseApp.gContext.getString(2131821712, DecimalFormatHelper.formatWithCHNUnit(item.subscribedCount)));
        boolean isLiving = item.isLiving;
        // The same isLiving value is passed later to bindLiveStatus, so the avatar and status text
        // agree.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().displaySubscribeIcon(item.avatar, headImage, isLiving);
        nick.setText(item.nick);
        nick.requestLayout();
        if (item.mIsPresenter) {
            presenter.setVisibility(View.VISIBLE);
        } else {
            presenter.setVisibility(View.GONE);
        }
        String gamename = item.gameName;
        //是否好友
        if (IRelation.RelationType.isContact(item.relation)) {
            tvRelation.setText(2131821731);
            ivRelation.setImageResource(2131235253);
            tvRelation.setTextColor(ColorUtils3.getColor(2131101044));
        } else if (IRelation.RelationType.isSubscribeTo(item.relation)) {
            ivRelation.setImageResource(2131235261);
            tvRelation.setText(2131821735);
            tvRelation.setTextColor(ColorUtils3.getColor(2131101044));
        } else {
            ivRelation.setImageResource(2131235282);
            tvRelation.setText(2131821736);
            tvRelation.setTextColor(ColorUtils3.getColor(2131101043));
        }
        if (!item.mIsPresenter) {
            // Every status view has its visibility set explicitly in both branches, so the result
            // does not depend on the row's earlier state.
            live_tag.setVisibility(View.GONE);
            gameName.setVisibility(View.GONE);
            statusTxt.setVisibility(View.VISIBLE);
            statusTxt.setText(item.sign);
            statusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            bindLiveStatus(item, live_tag, gameName, statusTxt, isLiving, gamename);
        }
    }

    public static void bindLiveStatus(Reg item, View live_tag, TextView tvLiveGamename, TextView tvLiveTitle, boolean isLiving, String gamename) {
        // Drawables and visibilities are reset first, so the outcome depends only on the
        // arguments.
        tvLiveTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        live_tag.setVisibility(isLiving ? View.VISIBLE : View.GONE);
        tvLiveGamename.setVisibility(isLiving ? View.VISIBLE : View.GONE);
        tvLiveTitle.setVisibility(View.VISIBLE);
        if (isLiving) {
            if (TextUtils.isEmpty(gamename)) {
                // An empty game name falls back to a fixed string resource before being formatted
                // into the title.
                gamename = BaseApp.gContext.getString(2131820871);
            }
            tvLiveTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvLiveTitle.setText(BaseApp.gContext.getString(2131821745, gamename));
        } else {
            String lastAnchorTime = null;
            // Recent-live text is computed only for a positive endTime. It reads item.gameName,
            // not the gamename argument.
            if (item.endTime > 0) {
                lastAnchorTime = DeviceCapability.getRecentLiveText(item.endTime, item.gameName);
            }
            String statusDetailTxt = lastAnchorTime;
            // Without recent-live text, presenters get a fixed string and others their sign, with
            // no drawable. Otherwise the text gets a left drawable.
            if (TextUtils.isEmpty(statusDetailTxt)){
                statusDetailTxt = item.mIsPresenter?BaseApp.gContext.getString(2131824800):item.sign;
                tvLiveTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else {
                tvLiveTitle.setCompoundDrawablesWithIntrinsicBounds(2131235430, 0, 0, 0);
            }

            tvLiveTitle.setText(statusDetailTxt);
        }
    }
}
