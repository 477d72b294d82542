/*
 * The connection's parser fills elements through setAttribute and addChild, and outgoing stanzas
 * are built with the same calls and sent as the output of toString. addChild clears the text and
 * setContent clears the children, so an element built with them holds one or the other; toString
 * prints the text when set and the children otherwise. Namespaces live only as the xmlns
 * attribute, so getNamespace and the namespaced findChild read that attribute.
 */
package com.zenvovik.xmppchat.xml;

import com.zenvovik.xmppchat.xmpp.jid.InvalidJidException;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML element with attributes, child elements and text content. The namespace is kept as the
 * xmlns attribute; toString renders the element as XML.
 */
public class Element {

    private final String name;
    /**
     * Keeps insertion order, so the xmlns set by the constructor comes first in the rendered tag
     * and output is repeatable.
     */
    private final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    private final List<Element> children = new ArrayList<>();
    private String content;

    public Element(String name) {
        this.name = name;
    }

    public Element(String name, String xmlns) {
        this.name = name;
        setAttribute("xmlns", xmlns);
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return attributes.get("xmlns");
    }

    public Element addChild(Element child) {
        // Dropping the text is what makes toString render the children.
        this.content = null;
        children.add(child);
        return child;
    }

    public Element addChild(String name) {
        return addChild(new Element(name));
    }

    public Element addChild(String name, String xmlns) {
        return addChild(new Element(name, xmlns));
    }

    /**
     * The live list, so changes through it change the element.
     */
    public List<Element> getChildren() {
        return children;
    }

    /**
     * First match by name alone, whatever its namespace.
     */
    public Element findChild(String name) {
        for (Element child : children) {
            if (child.getName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    public Element findChild(String name, String xmlns) {
        for (Element child : children) {
            // Called on the argument, so a child without xmlns simply fails to match, while a null
            // xmlns argument throws.
            if (child.getName().equals(name) && xmlns.equals(child.getNamespace())) {
                return child;
            }
        }
        return null;
    }

    public String findChildContent(String name) {
        Element child = findChild(name);
        return child == null ? null : child.getContent();
    }

    public boolean hasChild(String name) {
        return findChild(name) != null;
    }

    public boolean hasChild(String name, String xmlns) {
        return findChild(name, xmlns) != null;
    }

    public Element setContent(String content) {
        this.content = content;
        // With null content and no children left, the element renders as self-closing.
        this.children.clear();
        return this;
    }

    public String getContent() {
        return content;
    }

    public Element setAttribute(String name, String value) {
        // Null names and values are dropped, so Element(name, null) has no xmlns and toString
        // never meets a null value, which escape could not handle.
        if (name != null && value != null) {
            attributes.put(name, value);
        }
        return this;
    }

    public Element setAttribute(String name, long value) {
        return setAttribute(name, Long.toString(value));
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * The live map, so changes through it change the element.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Null when the attribute is missing or not a valid JID.
     */
    public Jid getAttributeAsJid(String name) {
        String value = getAttribute(name);
        if (value == null) {
            return null;
        }
        try {
            return Jid.fromString(value);
        } catch (InvalidJidException e) {
            return null;
        }
    }

    /**
     * Takes over the attributes, children and content of another element, as when a parsed
     * element is turned into a stanza.
     */
    public void copyFrom(Element other) {
        // putAll overwrites same-named attributes and keeps the others; children are appended to
        // existing ones and content replaced, so on a non-empty element both may be set, and
        // toString then prints only the content.
        attributes.putAll(other.attributes);
        children.addAll(other.children);
        content = other.content;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('<').append(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            builder.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        }
        // An element with nothing inside renders self-closing: new Element("presence") gives
        // <presence/>.
        if (content == null && children.isEmpty()) {
            return builder.append("/>").toString();
        }
        builder.append('>');
        if (content != null) {
            builder.append(escape(content));
        } else {
            for (Element child : children) {
                builder.append(child);
            }
        }
        return builder.append("</").append(name).append('>').toString();
    }

    private static String escape(String value) {
        // The ampersand is replaced first so entities made by later steps are not escaped again:
        // a<b becomes a&lt;b, not a&amp;lt;b.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
