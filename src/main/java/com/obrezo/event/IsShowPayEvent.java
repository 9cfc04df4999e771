/*
 * Wraps one flag_type string set at construction; its setter returns this so calls can chain.
 */
package com.obrezo.event;

public class IsShowPayEvent {

  private String flag_type;

  public IsShowPayEvent(String flag_type) {
    this.flag_type = flag_type;
  }

  public String getFlag_type() {
    return flag_type;
  }

  public IsShowPayEvent setFlag_type(String flag_type) {
    this.flag_type = flag_type;
    return this;
  }
}
