/*
 * Holds the shared static update settings. These are the address of the version file, which can be
 * overridden with the showitem.updateURL system property, the release page, this build's version
 * number and the latest version fetched.
 */
package me.belrimex.showItem;

public class Globals {
    public static String updateURL = System.getProperty("showitem.updateURL", "https://git.example/owner/ShowItem/raw/branch/main/version.txt");
    public static String releaseURL = "https://git.example/owner/ShowItem/releases";
    public static int myversion = 10;
    public static int lastCheckedVersion = 0;
}
