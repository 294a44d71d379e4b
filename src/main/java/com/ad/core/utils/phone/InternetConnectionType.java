/*
 * Connection types, each with a display string, an average download speed figure and a preferred
 * video resolution. From CEL_2G to CEL_5G, declaration order rises strictly in speed and never
 * falls in resolution.
 */
package com.ad.core.utils.phone;

import org.jetbrains.annotations.NotNull;

public enum InternetConnectionType {
    /**
     * All speed figures, the largest being 314572800, fit within int range.
     */
    CEL_2G("2G", 4096, 360),
    CEL_2_5G("2.5G", 40960, 360),
    CEL_2_75G("2.75G", 179200, 360),
    CEL_3G("3G", 231424, 480),
    CEL_3_5G("3.5G", 665600, 480),
    CEL_3_55G("3.55G", 1048576, 480),
    CEL_3_6G("3.6G", 1658880, 480),
    CEL_3_75G("3.75G", 11743232, 720),
    /**
     * WIFI, CELLULAR and UNKNOWN share the same speed and resolution pair.
     */
    WIFI("Wifi", 16777216, 720),
    CEL_4G("4G", 26214400, 1080),
    CEL_5G("5G", 314572800, 2040),
    CELLULAR("Cellular", 16777216, 720),
    UNKNOWN("Unknown", 16777216, 720);

    public final String rawValue;
    public final int averageDownloadSpeed;
    public final int preferredVideoResolution;

    private InternetConnectionType(String rawValue, int averageDownloadSpeed, int preferredVideoResolution) {
        this.rawValue = rawValue;
        this.averageDownloadSpeed = averageDownloadSpeed;
        this.preferredVideoResolution = preferredVideoResolution;
    }

    public final int getAverageDownloadSpeed() {
        return this.averageDownloadSpeed;
    }

    public final int getPreferredVideoResolution() {
        return this.preferredVideoResolution;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
