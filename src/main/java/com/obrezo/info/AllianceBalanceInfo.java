/*
 * Holds a reply whose result wraps a list of purchase records, each naming the buyer's avatar and
 * full name, the goods name and chosen attributes, when it was added and the amount paid. The
 * extra wrapper level, ResultBeanX, puts the records under result.list rather than directly under
 * result.
 */
package com.obrezo.info;

import java.util.List;

public class AllianceBalanceInfo {

  private int code;
  private String message;
  /**
   * The result is one object, not a list, and stays null unless set.
   */
  private ResultBeanX result;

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

  public ResultBeanX getResult() {
    return result;
  }

  public void setResult(ResultBeanX result) {
    this.result = result;
  }

  public static class ResultBeanX {

    private List<ListBean> list;

    public List<ListBean> getList() {
      return list;
    }

    public void setList(List<ListBean> list) {
      this.list = list;
    }

    public static class ListBean {

      private String avatar;
      private String fullname;
      private String goods_name;
      private String goods_attr;
      private String add_time;
      /**
       * Amount and time arrive as strings, so any sum or sort has to parse them first.
       */
      private String money_paid;

      public String getAvatar() {
        return avatar;
      }

      public void setAvatar(String avatar) {
        this.avatar = avatar;
      }

      public String getFullname() {
        return fullname;
      }

      public void setFullname(String fullname) {
        this.fullname = fullname;
      }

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

      public String getAdd_time() {
        return add_time;
      }

      public void setAdd_time(String add_time) {
        this.add_time = add_time;
      }

      public String getMoney_paid() {
        return money_paid;
      }

      public void setMoney_paid(String money_paid) {
        this.money_paid = money_paid;
      }
    }
  }
}
