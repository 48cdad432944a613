/*
 * Holds one department number, read from or written to the department key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DepartmentInfo implements Serializable {
    @SerializedName(value = "department")
    public int department;


}
