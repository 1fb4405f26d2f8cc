/*
 * Holds key strings, each equal to its own field name, such as TOKEN, EMAIL, LOGIN, ORGANIZATION
 * and PROMO_DAY, with one getter for each.
 */
package com.jaltabex.salonpresse.utils;

public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();
    /**
     * The fields are static but not final, so assigning one changes what its getter returns for
     * every caller. All callers share the statics and INSTANCE.
     */
    public static String CHECKCODE = "CHECKCODE";
    public static String CODE = "CODE";
    public static String EMAIL = "EMAIL";
    public static String ID = "ID";
    public static String LOGIN = "LOGIN";
    public static String NEEDRESET = "NEEDRESET";
    public static String ORGANIZATION = "ORGANIZATION";
    public static String ORGANIZATIONNAME = "ORGANIZATIONNAME";
    public static String PROMO = "PROMO";
    public static String PROMO_DAY = "PROMO_DAY";
    public static String TOKEN = "TOKEN";
    public static String USERKEY = "USERKEY";

    public final String getCHECKCODE() {
        return CHECKCODE;
    }

    public final String getCODE() {
        return CODE;
    }

    public final String getEMAIL() {
        return EMAIL;
    }

    public final String getID() {
        return ID;
    }

    public final String getLOGIN() {
        return LOGIN;
    }

    public final String getNEEDRESET() {
        return NEEDRESET;
    }

    public final String getORGANIZATION() {
        return ORGANIZATION;
    }

    public final String getORGANIZATIONNAME() {
        return ORGANIZATIONNAME;
    }

    public final String getPROMO() {
        return PROMO;
    }

    public final String getPROMO_DAY() {
        return PROMO_DAY;
    }

    public final String getTOKEN() {
        return TOKEN;
    }

    public final String getUSERKEY() {
        return USERKEY;
    }
}
