/*
 * Holds one video entry's goodsVideo, goodsTitle and position, taken in the same order as the
 * parameters of VideoMsg.sendMessage, so that call's arguments can be packed into one object;
 * every field stays mutable through plain setters.
 */
package com.obrezo.event;

public class VideoMessage {
  private String goodsVideo;
  private String goodsTitle;
  private int position;

  public VideoMessage(String goodsVideo, String goodsTitle, int position) {
    this.goodsVideo = goodsVideo;
    this.goodsTitle = goodsTitle;
    this.position = position;
  }

  public String getGoodsVideo() {
    return goodsVideo;
  }

  public void setGoodsVideo(String goodsVideo) {
    this.goodsVideo = goodsVideo;
  }

  public String getGoodsTitle() {
    return goodsTitle;
  }

  public void setGoodsTitle(String goodsTitle) {
    this.goodsTitle = goodsTitle;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
