/*
 * Replaces & before a color or format code character with the section sign.
 */
package me.wolf.easyauthenticator.utils;

public class ColorUtil {

    public static String colorize(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
