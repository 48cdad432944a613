/*
 * A map point for marker clustering, with id, name, address, title, snippet and a twenty-four flag
 * string, usable both as a ClusterItem and as a Java-serializable value. The position is built
 * once in the constructor, and writeObject and readObject carry it by hand as two doubles after
 * the default fields.
 */
package unnamed;

import com.google.maps.android.clustering.ClusterItem;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class MapPlace implements ClusterItem, Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "id")
    private String id;

    @JsonFieldMarker
    @JsonFieldName(value = "name")
    private String name;

    @JsonFieldMarker
    @JsonFieldName(value = "address")
    private String address;

    @JsonFieldMarker
    @JsonFieldName(value = "mPosition")
    private LatLng mPosition;

    @JsonFieldMarker
    @JsonFieldName(value = "mTitle")
    private String mTitle;

    @JsonFieldMarker
    @JsonFieldName(value = "mSnippet")
    private String mSnippet;

    @JsonFieldMarker
    @JsonFieldName(value = "twentyFour")
    private String twentyFour;

    public MapPlace(String id, String name, String address, double lat, double lng, String title, String snippet, String twentyFour) {

        this.id = id;
        this.name = name;
        this.address = address;
        // LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so lng 190 is
        // stored as -170.
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        this.twentyFour = twentyFour;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * ClusterItemRenderer compares this with "0" to choose between the default pin and the
     * inflated bitmap icon.
     */
    public String getTwentyFour() {
        return twentyFour;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    /**
     * LatLng is not Serializable: Java serialization writes these fields, then the position as its
     * two coordinates. The JSON names above still cover mPosition.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("id", String.class), new ObjectStreamField("name", String.class),
            new ObjectStreamField("address", String.class), new ObjectStreamField("mTitle", String.class),
            new ObjectStreamField("mSnippet", String.class), new ObjectStreamField("twentyFour", String.class)};

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes the six listed fields first, then latitude, then longitude; readObject must
        // consume them in exactly this order.
        out.defaultWriteObject();
        out.writeDouble(mPosition.latitude);
        out.writeDouble(mPosition.longitude);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Java evaluates arguments left to right, so the first double read becomes the latitude
        // and the second the longitude, matching writeObject.
        mPosition = new LatLng(in.readDouble(), in.readDouble());
    }

}
