/*
 * Models a shopping-cart reply as a list of result groups, each holding a list of cart lines. Only
 * the innermost line type implements Android's Parcelable, so single lines or lists of lines can
 * go into an Intent or Bundle while the wrapper classes cannot. Each line also has a boolean
 * selection flag beside its string fields. The flag starts false and is written into the parcel,
 * so a selection survives being passed between screens.
 */
package com.obrezo.info;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShoppingCartInfo {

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

    private List<ListBean> list;

    public List<ListBean> getList() {
      return list;
    }

    public void setList(List<ListBean> list) {
      this.list = list;
    }

    public static class ListBean implements Parcelable {

      private String rec_id;
      private String goods_id;
      private String goods_name;
      private String goods_img;
      private String goods_price;
      private String goods_number;
      /**
       * choosed defaults to false, and from outside the class only setChoosed or rebuilding from a
       * parcel changes it.
       */
      private boolean choosed;

      public String getRec_id() {
        return rec_id;
      }

      public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
      }

      public String getGoods_id() {
        return goods_id;
      }

      public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
      }

      public String getGoods_name() {
        return goods_name;
      }

      public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
      }

      public String getGoods_img() {
        return goods_img;
      }

      public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
      }

      public String getGoods_price() {
        return goods_price;
      }

      public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
      }

      public String getGoods_number() {
        return goods_number;
      }

      public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
      }

      public boolean isChoosed() {
        return choosed;
      }

      public void setChoosed(boolean choosed) {
        this.choosed = choosed;
      }

      @Override
      public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors, which matches the strings and
        // single byte written below.
        return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order that createFromParcel reads back in exactly the
        // same order. Adding, removing or reordering a field here without the same change there
        // shifts every later value into the wrong field.
        dest.writeString(rec_id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_img);
        dest.writeString(goods_price);
        dest.writeString(goods_number);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(choosed ? (byte) 1 : (byte) 0);
      }

      /**
       * Android finds this public static final field by the name CREATOR to rebuild a ListBean
       * from a parcel, so its name and modifiers must not change.
       */
      public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
        @Override
        public ListBean createFromParcel(Parcel source) {
          ListBean bean = new ListBean();
          bean.rec_id = source.readString();
          bean.goods_id = source.readString();
          bean.goods_name = source.readString();
          bean.goods_img = source.readString();
          bean.goods_price = source.readString();
          bean.goods_number = source.readString();
          // Any non-zero byte reads back as true, so the 1 or 0 written in writeToParcel restores
          // the same flag.
          bean.choosed = source.readByte() != 0;
          return bean;
        }

        @Override
        public ListBean[] newArray(int size) {
          return new ListBean[size];
        }
      };
    }
  }
}
