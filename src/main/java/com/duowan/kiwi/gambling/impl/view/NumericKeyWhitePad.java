/*
 * A keypad variant with white key views and white backgrounds: the constructor replaces the
 * parent's default background, and the overrides make showAsGoUp pick the white up and down
 * images.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;

import com.duowan.kiwi.gambling.impl.R;
import com.duowan.kiwi.props.api.numberic.key.NumericKeyWhiteKeyView;

public class NumericKeyWhitePad extends NumericKeyPad {

    public NumericKeyWhitePad(Context context) {
        super(context,new NumericKeyWhiteKeyView(context));
        setBackgroundDrawableId(context, R.drawable.zhibo_game_numeric_pad_up_white);
    }


    @Override
    public int getUpBackgroundId() {
        return R.drawable.zhibo_game_numeric_pad_up_white;
    }

    @Override
    public int getDownBackgroundId() {
        return R.drawable.zhibo_game_numeric_pad_down_white;
    }
}
