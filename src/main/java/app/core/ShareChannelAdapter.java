/*
 * Feeds a list or grid of share targets, one KiwiShareType per position. getView picks the icon
 * and label through a fixed switch, sets the title colour from the highlighted flag, and shows a
 * check mark only on the entry equal to selected. The fields are public and are read on every
 * bind, so changes to platforms, selected or highlighted appear once the host view redraws.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;

import java.util.List;

public class ShareChannelAdapter extends BaseAdapter {

    public Context context;

    public boolean highlighted;

    public List<KiwiShareType> platforms;

    public KiwiShareType selected;

    public ShareChannelAdapter(@NonNull Context context, List<KiwiShareType> platforms, KiwiShareType selected, boolean highlighted){
        this.context = context;
        this.platforms = platforms;
        this.selected = selected;
        this.highlighted = highlighted;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving no rows.
        return  platforms != null ? platforms.size() : 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Object getItem(int position) {
        // Uses the same ListUtils.get lookup with a null fallback as getView, so both read
        // platforms the same way.
        return ListUtils.get(platforms, position, null);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when platforms changes.
        return position;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KiwiShareType shareData = ListUtils.get(platforms, position, null);
        // For a null or Unknown entry the recycled view is returned unchanged, which is null when
        // nothing was recycled.
        if (shareData == null || KiwiShareType.Unknown.equals(shareData)) {
            ArkUtils.crashIfDebug("KiwiShareViewAdapter", "getView failed, cause: invalid platform");
            return convertView;
        }

        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(2131494659, null);
        }

        ImageView icon = convertView.findViewById(R.id.shareplatform_icon);
        TextView title = convertView.findViewById(R.id.shareplatform_name);
        TextView check = convertView.findViewById(R.id.shareplatform_check);

        // Nothing is reset before the switch, so a type without a case keeps the icon and text of
        // whatever row the view last showed.
        switch (shareData) {
            case WeiXin:
                icon.setImageResource(2131235771);
                title.setText(2131826252);
                break;
            case Circle:
                // the icon variant is chosen by dynamic config
                boolean isNeedReplace = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_share_icon_replace_enable", false);
                // The flag is read on every bind, with false passed as the default.
                icon.setImageResource(isNeedReplace?2131235763:2131235762);
                title.setText(2131826242);
                break;
            case QQ:
                icon.setImageResource(2131235767);
                title.setText(2131826245);
                break;
            case QZone:
                icon.setImageResource(2131235768);
                title.setText(2131826247);
                break;
            case SinaWeibo:
                icon.setImageResource(2131235770);
                title.setText(2131826250);
                break;
            case IM:
                icon.setImageResource(2131235766);
                title.setText(2131826244);
                break;
            case Copy:
                icon.setImageResource(2131235764);
                title.setText(2131826243);
                break;
            case Repost:
                icon.setImageResource(2131235769);
                title.setText(2131826248);
                break;
            case SaveToLocal:
                icon.setImageResource(2131235222);
                title.setText(2131826249);
                break;
            case Unknown:
            default:
                break;
        }
        title.setTextColor(context.getResources().getColor(highlighted ? 2131101327 : 2131101328));
        // A null selected hides the check on every row, because a valid shareData never equals
        // null.
        check.setVisibility(shareData.equals(selected) ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
