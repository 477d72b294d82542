/*
 * Lets a response read and update an entity tag string.
 */
package com.zenvovik.xmppchat.network.responses;

public interface IETag {

  String getETag();

  void setETag(String eTag);

}
