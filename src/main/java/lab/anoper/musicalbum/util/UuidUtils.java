/*
 * Returns a random UUID as 32 hex characters, with the dashes removed.
 */
package lab.anoper.musicalbum.util;

import java.util.UUID;

public class UuidUtils {

    public static String randomId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

}
