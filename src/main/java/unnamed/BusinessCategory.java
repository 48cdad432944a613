package unnamed;

/** One tile of the business search grid: category id, name, tile colour ("#AARRGGBB") and icon. */
public class BusinessCategory {
    private final String id, name, color;
    private final int iconRes;

    public BusinessCategory(String id, String name, String color, int iconRes) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.iconRes = iconRes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getIconRes() {
        return iconRes;
    }
}
