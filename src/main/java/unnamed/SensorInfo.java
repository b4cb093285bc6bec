/*
 * Holds a sensor name and vendor name, both checked non-null when constructed.
 */
package unnamed;

public final class SensorInfo {
    public final String sensorName;
    public final String vendorName;

    public SensorInfo(String sensorName, String vendorName) {
        Checks.checkParameter(sensorName, "sensorName");
        Checks.checkParameter(vendorName, "vendorName");
        this.sensorName = sensorName;
        this.vendorName = vendorName;
    }
}
