/*
 * An immutable actor and character pair, set once through the constructor and read through
 * getters; the fields carry JSON keys of the same names.
 */
package unnamed;

import java.io.Serializable;

public class CastEntry implements Serializable {

    public CastEntry(String actor, String character) {
        this.actor = actor;
        this.character = character;
    }

    @JsonFieldMarker
    @JsonFieldName(value = "actor")
    private String actor;

    @JsonFieldMarker
    @JsonFieldName(value = "character")
    private String character;

    public String getActor() {
        return actor;
    }

    public String getCharacter() {
        return character;
    }
}
