package unnamed;

import java.util.List;

/** The sensor signal: its text is each sensor's name and vendor, written one after another. */
public final class ConcatenatedText extends EnumValue {
    public final List sensors;

    public ConcatenatedText(List sensors) {
        this.sensors = sensors;
    }

    @Override
    public final String getValue() {
        StringBuilder sb = new StringBuilder();
        for (SensorInfo sensor : (List<SensorInfo>) this.sensors) {
            sb.append(sensor.sensorName).append(sensor.vendorName);
        }
        return sb.toString();
    }
}
