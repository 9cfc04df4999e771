/*
 * Holds the profile reply: a numeric code, a message and one result with ids, phone, avatar,
 * names, money, pay status, level and please_code. SpUserInfo.saveUser copies each of the ten
 * result fields into the "user_info" preferences and turns any null into an empty string. As a
 * result, a field this reply left out is stored as "".
 */
package com.obrezo.info;

public class GetUserInfo {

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
     * Each of these ten fields maps to one preference key in SpUserInfo.saveUser. A field added
     * here is not stored until saveUser writes it too.
     */
    private String user_id;
    private String pid;
    private String mobile_phone;
    private String avatar;
    private String fullname;
    private String name;
    /**
     * Money arrives as a string and is saved as that string, so arithmetic on it needs a parse
     * first.
     */
    private String user_money;
    private String pay_status;
    private String level;
    private String please_code;

    public String getUser_id() {
      return user_id;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public String getPid() {
      return pid;
    }

    public void setPid(String pid) {
      this.pid = pid;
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

    public String getFullname() {
      return fullname;
    }

    public void setFullname(String fullname) {
      this.fullname = fullname;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getUser_money() {
      return user_money;
    }

    public void setUser_money(String user_money) {
      this.user_money = user_money;
    }

    public String getPay_status() {
      return pay_status;
    }

    public void setPay_status(String pay_status) {
      this.pay_status = pay_status;
    }

    public String getLevel() {
      return level;
    }

    public void setLevel(String level) {
      this.level = level;
    }

    public String getPlease_code() {
      return please_code;
    }

    public void setPlease_code(String please_code) {
      this.please_code = please_code;
    }
  }
}
