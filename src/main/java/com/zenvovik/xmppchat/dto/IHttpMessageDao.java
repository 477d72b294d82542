package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.HttpMessage;

import java.util.List;

/**
 * Stores messages fetched over HTTP; each method returns how many messages it was given.
 */
public interface IHttpMessageDao {

    int createMessages(List<HttpMessage> httpMessageList, long lastMessageTimestamp);

    int createBulkMessages(List<List<HttpMessage>> httpMessages);
}
