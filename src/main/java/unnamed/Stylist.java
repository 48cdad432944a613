/*
 * Carries a stylist's offer together with a booking in progress. The annotated fields come from
 * the server's JSON, date, start and end are set by callers, and timeRange holds the chosen slot.
 * Schedule is an inner class bound to its Stylist: refresh copies the end of timeRange at that
 * moment, so it must be called again whenever timeRange changes. Parcelling writes twenty strings
 * in one array, then rating, the timeRanges list and timeRange. The schedule is not written, so a
 * Stylist read back from a parcel gets a fresh Schedule whose end time is null until refresh runs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Stylist implements Parcelable {
    @JsonFieldMarker
    @JsonFieldName(value = "name")
    private String name;
    @JsonFieldMarker
    @JsonFieldName(value = "salon_name")
    private String salonName;
    @JsonFieldMarker
    @JsonFieldName(value = "specialization")
    private String specialization = "";
    @JsonFieldMarker
    @JsonFieldName(value = "description")
    private String description;
    @JsonFieldMarker
    @JsonFieldName(value = "image")
    private String imageUrl;
    /**
     * Travels in the parcel as a float written after the string array.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "rating")
    private float rating;
    @JsonFieldMarker
    @JsonFieldName(value = "price")
    private String price;
    @JsonFieldMarker
    @JsonFieldName(value = "time_ranges")
    private List<TimeRange> timeRanges;
    @JsonFieldMarker
    @JsonFieldName(value = "selected_treatment")
    private String selectedTreatment;

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getName.
     */
    public String getStylistName() {
        return name;
    }

    public String getSalonName() {
        return salonName;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getRating() {
        return rating;
    }

    /** A numeric string, such as "2500". */
    public String getPrice() {
        return price;
    }

    public List<TimeRange> getTimeRanges() {
        return timeRanges;
    }

    /** The treatment chosen for this stylist; null or "" when none is. */
    public String getSelectedTreatment() {
        return selectedTreatment;
    }

    @JsonFieldMarker
    @JsonFieldName(value = "id")
    private String id;
    @JsonFieldMarker
    @JsonFieldName(value = "salon_id")
    private String salonId;
    @JsonFieldMarker
    @JsonFieldName(value = "service_id")
    private String serviceId;
    @JsonFieldMarker
    @JsonFieldName(value = "treatment_id")
    private String treatmentId;
    @JsonFieldMarker
    @JsonFieldName(value = "treatment_name")
    private String treatmentName;
    @JsonFieldMarker
    @JsonFieldName(value = "treatment_category")
    private String treatmentCategory;
    /** Minutes, as numeric text such as "45". */
    @JsonFieldMarker
    @JsonFieldName(value = "duration")
    private String duration;
    @JsonFieldMarker
    @JsonFieldName(value = "therapist_id")
    private String therapistId;
    @JsonFieldMarker
    @JsonFieldName(value = "therapist_name")
    private String therapistName;
    @JsonFieldMarker
    @JsonFieldName(value = "therapist_image")
    private String therapistImage;
    /** The booking's date (yyyy-MM-dd), start ("yyyy-MM-dd H:mm:ss") and end, set by the salon screen. */
    private String date, start, end;
    /** The time slot picked on the salon screen; schedule reads its end. */
    public transient TimeRange timeRange;
    /**
     * Final and created along with each instance; because Schedule is an inner class, it reads
     * this Stylist's timeRange.
     */
    public final transient Schedule schedule = new Schedule();

    public Stylist() {
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same value as getId.
     */
    public String getStylistId() {
        return id;
    }

    public String getSalonId() {
        return salonId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTreatmentId() {
        return treatmentId;
    }

    public String getTreatmentName() {
        return treatmentName;
    }

    public String getTreatmentCategory() {
        return treatmentCategory;
    }

    /**
     * Reads the same price field as getPrice.
     */
    public String getTreatmentPrice() {
        return price;
    }

    /**
     * Returns the raw text; callers that need minutes must parse it themselves.
     */
    public String getDuration() {
        return duration;
    }

    public String getTherapistId() {
        return therapistId;
    }

    public String getTherapistName() {
        return therapistName;
    }

    public String getTherapistImage() {
        return therapistImage;
    }

    public String getStartTime() {
        return start;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStart(String start) {
        // Stored as given and never checked against the format described in the field's comment.
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /** The end of the picked slot ("HH:mm:ss"), as of the last refresh. */
    public class Schedule {
        private String endTime;

        public void refresh() {
            // A null timeRange clears the cached end rather than keeping the previous one.
            endTime = timeRange == null ? null : timeRange.getEnd();
        }

        public String getEndTime() {
            return endTime;
        }
    }

    protected Stylist(Parcel in) {
        String[] text = in.createStringArray();
        // The indexes must match the array order in writeToParcel, text[0] through text[19]; a
        // string field added to one side needs the same index on the other.
        name = text[0]; salonName = text[1]; specialization = text[2]; description = text[3]; imageUrl = text[4];
        price = text[5]; selectedTreatment = text[6]; id = text[7]; salonId = text[8]; serviceId = text[9];
        treatmentId = text[10]; treatmentName = text[11]; treatmentCategory = text[12]; duration = text[13];
        therapistId = text[14]; therapistName = text[15]; therapistImage = text[16]; date = text[17]; start = text[18]; end = text[19];
        rating = in.readFloat();
        // A list written as null comes back null rather than empty.
        timeRanges = in.createTypedArrayList(TimeRange.CREATOR);
        // timeRange is parcelled even though it is transient; a null slot reads back as null.
        timeRange = in.readParcelable(TimeRange.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty strings, in exactly the order the Parcel constructor reads them.
        dest.writeStringArray(new String[]{name, salonName, specialization, description, imageUrl, price, selectedTreatment,
                id, salonId, serviceId, treatmentId, treatmentName, treatmentCategory, duration,
                therapistId, therapistName, therapistImage, date, start, end});
        dest.writeFloat(rating);
        dest.writeTypedList(timeRanges);
        dest.writeParcelable(timeRange, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds each object through the Parcel constructor.
     */
    public static final Creator<Stylist> CREATOR = new Creator<Stylist>() {
        @Override
        public Stylist createFromParcel(Parcel in) {
            return new Stylist(in);
        }

        @Override
        public Stylist[] newArray(int size) {
            return new Stylist[size];
        }
    };
}
