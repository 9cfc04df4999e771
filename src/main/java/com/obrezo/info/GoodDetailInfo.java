/*
 * Holds a goods detail reply whose result is a list of goods entries. Each entry has an id, an
 * image, a name, goods_number, user_price and a list of attribute groups. Each group carries a
 * name and a list of options, and each option an id and a value. A chosen option is therefore
 * reached through result, then goods_attr, then attrs.
 */
package com.obrezo.info;

import java.util.List;

public class GoodDetailInfo {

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

    private String goods_id;
    private String original_img;
    private String goods_name;
    /**
     * goods_number and user_price are strings, so counts and prices need parsing before any math.
     */
    private String goods_number;
    private String user_price;
    /**
     * One entry per attribute name; for example, a group named "color" with two attrs lists two
     * values, each with its own goods_attr_id.
     */
    private List<GoodsAttrBean> goods_attr;

    public String getGoods_id() {
      return goods_id;
    }

    public void setGoods_id(String goods_id) {
      this.goods_id = goods_id;
    }

    public String getOriginal_img() {
      return original_img;
    }

    public void setOriginal_img(String original_img) {
      this.original_img = original_img;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public void setGoods_name(String goods_name) {
      this.goods_name = goods_name;
    }

    public String getGoods_number() {
      return goods_number;
    }

    public void setGoods_number(String goods_number) {
      this.goods_number = goods_number;
    }

    public String getUser_price() {
      return user_price;
    }

    public void setUser_price(String user_price) {
      this.user_price = user_price;
    }

    public List<GoodsAttrBean> getGoods_attr() {
      return goods_attr;
    }

    public void setGoods_attr(List<GoodsAttrBean> goods_attr) {
      this.goods_attr = goods_attr;
    }

    public static class GoodsAttrBean {

      private String attr_name;
      private List<AttrsBean> attrs;

      public String getAttr_name() {
        return attr_name;
      }

      public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
      }

      public List<AttrsBean> getAttrs() {
        return attrs;
      }

      public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
      }

      public static class AttrsBean {

        /**
         * Id and value are both strings, kept as sent.
         */
        private String goods_attr_id;
        private String attr_value;

        public String getGoods_attr_id() {
          return goods_attr_id;
        }

        public void setGoods_attr_id(String goods_attr_id) {
          this.goods_attr_id = goods_attr_id;
        }

        public String getAttr_value() {
          return attr_value;
        }

        public void setAttr_value(String attr_value) {
          this.attr_value = attr_value;
        }
      }
    }
  }
}
