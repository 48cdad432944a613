package backend;

import com.google.gson.JsonArray;

/** Test-side look at the events that the backend replacement stored (its state is package-private). */
public final class EventsSeen {
  private EventsSeen() {
  }

  public static JsonArray ownEvents(BackendServer server) {
    return server.data.getAsJsonArray("own_events");
  }
}
