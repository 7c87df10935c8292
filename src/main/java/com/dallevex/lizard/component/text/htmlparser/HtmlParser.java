/*
 * Converts an HTML-like markup string into a SpannableStringBuilder by running it through a SAX
 * parser with this object as the content handler. Text is appended as it arrives. Each opened
 * element pushes a TagHandler that remembers where its text starts; on the matching close the
 * handler is popped, given the end offset, and asked to style or extend the text, returning the
 * new offset. Inner elements close, and append their characters, before outer ones, so an outer
 * span covers them. Because a SAX parser reads XML, the source must be well-formed with a single
 * root element.
 */
package com.dallevex.lizard.component.text.htmlparser;

import android.text.SpannableStringBuilder;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ListUtils;

import com.dallevex.lizard.component.text.htmlparser.taghandler.PTagHandler;
import com.dallevex.lizard.component.text.htmlparser.taghandler.TagHandler;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class HtmlParser implements ContentHandler {

    public LZNodeContext mLZNodeContext;

    public String mSource;

    public XMLReader mReader;

    /**
     * Offset where the next text goes; every character appended by characters or a handler
     * advances it, so it stays equal to the builder's length.
     */
    public int mCurrentLocation;

    /**
     * Open elements, innermost last; endElement only ever pops the top entry.
     */
    public List<TagHandler> mTagHandlerStack;

    public SpannableStringBuilder mSpannableStringBuilder;

    /**
     * Most recently closed handler, read by endDocument.
     */
    public TagHandler mLastHandler;

    public IHtmlParserDelegate mParserDelegate;

    /**
     * Worked trace for "<p>ab<strong>cd</strong></p>": ab is appended (offset 2), strong starts at
     * 2, cd moves the offset to 4, strong bolds [2,4), p appends a newline and returns 5, then
     * endDocument removes that newline, leaving "abcd" with cd bold.
     */
    public static SpannableStringBuilder fromHtml(LZNodeContext lzNodeContext, IHtmlParserDelegate delegate, String source) {
        HtmlParser parser = new HtmlParser(lzNodeContext, delegate, source);
        parser.parse();
        return parser.mSpannableStringBuilder;
    }

    public HtmlParser(LZNodeContext lzNodeContext, IHtmlParserDelegate delegate, String source) {
        mLZNodeContext = lzNodeContext;
        mSource = source;
        mParserDelegate = delegate;
        mTagHandlerStack = new ArrayList<>();
        mSpannableStringBuilder = new SpannableStringBuilder("");
        //解析html
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        try {
            SAXParser saxParser = saxParserFactory.newSAXParser();
            mReader = saxParser.getXMLReader();
            mReader.setContentHandler(this);
            try {
                // Turns off resolution of external general and parameter entities; if the reader
                // rejects these feature names, construction still succeeds.
                mReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                mReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // not every parser supports these features
            }
        } catch (ParserConfigurationException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        mCurrentLocation = 0;
    }

    /**
     * Runs the whole parse synchronously and drives the callbacks below; malformed markup, and any
     * exception thrown from a handler's handle, surface as a RuntimeException.
     */
    private void parse() {
        try {
            mReader.parse(new InputSource(new StringReader(mSource)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // The start offset is the current length, so the handler covers exactly the text and
        // placeholders produced before its end tag.
        Map<String, String> tagAttributes = convertAttributes(atts);
        TagHandler tagHandler = TagHandler.handlerWithTagName(mLZNodeContext, mParserDelegate, qName, mCurrentLocation, tagAttributes);
        ListUtils.add(mTagHandlerStack, tagHandler);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (mTagHandlerStack.size() == 0) {
            return;
        }
        TagHandler tagHandler = ListUtils.get(mTagHandlerStack, mTagHandlerStack.size() - 1, null);
        // On a mismatched close the assertion fires and the stack is left untouched, so the open
        // handler is not processed.
        if (!tagHandler.tagName().equals(qName)) {
            final String pattern = "tag name is not matching expect is %s but is %s";
            final String expectTag = tagHandler.tagName();
            LZAssert.assertWithNodeContext(false, mLZNodeContext, pattern, expectTag, qName);
            return ;
        }
        // Order matters: pop, then set the end offset, then handle, because handle reads
        // mEndLocation and its return value becomes the offset for later text; e.g. br closed at 5
        // appends a newline and moves the offset to 6.
        ListUtils.remove(mTagHandlerStack, mTagHandlerStack.size() - 1);
        tagHandler.setEndLocation(mCurrentLocation);
        final int newLocation = tagHandler.handle(mSpannableStringBuilder);
        mCurrentLocation = newLocation;
        mLastHandler = tagHandler;
    }

    /**
     * SpannableStringBuilder当前位置为需增加的位置
     * */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        for (int i = 0; i < length; i++) {
            char charElement = ArrayUtils2.getChar(ch, i + start, '0');
            mSpannableStringBuilder.append(charElement);
        }
        mCurrentLocation += length;
    }

    @Override
    public void endDocument() throws SAXException {
        // The root element closes last, so here mLastHandler is the root's handler and the
        // trailing newline is removed only when the root is a p.
        if (mLastHandler == null || !(mLastHandler instanceof PTagHandler)) {
            return ;
        }
        //最后一个元素为p标签需要删除最后一个位移字符
        mSpannableStringBuilder.replace(mCurrentLocation - 1, mCurrentLocation, "");
    }

    /**
     * The remaining callbacks do nothing; whitespace reported as ignorable is therefore neither
     * appended nor counted in the offset.
     */
    @Override
    public void setDocumentLocator(Locator locator) {

    }

    @Override
    public void startDocument() throws SAXException {

    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {

    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {

    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {

    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {

    }

    @Override
    public void skippedEntity(String name) throws SAXException {

    }

    /**
     * Returns null for null attributes, which attribute and styles then treat as having no
     * attributes.
     */
    private Map<String, String> convertAttributes(Attributes atts) {
        if (atts == null) {
            return null;
        }
        int attLen = atts.getLength();
        Map<String, String> attributes = new HashMap<>();
        for (int i = 0; i < attLen; i++) {
            // Keys are qualified names, since the default reader is not namespace-aware and may
            // report empty local names.
            String key = atts.getQName(i);
            String value = atts.getValue(i);
            MapUtils.put(attributes, key, value);
        }
        return attributes;
    }
}
