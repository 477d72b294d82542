package com.zenvovik.xmppchat.utils.helpers;

import android.text.TextUtils;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xmpp.jid.InvalidJidException;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.utils.Logger2;

public class AccountHelper {

    /**
     * Builds a new Account on every call from the current host values.
     */
    public static Account getCurrentAccount() {

        ChatHost host = ChatHelper.getInstance().getHost();

        Account account = new Account(getCurrentJid(), host.getChatToken());

        account.setHostname(host.getServerHost());

        account.setOption(1, false);
        account.setOption(0, true);
        account.setOption(3, true);

        return account;
    }

    public static Jid getCurrentJid() {
        // The current user's JID is built from the host's chat user id.
        return createJid(ChatHelper.getInstance().getHost().getChatUserId());
    }

    /**
     * The chat form of a user id, as the host maps it; already mapped ids come back unchanged.
     */
    public static String getChatUserId(String userId) {
        return ChatHelper.getInstance().getHost().toChatUserId(userId);
    }

    public static Jid getJidForUser(String userId) {
        // The id passes through host.toChatUserId before the JID is built.
        return createJid(ChatHelper.getInstance().getHost().toChatUserId(userId));
    }

    /**
     * Joins the id and the host site code, so "u1" with site code "c" gives "u1@c". Returns null,
     * after logging, when the result is not a valid JID.
     */
    public static Jid createJid(String userId) {
        ChatHost host = ChatHelper.getInstance().getHost();
        Jid jid = null;
        try {
            jid = Jid.fromString(userId + "@" + host.getSiteCode());
        } catch (InvalidJidException e) {
            Logger2.error("Error trying to generate the Jid : " + e.getMessage());
        }
        return jid;
    }

    public static Jid parseJid(String jidS) {
        ChatHost host = ChatHelper.getInstance().getHost();
        Jid jid = null;
        try {
            jid = Jid.fromString(jidS);
        } catch (InvalidJidException e) {
            Logger2.error("Error trying to generate the Jid : " + e.getMessage());
        }
        return jid;
    }

    /**
     * A null ad or an empty seller id counts as buyer.
     */
    public static boolean isBuyerAd(ChatAd chatAd) {
        boolean isBuyer = true;
        if (chatAd != null && !TextUtils.isEmpty(chatAd.getSellerId())) {
            isBuyer = isBuyerId(chatAd.getSellerId());
        }
        return isBuyer;
    }

    public static String getAdRole(ChatAd chatAd) {
        return isBuyerAd(chatAd) ? "buyer" : "seller";
    }

    /**
     * Returns seller only when the id maps to the current user's JID. A null or empty id counts as
     * buyer.
     */
    public static boolean isBuyerId(String id) {
        boolean isBuyer = true;
        if (id == null || TextUtils.isEmpty(id)) {
            isBuyer = true;
        } else {
            isBuyer = !getJidForUser(id).equals(getCurrentJid());
        }
        return isBuyer;
    }

    public static String getIdRole(String id) {
        return isBuyerId(id) ? "buyer" : "seller";
    }

    public static String getUserRole(String userId) {
        return isBuyerId(userId) ? "buyer" : "seller";
    }
}
