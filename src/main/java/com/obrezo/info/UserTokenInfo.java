/*
 * Wraps a reply whose single result pairs a token with a user id, both strings. Its result has the
 * same fields as WeChatLoginInfo's, but the two result classes are distinct types and cannot be
 * assigned to each other.
 */
package com.obrezo.info;

public class UserTokenInfo {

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

    private String token;
    private String user_id;

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }

    public String getUser_id() {
      return user_id;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }
  }
}
