/*
 * Checks unrelated roles of one MultiRoleHandler: screen-space velocity tracking, UTF-8
 * validation, re-unpacking native libraries after link errors, JSON streams, attestation requests,
 * text splitting, install-result logging, binder proxying and event dispatch by variant. Tests
 * that touch static holders such as AdsContext and Attestation.REQUESTS reset them first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.google.android.gms.ads.internal.overlay.zzr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MultiRoleHandler handler = new MultiRoleHandler(0);

    @Test
    public void velocityIsMeasuredInScreenSpace() {
        VelocityTracker tracker = VelocityTracker.obtain();
        for (int i = 0; i < 4; i++) {
            // The finger moves 10 px a step on screen, while the view moves along with it.
            MotionEvent event = MotionEvent.obtain(0, i * 10L, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, i * 10f, 0f, 0);
            // Shifts the local position back by the finger's travel, so getX stays 0 while the raw
            // screen x grows by 10 px each step.
            event.offsetLocation(-i * 10f, 0f);
            MultiRoleHandler.addMovementAdjusted(tracker, event);
            // The adjusted add must leave the event's own coordinates as it found them.
            assertEquals(0f, event.getX(), 0f);
            event.recycle();
        }
        tracker.computeCurrentVelocity(1000);
        // 10 px per 10 ms is 1000 px per second, the unit set by computeCurrentVelocity(1000);
        // local coordinates alone would give 0.
        assertEquals(1000f, tracker.getXVelocity(), 1f);
    }

    private static boolean utf8(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so values from 0x80 up become negative bytes.
            bytes[i] = (byte) values[i];
        }
        return MultiRoleHandler.isValidUtf8(bytes, 0, bytes.length);
    }

    @Test
    public void utf8AcceptsWholeCharactersOnly() {
        // One-, two-, three- and four-byte characters, 10 bytes in all.
        byte[] text = "aé€😀".getBytes(StandardCharsets.UTF_8);
        assertTrue(MultiRoleHandler.isValidUtf8(text, 0, text.length));
        assertFalse(MultiRoleHandler.isValidUtf8(text, 0, text.length - 1));
        // Five bytes end after 'a', the two-byte 'é' and two of the euro sign's three bytes.
        assertFalse(MultiRoleHandler.isValidUtf8(text, 0, text.length - 5));
    }

    @Test
    public void utf8RejectsMalformedSequences() {
        // Overlong two-byte encoding.
        assertFalse(utf8(0xC0, 0x80));
        // Overlong three-byte encoding.
        assertFalse(utf8(0xE0, 0x80, 0x80));
        // Encodes a UTF-16 surrogate.
        assertFalse(utf8(0xED, 0xA0, 0x80));
        // Lies above U+10FFFF.
        assertFalse(utf8(0xF4, 0x90, 0x80, 0x80));
        // A continuation byte without a lead byte.
        assertFalse(utf8(0x41, 0x80));
        // A lead byte followed by a non-continuation byte.
        assertFalse(utf8(0xE2, 0x41));
        // A truncated overlong four-byte form: after F0 the second byte must be at least 0x90.
        assertFalse(utf8(0xF0, 0x8F, 0x80));
    }

    /**
     * Builds an UnpackingSoSource under the temporary folder; without the archive no zip is
     * written, so preparing the source fails.
     */
    private UnpackingSoSource source(String name, boolean withArchive) throws Exception {
        File archive = new File(folder.getRoot(), name + ".zip");
        if (withArchive) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
                // A nested entry path, which prepare flattens to libfoo.so directly in the target
                // directory.
                zip.putNextEntry(new ZipEntry("lib/x86/libfoo.so"));
                zip.write(1);
            }
        }
        return new UnpackingSoSource(archive, new File(folder.getRoot(), name));
    }

    @Test
    public void linkErrorReunpacksSources() throws Exception {
        UnpackingSoSource source = source("libs", true);
        source.prepare(0);
        File library = new File(source.directory, "libfoo.so");
        assertTrue(library.delete());
        // A SoLoaderLinkError makes the handler prepare the sources again, which restores the
        // deleted file.
        assertTrue(handler.reunpackSoSources(new SoLoaderLinkError("foo", "missing"), new SoSource[] {source}));
        assertTrue(library.exists());
    }

    @Test
    public void recoveryRefusesOrStops() throws Exception {
        UnpackingSoSource good = source("good", true);
        SoSource[] sources = {good};
        // A plain UnsatisfiedLinkError is not handled, and neither is a NonRecoverableLinkError.
        assertFalse(handler.reunpackSoSources(new UnsatisfiedLinkError("foo"), sources));
        assertFalse(handler.reunpackSoSources(new NonRecoverableLinkError("foo", "bad"), sources));
        // The broken source fails first, and good's directory never appearing shows that the loop
        // stops there without preparing later sources.
        assertFalse(handler.reunpackSoSources(new SoLoaderLinkError(null, "x"), new SoSource[] {source("broken", false), good}));
        assertFalse(good.directory.exists());
        UnpackingSoSource packed = source("apk", true);
        // Points the application's source directory at the test archive before the ApkSoSource is
        // built from that application.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = packed.archive.getPath();
        ApkSoSource apk = new ApkSoSource(RuntimeEnvironment.getApplication(), packed.directory);
        assertTrue(handler.reunpackSoSources(new SoLoaderLinkError("foo", "x"), new SoSource[] {apk}));
        assertFalse(apk.directory.exists());
    }

    @Test
    public void jsonBecomesFreshUtf8Stream() throws Exception {
        JSONObject json = new JSONObject().put("k", "é");
        InputStream stream = (InputStream) handler.jsonToStream(json);
        // The stream holds the JSON text as UTF-8, in which 'é' takes two bytes.
        assertEquals(json.toString(), new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        // A second call still has data after the first stream was drained, so each call builds a
        // new stream.
        assertTrue(((InputStream) handler.jsonToStream(json)).available() > 0);
    }

    private static JSONObject attestRequest() throws Exception {
        // The nested arguments include a count and a version that must not pass through as given.
        JSONObject args = new JSONObject().put("nonce", "n1").put("count", 3).put("version", "old");
        return new JSONObject().put("mechanism", "play").put("version", "2").put("attestationArgs", args);
    }

    @Test
    public void attestationRequestReachesService() throws Exception {
        // Sets the shared context and clears the shared request list, since both are static and
        // persist across tests.
        AdsContext.INSTANCE.context = RuntimeEnvironment.getApplication();
        Attestation.REQUESTS.clear();
        handler.handleAttestation(attestRequest(), "attest");
        assertEquals("omidJsAttestationListener", handler.getListenerName());
        Attestation request = Attestation.REQUESTS.get(0);
        assertEquals("play", request.mechanism);
        // Only the nonce survives from the nested arguments, and the version comes from the
        // top-level "2", not the nested "old".
        assertEquals(Map.of("nonce", "n1", "version", "2"), request.arguments.arguments);
    }

    @Test
    public void attestationFailuresAreLoggedAndOtherActionsIgnored() throws Exception {
        AdsContext.INSTANCE.context = RuntimeEnvironment.getApplication();
        Attestation.REQUESTS.clear();
        // An action other than "attest" is ignored.
        handler.handleAttestation(attestRequest(), "other");
        JSONObject missing = attestRequest();
        missing.remove("version");
        // Without the top-level version the request fails and is logged rather than thrown.
        handler.handleAttestation(missing, "attest");
        assertTrue(Attestation.REQUESTS.isEmpty());
        // The first ErrorLog entry is this failure, so the ignored action logged nothing there.
        assertEquals("Error processing attestation request", ShadowLog.getLogsForTag("ErrorLog").get(0).msg);
    }

    @Test
    public void textIsSplitAtSeparator() {
        List<Object> pieces = new ArrayList<>();
        // Empty pieces between separators and after a trailing separator are kept, giving four
        // pieces.
        handler.iterate(new TextSplitter(", "), "a, , b, ").forEachRemaining(pieces::add);
        assertEquals(List.of("a", "", "b", ""), pieces);
        Iterator whole = handler.iterate(new TextSplitter(","), "abc");
        assertEquals("abc", whole.next());
        assertFalse(whole.hasNext());
    }

    @Test
    public void emptyCursorHasNoChunk() {
        // A new handler has no current chunk, so next() reports none and currentStart throws.
        assertFalse(handler.next());
        try {
            handler.currentStart();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void installResultsAreLogged() {
        Exception error = new Exception("io");
        // Code 1 logs at debug level with no throwable; code 7 logs at error level with the
        // exception attached.
        handler.logInstallResult(1, null);
        handler.logInstallResult(7, error);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertSame(error, logs.get(1).throwable);
    }

    @Test
    public void propertyValueIsRead() {
        assertEquals("v", handler.getValue(new ValueHolder("v")));
    }

    @Test
    public void remoteBinderGetsProxy() {
        Binder remote = new Binder();
        // A plain Binder has no local interface, so the handler wraps it in a proxy whose asBinder
        // returns the original.
        assertSame(remote, ((ClearcutService) handler.asClearcutInterface(remote)).asBinder());
    }

    @Test
    public void localOrMissingBinderIsNotProxied() {
        ClearcutStub stub = new ClearcutStub();
        // A local stub is returned as itself, and null stays null.
        assertSame(stub, handler.asClearcutInterface(stub));
        assertNull(handler.asClearcutInterface(null));
    }

    @Test
    public void releaseDestroysTarget() {
        List<String> calls = new ArrayList<>();
        handler.release((Destroyable) () -> calls.add("destroy"));
        assertEquals(List.of("destroy"), calls);
    }

    @Test
    public void eventIsDispatchedByVariant() {
        List<String> calls = new ArrayList<>();
        // Implements every callback interface so that each variant can reach its own method; calls
        // records the order.
        class Target implements EventTarget, ErrorSink, PendingTask, zzr {
            public void notifyEvent() { calls.add("event"); }
            public void reportError(String error) { calls.add(error); }
            public void complete() { calls.add("complete"); }
            public void zzdp() { calls.add("zzdp"); }
            public void zzh() { calls.add("zzh"); }
            public void zzdw() { calls.add("zzdw"); }
        }
        // Variants 16 to 20 and 28 map, in order, to notifyEvent, zzdp, zzh, reportError with
        // "MalformedJson", complete and zzdw.
        for (int variant : new int[] {16, 17, 18, 19, 20, 28}) {
            new MultiRoleHandler(variant).dispatchEvent(new Target());
        }
        assertEquals(List.of("event", "zzdp", "zzh", "MalformedJson", "complete", "zzdw"), calls);
    }
}
