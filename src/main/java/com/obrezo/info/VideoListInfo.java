/*
 * Wraps a list of video category entries. Each entry has an id, a media type, a name, a short
 * description, an image link, a price and two counters, all as strings. VideodetailInfo's summary
 * repeats these fields except id and media type, and adds a collections string and two int fields.
 */
package com.obrezo.info;

import java.util.List;

public class VideoListInfo {

  private int code;
  private String message;
  private List<ResultBean> result;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public List<ResultBean> getResult() {
    return result;
  }

  public void setResult(List<ResultBean> result) {
    this.result = result;
  }

  public static class ResultBean {

    private String cat_id;
    private String media_type;
    private String cat_name;
    private String brief;
    private String cat_img;
    /**
     * user_price is text, so parse it before comparing it with another amount.
     */
    private String user_price;
    /**
     * play_number and set_number are counters held as strings. They are null when never set and
     * must be parsed before any arithmetic.
     */
    private String play_number;
    private String set_number;

    public String getCat_id() {
      return cat_id;
    }

    public void setCat_id(String cat_id) {
      this.cat_id = cat_id;
    }

    public String getMedia_type() {
      return media_type;
    }

    public void setMedia_type(String media_type) {
      this.media_type = media_type;
    }

    public String getCat_name() {
      return cat_name;
    }

    public void setCat_name(String cat_name) {
      this.cat_name = cat_name;
    }

    public String getBrief() {
      return brief;
    }

    public void setBrief(String brief) {
      this.brief = brief;
    }

    public String getCat_img() {
      return cat_img;
    }

    public void setCat_img(String cat_img) {
      this.cat_img = cat_img;
    }

    public String getUser_price() {
      return user_price;
    }

    public void setUser_price(String user_price) {
      this.user_price = user_price;
    }

    public String getPlay_number() {
      return play_number;
    }

    public void setPlay_number(String play_number) {
      this.play_number = play_number;
    }

    public String getSet_number() {
      return set_number;
    }

    public void setSet_number(String set_number) {
      this.set_number = set_number;
    }
  }
}
