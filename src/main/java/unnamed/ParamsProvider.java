/*
 * Supplies a parameter map, typed as a raw Map.
 */
package unnamed;

import java.util.Map;

public interface ParamsProvider {
    Map getParams();
}
