/*
 * Carries a code, a message and a result list of comment entries. Each entry holds avatar,
 * fullname, content, add_time and comment_rank, plus a nested good with an img and a name. Every
 * value is a String or a nested bean, and nothing is parsed or checked on the way in or out.
 */
package com.obrezo.info;

import java.util.List;

public class MyCommentInfo {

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
    private String add_time;
    /**
     * Kept as a String, so any numeric use needs parsing first, and the caller must handle null or
     * non-numeric text.
     */
    private String comment_rank;
    /**
     * Stays null until setGood is called, so reading good.getName() needs a null check first.
     */
    private GoodBean good;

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

    public String getComment_rank() {
      return comment_rank;
    }

    public void setComment_rank(String comment_rank) {
      this.comment_rank = comment_rank;
    }

    public GoodBean getGood() {
      return good;
    }

    public void setGood(GoodBean good) {
      this.good = good;
    }

    /**
     * Its name field is separate from the commenter's fullname on the enclosing entry.
     */
    public static class GoodBean {

      private String img;
      private String name;

      public String getImg() {
        return img;
      }

      public void setImg(String img) {
        this.img = img;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }
    }
  }
}
