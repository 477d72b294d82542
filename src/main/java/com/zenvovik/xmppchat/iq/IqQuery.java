/*
 * Renders a name plus a caller-filled map of parameters as a jabber:iq:event query element, with
 * one child per map entry.
 */
package com.zenvovik.xmppchat.iq;

import com.zenvovik.xmppchat.xml.Element;

import java.util.ArrayList;
import java.util.HashMap;

public class IqQuery implements ElementSource {

    private String name;
    private HashMap<String, String> params;

    public static IqQuery create(String name) {
        return new IqQuery(name);
    }

    public IqQuery(String name) {
        this.name = name;
        params = new HashMap<>();
        init();
    }

    private void init() {
    }

    /**
     * Returns the live map, so callers add parameters by mutating it before calling toElement.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public Element toElement() {
        Element query = new Element("query", "jabber:iq:event");
        query.addChild(new Element("name").setContent(name));
        // Loops over a copy of the keys; child order follows HashMap iteration and is therefore
        // unspecified.
        for (String k : new ArrayList<>(params.keySet())) {
            query.addChild(new Element(k).setContent(params.get(k)));
        }
        return query;
    }

}
