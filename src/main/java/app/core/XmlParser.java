package app.core;

import android.util.Xml;

import com.duowan.ark.easyxml.EasyAttribute;
import com.duowan.ark.easyxml.EasyElement;
import com.duowan.ark.easyxml.EasyRoot;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Field;

/**
 * Reads an XML text into a class bound with the easyxml annotations: the root element named by
 * EasyRoot, String fields from EasyAttribute attributes, and nested objects from EasyElement
 * children.
 */
public class XmlParser {

    public static <T> T parse(Class<T> clazz, String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        EasyRoot root = clazz.getAnnotation(EasyRoot.class);
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && (root == null || root.name().equals(parser.getName()))) {
                return readElement(clazz, parser);
            }
            event = parser.next();
        }
        return null;
    }

    private static <T> T readElement(Class<T> clazz, XmlPullParser parser) throws Exception {
        T obj = clazz.newInstance();
        for (Field field : clazz.getFields()) {
            EasyAttribute attr = field.getAnnotation(EasyAttribute.class);
            if (attr != null) {
                field.set(obj, parser.getAttributeValue(null, attr.name()));
            }
        }
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth) && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                Field child = childField(clazz, parser.getName());
                if (child != null) {
                    child.set(obj, readElement(child.getType(), parser));
                }
            }
            event = parser.next();
        }
        return obj;
    }

    private static Field childField(Class<?> clazz, String name) {
        for (Field field : clazz.getFields()) {
            EasyElement element = field.getAnnotation(EasyElement.class);
            if (element != null && element.name().equals(name)) {
                return field;
            }
        }
        return null;
    }
}
