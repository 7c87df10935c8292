/*
 * Draws a TextView's text with each wrapped line stretched to the view's width, one character at a
 * time. onDraw takes over TextView's drawing: it walks the lines of getLayout(), sets mViewWidth
 * and mLineY, then draws each line plainly or passes it to drawJustifiedLine, which reads both
 * fields. A line that starts with two spaces keeps them as a fixed indent before the stretched
 * part.
 */
package com.dallevex.accompany.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core.FallbackValues;

public class JustifyTextView extends TextView {

    /**
     * Baseline y of the line being drawn; onDraw sets and advances it, and drawJustifiedLine only
     * reads it, so that method works only inside onDraw.
     */
    public int mLineY;
    /**
     * Target width for stretched lines, taken from the measured width at the start of each onDraw.
     */
    public int mViewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *  对齐绘制一行文本。
     * @param canvas 画布
     * @param baseLine 该行在文本中的起始位置
     * @param textLine 文本内容
     * @param lineWidth textLine的宽度
     */
    public final void drawJustifiedLine(Canvas canvas, int baseLine, String textLine, float lineWidth){
        float drawOffsetX = 0;
        if (isIndented(baseLine, textLine)){
            String indentString = "  ";
            canvas.drawText(indentString, 0, mLineY, getPaint());
            float indentWidth = StaticLayout.getDesiredWidth(indentString, getPaint());
            drawOffsetX += indentWidth;
            // Drops the first two characters, so the justified part begins after them.
            textLine = textLine.substring(2);
        }

        // Slack is view width minus the measured line width, which still includes any indent; it
        // is spread over the gaps and reduced by 1. With a 300 px view, a 240 px line and a
        // divisor of 6, each character is followed by 60 / 6 - 1 = 9 px.
        float justifyInterval = (mViewWidth - lineWidth) / FallbackValues.orDefaultFloat(textLine.length() - 1, 1) - 1;
        for (int i = 0; i < textLine.length(); i++) {
            String ch = String.valueOf(textLine.charAt(i));
            float chWidth = StaticLayout.getDesiredWidth(ch, getPaint());
            canvas.drawText(ch, drawOffsetX, mLineY, getPaint());
            drawOffsetX += chWidth + justifyInterval;
        }
    }

    /**
     * Needs more than three characters, so substring(2) in drawJustifiedLine leaves at least one
     * character.
     */
    public final boolean isIndented(int baseLine, String textLine){
        return textLine.length() > 3 && textLine.charAt(0) == ' ' && textLine.charAt(1) == ' ';
    }

    /**
     * 一段文字的最后一行不需要对齐，不用全屏幕宽度。
     * @param textLine 文本内容
     */
    public final boolean isLineNotTerminated(String textLine){
        // An empty line counts as terminated, so onDraw draws it plainly.
        if (textLine.length() == 0){
            return false;
        }
        return textLine.charAt(textLine.length() - 1) != '\n';
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // super.onDraw is never called, so the paint must get the current text colour and drawable
        // state here.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();
        String text = (String) getText();
        mLineY = 0;
        mLineY += getTextSize();   // 基线。第一行底部所在基线。
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            //获取文本行的范围（数组下标）[start, end)
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String lineStr = text.substring(lineStart, lineEnd);

            // 获取该行的宽度
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            // Only a wrapped line without a newline that is not the last gets stretched; in three
            // lines where the second ends with a newline, only the first is justified.
            if (isLineNotTerminated(lineStr) && i < lineCount - 1){
                //未终结的。对齐绘制
                drawJustifiedLine(canvas, lineStart, lineStr, lineWidth);
            }else{
                canvas.drawText(lineStr, 0, mLineY, textPaint);
            }
            mLineY += getLineHeight();   // 下一行基线位置。
        }
    }


}
