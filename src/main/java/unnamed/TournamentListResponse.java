/*
 * Parses a tournament listing as a five-level tree. Each Tournament holds a match list of
 * MatchInfo, each MatchInfo holds a dates list of MatchDate, each MatchDate holds a location list
 * of MatchSchedule, and each MatchSchedule holds a time list of MatchTime with a start time and a
 * match_date_id. Reading one start time means walking getMatch or getSchedules, then getDates,
 * getLocation and getTime, and any level may be null when its key is missing. Several getters are
 * second names for the same field, so changing a field changes what both names return.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TournamentListResponse implements Serializable {

    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * Starts as null, so a reply without data gives null rather than an empty list.
     */
    @SerializedName(value = "data")
    @Expose
    private List<Tournament> data = null;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public List<Tournament> getData() {
        return data;
    }

    public class Tournament implements Serializable {


        /**
         * tournament_id is an Integer and may be null. tournament holds the name text that getName
         * also returns.
         */
        @SerializedName(value = "tournament_id")
        @Expose
        private Integer tournamentId;
        @SerializedName(value = "tournament")
        @Expose
        private String tournament;
        @SerializedName(value = "tournament_date")
        @Expose
        private String tournamentDate;
        @SerializedName(value = "source")
        @Expose
        private String source;
        @SerializedName(value = "trailer")
        @Expose
        private String trailer;
        /**
         * image is an object, not a URL string. Its medium key is read through MediumImage.
         */
        @SerializedName(value = "image")
        @Expose
        private MediumImage image;
        @SerializedName(value = "description")
        @Expose
        private String description;
        @SerializedName(value = "match")
        @Expose
        private List<MatchInfo> match;

        public Integer getTournamentId() {
            return tournamentId;
        }

        public String getTournament() {
            return tournament;
        }

        public String getTournamentDate() {
            return tournamentDate;
        }

        public String getSource() {
            return source;
        }

        public String getTrailer() {
            return trailer;
        }

        public MediumImage getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public List<MatchInfo> getMatch() {
            return match;
        }
        /** The matches, as the event list reads them. */
        public List<MatchInfo> getSchedules() {
            return match;
        }
        /**
         * getName and getDate return the same fields as getTournament and getTournamentDate,
         * unchanged.
         */
        public String getName() {
            return tournament;
        }
        public String getDate() {
            return tournamentDate;
        }


        public class MatchInfo implements Serializable {


            @SerializedName(value = "match")
            @Expose
            private String matchName;
            /**
             * This stadium is separate from the one in MatchSchedule. Both are mapped, and nothing
             * keeps them equal.
             */
            @SerializedName(value = "stadium")
            @Expose
            private String stadium;
            @SerializedName(value = "dates")
            @Expose
            private List<MatchDate> dates;

            public String getMatchName() {
                return matchName;
            }

            public String getStadium() {
                return stadium;
            }

            public List<MatchDate> getDates() {
                return dates;
            }
        }

        public class MediumImage implements Serializable {
            @SerializedName(value = "medium")
            @Expose
            private String medium;

            public String getMedium() {
                return medium;
            }
            /**
             * Returns the same medium value as getMedium.
             */
            public String getUrl() {
                return medium;
            }
        }

        public class MatchDate implements Serializable {

            /**
             * The JSON key is location, but each entry is a MatchSchedule that holds times and a
             * stadium.
             */
            @SerializedName(value = "location")
            @Expose
            private List<MatchSchedule> location;
            @SerializedName(value = "date")
            @Expose
            private String date;

            public String getDate() {
                return date;
            }

            public List<MatchSchedule> getLocation() {
                return location;
            }
        }

        public class MatchSchedule implements Serializable {


            @SerializedName(value = "time")
            @Expose
            private List<MatchTime> time;
            @SerializedName(value = "stadium")
            @Expose
            private String stadium;

            public List<MatchTime> getTime() {
                return time;
            }

            public String getStadium() {
                return stadium;
            }
        }

        public class MatchTime implements Serializable {

            @SerializedName(value = "start_time")
            @Expose
            private String startTime;
            /**
             * A primitive int, so a missing match_date_id reads as 0 and cannot be told apart from
             * a real 0.
             */
            @SerializedName(value = "match_date_id")
            @Expose
            private int matchDateId;

            public String getStartTime() {
                return startTime;
            }

            public int getMatchDateId() {
                return matchDateId;
            }
        }

    }
}
