/*
 * Holds an appointment-details reply: an api_status flag, a message and a data object describing
 * the doctor, hospital, time slot, patient, price options, analytics total and payment methods.
 * Each field carries its key name in an @awb annotation and is read only through getters; the
 * shown code has no setters or constructors. The nested types are non-static inner classes, so
 * creating one with new needs an enclosing AppointmentDetailsResponse instance. All fields use
 * boxed or reference types, so any value left unset reads back as null rather than false or 0.
 */
package unnamed;

import java.util.List;

public class AppointmentDetailsResponse {
    @avz
    @awb(a = "api_status")
    private Boolean apiStatus;
    @avz
    @awb(a = "data")
    private AppointmentDetails data;
    @avz
    @awb(a = "message")
    private String message;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public AppointmentDetails getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
    /**
     * One selectable payment method; id is a String here, unlike the Integer id of
     * PaymentMethodInfo in AppointmentPaymentResponse.
     */
    public class PaymentMethod{
        @avz
        @awb(a = "id")
        private String id;
        @avz
        @awb(a = "name")
        private String name;
        @avz
        @awb(a = "icon")
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Keeps the total_ga figure as a String, so any numeric use needs parsing by the caller.
     */
    public class GaAnalytics{
        @avz
        @awb(a = "total_ga")
        private String totalGa;

        public String getTotalGa() {
            return totalGa;
        }
    }
    public class Specialization{
        @avz
        @awb(a = "name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A label and value pair for one price option; value is kept as text, not as a number.
     */
    public class PriceOption{
        @avz
        @awb(a = "label")
        private String label;
        @avz
        @awb(a = "value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Payload for one appointment: the doctor and slot, the hospital and its two address lines,
     * the patient's contact fields, and lists of specializations, prices and payment methods. List
     * getters return the stored field itself, so callers see null, not an empty list, when a list
     * was never set.
     */
    public class AppointmentDetails {
        @avz
        @awb(a = "doctor_name")
        private String doctorName;
        @avz
        @awb(a = "appointment_date")
        private String appointmentDate;
        @avz
        @awb(a = "appointment_time")
        private String appointmentTime;
        @avz
        @awb(a = "hospital_name")
        private String hospitalName;
        @avz
        @awb(a = "hospital_address_01")
        private String hospitalAddress01;
        @avz
        @awb(a = "hospital_address_02")
        private String hospitalAddress02;
        /**
         * Boxed Integer, so an unset count stays null rather than 0.
         */
        @avz
        @awb(a = "next_patient")
        private Integer nextPatient;
        @avz
        @awb(a = "specializations")
        private List<Specialization> specializations;
        @avz
        @awb(a = "canBook")
        private Boolean canBook;
        @avz
        @awb(a = "patient_name")
        private String patientName;
        @avz
        @awb(a = "patient_nic")
        private String patientNic;
        @avz
        @awb(a = "patient_mobile")
        private String patientMobile;
        @avz
        @awb(a = "patient_email")
        private String patientEmail;
        @avz
        @awb(a = "patient_passport")
        private String patientPassport;
        @avz
        @awb(a = "country")
        private String country;
        @avz
        @awb(a = "prices")
        private List<PriceOption> prices;
        @avz
        @awb(a = "analytics_data")
        private GaAnalytics analyticsData;
        @avz
        @awb(a = "payment_methods")
        private List<PaymentMethod> paymentMethods;

        public String getDoctorName() {
            return doctorName;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalAddress01() {
            return hospitalAddress01;
        }

        public String getHospitalAddress02() {
            return hospitalAddress02;
        }

        public Integer getNextPatient() {
            return nextPatient;
        }

        public List<Specialization> getSpecializations() {
            return specializations;
        }

        public Boolean getCanBook() {
            return canBook;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientNic() {
            return patientNic;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public String getPatientEmail() {
            return patientEmail;
        }

        public String getPatientPassport() {
            return patientPassport;
        }

        public String getCountry() {
            return country;
        }

        public List<PriceOption> getPrices() {
            return prices;
        }

        public GaAnalytics getAnalyticsData() {
            return analyticsData;
        }

        public List<PaymentMethod> getPaymentMethods() {
            return paymentMethods;
        }
    }

}
