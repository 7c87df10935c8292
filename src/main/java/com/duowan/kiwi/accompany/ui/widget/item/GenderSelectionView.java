/*
 * A single-choice grid of three fixed integer values, each shown with its own label. It ignores
 * any list it is given and always loads its own. Loading happens at construction, and through the
 * base setData this preselects the first value, 2.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenderSelectionView extends SingleSelectionGridView<Integer, CommonHolder> {

    /**
     * Sets the display order of the cells. Field initializers run after super() returns and before
     * initViews(), so the list exists when setData reads it.
     */
    public final List<Integer> mList = new ArrayList<>(Arrays.asList(2, 1, 0));

    public GenderSelectionView(Context context) {
        super(context);
        initViews();
    }

    public GenderSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GenderSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.accompany_widget_item_selection_green;
    }

    private void initViews() {
        setData(null);
    }

    @Override
    public void setData(List<Integer> items) {
        super.setData(mList);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, @Nullable final Integer item, final int position, final boolean selected) {
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A null item is drawn like 0, and a value outside 0 to 2 leaves whatever text a recycled
        // holder already had.
        switch (item == null ? 0 : item) {
            case 0:
                holder.text.setText("女");
                break;
            case 1:
                holder.text.setText("男");
                break;
            case 2:
                holder.text.setText("不限");
                break;
            default:
                break;
        }
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the current item does nothing, because
                // SingleSelectionGridView.setSelection returns early for an equal item.
                GenderSelectionView.this.setSelection(item);
            }
        });
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull View convertView, int type) {
        return new CommonHolder(convertView);
    }
}
