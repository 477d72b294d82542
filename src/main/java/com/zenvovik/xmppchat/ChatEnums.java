/*
 * Groups the chat module's enumerations, each tying a constant to an integer or string form.
 * MessagePriority converts back from either form and falls back to DEFAULT. ChatScreens keeps a
 * name lookup for its screen types.
 */
package com.zenvovik.xmppchat;

import java.util.HashMap;

public class ChatEnums {
    public enum ConversationType {
        THREAD(0),
        B2C(1);

        private int type;

        ConversationType(int type) {
            this.type = type;
        }

        public int getValue() {
            return type;
        }
    }

    public enum ReadStatus {
        UNREAD(0),
        READ(1), READ_NOT_SEND(2);

        private final int status;

        ReadStatus(int status) {
            this.status = status;
        }

        public int getValue() {
            return status;
        }

    }
  
    public enum ThreadMode {
        THREAD(1);
        
        private final int mode;

        ThreadMode(int mode) {
            this.mode = mode;
        }

        public int getValue() {
            return mode;
        }
    }

    public enum MessagePriority {
        DEFAULT("", 0),
        IMPORTANT("important", 1);

        private final int value;
        private final String title;

        MessagePriority(String title, int value) {
            this.value = value;
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }

        /**
         * An unknown title such as "urgent" maps to DEFAULT. A null title throws
         * NullPointerException, as any switch on a null string does.
         */
        public static MessagePriority fromTitle(String title) {
            switch (title) {
                case "":
                    return DEFAULT;
                case "important":
                    return IMPORTANT;
                default:
                    return DEFAULT;
            }
        }

        /**
         * Any value other than 0 or 1, for example 7 or -1, yields DEFAULT rather than failing.
         */
        public static MessagePriority fromValue(int value) {
            switch (value) {
                case 0:
                    return DEFAULT;
                case 1:
                    return IMPORTANT;
                default:
                    return DEFAULT;
            }
        }
    }

    public static class ChatScreens {
        public enum ScreenType {
            CHAT_LIST("chat_list", 1),
            CHAT_WINDOW("chat_window", 2);

            private String name;
            private int constant;

            ScreenType(String name, int constant) {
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

        /**
         * Filled once in the static block below. get("chat_window") returns CHAT_WINDOW, and an
         * unknown name returns null.
         */
        public static HashMap<String, ScreenType> screensByName = new HashMap<>();

        static {
            screensByName.put(ScreenType.CHAT_LIST.getName(), ScreenType.CHAT_LIST);
            screensByName.put(ScreenType.CHAT_WINDOW.getName(), ScreenType.CHAT_WINDOW);
        }

    }
}
