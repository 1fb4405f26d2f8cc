/*
 * Holds one mutable key string, MAG, and its getter.
 */
package com.jaltabex.salonpresse.utils;

public final class Extra {
    public static final Extra INSTANCE = new Extra();
    public static String MAG = "MAG";

    public final String getMAG() {
        return MAG;
    }
}
