/*
 * Body for getBuses: origin and destination each given by id and by name, a start and end date,
 * and the user key, all as public strings.
 */
package unnamed;

import java.io.Serializable;

public class BusSearchRequest implements Serializable {
    @avz
    @awb(a = "start_date")
    public String startDate;
    @avz
    @awb(a = "from_name")
    public String fromName;
    @avz
    @awb(a = "to_id")
    public String toId;
    @avz
    @awb(a = "user_key")
    public String userKey;
    @avz
    @awb(a = "to_name")
    public String toName;
    @avz
    @awb(a = "from_id")
    public String fromId;
    @avz
    @awb(a = "end_date")
    public String endDate;
}
