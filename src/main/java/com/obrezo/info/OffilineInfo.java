/*
 * Carries a code, a message and a result that gathers a store, an article, a list of nearby stores
 * and a list of packages. The store holds one package of its own, an image list and an int
 * distance; every other number-like value is a String. Two nested classes are both named AttrBean
 * and have different fields, so which one a reference means depends on where it is written.
 * Setters keep the references they receive, with no copying or validation.
 */
package com.obrezo.info;

import java.util.List;

/**
 * store.attr is the store's single headline offer; result.attr lists every class-hour package.
 */
public class OffilineInfo {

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

    private StoreBean store;
    private ArticleBean article;
    /**
     * NearBean is also the base of MoreStoreListInfo.ResultBean, so any field added to it appears
     * there too.
     */
    private List<NearBean> near;
    /**
     * At this level, AttrBean means ResultBean.AttrBean, the three-field version with an id;
     * StoreBean's own AttrBean is only in scope inside StoreBean.
     */
    private List<AttrBean> attr;

    public StoreBean getStore() {
      return store;
    }

    public void setStore(StoreBean store) {
      this.store = store;
    }

    public ArticleBean getArticle() {
      return article;
    }

    public void setArticle(ArticleBean article) {
      this.article = article;
    }

    public List<NearBean> getNear() {
      return near;
    }

    public void setNear(List<NearBean> near) {
      this.near = near;
    }

    public List<AttrBean> getAttr() {
      return attr;
    }

    public void setAttr(List<AttrBean> attr) {
      this.attr = attr;
    }

    public static class StoreBean {

      private String id;
      private String title;
      private String name;
      private String thumb;
      private String num;
      /**
       * This is an int, so it reads 0 when never set, which cannot be told apart from a real zero.
       */
      private int distance;
      /**
       * No default list is created, so the value can be null or empty and a reader must handle
       * both.
       */
      private List<String> img;
      /**
       * Inside StoreBean, the simple name AttrBean resolves to StoreBean.AttrBean, which has no id
       * field. Passing a ResultBean.AttrBean to setAttr therefore does not compile.
       */
      private AttrBean attr;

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

      public int getDistance() {
        return distance;
      }

      public void setDistance(int distance) {
        this.distance = distance;
      }

      public List<String> getImg() {
        return img;
      }

      public void setImg(List<String> img) {
        this.img = img;
      }

      public AttrBean getAttr() {
        return attr;
      }

      public void setAttr(AttrBean attr) {
        this.attr = attr;
      }

      /**
       * Has the same attr_price and attr_hour fields as ResultBean.AttrBean but is unrelated by
       * type, so values must be copied field by field to move between them.
       */
      public static class AttrBean {

        private String attr_price;
        private String attr_hour;

        public String getAttr_price() {
          return attr_price;
        }

        public void setAttr_price(String attr_price) {
          this.attr_price = attr_price;
        }

        public String getAttr_hour() {
          return attr_hour;
        }

        public void setAttr_hour(String attr_hour) {
          this.attr_hour = attr_hour;
        }
      }
    }

    public static class ArticleBean {

      private String content;

      public String getContent() {
        return content;
      }

      public void setContent(String content) {
        this.content = content;
      }
    }

    public static class NearBean {

      private String id;
      private String title;
      private String thumb;
      private String num;
      /**
       * x and y are Strings, so any numeric use needs parsing, and the caller must handle null or
       * non-numeric text.
       */
      private String x;
      private String y;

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

      public String getX() {
        return x;
      }

      public void setX(String x) {
        this.x = x;
      }

      public String getY() {
        return y;
      }

      public void setY(String y) {
        this.y = y;
      }
    }

    public static class AttrBean {

      private String id;
      private String attr_hour;
      private String attr_price;

      public String getId() {
        return id;
      }

      public void setId(String id) {
        this.id = id;
      }

      public String getAttr_hour() {
        return attr_hour;
      }

      public void setAttr_hour(String attr_hour) {
        this.attr_hour = attr_hour;
      }

      public String getAttr_price() {
        return attr_price;
      }

      public void setAttr_price(String attr_price) {
        this.attr_price = attr_price;
      }
    }
  }
}
