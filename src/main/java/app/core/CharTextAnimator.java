package app.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CharTextAnimator {
    public TickerCharset[] sequences;
    public final TickerTextMetrics metrics;
    public char[] chars;
    public char currentChar = '\u0000';
    public char targetChar = '\u0000';
    public float fromWidth;
    public float targetWidth;
    public int currentIndex;
    public float scrollOffset;
    public int startIndex;
    public int endIndex;
    public int direction;

    public float currentWidth;
    public float maxWidth;
    public float lastOffset;
    public float previousOffset;
    public float lastStep;

    public CharTextAnimator(TickerCharset[] sequences, TickerTextMetrics metrics) {
        this.sequences = sequences;
        this.metrics = metrics;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void setCharacterIndices() {
        this.chars = null;

        for (int i = 0; i < this.sequences.length; ++i) {
            TickerCharset sequence = ArrayUtils2.get(this.sequences, i, null);
            if (sequence != null) {
                TickerCharset.ScrollRange scrollRange = sequence.computeScrollRange(this.currentChar, this.targetChar, this.metrics.getScrollDirection());
                if (scrollRange != null) {
                    this.chars = sequence.getPaddedChars();
                    this.startIndex = scrollRange.from;
                    this.endIndex = scrollRange.to;
                }
            }
        }

        if (this.chars == null) {
            if (this.currentChar == this.targetChar) {
                this.chars = new char[]{this.currentChar};
                this.endIndex = 0;
                this.startIndex = 0;
            } else {
                this.chars = new char[]{this.currentChar, this.targetChar};
                this.endIndex = 1;
                this.startIndex = 0;
            }
        }

    }

    public final void updateWidth() {
        float charWidth = this.metrics.getCharWidth(this.targetChar);
        if (this.currentWidth == this.targetWidth && this.targetWidth != charWidth) {
            this.targetWidth = charWidth;
            this.currentWidth = charWidth;
            this.maxWidth = charWidth;
        }

    }

    public void draw(Canvas canvas, Paint paint) {
        if (this.drawChar(canvas, paint, this.chars, this.currentIndex, this.scrollOffset)) {
            if (this.currentIndex >= 0) {
                this.currentChar = ArrayUtils2.getChar(this.chars, this.currentIndex, '\u0000');
            }

            this.lastOffset = this.scrollOffset;
        }

        this.drawChar(canvas, paint, this.chars, this.currentIndex + 1, this.scrollOffset - this.lastStep);
        this.drawChar(canvas, paint, this.chars, this.currentIndex - 1, this.scrollOffset + this.lastStep);
    }

    public final boolean drawChar(Canvas canvas, Paint paint, char[] chars, int index, float offset) {
        float x = 0.0F;
        if (index >= 0 && index < chars.length) {
            canvas.drawText(chars, index, 1, x, offset, paint);
            return true;
        } else {
            return false;
        }
    }

    public char getCurrentChar() {
        return this.currentChar;
    }

    public float getCurrentWidth() {
        this.updateWidth();
        return this.currentWidth;
    }

    public float getMaxWidth() {
        this.updateWidth();
        return this.maxWidth;
    }

    public void resetMaxWidth() {
        this.updateWidth();
        this.maxWidth = this.currentWidth;
    }

    public void animate(float fraction) {
        if (fraction == 1.0F) {
            this.currentChar = this.targetChar;
            this.lastOffset = 0.0F;
            this.previousOffset = 0.0F;
        }

        float lineHeight = this.metrics.getLineHeight();
        float interScroll = (float) Math.abs(this.endIndex - this.startIndex) * lineHeight * fraction / MathUtils2.max(lineHeight, 1.0F);
        int interChars = (int) interScroll;
        this.scrollOffset = this.previousOffset * (1.0F - fraction) + (interScroll - (float) interChars) * lineHeight * (float) this.direction;
        this.currentIndex = this.startIndex + interChars * this.direction;
        this.lastStep = lineHeight;
        this.currentWidth = this.fromWidth + fraction * (this.targetWidth - this.fromWidth);
    }

    public void setSequences(TickerCharset[] sequences) {
        this.sequences = sequences;
    }

    public void setTargetChar(char targetChar) {
        this.targetChar = targetChar;
        this.fromWidth = this.currentWidth;
        this.targetWidth = this.metrics.getCharWidth(this.targetChar);
        this.maxWidth = Math.max(this.fromWidth, this.targetWidth);
        this.setCharacterIndices();
        this.direction = this.endIndex >= this.startIndex ? 1 : -1;
        this.previousOffset = this.lastOffset;
        this.lastOffset = 0.0F;
    }

}
