/*
 * Holds a reply listing comments: a numeric code, a message and one entry per comment with the
 * writer's avatar and full name, the text, when it was added and a reply to it.
 */
package com.obrezo.info;

import java.util.List;

public class CommentInfo {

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

    private String avatar;
    private String fullname;
    private String content;
    /**
     * Kept as the string the reply gives, not parsed into a date.
     */
    private String add_time;
    /**
     * Stays null unless the reply or setReply fills it, so check it before showing it.
     */
    private String reply;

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

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public String getAdd_time() {
      return add_time;
    }

    public void setAdd_time(String add_time) {
      this.add_time = add_time;
    }

    public String getReply() {
      return reply;
    }

    public void setReply(String reply) {
      this.reply = reply;
    }
  }
}
