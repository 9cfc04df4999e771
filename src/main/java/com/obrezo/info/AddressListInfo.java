/*
 * Holds a reply listing addresses: a numeric code, a message and a list of entries, each with its
 * id, consignee, phone, province, city, district and street line. Callers find the default address
 * by checking each entry's default flag.
 */
package com.obrezo.info;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * defaultX holds the reply key "default" (a Java keyword): 1 marks the default address, 0 the
 * others.
 */
public class AddressListInfo {

  private int code;
  private String message;
  /**
   * Stays null unless set; an empty array in the reply gives an empty list instead.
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

    private String address_id;
    private String consignee;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Gson reads the key "default" into this field, which it could not find under the name
     * defaultX. The int is 0 when the reply leaves the key out, so such an entry reads as not the
     * default.
     */
    @SerializedName("default")
    private int defaultX;

    public String getAddress_id() {
      return address_id;
    }

    public void setAddress_id(String address_id) {
      this.address_id = address_id;
    }

    public String getConsignee() {
      return consignee;
    }

    public void setConsignee(String consignee) {
      this.consignee = consignee;
    }

    public String getTel() {
      return tel;
    }

    public void setTel(String tel) {
      this.tel = tel;
    }

    public String getProvince() {
      return province;
    }

    public void setProvince(String province) {
      this.province = province;
    }

    public String getCity() {
      return city;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public String getDistrict() {
      return district;
    }

    public void setDistrict(String district) {
      this.district = district;
    }

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public int getDefaultX() {
      return defaultX;
    }

    public void setDefaultX(int defaultX) {
      this.defaultX = defaultX;
    }
  }
}
