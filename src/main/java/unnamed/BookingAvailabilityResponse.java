/*
 * Parses an availability check: data maps to AvailabilityInfo, which holds whether a booking may
 * be made, the next patient number and a public note.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAvailabilityResponse extends BaseApiResponse {
    @SerializedName(value = "data")
    @Expose
    private AvailabilityInfo data;

    public AvailabilityInfo getData() {
        return data;
    }

    public static class AvailabilityInfo {

        /**
         * These are primitives, so missing keys read as false and 0. A missing value cannot be
         * told apart from a real false or 0.
         */
        @SerializedName(value = "canBook")
        @Expose
        private boolean canBook;
        @SerializedName(value = "next_patient")
        @Expose
        private int nextPatient;
        @SerializedName(value = "publicNote")
        @Expose
        private String publicNote;

        public boolean getCanBook() {
            return canBook;
        }

        public int getNextPatient() {
            return nextPatient;
        }

        public String getPublicNote() {
            return publicNote;
        }
    }
}
