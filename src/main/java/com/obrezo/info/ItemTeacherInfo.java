/*
 * Carries a code, a message and a single result record of user_id, fullname, mobile_phone and
 * avatar, all as Strings. Nothing is validated: setters store whatever is passed, including null,
 * and code reads 0 until set.
 */
package com.obrezo.info;

public class ItemTeacherInfo {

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
     * user_id is text, so ids must be compared with equals rather than ==.
     */
    private String user_id;
    private String fullname;
    private String mobile_phone;
    private String avatar;

    public String getUser_id() {
      return user_id;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public String getFullname() {
      return fullname;
    }

    public void setFullname(String fullname) {
      this.fullname = fullname;
    }

    public String getMobile_phone() {
      return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
      this.mobile_phone = mobile_phone;
    }

    public String getAvatar() {
      return avatar;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }
  }
}
