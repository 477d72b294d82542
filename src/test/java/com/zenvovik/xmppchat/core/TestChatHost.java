/*
 * Supplies a ChatHost built as a dynamic proxy. Calls to void methods are recorded as text in the
 * shared calls list, and getters named in values return fixed answers. toChatUserId echoes its
 * argument, and any other getter returns zero, false or null by return type. helper passes that
 * host to ChatHelper.getOrCreate with the Robolectric application.
 */
package com.zenvovik.xmppchat.core;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * The host app's side of the chat library for tests: a ChatHost answering the values the library asks for, and
 * recording the calls it receives. The first test to need the library creates the ChatHelper with it.
 */
public final class TestChatHost {

    /**
     * CHANNEL is the site-code answer. UPDATED is returned by two different action getters, so
     * both answer the same string.
     */
    public static final String CHANNEL = "chat.example";
    public static final String UPDATED = "test.chat.UPDATED";

    /** Calls the library made to the host, as "method:arg0,arg1". */
    public static final List<String> calls = new ArrayList<>();

    /**
     * Keyed by method name only, so any overloads of one name share the same answer.
     */
    private static final Map<String, Object> values = new HashMap<>();

    static {
        values.put("getChatUserId", "me");
        values.put("getSiteCode", CHANNEL);
        values.put("getChatToken", "secret");
        values.put("getServerHost", "localhost");
        values.put("getBrandName", "brand");
        values.put("getDefaultAdTitle", "1.0");
        values.put("getChatApiUrl", "ar");
        values.put("getConversationUpdatedAction", UPDATED);
        values.put("getBlockStateChangedAction", UPDATED);
        values.put("getLoadMoreFromServerAction", "test.chat.LOAD_MORE");
    }

    private TestChatHost() {
    }

    public static ChatHelper helper() {
        ChatHost host = (ChatHost) Proxy.newProxyInstance(ChatHost.class.getClassLoader(), new Class<?>[]{ChatHost.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (method.getDeclaringClass() == Object.class) {
                        // Object methods are answered on the proxy itself: equals is identity,
                        // hashCode is always 0 and toString is a fixed name, so the proxy works in
                        // maps and logs.
                        return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : "TestChatHost";
                    }
                    if (name.equals("toChatUserId")) {
                        // Returns the argument unchanged, so every id maps to itself.
                        return args[0];
                    }
                    if (method.getReturnType() == void.class) {
                        StringBuilder call = new StringBuilder(name).append(':');
                        // args is null for a method with no parameters, so such a call is recorded
                        // as just "name:". For example, logException(e) is recorded as
                        // "logException:" followed by e's toString.
                        for (int i = 0; args != null && i < args.length; i++) {
                            call.append(i > 0 ? "," : "").append(args[i]);
                        }
                        // Adds are synchronized on the list itself, which guards it when calls
                        // come in from more than one thread.
                        synchronized (calls) {
                            calls.add(call.toString());
                        }
                        return null;
                    }
                    if (values.containsKey(name)) {
                        return values.get(name);
                    }
                    // A primitive return type needs a boxed zero or false, because returning null
                    // for it from a proxy handler throws NullPointerException.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    if (type == float.class) return 0f;
                    if (type == double.class) return 0d;
                    return null;
                });
        // Each call to helper builds a new proxy, and getOrCreate decides whether that proxy is
        // used.
        return ChatHelper.getOrCreate(RuntimeEnvironment.getApplication(), host);
    }
}
