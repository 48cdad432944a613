/*
 * Body for searchDoctors. The constructor fixes the user key and every filter, and the
 * package-private fields have no setters.
 */
package unnamed;

public class DoctorSearchRequest extends BaseRequest {
    @avz
    @awb(a = "doc_name")
    String docName;
    @avz
    @awb(a = "hosp_name")
    String hospName;
    @avz
    @awb(a = "spec_name")
    String specName;
    @avz
    @awb(a = "date")
    String date;
    @avz
    @awb(a = "page")
    String page;
    @avz
    @awb(a = "order_by")
    String orderBy;
    
    /**
     * Arguments follow the field order. page is a string, so page 2 is passed as "2".
     */
    public DoctorSearchRequest(String userKey, String docName, String hospName, String specName, String date, String page, String orderBy) {
        super(userKey);
        this.docName = docName;
        this.hospName = hospName;
        this.specName = specName;
        this.date = date;
        this.page = page;
        this.orderBy = orderBy;
    }
}
