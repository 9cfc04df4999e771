/*
 * Carries a code, a message and a result list of course entries. Each entry has an id, name, time,
 * consume and num value, two state fields and a type. All are Strings except state, which is an
 * int and reads 0 when never set.
 */
package com.obrezo.info;

import java.util.List;

public class OrderCourseListInfo {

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

    private String course_id;
    private String course_name;
    private String course_time;
    /**
     * course_consume and course_num are Strings, so arithmetic needs parsing first: adding "10"
     * and "3" as Strings gives "103", not 13.
     */
    private String course_consume;
    private String course_num;
    /**
     * courser_state (a String) and state (an int) are independent fields that nothing here keeps
     * in step, so a caller must choose which one to read.
     */
    private String courser_state;
    private int state;
    /**
     * A String rather than an enum, so any value is accepted, including null.
     */
    private String type;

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

    public String getCourse_consume() {
      return course_consume;
    }

    public void setCourse_consume(String course_consume) {
      this.course_consume = course_consume;
    }

    public String getCourse_num() {
      return course_num;
    }

    public void setCourse_num(String course_num) {
      this.course_num = course_num;
    }

    public String getCourser_state() {
      return courser_state;
    }

    public void setCourser_state(String courser_state) {
      this.courser_state = courser_state;
    }

    public int getState() {
      return state;
    }

    public void setState(int state) {
      this.state = state;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }
  }
}
