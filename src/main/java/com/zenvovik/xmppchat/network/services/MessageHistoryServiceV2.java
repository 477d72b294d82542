/*
 * Fetches message history for one conversation and builds a new query map on every call. No state
 * is kept between requests, so separate calls never share parameters.
 */
package com.zenvovik.xmppchat.network.services;

import com.zenvovik.xmppchat.network.contracts.MessageHistoryApi;
import com.zenvovik.xmppchat.network.responses.HttpMessageResponse;
import com.zenvovik.xmppchat.utils.Logger2;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MessageHistoryServiceV2 {

  private MessageHistoryApi mMessageHistoryApi;

  public MessageHistoryServiceV2(MessageHistoryApi messageHistoryApi) {

    this.mMessageHistoryApi = messageHistoryApi;
  }

  public Observable<HttpMessageResponse> getMessages(String conversationId, long itemId, long lastMessageTimestamp) {

    return mMessageHistoryApi.getMessageHistory("3", getQueryParams(conversationId, itemId, lastMessageTimestamp));
  }

  /**
   * For example, ("abc", 42, 1000) yields {time=1000, peer_id=abc, ad_id=42}, with the numbers
   * turned into decimal strings by String.valueOf.
   */
  private Map<String, String> getQueryParams(String conversationId, long itemId, long lastMessageTimestamp) {
    Logger2.debug("MessageHistoryServiceV2 :: fetching messages requested for counterpartId: " + conversationId+ ", itemId: " + itemId + ", lastMessageTimestamp: " + lastMessageTimestamp);
    Map<String, String> params = new HashMap<>();

    params.put("time", String.valueOf(lastMessageTimestamp));
    // A null conversationId is stored as a null peer_id value, which HashMap accepts.
    params.put("peer_id", conversationId);
    params.put("ad_id", String.valueOf(itemId));

    return params;
  }
}
