package com.obrezo.event;

/**
 * Plain mutable holder; nothing checks the values, so null strings and a negative position pass
 * through as given.
 */
public class VideoMessage {
  private String goodsName;
  private String goodsTitle;
  private int position;

  public VideoMessage(String goodsName, String goodsTitle, int position) {
    this.goodsName = goodsName;
    this.goodsTitle = goodsTitle;
    this.position = position;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getGoodsTirle() {
    return goodsTitle;
  }

  public void setGoodsTirle(String goodsTitle) {
    this.goodsTitle = goodsTitle;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
