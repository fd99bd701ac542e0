/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package lab.anoper.musicalbum;

public final class AppConstants {
}
