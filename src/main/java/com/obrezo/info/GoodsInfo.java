/*
 * Holds a reply listing goods, each with an image, a name, exchange_integral, virtual_sales and
 * collections, under a numeric code and a message. Unlike GoodsListInfo, entries here carry no
 * goods id and have exchange_integral where that one has user_price.
 */
package com.obrezo.info;

import java.util.List;

public class GoodsInfo {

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
     * An entry carries no id, so a tap on an item cannot look it up by id from this entry alone.
     */
    private String goods_img;
    private String goods_name;
    /**
     * These three values are strings as sent; parse them before comparing, since "9" sorts after
     * "10" as text.
     */
    private String exchange_integral;
    private String virtual_sales;
    private String collections;

    public String getGoods_img() {
      return goods_img;
    }

    public void setGoods_img(String goods_img) {
      this.goods_img = goods_img;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public void setGoods_name(String goods_name) {
      this.goods_name = goods_name;
    }

    public String getExchange_integral() {
      return exchange_integral;
    }

    public void setExchange_integral(String exchange_integral) {
      this.exchange_integral = exchange_integral;
    }

    public String getVirtual_sales() {
      return virtual_sales;
    }

    public void setVirtual_sales(String virtual_sales) {
      this.virtual_sales = virtual_sales;
    }

    public String getCollections() {
      return collections;
    }

    public void setCollections(String collections) {
      this.collections = collections;
    }
  }
}
