/*
 * Models a reply that lists selectable options: a source type, a status, a message and
 * SourceOption rows. Each row holds its label, value, icon and data type as strings.
 */
package unnamed;

import java.util.List;

public class SourceListResponse {
    @JsonFieldMarker
    @JsonName(value = "source_type")
    private String sourceType;
    @JsonFieldMarker
    @JsonName(value = "message")
    private String message;
    /**
     * Explicitly null, the same as the default, so an unset list reads as null rather than empty,
     * and callers must check before iterating.
     */
    @JsonFieldMarker
    @JsonName(value = "data")
    private List<SourceOption> data = null;
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;

    /**
     * Non-static inner class, so creating one with new needs an enclosing SourceListResponse.
     */
    public class SourceOption {
        @JsonName(value = "label")
        @JsonFieldMarker
        private String label;
        @JsonName(value = "value")
        @JsonFieldMarker
        private String value;
        @JsonName(value = "icon")
        @JsonFieldMarker
        private String icon;
        @JsonName(value = "data_type")
        @JsonFieldMarker
        private String dataType;

        public String getLabel() {
            return this.label;
        }

        public String getValue() {
            return this.value;
        }

        public String getDataType() {
            return this.dataType;
        }

        public String getIcon() {
            return this.icon;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public List<SourceOption> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSourceType() {
        return this.sourceType;
    }
}
