/*
 * Holds one order's details as getter/setter beans. An outer wrapper carries an int status code, a
 * message and one result object. That result holds the order's number, time, state, delivery
 * contact and address, two money amounts and a nested list of purchased items. Nothing here
 * validates or computes anything, and every value except the code stays the raw string it was set
 * with, so callers must parse and format values themselves.
 */
package com.obrezo.info;

import java.util.List;

public class OrdersInfo {

  /**
   * An int field reads 0 when it was never set, so a missing code looks the same as an explicit 0.
   * AnnouncementActivity treats 200 as success for a body built the same way.
   */
  private int code;
  private String message;
  /**
   * This result is a single object, not a list, unlike PayCartInfo or StoreOrderInfo, and it stays
   * null until setResult is called.
   */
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

    private String order_sn;
    private String add_time;
    private String states;
    private String consignee;
    private String tel;
    /**
     * The address is split into four separate strings: province, city, district and the address
     * itself. Joining them for display is left to the caller.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * goods_amount and money_paid are both text, so parse them before comparing or adding them,
     * and expect null when they were never set.
     */
    private String goods_amount;
    private String money_paid;
    /**
     * This list is null, not empty, until setGoods_list runs, so a loop over getGoods_list needs a
     * null check first.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_sn() {
      return order_sn;
    }

    public void setOrder_sn(String order_sn) {
      this.order_sn = order_sn;
    }

    public String getAdd_time() {
      return add_time;
    }

    public void setAdd_time(String add_time) {
      this.add_time = add_time;
    }

    public String getStates() {
      return states;
    }

    public void setStates(String states) {
      this.states = states;
    }

    public String getConsignee() {
      return consignee;
    }

    public void setConsignee(String consignee) {
      this.consignee = consignee;
    }

    public String getTel() {
      return tel;
    }

    public void setTel(String tel) {
      this.tel = tel;
    }

    public String getProvince() {
      return province;
    }

    public void setProvince(String province) {
      this.province = province;
    }

    public String getCity() {
      return city;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public String getDistrict() {
      return district;
    }

    public void setDistrict(String district) {
      this.district = district;
    }

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public String getGoods_amount() {
      return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
      this.goods_amount = goods_amount;
    }

    public String getMoney_paid() {
      return money_paid;
    }

    public void setMoney_paid(String money_paid) {
      this.money_paid = money_paid;
    }

    public List<GoodsListBean> getGoods_list() {
      return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
      this.goods_list = goods_list;
    }

    /**
     * Each entry is one purchased line with its count, unit price and thumbnail as strings. For
     * example, a count of "2" and a price of "9.90" must both be parsed before they can be
     * multiplied into a line total.
     */
    public static class GoodsListBean {

      private String goods_name;
      private String goods_number;
      private String goods_price;
      private String thumb_url;

      public String getGoods_name() {
        return goods_name;
      }

      public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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
