/*
 * Request body with source, salonId and department. The fields can only be set through setters and
 * are read only when Gson serialises the private fields by reflection. The keys are camelCase as
 * written.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalonDepartmentRequest {
    @SerializedName(value = "source")
    @Expose
    private String source;
    @SerializedName(value = "salonId")
    @Expose
    private String salonId;
    @SerializedName(value = "department")
    @Expose
    private String department;

    public void setSource(String source) {
        this.source = source;
    }

    public void setSalonId(String salonId) {
        this.salonId = salonId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

}
