/*
 * Creates and fills item views for a share panel. getView inflates item_share_item4 or reuses
 * convertView. bindView fills the icon and title from an XBaseShareItem and shows or hides the
 * title according to titleVisible. The constructor's int argument is not stored.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.widget.sharecore.BaseShareAdapter;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;

public class ShareItemAdapter implements BaseShareAdapter {
    public boolean titleVisible = false;

    public ShareItemAdapter(boolean titleVisible, int i) {
        this.titleVisible = titleVisible;
    }

    public ShareItemAdapter() {
        this(false, 0);
    }

    @Override
    public View getView(int position, LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated with a null parent, so the layout params of the XML root are
            // not applied against any parent.
            return layoutInflater.inflate(R.layout.item_share_item4, null);
        }
        return convertView;
    }

    @Override
    public void bindView(int i, View view, XBaseShareItem item) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        TextView textView = (TextView) view.findViewById(R.id.name);
        // GONE removes the title from the layout entirely. Its text is still set below, so
        // flipping visibility later would show the current title.
        textView.setVisibility(this.titleVisible ? View.VISIBLE : View.GONE);
        imageView.setImageResource(item.getIconRes());
        textView.setText(item.getTitle());
    }
}
