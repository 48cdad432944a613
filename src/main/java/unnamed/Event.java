package unnamed;

import java.io.Serializable;

/**
 * One event as the lists and the booking screens carry it: the tournament it was built from, with
 * its id, name, image, trailer, description and venue (the first match's stadium).
 */
public class Event implements Serializable {
    private final TournamentListResponse.Tournament tournament;
    private final String id, name, imageUrl, videoUrl, description, venue;
    private String selectedTag;

    public Event(TournamentListResponse.Tournament tournament, String id, String name, String imageUrl,
                 String videoUrl, String description, String venue) {
        this.tournament = tournament;
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.description = description;
        this.venue = venue;
    }

    public TournamentListResponse.Tournament getTournament() {
        return tournament;
    }

    /** The same tournament, as the event lists read it. */
    public TournamentListResponse.Tournament getDetails() {
        return tournament;
    }

    public TournamentListResponse.Tournament getInfo() {
        return tournament;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getVenue() {
        return venue;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }
}
