/*
 * Carries a code, a message and a result list whose entries each hold only an ad_code String.
 */
package com.obrezo.info;

import java.util.List;

public class OnlineBannerInfo {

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

  /**
   * Callers must unwrap each element with getAd_code to reach the String.
   */
  public static class ResultBean {

    private String ad_code;

    public String getAd_code() {
      return ad_code;
    }

    public void setAd_code(String ad_code) {
      this.ad_code = ad_code;
    }
  }
}
