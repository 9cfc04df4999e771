/*
 * Holds a two-level category tree. Each top-level result has an id, a name and a list of child
 * categories. Each child has only an id and a name, with no list of its own, so the nesting always
 * stops at two levels.
 */
package com.obrezo.info;

import java.util.List;

public class StoreListInfo {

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

    private String cat_id;
    private String cat_name;
    /**
     * This stays null until setCat runs, so a top-level category without children may come back as
     * null rather than an empty list.
     */
    private List<CatBean> cat;

    public String getCat_id() {
      return cat_id;
    }

    public void setCat_id(String cat_id) {
      this.cat_id = cat_id;
    }

    public String getCat_name() {
      return cat_name;
    }

    public void setCat_name(String cat_name) {
      this.cat_name = cat_name;
    }

    public List<CatBean> getCat() {
      return cat;
    }

    public void setCat(List<CatBean> cat) {
      this.cat = cat;
    }

    public static class CatBean {

      /**
       * Child ids and names use the same field names as their parent but live in a separate class,
       * so the two levels cannot be mixed in one list.
       */
      private String cat_id;
      private String cat_name;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getCat_name() {
        return cat_name;
      }

      public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
      }
    }
  }
}
