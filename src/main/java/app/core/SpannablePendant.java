/*
 * Turns a decoration text into a SpannableString whose size is scaled from a given TextView's text
 * size and whose colour comes from the decoration.
 */
package app.core;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.duowan.HUYA.MsgCommDecoText;
import com.dallevex.messageboard.pendant.IPendant;

public class SpannablePendant implements IPendant {

    
    public MsgCommDecoText decoText;
    
    
    public SpannablePendant(MsgCommDecoText text) {
        this.decoText = text;
    }
    
    @Override
    public SpannableString buildText(TextView v) {
        float fontSize = v.getTextSize();
        // iSize is a percentage of the view's text size, and zero or below keeps the view's size.
        // For example, a 40px view with iSize 150 gives 40*150/100 = 60px; the int cast below
        // truncates any fraction.
        if (decoText.iSize <= 0) {
            fontSize = v.getTextSize();
        } else {
            fontSize = v.getTextSize() * decoText.iSize / 100;
        }
        SpannableString spanString = new SpannableString(decoText.sText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int)fontSize);
        
        // Alpha is forced to 255, so any alpha in iColor is ignored and the text is always opaque.
        int PrefixColor = Color.argb(255, Color.red(decoText.iColor),
                Color.green(decoText.iColor), Color.blue(decoText.iColor));        
        ForegroundColorSpan foreColor = new ForegroundColorSpan(PrefixColor);
        // Both spans cover the whole text.
        spanString.setSpan(foreColor, 0, decoText.sText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(ass, 0, decoText.sText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }



}
