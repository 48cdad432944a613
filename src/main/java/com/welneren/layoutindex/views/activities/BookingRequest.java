/*
 * Request body for a booking: public fields, each paired with a JsonFieldName string, plus a
 * nested Seat type holding a seat number and gender. Callers fill the fields directly, apart from
 * mobileOtpId, which also has a setter. Seat's fields can only be filled through its setters.
 */
package com.welneren.layoutindex.views.activities;

import java.util.List;

import unnamed.JsonFieldMarker;
import unnamed.JsonFieldName;

public class BookingRequest {

  @JsonFieldMarker
  @JsonFieldName(value = "source")
  public String source;
  @JsonFieldMarker
  @JsonFieldName(value = "user_key")
  public String userKey;
  /**
   * These key strings use hyphens while others use underscores; keep each exactly as written,
   * since none are derived from the Java field names.
   */
  @JsonFieldMarker
  @JsonFieldName(value = "passenger-name")
  public String passengerName;
  @JsonFieldMarker
  @JsonFieldName(value = "passenger-mobile")
  public String passengerMobile;
  @JsonFieldMarker
  @JsonFieldName(value = "passenger-email")
  public String passengerEmail;
  @JsonFieldMarker
  @JsonFieldName(value = "bus")
  public String bus;
  @JsonFieldMarker
  @JsonFieldName(value = "trip")
  public String trip;
  @JsonFieldMarker
  @JsonFieldName(value = "start")
  public String start;
  @JsonFieldMarker
  @JsonFieldName(value = "end")
  public String end;
  @JsonFieldMarker
  @JsonFieldName(value = "mark")
  public String mark;
  @JsonFieldMarker
  @JsonFieldName(value = "route")
  public String route;
  @JsonFieldMarker
  @JsonFieldName(value = "bus_name")
  public String busName;
  @JsonFieldMarker
  @JsonFieldName(value = "payment")
  public String payment;
  @JsonFieldMarker
  @JsonFieldName(value = "device")
  public String device;
  @JsonFieldMarker
  @JsonFieldName(value = "promo_code")
  public String promoCode;
  @JsonFieldMarker
  @JsonFieldName(value = "payment_gateway")
  public String paymentGateway;
  @JsonFieldMarker
  @JsonFieldName(value = "app_version")
  public String appVersion;
  @JsonFieldMarker
  @JsonFieldName(value = "frimi_id")
  public String frimiId;
  @JsonFieldMarker
  @JsonFieldName(value = "frimi_mobile")
  public String frimiMobile;
  @JsonFieldMarker
  @JsonFieldName(value = "mobile_otp_id")
  public String mobileOtpId;
  /**
   * Both lists start as null rather than empty, so code building the request must assign a list
   * before adding entries.
   */
  @JsonFieldMarker
  @JsonFieldName(value = "place")
  public List<String> places = null;
  @JsonFieldMarker
  @JsonFieldName(value = "seats")
  public List<Seat> seats = null;


  public void setMobileOtpId(String mobileOtpId) {
    this.mobileOtpId = mobileOtpId;
  }

  /**
   * Fields are private and write-only here: the setters are the only way to fill them, and no
   * getter exists in this class.
   */
  public static class Seat {

    @JsonFieldMarker
    @JsonFieldName(value = "number")
    private String number;
    @JsonFieldMarker
    @JsonFieldName(value = "gender")
    private String gender;

    public void setNumber(String number) {
      this.number = number;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }
  }
}
