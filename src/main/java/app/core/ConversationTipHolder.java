/*
 * Wraps an inflated tip layout holding title, subtitle and count text views, and lets callers set
 * each text; each new holder adds another child to the given parent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationTipHolder extends ResourceHelper2 {
    public TextView titleView;
    public TextView subtitleView;
    public TextView countView;



    /**
     * Inflating with a null root drops the layout root's own layout params, so addView gives it
     * the parent's default params instead.
     */
    public ConversationTipHolder(ViewGroup vendingView) {
        View view = LayoutInflater.from(vendingView.getContext()).inflate(2131493886, null);
        vendingView.addView(view);

        titleView = view.findViewById(2131303061);
        subtitleView = (TextView) view.findViewById(2131298796);
        countView = (TextView) view.findViewById(2131298797);
    }

    public void setCountText(CharSequence text) {
        countView.setText(text);

    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }


    public void setSubtitleText(CharSequence text) {

        subtitleView.setText(text);

    }
}
