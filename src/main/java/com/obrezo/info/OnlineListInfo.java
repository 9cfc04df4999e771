/*
 * Holds a status code, a message and one ResultBean grouping three lists, NEW, HOT and Boutique,
 * whose element classes share eleven identical fields. Compared with the beans of the all-list
 * holder, each element adds recommend_type, age and collections and drops series_price. The whole
 * tree implements Serializable without a declared serialVersionUID, so the runtime computes one
 * per class from its structure and any field change breaks reading earlier serialized copies.
 */
package com.obrezo.info;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only when the lists passed to the setters are serializable
 * implementations, since only the List interface is declared.
 */
public class OnlineListInfo implements Serializable {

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

  public static class ResultBean implements Serializable {
    /**
     * NEW and HOT are all-capital field names, so their accessors are getNEW and getHOT; a mapper
     * that matches on field or accessor names would need those exact spellings.
     */
    private List<NEWBean> NEW;
    private List<HOTBean> HOT;
    private List<BoutiqueBean> Boutique;

    /**
     * Getters hand back the stored list itself, not a copy, and a list never set is null rather
     * than empty.
     */
    public List<NEWBean> getNEW() {
      return NEW;
    }

    public void setNEW(List<NEWBean> NEW) {
      this.NEW = NEW;
    }

    public List<HOTBean> getHOT() {
      return HOT;
    }

    public void setHOT(List<HOTBean> HOT) {
      this.HOT = HOT;
    }

    public List<BoutiqueBean> getBoutique() {
      return Boutique;
    }

    public void setBoutique(List<BoutiqueBean> Boutique) {
      this.Boutique = Boutique;
    }

    /**
     * NEWBean, HOTBean and BoutiqueBean share their fields but no supertype, so one adapter cannot
     * accept all three without handling each type or copying fields, and keeping them in step
     * means editing each class.
     */
    public static class NEWBean implements Serializable {

      private String cat_id;
      /**
       * recommend_type, media_type and age are free strings; nothing here restricts or checks
       * their values.
       */
      private String recommend_type;
      private String cat_name;
      private String brief;
      private String media_type;
      private String age;
      private String cat_img;
      /**
       * user_price is the only price field in these elements and is stored as a string, so callers
       * parse it before any arithmetic.
       */
      private String user_price;
      /**
       * The two counters are primitive ints, so a missing value reads as 0 and cannot be told from
       * a real zero.
       */
      private int play_number;
      private int set_number;
      /**
       * collections is a string, not a number or boolean; callers interpret it themselves.
       */
      private String collections;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getRecommend_type() {
        return recommend_type;
      }

      public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
      }

      public String getCat_name() {
        return cat_name;
      }

      public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
      }

      public String getBrief() {
        return brief;
      }

      public void setBrief(String brief) {
        this.brief = brief;
      }

      public String getMedia_type() {
        return media_type;
      }

      public void setMedia_type(String media_type) {
        this.media_type = media_type;
      }

      public String getAge() {
        return age;
      }

      public void setAge(String age) {
        this.age = age;
      }

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getUser_price() {
        return user_price;
      }

      public void setUser_price(String user_price) {
        this.user_price = user_price;
      }

      public int getPlay_number() {
        return play_number;
      }

      public void setPlay_number(int play_number) {
        this.play_number = play_number;
      }

      public int getSet_number() {
        return set_number;
      }

      public void setSet_number(int set_number) {
        this.set_number = set_number;
      }

      public String getCollections() {
        return collections;
      }

      public void setCollections(String collections) {
        this.collections = collections;
      }
    }

    /**
     * HOTBean repeats the NEWBean layout field for field; it differs only by class, which is what
     * separates HOT entries from NEW ones once they leave their list.
     */
    public static class HOTBean implements Serializable {

      private String cat_id;
      private String recommend_type;
      private String cat_name;
      private String brief;
      private String media_type;
      private String age;
      private String cat_img;
      private String user_price;
      private int play_number;
      private int set_number;
      private String collections;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getRecommend_type() {
        return recommend_type;
      }

      public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
      }

      public String getCat_name() {
        return cat_name;
      }

      public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
      }

      public String getBrief() {
        return brief;
      }

      public void setBrief(String brief) {
        this.brief = brief;
      }

      public String getMedia_type() {
        return media_type;
      }

      public void setMedia_type(String media_type) {
        this.media_type = media_type;
      }

      public String getAge() {
        return age;
      }

      public void setAge(String age) {
        this.age = age;
      }

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getUser_price() {
        return user_price;
      }

      public void setUser_price(String user_price) {
        this.user_price = user_price;
      }

      public int getPlay_number() {
        return play_number;
      }

      public void setPlay_number(int play_number) {
        this.play_number = play_number;
      }

      public int getSet_number() {
        return set_number;
      }

      public void setSet_number(int set_number) {
        this.set_number = set_number;
      }

      public String getCollections() {
        return collections;
      }

      public void setCollections(String collections) {
        this.collections = collections;
      }
    }

    /**
     * BoutiqueBean completes the trio with the same eleven fields; like its siblings it must stay
     * Serializable because serializing ResultBean reaches into every list element.
     */
    public static class BoutiqueBean implements Serializable {

      private String cat_id;
      private String recommend_type;
      private String cat_name;
      private String brief;
      private String media_type;
      private String age;
      private String cat_img;
      private String user_price;
      private int play_number;
      private int set_number;
      /**
       * As in the other two element types, collections is null until set, and its setter stores
       * the value unchanged.
       */
      private String collections;

      public String getCat_id() {
        return cat_id;
      }

      public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
      }

      public String getRecommend_type() {
        return recommend_type;
      }

      public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
      }

      public String getCat_name() {
        return cat_name;
      }

      public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
      }

      public String getBrief() {
        return brief;
      }

      public void setBrief(String brief) {
        this.brief = brief;
      }

      public String getMedia_type() {
        return media_type;
      }

      public void setMedia_type(String media_type) {
        this.media_type = media_type;
      }

      public String getAge() {
        return age;
      }

      public void setAge(String age) {
        this.age = age;
      }

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getUser_price() {
        return user_price;
      }

      public void setUser_price(String user_price) {
        this.user_price = user_price;
      }

      public int getPlay_number() {
        return play_number;
      }

      public void setPlay_number(int play_number) {
        this.play_number = play_number;
      }

      public int getSet_number() {
        return set_number;
      }

      public void setSet_number(int set_number) {
        this.set_number = set_number;
      }

      public String getCollections() {
        return collections;
      }

      public void setCollections(String collections) {
        this.collections = collections;
      }
    }
  }
}
