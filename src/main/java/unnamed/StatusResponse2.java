/*
 * Holds a reply whose outer status is read from the key status rather than api_status. Its data
 * object carries an Integer status, an android string and a message.
 */
package unnamed;

import java.io.Serializable;

public class StatusResponse2 {
    @JsonName(value = "status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonName(value = "data")
    @JsonFieldMarker
    private AppVersionInfo data;

    /**
     * Its Integer status shares the key name status with the outer Boolean, but they are separate
     * fields of different types, and neither getter reads the other.
     */
    public class AppVersionInfo implements Serializable {
        @JsonName(value = "status")
        @JsonFieldMarker
        private Integer status;
        @JsonFieldMarker
        @JsonName(value = "android")
        private String android;
        @JsonName(value = "message")
        @JsonFieldMarker
        private String message;

        public Integer getStatus() {
            return this.status;
        }

        public String getAndroid() {
            return this.android;
        }

        public String getMessage() {
            return this.message;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public AppVersionInfo getData() {
        return this.data;
    }
}
