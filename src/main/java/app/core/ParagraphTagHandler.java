package app.core;

import android.text.SpannableStringBuilder;

/**
 * 段落结束输出换行，最后一个段落的换行由解析器在文档结束时删除
 */
public class ParagraphTagHandler extends HtmlTagHandler {

    @Override
    public int handle(SpannableStringBuilder htmlText) {
        htmlText.append("\n");
        return mode + 1;
    }
}
