/*
 * Holds movie details bound to JSON keys: identifiers, rating, summary, banner, genre, duration,
 * trailer, run dates, and credit lists of producers, directors, writers, composers and cast, each
 * element a small nested Serializable type. The constructor sets only the event id, trailer,
 * banner, both dates and the name; every other field stays null unless filled some other way.
 * There are no setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class MovieDetails implements Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "id")
    private String id;

    /**
     * Rating is kept as text, as are duration and the dates; nothing here parses them.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "imdb_rate")
    private String imdbRate;

    /**
     * Bound to the key "summery" as spelled here, while the getter exposes it as getSummary; the
     * key and the field name differ.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "summery")
    private String summary;

    @JsonFieldMarker
    @JsonFieldName(value = "banner")
    private String banner;

    @JsonFieldMarker
    @JsonFieldName(value = "genre")
    private String genre;

    @JsonFieldMarker
    @JsonFieldName(value = "name")
    private String name;

    @JsonFieldMarker
    @JsonFieldName(value = "eventId")
    private String eventId;

    @JsonFieldMarker
    @JsonFieldName(value = "duration")
    private String duration;

    @JsonFieldMarker
    @JsonFieldName(value = "trailer")
    private String trailer;

    /**
     * Each credit list takes a "_by" key naming its role, "produced_by" here, while cast uses the
     * plain key "cast".
     */
    @JsonFieldMarker
    @JsonFieldName(value = "produced_by")
    private List<Producer> producers;

    @JsonFieldMarker
    @JsonFieldName(value = "directed_by")
    private List<Director> directors;

    @JsonFieldMarker
    @JsonFieldName(value = "written_by")
    private List<Writer> writers;

    @JsonFieldMarker
    @JsonFieldName(value = "music_by")
    private List<Composer> composers;

    @JsonFieldMarker
    @JsonFieldName(value = "cast")
    private List<CastMember> cast;

    @JsonFieldMarker
    @JsonFieldName(value = "endDate")
    private String endDate;

    @JsonFieldMarker
    @JsonFieldName(value = "startDate")
    private String startDate;

    /**
     * Leaves id, rating, summary, genre, duration and all five credit lists null, so callers of
     * those getters on an instance built here must handle null.
     */
    public MovieDetails(String eventId, String trailer, String banner, String endDate, String startDate, String name){
        this.eventId = eventId;
        this.trailer = trailer;
        this.endDate = endDate;
        this.startDate = startDate;
        this.banner = banner;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getImdbRate() {
        return imdbRate;
    }

    public String getSummary() {
        return summary;
    }

    public String getBanner() {
        return banner;
    }

    public String getGenre() {
        return genre;
    }

    public String getName() {
        return name;
    }

    public String getEventId() {
        return eventId;
    }

    public String getDuration() {
        return duration;
    }

    public String getTrailer() {
        return trailer;
    }

    public List<Producer> getProducers() {
        return producers;
    }

    public List<Director> getDirectors() {
        return directors;
    }

    public List<Writer> getWriters() {
        return writers;
    }

    public List<Composer> getComposers() {
        return composers;
    }

    public List<CastMember> getCast() {
        return cast;
    }

    /**
     * Composer, Writer, Producer and Director each hold one name under the key "name" and differ
     * only in type, so each credit list stays typed by role.
     */
    public static class Composer implements Serializable{

        @JsonFieldMarker
        @JsonFieldName(value = "name")
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Writer implements Serializable{

        @JsonFieldMarker
        @JsonFieldName(value = "name")
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Producer implements Serializable{

        @JsonFieldMarker
        @JsonFieldName(value = "name")
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Director implements Serializable{

        @JsonFieldMarker
        @JsonFieldName(value = "name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A cast credit pairing character and actor; unlike CastEntry it has no constructor or setters
     * of its own.
     */
    public static class CastMember implements Serializable{

        @JsonFieldMarker
        @JsonFieldName(value = "character")
        private String character;

        @JsonFieldMarker
        @JsonFieldName(value = "actor")
        private String actor;

        public String getCharacter() {
            return character;
        }

        public String getActor() {
            return actor;
        }
    }
}
