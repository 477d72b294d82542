package com.zenvovik.xmppchat.entities;

/**
 * The presence of an account or contact.
 */
public class Presence {

    public enum Status {
        CHAT, ONLINE, AWAY, XA, DND, OFFLINE;

        /**
         * The value of the presence show element; ONLINE and OFFLINE have none and give null.
         */
        public String toShowString() {
            switch (this) {
                case CHAT:
                    return "chat";
                case AWAY:
                    return "away";
                case XA:
                    return "xa";
                case DND:
                    return "dnd";
                default:
                    return null;
            }
        }

        /**
         * A missing or unknown show value means ONLINE.
         */
        public static Status fromShowString(String show) {
            if (show == null) {
                return ONLINE;
            }
            switch (show) {
                case "chat":
                    return CHAT;
                case "away":
                    return AWAY;
                case "xa":
                    return XA;
                case "dnd":
                    return DND;
                default:
                    return ONLINE;
            }
        }
    }

    private final Status status;

    public Presence(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
