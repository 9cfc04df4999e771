/*
 * Holds one course's details together with a list of users. The result carries a single CourseBean
 * with name, consume, time and two status fields, and a list of UserBean entries with id, avatar,
 * name, phone and a sign-in value. Course and user list sit side by side under result, so a screen
 * reads result.course for the header and walks result.user for the rows.
 */
package com.obrezo.info;

import java.util.List;

public class CourseDetailInfo {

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

    private CourseBean course;
    /**
     * The user list stays null unless set, so an empty list and a null one are separate cases for
     * callers.
     */
    private List<UserBean> user;

    public CourseBean getCourse() {
      return course;
    }

    public void setCourse(CourseBean course) {
      this.course = course;
    }

    public List<UserBean> getUser() {
      return user;
    }

    public void setUser(List<UserBean> user) {
      this.user = user;
    }

    public static class CourseBean {

      private String course_name;
      private String course_consume;
      private String course_time;
      /**
       * state is an int while courser_state is a string. They are separate fields, and nothing
       * here ties one to the other.
       */
      private int state;
      private String courser_state;

      public String getCourse_name() {
        return course_name;
      }

      public void setCourse_name(String course_name) {
        this.course_name = course_name;
      }

      public String getCourse_consume() {
        return course_consume;
      }

      public void setCourse_consume(String course_consume) {
        this.course_consume = course_consume;
      }

      public String getCourse_time() {
        return course_time;
      }

      public void setCourse_time(String course_time) {
        this.course_time = course_time;
      }

      public int getState() {
        return state;
      }

      public void setState(int state) {
        this.state = state;
      }

      public String getCourser_state() {
        return courser_state;
      }

      public void setCourser_state(String courser_state) {
        this.courser_state = courser_state;
      }
    }

    public static class UserBean {

      /**
       * The id and the sign-in value come as strings and are kept as sent; c_o_signin is not
       * parsed here.
       */
      private String c_o_id;
      private String avatar;
      private String fullname;
      private String mobile_phone;
      private String c_o_signin;

      public String getC_o_id() {
        return c_o_id;
      }

      public void setC_o_id(String c_o_id) {
        this.c_o_id = c_o_id;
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

      public String getMobile_phone() {
        return mobile_phone;
      }

      public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
      }

      public String getC_o_signin() {
        return c_o_signin;
      }

      public void setC_o_signin(String c_o_signin) {
        this.c_o_signin = c_o_signin;
      }
    }
  }
}
