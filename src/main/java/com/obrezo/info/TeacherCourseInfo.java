/*
 * Wraps a list of course entries, each with an id, name, time, a count and a state, every one kept
 * as a string. Only the outer code is an int.
 */
package com.obrezo.info;

import java.util.List;

public class TeacherCourseInfo {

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
     * num is text, so convert it before comparing; as strings, "10" sorts before "9".
     */
    private String num;
    /**
     * The field, its getter and its setter all keep the spelling courser_state, so code that reads
     * the state must call getCourser_state.
     */
    private String courser_state;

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

    public String getNum() {
      return num;
    }

    public void setNum(String num) {
      this.num = num;
    }

    public String getCourser_state() {
      return courser_state;
    }

    public void setCourser_state(String courser_state) {
      this.courser_state = courser_state;
    }
  }
}
