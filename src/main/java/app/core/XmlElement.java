/*
 * Wraps an ElementType source with this element's own attribute set, a parent link and a processed
 * flag. Queries for position, URI, ids and node go straight to the source. addAttribute also goes
 * through the source, which writes into this element's attributes. The two remove methods prune
 * attributes in place.
 */
package app.core;

public class XmlElement {
    public boolean processed;
    public XmlAttributes attributes;
    public ElementType source;
    public XmlElement parent;

    public XmlElement(ElementType node, boolean retainAttributes) {
        source = node;
        // When true, the element starts with a copy built from the source's default attributes;
        // when false, it starts with an empty set.
        if (retainAttributes) {
            attributes = new XmlAttributes(source.getDefaultAttributes());
        } else {
            attributes = new XmlAttributes();
        }
        parent = null;
        processed = false;
    }

    public void removeIdAndNameAttributes() {
        // Walks from the last index down so that removing index i does not shift the entries still
        // to be checked. Example: with 3 attributes, removing index 2 leaves 0 and 1 where they
        // were.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            // Removes an attribute if its type is "ID" or its qualified name is "name".
            if (attributes.getType(i).equals("ID") ||
                    attributes.getQName(i).equals("name")) attributes.removeAttribute(i);
        }
    }

    public XmlAttributes getAttributes() {
        return attributes;
    }

    public boolean isSameSource(XmlElement other) {
        return source.isSameAs(other.source);
    }

    public void removeInvalidAttributes() {
        // Removes attributes that have a null value or a null or empty local name, again walking
        // backwards.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            String name = attributes.getLocalName(i);
            if (attributes.getValue(i) == null ||
                    name == null ||
                    name.length() == 0) attributes.removeAttribute(i);
        }
    }

    public int getLineNumber() {
        return source.getLineNumber();
    }

    public boolean isProcessed() {
        return processed;
    }

    public String getUri() {
        return source.getUri();
    }

    public int getColumnNumber() {
        return source.getColumnNumber();
    }

    public String getSystemId() {
        return source.getSystemId();
    }

    public String getPublicId() {
        return source.getPublicId();
    }

    public XmlElement getParent() {
        return parent;
    }

    public ElementType getNode() {
        return source.getNode();
    }

    /**
     * Nothing in this class sets the flag back to false.
     */
    public void markProcessed() {
        processed = true;
    }

    public void addAttribute(String namespace,String name,String value) {
        source.addAttribute(attributes,namespace,name,value);
    }

    public void setParent(XmlElement element) {
        parent = element;
    }
}
