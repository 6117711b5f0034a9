package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AttestationExecutors {
    // Attestation work runs on one background thread.
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
}
