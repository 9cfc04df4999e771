/*
 * Wraps a reply whose single result describes one item by id, title, name, thumbnail link and a
 * count, all kept as strings. Only the outer code is numeric.
 */
package com.obrezo.info;

public class StoreInfo {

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

    private String id;
    private String title;
    private String name;
    private String thumb;
    /**
     * num is text with no default, so parse it before using it as a number and treat null as
     * absent.
     */
    private String num;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getThumb() {
      return thumb;
    }

    public void setThumb(String thumb) {
      this.thumb = thumb;
    }

    public String getNum() {
      return num;
    }

    public void setNum(String num) {
      this.num = num;
    }
  }
}
