package unnamed;

import java.util.Map;

/** Ships one flat log (field name to value) to an SLS logstore. */
public interface SlsTransport {
    void send(Map fields);
}
