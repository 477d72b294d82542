/*
 * Contract for objects that render themselves as an XML Element tree.
 */
package com.zenvovik.xmppchat.iq;

import com.zenvovik.xmppchat.xml.Element;

public interface ElementSource {
    Element toElement();
}
