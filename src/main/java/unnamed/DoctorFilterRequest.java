/*
 * Body for filterDoctors; type, name and the inherited user key are all set through the
 * constructor, and there are no setters.
 */
package unnamed;

public class DoctorFilterRequest extends BaseRequest {
    @avz
    @awb(a = "type")
    String type;
    @avz
    @awb(a = "name")
    String name;
    
    public DoctorFilterRequest(String userKey, String type, String name) {
        super(userKey);
        this.type = type;
        this.name = name;
    }
}
