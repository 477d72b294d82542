/*
 * A request matches when its method is in the list and the case-insensitive regex is found in its
 * path.
 */
package com.norravia.network;

import java.util.List;
import java.util.regex.Pattern;

public class PathRule {
    private Pattern pattern;
    private List<String> methods;

    public PathRule(String pattern, List<String> methods) {
        this.pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        this.methods = methods;
    }

    public boolean matches(String path, String method) {
        // List.contains compares exactly, so "get" fails against "GET"; a null list matches
        // nothing.
        if (methods != null && methods.contains(method)) {
            // Uses find, not matches, so "/login" matches "/api/LOGIN/v2".
            return pattern.matcher(path).find();
        }
        return false;
    }
}
