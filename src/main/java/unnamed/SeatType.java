package unnamed;

/** What a seat of a seat plan is booked as. */
public enum SeatType {
    ADULT, CHILD, NONE
}
