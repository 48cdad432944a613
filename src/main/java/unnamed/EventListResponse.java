/*
 * Models the home-screen reply, where HomeData under data gathers banner images, current events,
 * tournaments, offers, the user and image ratio values. Every class here is Serializable.
 * BannerItem, EventItem and HomeData are non-static inner classes, so serialising one also writes
 * the EventListResponse it belongs to, through its hidden outer reference. RatioBanners and
 * ImageRatio are static and stand alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class EventListResponse implements Serializable {
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;
    @JsonName(value = "data")
    @JsonFieldMarker
    private HomeData data;

    /**
     * Public double fields with no getters. An unset homeBanner stays 0.0, not null, so a missing
     * ratio cannot be told apart from a zero one.
     */
    public static class RatioBanners implements Serializable {
        @JsonName(value = "home_banner")
        @JsonFieldMarker
        public double homeBanner;
        /**
         * Nested ratio object under the offer key. Unlike homeBanner it is a reference, so it
         * stays null when unset.
         */
        @JsonName(value = "offer")
        @JsonFieldMarker
        public ImageRatio offer;
    }

    public static class ImageRatio implements Serializable {
        @JsonName(value = "large")
        @JsonFieldMarker
        public double large;
    }

    public class BannerItem implements Serializable {
        @JsonName(value = "image")
        @JsonFieldMarker
        private String image;

        public String getImage() {
            return this.image;
        }
    }

    /**
     * Dates are kept as the raw startDate and endDate strings; nothing here parses or compares
     * them.
     */
    public class EventItem implements Serializable {
        @JsonName(value = "name")
        @JsonFieldMarker
        private String name;
        @JsonName(value = "eventId")
        @JsonFieldMarker
        private String eventId;
        @JsonName(value = "thumbnailImagePath")
        @JsonFieldMarker
        private String thumbnailImagePath;
        @JsonName(value = "trailer")
        @JsonFieldMarker
        private String trailer;
        @JsonName(value = "endDate")
        @JsonFieldMarker
        private String endDate;
        @JsonFieldMarker
        @JsonName(value = "startDate")
        private String startDate;

        public String getEventId() {
            return this.eventId;
        }

        public String getName() {
            return this.name;
        }

        public String getThumbnailImagePath() {
            return this.thumbnailImagePath;
        }

        public String getTrailer() {
            return this.trailer;
        }

        public String getStartDate() {
            return this.startDate;
        }

        public String getEndDate() {
            return this.endDate;
        }
    }

    /**
     * Several getters are aliases that each return the same list object: getBanners and
     * getMobileBanners, getMovies and getNowShowing, getTournaments and getLatestEvent, getOffers
     * and getLatestOffers. A change made through one is therefore seen through its partner.
     */
    public class HomeData implements Serializable {
        @JsonName(value = "mobile_banners")
        @JsonFieldMarker
        private List<BannerItem> mobileBanners;
        @JsonFieldMarker
        @JsonName(value = "latest_offers")
        private List<Offer> latestOffers;
        @JsonName(value = "user")
        @JsonFieldMarker
        private UserInfo user;
        @JsonName(value = "now_showing")
        @JsonFieldMarker
        private List<EventItem> nowShowing;
        /**
         * The latest_event key holds a list of TournamentListResponse.Tournament, not of
         * EventItem.
         */
        @JsonName(value = "latest_event")
        @JsonFieldMarker
        private List<TournamentListResponse.Tournament> latestEvent;
        /**
         * Public with no getter, so it is read directly as data.imageRatio and is null when unset.
         */
        @JsonName(value = "image_ratio")
        @JsonFieldMarker
        public RatioBanners imageRatio;

        public UserInfo getUser() {
            return this.user;
        }

        public List<BannerItem> getMobileBanners() {
            return this.mobileBanners;
        }

        public List<EventItem> getNowShowing() {
            return this.nowShowing;
        }

        public List<TournamentListResponse.Tournament> getLatestEvent() {
            return this.latestEvent;
        }

        public List<BannerItem> getBanners() {
            return this.mobileBanners;
        }

        public List<EventItem> getMovies() {
            return this.nowShowing;
        }

        public List<TournamentListResponse.Tournament> getTournaments() {
            return this.latestEvent;
        }

        public List<Offer> getOffers() {
            return this.latestOffers;
        }

        public List<Offer> getLatestOffers() {
            return this.latestOffers;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public HomeData getData() {
        return this.data;
    }
}
