/*
 * Holds a reply whose result has six named slots: two lists, index_ad and index_shop, and four
 * single entries. Each entry is an ad_code with an ad_link, except IndexQzjsBean, which has only
 * ad_code. The four subclasses of IndexAdBean add no fields, so code that takes an IndexAdBean
 * accepts any of them.
 */
package com.obrezo.info;

import java.util.List;

public class HomeImageInfo {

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
     * The lists stay null unless set, as do the four single slots below.
     */
    private List<IndexAdBean> index_ad;
    private IndexGgBean index_gg;
    private IndexYnsBean index_yns;
    private IndexXxkcxBean index_xxkcx;
    private IndexQzjsBean index_qzjs;
    private List<IndexShopBean> index_shop;

    public List<IndexAdBean> getIndex_ad() {
      return index_ad;
    }

    public void setIndex_ad(List<IndexAdBean> index_ad) {
      this.index_ad = index_ad;
    }

    public IndexGgBean getIndex_gg() {
      return index_gg;
    }

    public void setIndex_gg(IndexGgBean index_gg) {
      this.index_gg = index_gg;
    }

    public IndexYnsBean getIndex_yns() {
      return index_yns;
    }

    public void setIndex_yns(IndexYnsBean index_yns) {
      this.index_yns = index_yns;
    }

    public IndexXxkcxBean getIndex_xxkcx() {
      return index_xxkcx;
    }

    public void setIndex_xxkcx(IndexXxkcxBean index_xxkcx) {
      this.index_xxkcx = index_xxkcx;
    }

    public IndexQzjsBean getIndex_qzjs() {
      return index_qzjs;
    }

    public void setIndex_qzjs(IndexQzjsBean index_qzjs) {
      this.index_qzjs = index_qzjs;
    }

    public List<IndexShopBean> getIndex_shop() {
      return index_shop;
    }

    public void setIndex_shop(List<IndexShopBean> index_shop) {
      this.index_shop = index_shop;
    }

    /**
     * Base type for every slot that carries both an ad_code and an ad_link.
     */
    public static class IndexAdBean {

      /**
       * Both are strings as sent; nothing here checks that either is set.
       */
      private String ad_code;
      private String ad_link;

      public String getAd_code() {
        return ad_code;
      }

      public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
      }

      public String getAd_link() {
        return ad_link;
      }

      public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
      }
    }

    public static class IndexGgBean extends IndexAdBean {
    }

    public static class IndexYnsBean extends IndexAdBean {
    }

    public static class IndexXxkcxBean extends IndexAdBean {
    }

    /**
     * Not a subclass of IndexAdBean and has no ad_link, so it cannot be passed where an
     * IndexAdBean is expected.
     */
    public static class IndexQzjsBean {

      private String ad_code;

      public String getAd_code() {
        return ad_code;
      }

      public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
      }
    }

    public static class IndexShopBean extends IndexAdBean {
    }
  }
}
