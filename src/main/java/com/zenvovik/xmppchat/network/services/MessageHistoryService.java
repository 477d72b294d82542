/*
 * Issues message-history requests using a query map that is injected at construction and kept for
 * later calls. The first call sends the map unchanged. Each follow-up call writes the next page
 * token into the same map before sending it.
 */
package com.zenvovik.xmppchat.network.services;

import com.zenvovik.xmppchat.network.contracts.MessageHistoryApi;
import com.zenvovik.xmppchat.network.internal.scope.HttpMamQueryScope;
import com.zenvovik.xmppchat.network.responses.HttpMessageResponse;
import com.zenvovik.xmppchat.utils.Logger2;

import io.reactivex.Observable;

import java.util.Map;

@HttpMamQueryScope
public class MessageHistoryService {

  private MessageHistoryApi messageHistoryApi;
  /**
   * Shared by both getMessages variants; the "time" entry is read only for logging.
   */
  private Map<String, String> queryParams;

  public MessageHistoryService(MessageHistoryApi messageHistoryApi, Map<String, String> queryParams) {
    this.messageHistoryApi = messageHistoryApi;
    this.queryParams = queryParams;
  }

  public Observable<HttpMessageResponse> getMessages() {
    Logger2.info("MessageHistoryService :: load messages from timestamp: " + getTimestamp());
    return messageHistoryApi.getMessageHistory("2", queryParams);
  }

  public Observable<HttpMessageResponse> getMessages(String page) {
    Logger2.info("MessageHistoryService :: load subsequent messages for timestamp: " + getTimestamp() + ", nextpage: " + page);
    // The page entry stays in the map afterwards, so a later getMessages() call also sends it.
    queryParams.put("page", page);
    return messageHistoryApi.getMessageHistory("2", queryParams);
  }

  private String getTimestamp() {
    return queryParams.get("time");
  }

}
