/*
 * Wraps a list of entries that use one shape for both recharge products and past recharges. Only
 * the type string tells them apart, and id, title, money and add_time are all kept as raw strings.
 */
package com.obrezo.info;

import java.util.List;

/**
 * type "1" marks a recharge product, "2" a record of the user's recharges.
 */
public class RechargeInfo {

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

    private String id;
    private String type;
    private String title;
    /**
     * money is text, so "50" and "50.00" count as different values until they are parsed. Only
     * sort or total these amounts after converting them.
     */
    private String money;
    /**
     * add_time is stored exactly as it was given, so its format is whatever the setter received.
     */
    private String add_time;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getMoney() {
      return money;
    }

    public void setMoney(String money) {
      this.money = money;
    }

    public String getAdd_time() {
      return add_time;
    }

    public void setAdd_time(String add_time) {
      this.add_time = add_time;
    }
  }
}
