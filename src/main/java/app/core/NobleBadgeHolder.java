/*
 * Fills a list row for a noble purchase: bindNoble picks the open or renew title from the param's
 * type, shows the divider and mask, shows an action button for one source, writes the noble name,
 * and looks up a level icon through the noble component.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.dallevex.mtp.utils.DecimalUtils;

public class NobleBadgeHolder extends AccountViewHolder {
    public TextView titleView2;

    public NobleBadgeHolder(ViewGroup view, int layoutId) {
        super(view, layoutId);
        titleView2 = view.findViewById(R.id.titleView2);
    }

    public void bindNoble(NobleOpParam nobleOpParam) {
        if (nobleOpParam == null) {
            return;
        }
        // Only opSource "2" makes actionView visible; nothing here hides it for other values.
        if (TextUtils.equals(nobleOpParam.getOpSource(), "2")) {
            actionView.setVisibility(View.VISIBLE);
        }

        // Type "1" gives the open title; any other value, null included, gives the renew one.
        if (TextUtils.equals(nobleOpParam.getType(), "1")) {
            titleView2.setText("开通贵族：");
        } else {
            titleView2.setText("续费贵族：");
        }

        dividerView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        badgeView.setText(nobleOpParam.mNobleName);
        // A level that fails to parse becomes 0; a returned resource id of 0 leaves iconView's
        // current image unchanged.
        int noblefg = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(
                DecimalUtils.safelyParseInt(nobleOpParam.getLevel(), 0), 0);
        if (noblefg != 0) {

            Drawable drawable = ContextCompat.getDrawable(BaseApp.gContext, noblefg);
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_send_barrage_b;
    }
}
