/*
 * Holds three strings fixed at construction and read back through three getters; there are no
 * setters, so a Route never changes.
 */
package unnamed;

public class Route {
    private String first, second, third;

    public Route(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getSecond() {
        return first;
    }

    public String getFirst() {
        return second;
    }

    public String getThird() {
        return third;
    }
}
