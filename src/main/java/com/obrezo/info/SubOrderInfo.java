/*
 * Wraps a reply whose single result ties together an order id, a record id and a goods amount, all
 * as strings. rec_id uses the same field name as the cart-line id in ShoppingCartInfo.
 */
package com.obrezo.info;

public class SubOrderInfo {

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

    private String order_id;
    private String rec_id;
    /**
     * The amount is text and must be parsed before any arithmetic; it is null when never set.
     */
    private String goods_amount;

    public String getOrder_id() {
      return order_id;
    }

    public void setOrder_id(String order_id) {
      this.order_id = order_id;
    }

    public String getRec_id() {
      return rec_id;
    }

    public void setRec_id(String rec_id) {
      this.rec_id = rec_id;
    }

    public String getGoods_amount() {
      return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
      this.goods_amount = goods_amount;
    }
  }
}
