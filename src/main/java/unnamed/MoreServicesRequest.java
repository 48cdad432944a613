/*
 * Body for getMoreServices. It is built with the default constructor and filled through three
 * setters on package-private fields.
 */
package unnamed;

public class MoreServicesRequest {
    @avz
    @awb(a = "source")
    String source;
    /**
     * stylistId is camelCase in its annotation too, unlike the snake_case names elsewhere.
     */
    @avz
    @awb(a = "stylistId")
    String stylistId;
    @avz
    @awb(a = "department")
    String department;
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public void setStylistId(String stylistId) {
        this.stylistId = stylistId;
    }
    
    public void setDepartment(String department) {
        this.department = department;
    }
}
