package unnamed;

/** A ticket price row of a block list (level 3): title and price text. */
public class TicketPriceItem extends FlagBase {
    private final String title, price;

    public TicketPriceItem(String title, String price, boolean flag) {
        super(flag, 3);
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
