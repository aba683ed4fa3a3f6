/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package app.ads;

/** Why a full-screen ad could not be shown. */
public class AdFailure {

    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
