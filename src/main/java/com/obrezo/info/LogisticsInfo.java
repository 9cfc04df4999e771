/*
 * Carries a code, a message and a result that joins an order part and an express part, each a tree
 * of nested beans. The order part holds a goods_amount and a list of goods, each with a name and a
 * thumbnail. To reach an express entry, a reader walks result, express, showapi_res_body, data and
 * then one element, and any level can be null if it was never set.
 */
package com.obrezo.info;

import java.util.List;

public class LogisticsInfo {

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

    /**
     * order and express are set separately, so either can be present without the other.
     */
    private OrderBean order;
    private ExpressBean express;

    public OrderBean getOrder() {
      return order;
    }

    public void setOrder(OrderBean order) {
      this.order = order;
    }

    public ExpressBean getExpress() {
      return express;
    }

    public void setExpress(ExpressBean express) {
      this.express = express;
    }

    public static class OrderBean {

      /**
       * Kept as a String, so the value must be parsed before any arithmetic.
       */
      private String goods_amount;
      private List<GoodsListBean> goods_list;

      public String getGoods_amount() {
        return goods_amount;
      }

      public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
      }

      public List<GoodsListBean> getGoods_list() {
        return goods_list;
      }

      public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
      }

      public static class GoodsListBean {

        private String goods_name;
        private String thumb_url;

        public String getGoods_name() {
          return goods_name;
        }

        public void setGoods_name(String goods_name) {
          this.goods_name = goods_name;
        }

        public String getThumb_url() {
          return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
          this.thumb_url = thumb_url;
        }
      }
    }

    public static class ExpressBean {

      /**
       * A single wrapper level whose only content is the data list; if it is null, no entries are
       * reachable even when express is set.
       */
      private ShowapiResBodyBean showapi_res_body;

      public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
      }

      public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
      }

      public static class ShowapiResBodyBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
          return data;
        }

        public void setData(List<DataBean> data) {
          this.data = data;
        }

        /**
         * Both values are plain Strings, and nothing here sorts by time, so entries keep the order
         * of the list they arrived in.
         */
        public static class DataBean {

          private String time;
          private String context;

          public String getTime() {
            return time;
          }

          public void setTime(String time) {
            this.time = time;
          }

          public String getContext() {
            return context;
          }

          public void setContext(String context) {
            this.context = context;
          }
        }
      }
    }
  }
}
