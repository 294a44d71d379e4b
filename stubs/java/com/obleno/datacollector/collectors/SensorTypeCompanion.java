// Stand-in for the ad SDK's SensorType companion object (com.obleno.datacollector.collectors):
// it has no members; SensorType holds it in its Companion field.
package com.obleno.datacollector.collectors;

public final class SensorTypeCompanion {
    /** The marker argument is ignored, as in the compiled companion's constructor. */
    public SensorTypeCompanion(Object marker) {
    }
}
