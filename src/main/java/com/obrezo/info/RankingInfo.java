/*
 * Holds a status code, a message and one ResultBean with two lists, zhou and yue, whose element
 * classes ZhouBean and YueBean declare the same eight fields. Unlike the online list holders, none
 * of these classes implements Serializable, so an instance cannot go through Java serialization as
 * written. All members are plain getters and setters; references stay null and ints 0 until set.
 */
package com.obrezo.info;

import java.util.List;

public class RankingInfo {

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
     * The setters keep the caller's list references, and an unset list is null, so readers must
     * null-check before iterating either one.
     */
    private List<ZhouBean> zhou;
    private List<YueBean> yue;

    public List<ZhouBean> getZhou() {
      return zhou;
    }

    public void setZhou(List<ZhouBean> zhou) {
      this.zhou = zhou;
    }

    public List<YueBean> getYue() {
      return yue;
    }

    public void setYue(List<YueBean> yue) {
      this.yue = yue;
    }

    /**
     * ZhouBean and YueBean have identical fields but no common supertype, so code that handles
     * both needs separate handling or copying per type, and a field change must be made in both.
     */
    public static class ZhouBean {

      private String cat_id;
      /**
       * These elements use goods_name and goods_img where the online list beans use cat_name and
       * cat_img, so the two families cannot share mapping code by field name.
       */
      private String goods_name;
      private String media_type_name;
      private String media_type;
      private String goods_img;
      /**
       * goods_bo and goods_ji are strings while goods_pl between them is an int, so only goods_pl
       * reads as 0 when never set; the other two read as null.
       */
      private String goods_bo;
      private int goods_pl;
      private String goods_ji;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getGoods_name() {
        return goods_name;
      }

      public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
      }

      public String getMedia_type_name() {
        return media_type_name;
      }

      public void setMedia_type_name(String media_type_name) {
        this.media_type_name = media_type_name;
      }

      public String getMedia_type() {
        return media_type;
      }

      public void setMedia_type(String media_type) {
        this.media_type = media_type;
      }

      public String getGoods_img() {
        return goods_img;
      }

      public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
      }

      public String getGoods_bo() {
        return goods_bo;
      }

      public void setGoods_bo(String goods_bo) {
        this.goods_bo = goods_bo;
      }

      public int getGoods_pl() {
        return goods_pl;
      }

      public void setGoods_pl(int goods_pl) {
        this.goods_pl = goods_pl;
      }

      public String getGoods_ji() {
        return goods_ji;
      }

      public void setGoods_ji(String goods_ji) {
        this.goods_ji = goods_ji;
      }
    }

    /**
     * YueBean mirrors ZhouBean field for field; once entries leave their lists, only the class
     * tells them apart.
     */
    public static class YueBean {

      private String cat_id;
      private String goods_name;
      private String media_type_name;
      private String media_type;
      private String goods_img;
      private String goods_bo;
      private int goods_pl;
      private String goods_ji;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getGoods_name() {
        return goods_name;
      }

      public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
      }

      public String getMedia_type_name() {
        return media_type_name;
      }

      public void setMedia_type_name(String media_type_name) {
        this.media_type_name = media_type_name;
      }

      public String getMedia_type() {
        return media_type;
      }

      public void setMedia_type(String media_type) {
        this.media_type = media_type;
      }

      public String getGoods_img() {
        return goods_img;
      }

      public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
      }

      public String getGoods_bo() {
        return goods_bo;
      }

      public void setGoods_bo(String goods_bo) {
        this.goods_bo = goods_bo;
      }

      public int getGoods_pl() {
        return goods_pl;
      }

      public void setGoods_pl(int goods_pl) {
        this.goods_pl = goods_pl;
      }

      public String getGoods_ji() {
        return goods_ji;
      }

      public void setGoods_ji(String goods_ji) {
        this.goods_ji = goods_ji;
      }
    }
  }
}
