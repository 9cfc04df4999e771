/*
 * Carries a code, a message and a result with three lists, hot, age and type, whose elements share
 * cat_id, name and num. AgeBean and TypeBean add nothing to HotBean, so code written against
 * HotBean accepts elements from all three lists.
 */
package com.obrezo.info;

import java.util.List;

public class OnlineCourseInfo {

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

    private List<HotBean> hot;
    private List<AgeBean> age;
    private List<TypeBean> type;

    public List<HotBean> getHot() {
      return hot;
    }

    public void setHot(List<HotBean> hot) {
      this.hot = hot;
    }

    public List<AgeBean> getAge() {
      return age;
    }

    public void setAge(List<AgeBean> age) {
      this.age = age;
    }

    public List<TypeBean> getType() {
      return type;
    }

    public void setType(List<TypeBean> type) {
      this.type = type;
    }

    public static class HotBean {

      private String cat_id;
      private String name;
      /**
       * num is a String, so counts need parsing, and the caller must handle null or non-numeric
       * text.
       */
      private String num;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getNum() {
        return num;
      }

      public void setNum(String num) {
        this.num = num;
      }
    }

    /**
     * As a subclass, an AgeBean can be added to a List<HotBean>, but a plain HotBean cannot be put
     * into the age list.
     */
    public static class AgeBean extends HotBean {
    }

    public static class TypeBean extends HotBean {
    }
  }
}
