/*
 * Carries a code, a message and a result that wraps one list of entries. Each entry holds a change
 * description, a change time and a user_money value, all as Strings. List contents are shared with
 * whoever supplied or read them, because references pass through unchanged.
 */
package com.obrezo.info;

import java.util.List;

public class IntegralInfo {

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
     * Stays null until setList is called, so a missing list and an empty list are different states
     * for a reader.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
      return list;
    }

    public void setList(List<ListBean> list) {
      this.list = list;
    }

    public static class ListBean {

      private String change_desc;
      private String change_time;
      private String user_money;

      public String getChange_desc() {
        return change_desc;
      }

      public void setChange_desc(String change_desc) {
        this.change_desc = change_desc;
      }

      public String getChange_time() {
        return change_time;
      }

      public void setChange_time(String change_time) {
        this.change_time = change_time;
      }

      public String getUser_money() {
        return user_money;
      }

      public void setUser_money(String user_money) {
        this.user_money = user_money;
      }
    }
  }
}
