package unnamed;

/** Search filters a screen collects before it searches; date is yyyy-MM-dd. */
public class SearchParams implements java.io.Serializable {
    public String date;
    /** The doctor, hospital and specialization picked, by shown name and code. */
    public String nameText, nameCode, hospitalText, hospitalCode, specText, specCode;
}
