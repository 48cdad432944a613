package unnamed;

/** The body of the bus cities call: it has no fields, so it goes out as {}. */
public class LocationsRequest {
}
