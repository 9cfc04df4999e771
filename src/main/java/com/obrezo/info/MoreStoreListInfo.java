/*
 * Carries a code, a message and a result list of entries that reuse the near-store shape from
 * OffilineInfo.
 */
package com.obrezo.info;

import java.util.List;

public class MoreStoreListInfo {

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
   * Adds nothing, so each element has exactly the id, title, thumb, num, x and y fields of
   * NearBean, and any change to NearBean changes this type as well.
   */
  public static class ResultBean extends OffilineInfo.ResultBean.NearBean {
  }
}
