/*
 * Holds a reply listing goods, each with its id, name and image, under a numeric code and a
 * message. The fields match CollectionThreeInfo one for one.
 */
package com.obrezo.info;

import java.util.List;

public class ConllectionTwoInfo {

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

    /**
     * The goods id is a string, so equal ids from this list and another goods list compare with
     * equals, not ==.
     */
    private String goods_id;
    private String goods_name;
    private String goods_img;

    public String getGoods_id() {
      return goods_id;
    }

    public void setGoods_id(String goods_id) {
      this.goods_id = goods_id;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public void setGoods_name(String goods_name) {
      this.goods_name = goods_name;
    }

    public String getGoods_img() {
      return goods_img;
    }

    public void setGoods_img(String goods_img) {
      this.goods_img = goods_img;
    }
  }
}
