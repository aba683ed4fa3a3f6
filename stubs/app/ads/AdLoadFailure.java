/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package app.ads;

/** Why an ad did not load. */
public class AdLoadFailure extends AdFailure {

    public AdLoadFailure(String message) {
        super(message);
    }
}
