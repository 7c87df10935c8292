/*
 * Fills each grid cell of an emoticon page with the image for one EaseEmojicon and reports taps on
 * a cell to a single registered listener. The layout for a new cell depends on whether the adapter
 * was built for big expressions, and a recycled cell is reused without being inflated again. An
 * item whose text is the delete marker shows a fixed image, an item with a non-zero icon is drawn
 * through DefaultSmile from its text, and any other item loads its icon path through ImageLoader2.
 */
package com.duowan.live.emotion.impl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.duowan.live.base.smile.DefaultSmile;
import com.duowan.live.emotion.impl.model.EaseEmojicon;

import java.util.List;

import app.core.ImageLoader2;

public class EmojiconGridAdapter extends ArrayAdapter<EaseEmojicon> {
    /**
     * Read only when a cell is first inflated, so changing it later leaves cells that already
     * exist in their old layout.
     */
    public EaseEmojicon.Type emojiconType;

    public EmojiconGridAdapter(Context context, int textViewResourceId, List<EaseEmojicon> objects,
            EaseEmojicon.Type emojiconType) {
        super(context, textViewResourceId, objects);
        this.emojiconType = emojiconType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            if (emojiconType == EaseEmojicon.Type.BIG_EXPRESSION) {
                convertView = View.inflate(getContext(), 2131494052, null);
            } else {
                convertView = View.inflate(getContext(), 2131494053, null);
            }
        }

        final ImageView imageView = (ImageView) convertView.findViewById(2131299563);

        EaseEmojicon emojicon = getItem(position);

        // The delete marker is recognised by its text and tested before the icon checks; its image
        // is centered inside the view instead of being stretched like the ordinary icons.
        if ("em_delete_delete_expression".equals(emojicon.getEmojiText())) {
            imageView.setImageResource(2131234510);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A non-zero icon is drawn by looking up the emoji text in DefaultSmile, not from the
            // icon value itself; only items whose icon is zero use the path.
            if (emojicon.getIcon() != 0) {
                DefaultSmile.loadSmileIntoView(getContext(), emojicon.getEmojiText(), imageView);
            } else {
                String iconPath = emojicon.getIconPath();
                // A null path loads nothing for this item.
                if (iconPath != null) {
                    ImageLoader2.display(imageView, iconPath, 2131233753);
                }
            }
        }

        // A new listener is set on every bind so that the captured position matches the item now
        // shown in a recycled cell; the callback receives the image view, not the cell.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(imageView, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds a single listener; setOnItemClickListener replaces any earlier one.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
}
