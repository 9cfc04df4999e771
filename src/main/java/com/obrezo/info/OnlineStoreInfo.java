/*
 * Carries a code, a message and a result list of entries with cat_id, media_type, media_type_name,
 * cat_name, cat_img, kejie, order_sum and age, all Strings. The shape is close to HomeInfo's
 * IndexRmGoodsBean, but this is a separate class with media_type_name added and no is_collect.
 * Values must be copied by hand between the two.
 */
package com.obrezo.info;

import java.util.List;

public class OnlineStoreInfo {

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
    /**
     * Kept apart from media_type: setting one leaves the other as it was, so the two can disagree.
     */
    private String media_type_name;
    private String cat_name;
    private String cat_img;
    private String kejie;
    /**
     * A String like the others, so summing order_sum across entries means parsing each value, and
     * that fails on null or non-numeric text.
     */
    private String order_sum;
    private String age;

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

    public String getMedia_type_name() {
      return media_type_name;
    }

    public void setMedia_type_name(String media_type_name) {
      this.media_type_name = media_type_name;
    }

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

    public String getKejie() {
      return kejie;
    }

    public void setKejie(String kejie) {
      this.kejie = kejie;
    }

    public String getOrder_sum() {
      return order_sum;
    }

    public void setOrder_sum(String order_sum) {
      this.order_sum = order_sum;
    }

    public String getAge() {
      return age;
    }

    public void setAge(String age) {
      this.age = age;
    }
  }
}
