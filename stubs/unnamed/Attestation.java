// Stand-in for the device's attestation service of the Google Mobile Ads SDK: it attests nothing,
// and keeps each request where a caller can read it back.
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Attestation {
    public static final List<Attestation> REQUESTS = new CopyOnWriteArrayList<>();

    public final String mechanism;

    public final AttestationArguments arguments;

    private Attestation(String mechanism, AttestationArguments arguments) {
        this.mechanism = mechanism;
        this.arguments = arguments;
    }

    public static void request(Context context, String mechanism, AttestationArguments arguments) {
        REQUESTS.add(new Attestation(mechanism, arguments));
    }
}
