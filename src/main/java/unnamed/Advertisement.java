package unnamed;

/** One banner of a screen's advertisement strip: its id, title and image address. */
public class Advertisement {
    private final String id, title, imageUrl;

    public Advertisement(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
