/*
 * Defines the two chat screens as an enum with a string name and a numeric constant, and indexes
 * them by name in a map that is filled when ScreenRegistry first loads.
 */
package com.zenvovik.xmppchat.data.screen;

import java.util.HashMap;

public class ChatScreens {

    /**
     * Chat screens registered by their name.
     */
    public static class ScreenRegistry {

        /**
         * A lookup such as screens.get("chat_list") returns CHAT_LIST, and any unregistered name
         * returns null.
         */
        public static HashMap<String, ChatScreen> screens = new HashMap<>();

        static {
            screens.put(ChatScreen.CHAT_LIST.getName(), ChatScreen.CHAT_LIST);
            screens.put(ChatScreen.CHAT_WINDOW.getName(), ChatScreen.CHAT_WINDOW);
        }

        public enum ChatScreen {
            /**
             * The name is the map key, and the constant is a separate number returned by
             * getConstant.
             */
            CHAT_LIST("chat_list", 1),
            CHAT_WINDOW("chat_window", 2);

            private String name;
            private int constant;

            ChatScreen(String name, int constant) {
                this.name = name;
                this.constant = constant;
            }

            public String getName() {
                return name;
            }

            public int getConstant() {
                return constant;
            }
        }
    }
}
