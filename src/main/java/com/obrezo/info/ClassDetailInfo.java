/*
 * Holds a status code, a message and a flat list of ResultBean entries, each describing one item
 * through string fields plus two int counters. Every member is a plain getter or setter with no
 * validation or derived value, so whatever fills the object decides every value; unset references
 * read as null and unset ints as 0.
 */
package com.obrezo.info;

import java.util.List;

public class ClassDetailInfo {

  private int code;
  private String message;
  /**
   * Unlike the other result holders here, result is a list directly rather than a wrapper bean;
   * the setter keeps the caller's list reference, so later changes to that list show through
   * getResult.
   */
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
    private String media_type;
    private String cat_name;
    private String brief;
    private String cat_img;
    /**
     * Prices are kept as strings, so comparing or summing them requires the caller to parse first;
     * nothing here checks their format.
     */
    private String series_price;
    private String category;
    private String types;
    private String is_show;
    private String user_price;
    /**
     * play_number and set_number are primitive ints, so an absent value cannot be told apart from
     * a real 0.
     */
    private int play_number;
    private int set_number;

    public String getCat_id() {
      return cat_id;
    }

    public void setCat_id(String cat_id) {
      this.cat_id = cat_id;
    }

    public String getMedia_type() {
      return media_type;
    }

    public void setMedia_type(String media_type) {
      this.media_type = media_type;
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

    public String getCategory() {
      return category;
    }

    public void setCategory(String category) {
      this.category = category;
    }

    public String getTypes() {
      return types;
    }

    public void setTypes(String types) {
      this.types = types;
    }

    public String getIs_show() {
      return is_show;
    }

    public void setIs_show(String is_show) {
      this.is_show = is_show;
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
