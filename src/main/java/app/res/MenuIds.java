/*
 * Holds a single int constant, article_menu, for other code to reference.
 */
package app.res;

public final class MenuIds { 
    /**
     * As a compile-time constant, its value is copied into referencing classes when they compile.
     */
    public static final int article_menu=2131623936;
}
