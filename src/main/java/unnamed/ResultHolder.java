/*
 * Wraps a list of service items, starting as null, with a getter but no setter.
 */
package unnamed;

import java.util.ArrayList;

public class ResultHolder {
    private ArrayList<ServiceItem> items = null;

    public ArrayList<ServiceItem> getItems() {
        return items;
    }



}
