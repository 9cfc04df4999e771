package com.obrezo.event;

/**
 * Plain mutable holder; nothing checks the values, so null strings and a negative position pass
 * through as given.
 */
public class VideoMessage {
  private String goodsName;
  private String goodsTirle;
  private int position;

  public VideoMessage(String goodsName, String goodsTirle, int position) {
    this.goodsName = goodsName;
    this.goodsTirle = goodsTirle;
    this.position = position;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getGoodsTirle() {
    return goodsTirle;
  }

  public void setGoodsTirle(String goodsTirle) {
    this.goodsTirle = goodsTirle;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
