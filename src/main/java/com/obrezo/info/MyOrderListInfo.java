/*
 * Carries a code, a message and a result list of entries with course_id, course_name, course_time,
 * store_title and thumb, all Strings. Setters keep references as given, and nothing is trimmed,
 * parsed or given a default other than null.
 */
package com.obrezo.info;

import java.util.List;

public class MyOrderListInfo {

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
   * Shares three field names with OrderCourseListInfo.ResultBean but is a separate type, so an
   * entry of one cannot be used as the other.
   */
  public static class ResultBean {

    private String course_id;
    private String course_name;
    /**
     * Not parsed, so sorting by this field compares text: in a String sort, "9" comes after "10".
     */
    private String course_time;
    private String store_title;
    private String thumb;

    public String getCourse_id() {
      return course_id;
    }

    public void setCourse_id(String course_id) {
      this.course_id = course_id;
    }

    public String getCourse_name() {
      return course_name;
    }

    public void setCourse_name(String course_name) {
      this.course_name = course_name;
    }

    public String getCourse_time() {
      return course_time;
    }

    public void setCourse_time(String course_time) {
      this.course_time = course_time;
    }

    public String getStore_title() {
      return store_title;
    }

    public void setStore_title(String store_title) {
      this.store_title = store_title;
    }

    public String getThumb() {
      return thumb;
    }

    public void setThumb(String thumb) {
      this.thumb = thumb;
    }
  }
}
