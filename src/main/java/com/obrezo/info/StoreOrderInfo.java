/*
 * Wraps a list of orders, each with an id, an order number, a state, a total amount and a nested
 * list of items. Each item keeps the same name, count, price and thumbnail as the item type in
 * OrdersInfo and adds an attribute string. Unlike OrdersInfo, whose result is one order, this
 * result is a list, and no address or payment field is kept per order.
 */
package com.obrezo.info;

import java.util.List;

public class StoreOrderInfo {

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
     * order_id and order_sn are two independent strings, and nothing in this class checks that
     * they refer to the same order.
     */
    private String order_id;
    private String order_sn;
    private String states;
    /**
     * The order total is stored as given, not computed from the items, so it need not equal the
     * sum of price times count over goods_list.
     */
    private String goods_amount;
    /**
     * This list is null until set; an order with no items may show up as null rather than empty.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
      return order_id;
    }

    public void setOrder_id(String order_id) {
      this.order_id = order_id;
    }

    public String getOrder_sn() {
      return order_sn;
    }

    public void setOrder_sn(String order_sn) {
      this.order_sn = order_sn;
    }

    public String getStates() {
      return states;
    }

    public void setStates(String states) {
      this.states = states;
    }

    public String getGoods_amount() {
      return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
      this.goods_amount = goods_amount;
    }

    public List<GoodsListBean> getGoods_list() {
      return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
      this.goods_list = goods_list;
    }

    public static class GoodsListBean {

      private String goods_name;
      /**
       * goods_attr is free text kept as given, and nothing here splits or parses it.
       */
      private String goods_attr;
      private String goods_number;
      private String goods_price;
      /**
       * thumb_url is a plain string and is not checked to be a well-formed link.
       */
      private String thumb_url;

      public String getGoods_name() {
        return goods_name;
      }

      public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
      }

      public String getGoods_attr() {
        return goods_attr;
      }

      public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
      }

      public String getGoods_number() {
        return goods_number;
      }

      public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
      }

      public String getGoods_price() {
        return goods_price;
      }

      public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
      }

      public String getThumb_url() {
        return thumb_url;
      }

      public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
      }
    }
  }
}
