/*
 * Search request body for treatments: eight private strings filled through setters and written
 * under camelCase keys. Each setter only stores its value, so the calls can come in any order. Any
 * field never set is left out of the JSON unless the Gson instance serialises nulls.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TreatmentSearchRequest {
    @SerializedName(value = "source")
    @Expose
    private String source;
    @SerializedName(value = "treatmentId")
    @Expose
    private String treatmentId;
    @SerializedName(value = "treatmentName")
    @Expose
    private String treatmentName;
    @SerializedName(value = "date")
    @Expose
    private String date;
    @SerializedName(value = "department")
    @Expose
    private String department;
    /**
     * keywordId and keywordName travel side by side, like treatmentId and treatmentName. The class
     * does not check that the two values of a pair agree.
     */
    @SerializedName(value = "keywordId")
    @Expose
    private String keywordId;
    @SerializedName(value = "keywordName")
    @Expose
    private String keywordName;
    @SerializedName(value = "page")
    @Expose
    private String page;

    public void setSource(String source) {
        this.source = source;
    }

    public void setTreatmentId(String treatmentId) {
        this.treatmentId = treatmentId;
    }

    public void setTreatmentName(String treatmentName) {
        this.treatmentName = treatmentName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }

    public void setKeywordName(String keywordName) {
        this.keywordName = keywordName;
    }

    public void setPage(String page) {
        this.page = page;
    }

}
