package unnamed;

/** android-maps-utils' ClusterItem: a position with a title and a snippet. */
public interface ClusterItem extends com.google.maps.android.clustering.ClusterItem {
}
