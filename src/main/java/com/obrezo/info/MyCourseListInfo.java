/*
 * Carries a code, a message and a result list of entries, each with pid, order_sn, thumb and title
 * as Strings.
 */
package com.obrezo.info;

import java.util.List;

public class MyCourseListInfo {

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
   * No equals or hashCode is declared, so two entries with the same pid are still different
   * objects for list lookups and sets.
   */
  public static class ResultBean {

    private String pid;
    private String order_sn;
    private String thumb;
    private String title;

    public String getPid() {
      return pid;
    }

    public void setPid(String pid) {
      this.pid = pid;
    }

    public String getOrder_sn() {
      return order_sn;
    }

    public void setOrder_sn(String order_sn) {
      this.order_sn = order_sn;
    }

    public String getThumb() {
      return thumb;
    }

    public void setThumb(String thumb) {
      this.thumb = thumb;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }
}
