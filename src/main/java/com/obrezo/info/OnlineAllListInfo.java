/*
 * Holds a status code, a message and one ResultBean that groups four lists, Subman, Video, Audio
 * and Article, whose element classes declare the same nine fields with the same getters and
 * setters. Every class in the tree implements Serializable, so a whole OnlineAllListInfo, lists
 * included, can be written with Java serialization. No class declares serialVersionUID, so the
 * runtime derives one from each class's structure; adding, removing or retyping a field changes it
 * and makes earlier serialized copies fail to read back.
 */
package com.obrezo.info;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object succeeds only if every list handed to the setters is itself
 * serializable, because the fields are typed as the List interface and the setters store the given
 * reference as is.
 */
public class OnlineAllListInfo implements Serializable {

  /**
   * code and message carry no rules here; code is 0 and message is null until a setter runs.
   */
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
     * These list fields start with capitals, unlike the usual Java style; if a name-matching
     * mapper fills this object, those exact names are what bind, so renaming one leaves its list
     * null.
     */
    private List<SubmanBean> Subman;
    private List<VideoBean> Video;
    private List<AudioBean> Audio;
    private List<ArticleBean> Article;

    /**
     * Each getter returns the stored list itself, so a caller that edits it changes this object's
     * contents; a list never set reads as null, not empty, so callers must null-check before
     * iterating.
     */
    public List<SubmanBean> getSubman() {
      return Subman;
    }

    public void setSubman(List<SubmanBean> Subman) {
      this.Subman = Subman;
    }

    public List<VideoBean> getVideo() {
      return Video;
    }

    public void setVideo(List<VideoBean> Video) {
      this.Video = Video;
    }

    public List<AudioBean> getAudio() {
      return Audio;
    }

    public void setAudio(List<AudioBean> Audio) {
      this.Audio = Audio;
    }

    public List<ArticleBean> getArticle() {
      return Article;
    }

    public void setArticle(List<ArticleBean> Article) {
      this.Article = Article;
    }

    /**
     * SubmanBean, VideoBean, AudioBean and ArticleBean share the same nine fields but are separate
     * classes with no common supertype, so code handling all four must treat each type on its own
     * or copy fields across, and a field added to one is not added to the others.
     */
    public static class SubmanBean implements Serializable {

      private String cat_id;
      private String cat_name;
      private String brief;
      private String media_type;
      private String cat_img;
      /**
       * series_price and user_price are both plain strings with no parsing or check here; which
       * one applies is for the caller to decide.
       */
      private String series_price;
      private String user_price;
      /**
       * The counters are ints and read as 0 when never set, the same value a real zero would give.
       */
      private int play_number;
      private int set_number;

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

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getSeries_price() {
        return series_price;
      }

      public void setSeries_price(String series_price) {
        this.series_price = series_price;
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
    }

    /**
     * Identical in layout to SubmanBean; being its own Serializable class gives the Video list a
     * distinct element type.
     */
    public static class VideoBean implements Serializable {

      /**
       * cat_id is a string, so comparing entries by id needs equals rather than ==.
       */
      private String cat_id;
      private String cat_name;
      private String brief;
      private String media_type;
      private String cat_img;
      private String series_price;
      private String user_price;
      private int play_number;
      private int set_number;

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

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getSeries_price() {
        return series_price;
      }

      public void setSeries_price(String series_price) {
        this.series_price = series_price;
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
    }

    /**
     * Same nine fields again; an Audio entry can be told from the other lists' entries only by its
     * class, since media_type is a free string that nothing here checks.
     */
    public static class AudioBean implements Serializable {

      private String cat_id;
      private String cat_name;
      private String brief;
      private String media_type;
      private String cat_img;
      private String series_price;
      private String user_price;
      private int play_number;
      private int set_number;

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

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getSeries_price() {
        return series_price;
      }

      public void setSeries_price(String series_price) {
        this.series_price = series_price;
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
    }

    /**
     * Last of the four element types; like the others it implements Serializable itself, which is
     * required because serializing ResultBean walks into each element of its lists.
     */
    public static class ArticleBean implements Serializable {

      private String cat_id;
      private String cat_name;
      private String brief;
      private String media_type;
      private String cat_img;
      private String series_price;
      private String user_price;
      private int play_number;
      private int set_number;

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

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getSeries_price() {
        return series_price;
      }

      public void setSeries_price(String series_price) {
        this.series_price = series_price;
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
    }
  }
}
