/*
 * Carries an int code, a message String and a result that groups three independent lists of goods
 * entries. Each setter stores the reference it is given, and each getter hands that same reference
 * back with no copying or checks. Until set, code reads 0 and every other field is null. Two of
 * the three lists share one element shape through inheritance, and the third uses a smaller type
 * of its own.
 */
package com.obrezo.info;

import java.util.List;

public class HomeInfo {

  private int code;
  private String message;
  /**
   * Stays null until setResult is called, so a reader must check it before reaching any of the
   * lists.
   */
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

    /**
     * No copy is made in either direction, so a caller that mutates a list returned by a getter
     * changes the list held here.
     */
    private List<IndexRmGoodsBean> index_rm_goods;
    private List<IndexXsGoodsBean> index_xs_goods;
    private List<IndexXzGoodsBean> index_xz_goods;

    public List<IndexRmGoodsBean> getIndex_rm_goods() {
      return index_rm_goods;
    }

    public void setIndex_rm_goods(List<IndexRmGoodsBean> index_rm_goods) {
      this.index_rm_goods = index_rm_goods;
    }

    public List<IndexXsGoodsBean> getIndex_xs_goods() {
      return index_xs_goods;
    }

    public void setIndex_xs_goods(List<IndexXsGoodsBean> index_xs_goods) {
      this.index_xs_goods = index_xs_goods;
    }

    public List<IndexXzGoodsBean> getIndex_xz_goods() {
      return index_xz_goods;
    }

    public void setIndex_xz_goods(List<IndexXzGoodsBean> index_xz_goods) {
      this.index_xz_goods = index_xz_goods;
    }

    /**
     * Every value here is a String, including counts such as order_sum, so the caller must parse
     * it before any arithmetic and must cope with null or non-numeric text.
     */
    public static class IndexRmGoodsBean {

      private String cat_id;
      private String media_type;
      private String cat_name;
      private String cat_img;
      private String order_sum;
      private String age;
      private String kejie;
      private String is_collect;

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

      public String getCat_img() {
        return cat_img;
      }

      public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
      }

      public String getOrder_sum() {
        return order_sum;
      }

      public void setOrder_sum(String order_sum) {
        this.order_sum = order_sum;
      }

      public String getAge() {
        return age;
      }

      public void setAge(String age) {
        this.age = age;
      }

      public String getKejie() {
        return kejie;
      }

      public void setKejie(String kejie) {
        this.kejie = kejie;
      }

      public String getIs_collect() {
        return is_collect;
      }

      public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
      }
    }

    /**
     * Adds no members, so it has exactly the eight fields of IndexRmGoodsBean and can be passed
     * wherever that type is expected; going the other way needs a cast.
     */
    public static class IndexXsGoodsBean extends IndexRmGoodsBean {
    }

    /**
     * Unrelated by type to the other two element classes, with only three fields; distance here is
     * text, not a number.
     */
    public static class IndexXzGoodsBean {

      private String thumb;
      private String name;
      private String distance;

      public String getThumb() {
        return thumb;
      }

      public void setThumb(String thumb) {
        this.thumb = thumb;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getDistance() {
        return distance;
      }

      public void setDistance(String distance) {
        this.distance = distance;
      }
    }
  }
}
