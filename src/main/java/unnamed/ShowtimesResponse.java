/*
 * Models a showtimes reply for one movie. ShowtimesData holds the movie and a list of ShowDate;
 * each ShowDate lists TheaterShowtimes, and each of those lists ShowTime entries. The nested
 * classes are static, so they stand alone. The key showTime appears at two levels with different
 * shapes: a list of ShowTime in TheaterShowtimes and a plain string inside ShowTime.
 */
package unnamed;

import java.util.List;

public class ShowtimesResponse extends BaseApiResponse {
    @JsonFieldMarker
    @JsonName(value = "data")
    private ShowtimesData showtimesData;

    public ShowtimesData getShowtimesData() {
        return this.showtimesData;
    }

    public static class ShowtimesData {
        @JsonFieldMarker
        @JsonName(value = "show_time_theaters")
        private List<ShowDate> showTimeTheaters;
        @JsonFieldMarker
        @JsonName(value = "movie")
        private MovieDetails movie;

        public List<ShowDate> getShowTimeTheaters() {
            return this.showTimeTheaters;
        }

        public MovieDetails getMovie() {
            return this.movie;
        }
    }

    public static class ShowDate {
        @JsonFieldMarker
        @JsonName(value = "theaters")
        private List<TheaterShowtimes> theaters;
        @JsonName(value = "showDate")
        @JsonFieldMarker
        private String showDate;

        public List<TheaterShowtimes> getTheaters() {
            return this.theaters;
        }

        public String getShowDate() {
            return this.showDate;
        }
    }

    public static class TheaterShowtimes {
        @JsonFieldMarker
        @JsonName(value = "showTime")
        private List<ShowTime> showTimes;
        @JsonName(value = "theaterName")
        @JsonFieldMarker
        private String theaterName;
        @JsonName(value = "source_name")
        @JsonFieldMarker
        private String sourceName;
        @JsonName(value = "theaterId")
        @JsonFieldMarker
        private String theaterId;
        @JsonName(value = "location")
        @JsonFieldMarker
        private String location;
        /**
         * Both start at -1, a value no list index can equal, so callers can test for it before
         * indexing. They are public and not bound to any key.
         */
        public int selectedShowIndex = -1;
        public int selectedTheaterIndex = -1;

        public List<ShowTime> getShowTimes() {
            return this.showTimes;
        }

        public String getSourceName() {
            return this.sourceName;
        }

        public String getTheaterName() {
            return this.theaterName;
        }

        public String getTheaterId() {
            return this.theaterId;
        }

        public String getLocation() {
            return this.location;
        }
    }

    public static class ShowTime extends FlagBase {
        @JsonName(value = "showTimeId")
        @JsonFieldMarker
        private String showTimeId;
        @JsonName(value = "showTime")
        @JsonFieldMarker
        private String showTime;

        public String getShowTime() {
            return this.showTime;
        }

        public String getShowTimeId() {
            return this.showTimeId;
        }

        /**
         * Protected, so only code in package unnamed or a subclass can call it. It passes false
         * and 0 to FlagBase's constructor.
         */
        protected ShowTime() {
            super(false, 0);
        }
    }
}
