/*
 * Declares one callback taking a video string, a title and a position.
 */
package com.obrezo.event;

public interface VideoMsg {
  void sendMessage(String goodsVideo, String goodsTitle, int position);
}
