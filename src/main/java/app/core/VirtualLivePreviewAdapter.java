/*
 * Adapts a list of VirtualLivePreviewListItem entries to rows that show a rounded cover image, a
 * title and a description. Each row is inflated once and then reused, with its views cached in a
 * ViewHolder2 kept in the row's tag. getItem and getView both look items up through ListUtils.get,
 * passing null as the fallback.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.HUYA.VirtualLivePreviewListItem;
import com.dallevex.mtp.utils.FP;
import com.dallevex.unity.ui.common.HyUnityRoundCornerImageView;

import java.util.List;

public class VirtualLivePreviewAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference; getCount reports 0 whenever FP.empty judges it empty.
     */
    public List<VirtualLivePreviewListItem> items;

    public class ViewHolder2 {
        public HyUnityRoundCornerImageView cover;
        public TextView title;
        public TextView desc;
    }

    public VirtualLivePreviewAdapter(Context ctx, List<VirtualLivePreviewListItem> items) {
        context = ctx;
        this.items = items;
    }

    @Override
    public int getCount() {
        return FP.empty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return ListUtils.get(items, i, null);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow positions rather than items.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.hyunity_view_live_list_item, null);
            holder.cover = (HyUnityRoundCornerImageView) convertView.findViewById(R.id.unity_live_play_list_item_cover);
            holder.desc = (TextView) convertView.findViewById(R.id.unity_live_play_list_item_author_desc);
            holder.title = (TextView) convertView.findViewById(R.id.unity_live_play_list_item_title);
            convertView.setTag(holder);
        } else {
            // A recycled row brings its holder in the tag, so findViewById runs only once per
            // inflated row.
            holder = (ViewHolder2) convertView.getTag();
        }
        VirtualLivePreviewListItem data = (VirtualLivePreviewListItem) ListUtils.get(items, i, null);
        // With no item the row is returned unchanged, keeping whatever a recycled view last
        // showed.
        if (data != null) {
            // The cover is set only for a non-empty URL, so a recycled row keeps its previous
            // image when the URL is empty.
            if (!TextUtils.isEmpty(data.sCoverUrl)) {
                holder.cover.setImageURI(Uri.parse(data.sCoverUrl));
            }
            holder.desc.setText(data.sLiveDesc);
            holder.title.setText(data.sTitle);
        }
        return convertView;
    }
}
