/*
 * Carries a code, a message and a result with two lists, arr_jt and arr_hd. Both lists use one
 * element type holding title, author, add_time, file_url and url. So one piece of display code can
 * serve either list, while each list is still set and read on its own.
 */
package com.obrezo.info;

import java.util.List;

public class NewsInfo {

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

    private List<ArrJtBean> arr_jt;
    /**
     * Declared with ArrJtBean as well, so elements of either list are interchangeable; this list
     * has no type of its own.
     */
    private List<ArrJtBean> arr_hd;

    public List<ArrJtBean> getArr_jt() {
      return arr_jt;
    }

    public void setArr_jt(List<ArrJtBean> arr_jt) {
      this.arr_jt = arr_jt;
    }

    public List<ArrJtBean> getArr_hd() {
      return arr_hd;
    }

    public void setArr_hd(List<ArrJtBean> arr_hd) {
      this.arr_hd = arr_hd;
    }

    public static class ArrJtBean {

      private String title;
      private String author;
      private String add_time;
      /**
       * file_url and url are two separate Strings, and neither is derived from the other, so
       * either can be null while the other is set.
       */
      private String file_url;
      private String url;

      public String getTitle() {
        return title;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public String getAuthor() {
        return author;
      }

      public void setAuthor(String author) {
        this.author = author;
      }

      public String getAdd_time() {
        return add_time;
      }

      public void setAdd_time(String add_time) {
        this.add_time = add_time;
      }

      public String getFile_url() {
        return file_url;
      }

      public void setFile_url(String file_url) {
        this.file_url = file_url;
      }

      public String getUrl() {
        return url;
      }

      public void setUrl(String url) {
        this.url = url;
      }
    }
  }
}
