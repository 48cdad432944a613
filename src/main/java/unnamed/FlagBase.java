/*
 * A Serializable base holding a boolean flag and an integer level, both set by the constructor.
 */
package unnamed;

import java.io.Serializable;

public class FlagBase implements Serializable {
    public int level = 1;
    public boolean flag = false;

    public FlagBase(boolean flag, int level) {
        this.flag = flag;
        this.level = level;
    }
}
