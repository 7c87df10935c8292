/*
 * Share-panel grid adapter. It inflates item_share_grid2 and binds each XBaseShareItem's icon and
 * title. The title appears only when showTitle is set and uses textColor, which defaults to
 * #666666.
 */
package app.core;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.widget.sharecore.BaseShareAdapter;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;

public final class ShareGridAdapter implements BaseShareAdapter {

    public boolean showTitle = false;

    public int textColor;

    public ShareGridAdapter() {
        this(false);
    }

    public ShareGridAdapter(boolean showTitle) {
        this.textColor = Color.parseColor("#666666");
        this.showTitle = showTitle;
    }

    @Override
    public View getView(int position, LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
        // Reuses convertView when given. Inflation passes a null parent, so the item root's layout
        // params are not resolved against the grid.
        return convertView == null ? layoutInflater.inflate(R.layout.item_share_grid2, null) : convertView;
    }

    @Override
    public void bindView(int i, View view, XBaseShareItem shareItem) {
        ImageView iv = (ImageView) view.findViewById(R.id.share_item_iv);
        TextView title = (TextView) view.findViewById(R.id.share_item_title_tv);

        // The text and color are set even when the title is hidden.
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        iv.setImageResource(shareItem.getIconRes());
        title.setText(shareItem.getTitle());
        title.setTextColor(textColor);
    }

    /**
     * Only views bound after this call pick up the new color.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

}
