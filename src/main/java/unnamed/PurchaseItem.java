/*
 * Pairs the server's purchase object with display strings the caller took from it, all set once in
 * the constructor. getPurchase hands back the original object, so a row can reach fields the
 * strings don't carry.
 */
package unnamed;

/** One row of a purchase list: the purchase, with its title, time, date, reference, amount, seats and venue. */
public class PurchaseItem {
    private final UserPurchasesResponse.PurchaseData.Purchase purchase;
    private final String name, time, date, refNumber, amount, seatCount, venue;

    /**
     * Arguments follow field order: the purchase, then name, time, date, reference, amount, seat
     * count and venue. Each is stored exactly as given, with no formatting.
     */
    public PurchaseItem(UserPurchasesResponse.PurchaseData.Purchase purchase, String name, String time,
                        String date, String refNumber, String amount, String seatCount, String venue) {
        this.purchase = purchase;
        this.name = name;
        this.time = time;
        this.date = date;
        this.refNumber = refNumber;
        this.amount = amount;
        this.seatCount = seatCount;
        this.venue = venue;
    }

    public UserPurchasesResponse.PurchaseData.Purchase getPurchase() {
        return purchase;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }
}
