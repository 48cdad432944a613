/*
 * Groups hospitals under a title, name and specialization, each bound to a JSON key. The three
 * strings are read through getters, while the hospitals list is a public field read directly.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class HospitalGroup implements Serializable {
        @JsonFieldMarker
        @JsonFieldName(value = "title")
        private String title;

        @JsonFieldMarker
        @JsonFieldName(value = "name")
        private String name;

        @JsonFieldMarker
        @JsonFieldName(value = "specialization")
        private String specialization;

        @JsonFieldMarker
        @JsonFieldName(value = "hospitals")
        public List<Hospital> hospitals;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSpecialization() {
        return specialization;
    }
}
