/*
 * Lists sensor kinds, each with a fixed lowercase rawValue string that getRawValue returns.
 */
package com.obleno.datacollector.collectors;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes each constant's ordinal and the order of values(), so inserting or
 * reordering constants shifts both.
 */
public enum SensorType {
    /**
     * Most raw values are the constant name in lowercase. MOTION_DETECT and
     * LOW_LATENCY_OFFBODY_DETECT are the only exceptions.
     */
    MICROPHONE("microphone"),
    ACCELEROMETER("accelerometer"),
    MAGNETIC_FIELD("magnetic_field"),
    ORIENTATION("orientation"),
    GYROSCOPE("gyroscope"),
    LIGHT("light"),
    PRESSURE("pressure"),
    TEMPERATURE("temperature"),
    PROXIMITY("proximity"),
    GRAVITY("gravity"),
    LINEAR_ACCELEROMETER("linear_accelerometer"),
    ROTATION_VECTOR("rotation_vector"),
    RELATIVE_HUMIDITY("relative_humidity"),
    AMBIENT_TEMPERATURE("ambient_temperature"),
    MAGNETIC_FIELD_UNCALIBRATED("magnetic_field_uncalibrated"),
    GAME_ROTATION_VECTOR("game_rotation_vector"),
    GYROSCOPE_UNCALIBRATED("gyroscope_uncalibrated"),
    SIGNIFICANT_MOTION("significant_motion"),
    STEP_DETECTOR("step_detector"),
    STEP_COUNTER("step_counter"),
    GEOMAGNETIC_ROTATION_VECTOR("geomagnetic_rotation_vector"),
    HEART_RATE("heart_rate"),
    TILT_DETECTOR("tilt_detector"),
    WAKE_GESTURE("wake_gesture"),
    GLANCE_GESTURE("glance_gesture"),
    PICK_UP_GESTURE("pick_up_gesture"),
    WRIST_TILT_GESTURE("wrist_tilt_gesture"),
    DEVICE_ORIENTATION("device_orientation"),
    POSE_6DOF("pose_6dof"),
    STATIONARY_DETECT("stationary_detect"),
    /**
     * The raw value is "motion", not "motion_detect", so deriving raw values from names would miss
     * it.
     */
    MOTION_DETECT("motion"),
    HEART_BEAT("heart_beat"),
    DYNAMIC_SENSOR_META("dynamic_sensor_meta"),
    /**
     * The trailing "_detect" is dropped from this raw value.
     */
    LOW_LATENCY_OFFBODY_DETECT("low_latency_offbody"),
    ACCELEROMETER_UNCALIBRATED("accelerometer_uncalibrated"),
    INTERNAL_TEMPERATURE("internal_temperature"),
    SENSOR_SYNC("sensor_sync"),
    DOUBLE_TWIST("double_twist"),
    DOUBLE_TAP("double_tap");

    @NotNull
    public static final SensorTypeCompanion Companion = new SensorTypeCompanion(null);
    /**
     * Set once per constant in the constructor and never reassigned.
     */
    public final String rawValue;

    private SensorType(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
