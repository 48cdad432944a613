/*
 * Request body for booking a stylist. It is built with a token handed to BaseRequest, and then its
 * private source, stylistId, department, start and treatmentDuration fields are filled through
 * setters. Any field never set is left out of the JSON unless nulls are serialised.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StylistBookingRequest extends BaseRequest {
    @SerializedName(value = "source")
    @Expose
    private String source;
    @SerializedName(value = "stylistId")
    @Expose
    private String stylistId;
    @SerializedName(value = "department")
    @Expose
    private String department;
    @SerializedName(value = "start")
    @Expose
    private String start;
    @SerializedName(value = "treatmentDuration")
    @Expose
    private String treatmentDuration;

    public void setSource(String source) {
        this.source = source;
    }

    public void setStylistId(String stylistId) {
        this.stylistId = stylistId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTreatmentDuration(String treatmentDuration) {
        this.treatmentDuration = treatmentDuration;
    }

    /**
     * Passes the token straight to the parent constructor. There is no no-argument constructor, so
     * every instance starts from a token.
     */
    public StylistBookingRequest(String token) {
        super(token);
    }
}
