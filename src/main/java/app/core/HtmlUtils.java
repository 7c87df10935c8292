package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hybrid.common.biz.react.htmlparser.IHtmlParserDelegate;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/**
 * 把RN传来的html文本解析成带样式的文本：按标签交给HtmlTagHandler处理
 * 每个标签开始时记下当前位置，结束时由对应的handler在[开始, 结束)之间加样式
 */
public class HtmlUtils {

    private static final String TAG = "HtmlUtils";

    public static SpannableStringBuilder fromHtml(Context context, IHtmlParserDelegate delegate, String source) {
        Parser parser = new Parser(context, delegate);
        if (source == null) {
            return parser.builder;
        }
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            XMLReader reader = factory.newSAXParser().getXMLReader();
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // not every parser supports these features
            }
            reader.setContentHandler(parser);
            reader.parse(new InputSource(new StringReader(source)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return parser.builder;
    }

    private static class Parser extends DefaultHandler {
        private final Context context;
        private final IHtmlParserDelegate delegate;
        private final SpannableStringBuilder builder = new SpannableStringBuilder("");
        private final List<HtmlTagHandler> stack = new ArrayList<>();
        private HtmlTagHandler lastHandler;
        private int location;

        Parser(Context context, IHtmlParserDelegate delegate) {
            this.context = context;
            this.delegate = delegate;
        }

        @Override
        public void setDocumentLocator(Locator locator) {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) {
            Map<String, String> attributes = new HashMap<>();
            for (int i = 0; i < atts.getLength(); i++) {
                MapUtils.put(attributes, atts.getQName(i), atts.getValue(i));
            }
            ListUtils.add(stack, HtmlTagHandler.handlerWithTagName(context, delegate, qName, location, attributes));
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            if (stack.isEmpty()) {
                return;
            }
            HtmlTagHandler handler = ListUtils.get(stack, stack.size() - 1, null);
            if (handler == null || !qName.equals(handler.getTagName())) {
                KLog.error(TAG, "tag name is not matching expect is %s but is %s", handler == null ? null : handler.getTagName(), qName);
                return;
            }
            ListUtils.remove(stack, stack.size() - 1);
            handler.setMode(location);
            location = handler.handle(builder);
            lastHandler = handler;
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            builder.append(new String(ch, start, length));
            location += length;
        }

        @Override
        public void endDocument() {
            //最后一个元素为p标签需要删除最后一个换行
            if (lastHandler instanceof ParagraphTagHandler) {
                builder.replace(location - 1, location, "");
            }
        }
    }
}
