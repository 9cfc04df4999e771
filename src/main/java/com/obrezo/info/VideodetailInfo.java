/*
 * Wraps one video detail reply whose result has two parts: a summary of the whole set and a list
 * of goods entries. The summary keeps most values as strings, but order_type and money_type are
 * ints. An unset int reads 0 rather than null, so an absent value cannot be told from an explicit
 * 0. Each goods entry holds a name, two video strings, an ordering value and a duration, all as
 * text.
 */
package com.obrezo.info;

import java.util.List;

public class VideodetailInfo {

  private int code;
  private String message;
  private ResultBean result;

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

  public ResultBean getResult() {
    return result;
  }

  public void setResult(ResultBean result) {
    this.result = result;
  }

  public static class ResultBean {

    /**
     * summary and goods are independent fields, so either one can be null while the other is set.
     */
    private SummaryBean summary;
    private List<GoodsBean> goods;

    public SummaryBean getSummary() {
      return summary;
    }

    public void setSummary(SummaryBean summary) {
      this.summary = summary;
    }

    public List<GoodsBean> getGoods() {
      return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
      this.goods = goods;
    }

    public static class SummaryBean {

      private String cat_name;
      private String cat_img;
      private String brief;
      private String user_price;
      private String play_number;
      private String set_number;
      /**
       * collections is a string like the counters beside it and needs parsing before any
       * arithmetic.
       */
      private String collections;
      private int order_type;
      private int money_type;

      public String getCat_name() {
        return cat_name;
      }

      public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
      }

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getBrief() {
        return brief;
      }

      public void setBrief(String brief) {
        this.brief = brief;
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

      public String getCollections() {
        return collections;
      }

      public void setCollections(String collections) {
        this.collections = collections;
      }

      public int getOrder_type() {
        return order_type;
      }

      public void setOrder_type(int order_type) {
        this.order_type = order_type;
      }

      public int getMoney_type() {
        return money_type;
      }

      public void setMoney_type(int money_type) {
        this.money_type = money_type;
      }
    }

    public static class GoodsBean {

      private String goods_name;
      /**
       * goods_video and goods_video_s are two separate strings per entry, and nothing in this
       * class chooses between them.
       */
      private String goods_video;
      private String goods_video_s;
      /**
       * sort_order is a string, so sorting by it directly puts "10" before "2"; parse it to get
       * numeric order. The list itself keeps whatever order setGoods received.
       */
      private String sort_order;
      /**
       * videotimes is stored as given, and no duration parsing happens here.
       */
      private String videotimes;

      public String getGoods_name() {
        return goods_name;
      }

      public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
      }

      public String getGoods_video() {
        return goods_video;
      }

      public void setGoods_video(String goods_video) {
        this.goods_video = goods_video;
      }

      public String getGoods_video_s() {
        return goods_video_s;
      }

      public void setGoods_video_s(String goods_video_s) {
        this.goods_video_s = goods_video_s;
      }

      public String getSort_order() {
        return sort_order;
      }

      public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
      }

      public String getVideotimes() {
        return videotimes;
      }

      public void setVideotimes(String videotimes) {
        this.videotimes = videotimes;
      }
    }
  }
}
