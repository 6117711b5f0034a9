/*
 * One final class that implements many unrelated callback and strategy interfaces, each method
 * working alone as an adapter for its interface. The groups are: static helpers for UTF-8 checking
 * and velocity tracking, recovery of native libraries by re-unpacking, key parsing, key
 * serialization and AEAD creation, profile-install logging, JSON-to-stream and attestation
 * handling, and type-alias expansion. In that last group, expandType, expandTypeAlias and
 * substituteArguments call each other recursively and pass a depth counter down. The only
 * per-instance state is the immutable variant, which only dispatchEvent reads, so the shared
 * static instances can be reused from any caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.client.zzq;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class MultiRoleHandler implements ProfileInstallCallback, ScrollFeedbackListener, RecoveryStrategy, BinderAdapter, ChunkCursor, zzq, Destroyer, AttestationListener, EventDispatcher, KeyParser, AdErrorProvider, JsonConverter, JsonMessageHandler, SplitStrategy, KeySerializer, PrimitiveFactory, PropertyGetter {

    /**
     * Chooses which event dispatchEvent delivers. It is set once in the constructor and read by no
     * other method.
     */
    public final int variant;

    /**
     * Shared, immutable instances, one per variant value. Values without a case in dispatchEvent
     * all take its default branch there.
     */
    public static final MultiRoleHandler HANDLER_12 = new MultiRoleHandler(12);

    public static final MultiRoleHandler HANDLER_13 = new MultiRoleHandler(13);

    public static final MultiRoleHandler HANDLER_14 = new MultiRoleHandler(14);

    public static final MultiRoleHandler HANDLER_16 = new MultiRoleHandler(16);

    public static final MultiRoleHandler HANDLER_17 = new MultiRoleHandler(17);

    public static final MultiRoleHandler HANDLER_18 = new MultiRoleHandler(18);

    public static final MultiRoleHandler HANDLER_20 = new MultiRoleHandler(20);

    public static final MultiRoleHandler HANDLER_22 = new MultiRoleHandler(22);

    public static final MultiRoleHandler HANDLER_23 = new MultiRoleHandler(23);

    public static final MultiRoleHandler HANDLER_26 = new MultiRoleHandler(26);

    public static final MultiRoleHandler HANDLER_27 = new MultiRoleHandler(27);

    public static final MultiRoleHandler HANDLER_28 = new MultiRoleHandler(28);

    public MultiRoleHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Adds the event to the tracker in raw screen coordinates, then puts the event's own location
     * back so the caller sees it unchanged. For example, with getX 10 and getRawX 110 the offset
     * is 100: the tracker sees x = 110, and afterwards getX is 10 again.
     */
    public static final void addMovementAdjusted(VelocityTracker velocityTracker, MotionEvent motionEvent) {
        float offsetX = motionEvent.getRawX() - motionEvent.getX();
        float offsetY = motionEvent.getRawY() - motionEvent.getY();
        motionEvent.offsetLocation(offsetX, offsetY);
        velocityTracker.addMovement(motionEvent);
        motionEvent.offsetLocation(-offsetX, -offsetY);
    }

    // Returns whether bytes[off, end) holds well-formed UTF-8.
    public static boolean isValidUtf8(byte[] bytes, int off, int end) {
        // 0 means every complete sequence checked so far is valid and -1 means a malformed
        // sequence was found; a truncated tail takes whatever Utf8Checks.partialState returns, and
        // only 0 counts as valid.
        int state = 0;
        // Fast path that skips the leading ASCII run. Signed bytes that are >= 0 are 0x00..0x7F.
        while (off < end && bytes[off] >= 0) {
            off++;
        }
        // The labeled block lets any verdict jump straight to the final return.
        scan:
        {

            if (off >= end) {
                break scan;
            } else {
                while (off < end) {
                    int inc = off + 1;
                    byte b1 = bytes[off];
                    if (b1 < 0) {
                        // b1 < -32 covers lead bytes 0x80..0xDF. The b1 >= -62 test drops
                        // 0x80..0xC1, which are stray continuation bytes and overlong C0/C1 leads,
                        // and bytes[inc] <= -65 requires a continuation byte 0x80..0xBF.
                        if (b1 < -32) {
                            // A two-byte lead as the last byte in range is rejected outright, not
                            // passed to partialState.
                            if (inc >= end) {
                                state = -1;
                                break scan;
                            } else {
                                if (b1 >= -62) {
                                    off += 2;
                                    if (bytes[inc] <= -65) {
                                        continue;
                                    }
                                }
                                state = -1;
                                break scan;
                            }
                        } else if (b1 < -16) {
                            // E0..EF leads need three bytes. When fewer than three remain,
                            // partialState decides the result for the truncated tail.
                            if (inc >= end - 1) {
                                state = Utf8Checks.partialState(bytes, inc, end);
                                break scan;
                            }
                            int inc2 = off + 2;
                            byte b2 = bytes[inc];
                            // -65 is 0xBF and -96 is 0xA0. E0 followed by a byte below A0 is an
                            // overlong form, and ED followed by A0 or more would encode a
                            // surrogate (U+D800..U+DFFF); both are rejected, as is a
                            // non-continuation byte in either trailing position.
                            if (b2 > -65 || (b1 == -32 && b2 < -96) || (b1 == -19 && b2 >= -96) || bytes[inc2] > -65) {
                                state = -1;
                                break scan;
                            } else {
                                off += 3;
                            }
                        } else if (inc >= end - 2) {
                            state = Utf8Checks.partialState(bytes, inc, end);
                            break scan;
                        } else {
                            int inc2 = off + 2;
                            byte b2 = bytes[inc];
                            // The first test rejects a second byte that is not a continuation
                            // byte. The shift test takes the lead byte's low nibble n into bits
                            // 28..31 and adds b2+112, which is negative when b2 < 0x90. Example:
                            // F4 8F gives 0x3FFFFFFF, shifted 0, accepted. F4 90 gives 0x40000000,
                            // shifted 1, rejected. F0 8F goes negative and is rejected. Leads
                            // F5..FF always fail. So only U+10000..U+10FFFF pass.
                            if (b2 > -65 || (((b1 << 28) + (b2 + 112)) >> 30) != 0 || bytes[inc2] > -65 || bytes[off + 3] > -65) {
                                state = -1;
                                break scan;
                            } else {
                                off += 4;
                            }
                        }
                    } else {
                        // An ASCII byte after the first multi-byte sequence is taken one at a time
                        // inside the main loop.
                        off = inc;
                    }
                }
            }
        }
        return state == 0;
    }

    @Override
    public final boolean reunpackSoSources(UnsatisfiedLinkError unsatisfiedLinkError, SoSource[] sources) {
        // Only SoLoaderLinkError instances are retried, and only when they are not also
        // NonRecoverableLinkError. Any other link error returns false without touching the
        // sources.
        if (!(unsatisfiedLinkError instanceof SoLoaderLinkError)) {
            return false;
        }
        if (unsatisfiedLinkError instanceof NonRecoverableLinkError) {
            return false;
        }
        // May be null; the log message then leaves out the library suffix.
        String libraryName = ((SoLoaderLinkError) unsatisfiedLinkError).libraryName;
        Log.e("SoLoader", "Reunpacking NonApk UnpackingSoSources due to " + unsatisfiedLinkError + (libraryName == null ? "" : ", retrying for specific library ".concat(libraryName)));
        int length = sources.length;
        // Re-prepares every UnpackingSoSource except ApkSoSource ones, in array order, passing
        // flag value 2 as it stands.
        for (int i = 0; i < length; i++) {
            SoSource source = sources[i];
            if (source instanceof UnpackingSoSource) {
                UnpackingSoSource unpackingSource = (UnpackingSoSource) source;
                if (!(unpackingSource instanceof ApkSoSource)) {
                    try {
                        Log.e("SoLoader", "Runpacking " + unpackingSource.getName());
                        unpackingSource.prepare(2);
                    } catch (Exception e) {
                        Log.e("SoLoader", "Encountered an exception while reunpacking " + unpackingSource.getName() + " for library " + libraryName + ": ", e);
                        // The first source that throws stops the loop and reports failure, so
                        // later sources are not re-unpacked.
                        return false;
                    }
                }
            }
        }
        // True even when no source qualified for re-unpacking, for example with an empty array.
        return true;
    }

    @Override
    public final Object jsonToStream(JSONObject json) {
        // The JSON text is encoded as UTF-8 into an in-memory stream, so the caller gets a fresh
        // stream with no I/O behind it.
        return new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        // Only the KMS envelope AEAD type URL is handled; any other URL goes to Failures.raise.
        if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            try {
                ByteBlock value = serialization.value;
                KmsEnvelopeKeyProto keyProto = KmsEnvelopeKeyProto.parseFrom(value, ExtensionRegistry.EMPTY);
                // Only key version 0 is accepted. Any other version falls through to the message
                // built below, which includes the whole proto text.
                if (keyProto.getVersion() == 0) {
                    KmsEnvelopeKeyFormat format = keyProto.getParams();
                    OutputPrefixKind prefixKind = serialization.outputPrefixType;
                    OutputPrefixKind acceptedKind = OutputPrefixKind.WITH_PREFIX;
                    // The assignment inside the condition leaves acceptedKind equal to prefixKind
                    // on success. WITH_PREFIX short-circuits and keeps WITH_PREFIX; otherwise
                    // acceptedKind becomes NO_PREFIX, and any kind other than these two throws.
                    if (prefixKind != acceptedKind && prefixKind != (acceptedKind = OutputPrefixKind.NO_PREFIX)) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixKind.label));
                    }
                    return KmsEnvelopeKeys.create(KmsEnvelopeSerialization.toParameters(format, acceptedKind), serialization.idRequirement);
                }
                String keyText = String.valueOf(keyProto);
                // The capacity of 58 is exactly the length of the fixed message prefix appended
                // next.
                StringBuilder sb = new StringBuilder(keyText.length() + 58);
                sb.append("KmsEnvelopeAeadKeys are only accepted with version 0, got ");
                sb.append(keyText);
                throw new GeneralSecurityException(sb.toString());
            } catch (InvalidProtoException e) {
                // Malformed proto bytes come back as GeneralSecurityException, so callers see a
                // single exception type.
                throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
            }
        }
        Failures.raise("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        return null;
    }

    @Override
    public final void handleAttestation(JSONObject ctx, String action) {
        // Actions other than "attest" are ignored silently.
        if ("attest".equals(action)) {
            try {
                // getString and getJSONObject throw when a key is missing. The outer catch reports
                // that and the method returns without making a request.
                String mechanism = ctx.getString("mechanism");
                String version = ctx.getString("version");
                JSONObject attestationArgs = ctx.getJSONObject("attestationArgs");
                ExecutorService executorService = AttestationExecutors.BACKGROUND;
                HashMap hashMap;
                try {
                    hashMap = new HashMap();
                    // Only string-valued arguments are copied. Numbers, booleans and nested
                    // objects are skipped without an error.
                    Iterator<String> keys = attestationArgs.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object obj = attestationArgs.get(next);
                        if (obj instanceof String) {
                            hashMap.put(next, (String) obj);
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Failed to parse JSON to Map", e);
                }
                // Put after the copy loop, so the top-level version replaces any "version" entry
                // in attestationArgs.
                hashMap.put("version", version);
                Attestation.request(
                        AdsContext.INSTANCE.context.getApplicationContext(),
                        mechanism,
                        new AttestationArguments(hashMap)
                );
                return;
            } catch (Exception e) {
                // Every failure is logged here and none reaches the caller, including the
                // RuntimeException wrapped above.
                ErrorLog.report("Error processing attestation request", e);
            }
        }
    }

    @Override
    public final Iterator iterate(TextSplitter splitter, CharSequence charSequence) {
        // Splitting is lazy: the iterator does the work as it is advanced.
        return new SplitIterator(splitter, charSequence);
    }

    @Override
    public final KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException {
        // Throws ClassCastException if the key is not an EaxKey.
        EaxKey eaxKey = (EaxKey) key;
        ProtoBuilder keyBuilder = EaxKeyProto.newBuilder();
        EaxParameters parameters = eaxKey.parameters;
        ProtoBuilder paramsBuilder = EaxParamsProto.newBuilder();
        int size = parameters.size;
        // Each write into a builder's instance comes after ensureMutable on that builder.
        paramsBuilder.ensureMutable();
        ((EaxParamsProto) paramsBuilder.instance).setSize(size);
        EaxParamsProto params = (EaxParamsProto) paramsBuilder.build();
        keyBuilder.ensureMutable();
        ((EaxKeyProto) keyBuilder.instance).setParams(params);
        // The key material is copied into the proto value; the EaxKey's bytes are not stored
        // there.
        byte[] keyBytes = eaxKey.keyBytes.bytes.toByteArray();
        ArrayByteBlock keyValue = ByteBlock.copyFrom(keyBytes, 0, keyBytes.length);
        keyBuilder.ensureMutable();
        ((EaxKeyProto) keyBuilder.instance).setKeyValue(keyValue);
        // The output prefix comes from the parameters' variant, and the ID requirement is carried
        // over unchanged.
        return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((EaxKeyProto) keyBuilder.build()).toBytes(), KeyMaterialKind.SYMMETRIC, EaxSerialization.toOutputPrefix(eaxKey.parameters.variant), eaxKey.idRequirement);
    }

    @Override
    public final long currentStart() {
        // This cursor never has a current chunk: next() is false, and both bounds throw
        // NoSuchElementException if asked.
        throw new NoSuchElementException();
    }

    @Override
    public final long currentEnd() {
        throw new NoSuchElementException();
    }

    /**
     * Puts every key of a into a set, then looks up each key of b in it; nothing is returned or
     * stored.
     */
    public final void collectIdentifiers(AnnotationSet a, AnnotationSet b) {
        HashSet identifiers = new HashSet();
        Iterator iterator = a.iterator();
        while (iterator.hasNext()) {
            identifiers.add(((AnnotationEntry) iterator.next()).getKey());
        }
        Iterator iter2 = b.iterator();
        while (iter2.hasNext()) {
            identifiers.contains(((AnnotationEntry) iter2.next()).getKey());
        }
    }

    @Override
    public final void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void logInstallResult(int code, Object exception) {
        String what;
        // Codes 1–8, 10 and 11 have labels; any other code, 9 included, logs an empty message.
        switch (code) {
            case 1:
                what = "RESULT_INSTALL_SUCCESS";
                break;

            case 2:
                what = "RESULT_ALREADY_INSTALLED";
                break;

            case 3:
                what = "RESULT_UNSUPPORTED_ART_VERSION";
                break;

            case 4:
                what = "RESULT_NOT_WRITABLE";
                break;

            case 5:
                what = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;

            case 6:
                what = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;

            case 7:
                what = "RESULT_IO_EXCEPTION";
                break;

            case 8:
                what = "RESULT_PARSE_EXCEPTION";
                break;

            case 10:
                what = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;

            case 11:
                what = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;

            default:
                what = "";
        }

        // Codes 6, 7 and 8 are logged as errors together with the exception, so exception must be
        // a Throwable or null for them. For example, 7 logs "RESULT_IO_EXCEPTION" at error level,
        // while 1 logs "RESULT_INSTALL_SUCCESS" at debug level with no throwable.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", what, (Throwable) exception);
        } else {
            Log.d("ProfileInstaller", what);
        }
    }

    @Override
    public final Object getValue(PropertyRef property) {
        // Throws ClassCastException for any PropertyRef that is not a ValueHolder.
        ValueHolder holder = (ValueHolder) property;
        return holder.value;
    }

    /**
     * Expands one alias use. The alias's expanded type is expanded as an invariant projection, the
     * call-site attributes are merged into it, the requested nullability is applied and, if asked,
     * the alias use is recorded as an abbreviation. Error types are returned as they are, with no
     * merging.
     */
    public final SimpleType expandType(AliasExpansion expansion, TypeAttrs attributes, boolean nullable, int depth, boolean withAbbreviation) {
        TypeAttrs resultAttributes = attributes;
        TypeAliasInfo alias = expansion.descriptor;
        SimpleType expandedType = alias.getExpandedType();
        // A null parameter is passed because the expanded type is at the top level, not an
        // argument of some constructor.
        TypeProjection projection = expandTypeAlias(new TypeProjectionImpl(expandedType, Variance.INVARIANT), expansion, null, depth);
        SimpleType type = TypeUtils.asSimpleType(projection.getType());
        if (ErrorTypes.isError(type)) {
            return type;
        }
        collectIdentifiers(type.getAnnotations(), AnnotationsAttrs.of(attributes));
        if (!ErrorTypes.isError(type)) {
            if (ErrorTypes.isError(type)) {
                resultAttributes = type.getAttributes();
            } else {
                TypeAttrs typeAttributes = type.getAttributes();
                // Merging runs only when at least one side has attributes. It walks every
                // registered attribute index and keeps the call-site entry first.
                if (!attributes.isEmpty() || !typeAttributes.isEmpty()) {
                    ArrayList merged = new ArrayList();
                    Collection<Integer> indices = TypeAttrs.REGISTRY.indices.values();
                    for (Number number : indices) {
                        int index = number.intValue();
                        AnnotationsAttr own = (AnnotationsAttr) attributes.entries.get(index);
                        AnnotationsAttr other = (AnnotationsAttr) typeAttributes.entries.get(index);
                        // With no call-site entry, the expanded type's entry (if any) is kept
                        // unchanged.
                        if (own == null) {
                            if (other != null) {
                                if (own != null) {
                                    AnnotationSet annotations = other.annotations;
                                    AnnotationSet otherAnnotations = own.annotations;
                                    if (annotations.isEmpty()) {
                                        annotations = otherAnnotations;
                                    } else if (!otherAnnotations.isEmpty()) {
                                        annotations = new CompositeAnnotations(new AnnotationSet[] {annotations, otherAnnotations});
                                    }
                                    other = new AnnotationsAttr(annotations);
                                }
                            } else {
                                other = null;
                            }
                        } else {
                            // When both sides have an entry, an empty set yields to the other, and
                            // two non-empty sets become a CompositeAnnotations with the call-site
                            // set first.
                            if (other != null) {
                                AnnotationSet annotations = own.annotations;
                                AnnotationSet otherAnnotations = other.annotations;
                                if (annotations.isEmpty()) {
                                    annotations = otherAnnotations;
                                } else if (!otherAnnotations.isEmpty()) {
                                    annotations = new CompositeAnnotations(new AnnotationSet[] {annotations, otherAnnotations});
                                }
                                own = new AnnotationsAttr(annotations);
                            }
                            other = own;
                        }
                        if (other != null) {
                            merged.add(other);
                        }
                    }
                    resultAttributes = AttrsRegistry.create(merged);
                }
            }
            type = TypeUtils.replace(type, null, resultAttributes, 1);
        }
        // The nullability of the use site applies after merging, so a nullable alias use gives a
        // nullable result even when the expanded type is not nullable.
        SimpleType result = TypeOps.makeSimpleNullable(type, nullable);
        if (withAbbreviation) {
            // The abbreviation is built from the unmerged call-site attributes, the alias's own
            // constructor and the expansion's arguments.
            result = AbbreviatedTypes.withAbbreviation(result, TypeFactory.create(AttributeTranslators.DEFAULT, attributes, alias.typeConstructor, expansion.arguments, nullable));
        }
        return result;
    }

    public final TypeProjection expandTypeAlias(TypeProjection projection, AliasExpansion expansion, TypeParameter parameter, int depth) {
        NamedDeclaration alias = expansion.descriptor;
        // Nesting deeper than 100 stops with an AssertionError, so deep or cyclic expansions
        // cannot overflow the stack.
        if (depth > 100) {
            throw new AssertionError("Too deep recursion while expanding type alias " + alias.getName());
        }
        // Star projections stay stars, rebuilt for the parameter at this position, which may be
        // null.
        if (projection.isStarProjection()) {
            return TypeOps.starProjection(parameter);
        }
        KotlinType type = projection.getType();
        TypeConstructor constructor = type.getConstructor();
        ClassifierDescriptor classifier = constructor.getDeclarationDescriptor();
        TypeProjection argument;
        // Only a reference to one of the alias's own type parameters is replaced by the argument
        // mapped to it.
        if (classifier instanceof TypeParameter) {
            argument = expansion.mapping.get(classifier);
        } else {
            argument = null;
        }
        Variance variance = Variance.INVARIANT;
        if (argument == null) {
            SimpleType simpleType = TypeUtils.asSimpleType(projection.getType().unwrap());
            // Types with nothing that needs expanding, error types and bare type parameters are
            // returned as they came.
            if (!ErrorTypes.isError(simpleType) && TypeOps.contains(simpleType, TypePredicates.NEEDS_EXPANSION, null)) {
                TypeConstructor typeConstructor = simpleType.getConstructor();
                ClassifierDescriptor descriptor = typeConstructor.getDeclarationDescriptor();
                if (!(descriptor instanceof TypeParameter)) {
                    if (descriptor instanceof TypeAliasInfo) {
                        TypeAliasInfo nestedAlias = (TypeAliasInfo) descriptor;
                        // An alias already being expanded higher up the chain becomes a
                        // RECURSIVE_TYPE_ALIAS error type, not an infinite expansion.
                        if (expansion.isRecursion(nestedAlias)) {
                            String[] names = {nestedAlias.getName().text};
                            ErrorType errorType = ErrorTypeFactory.create(ErrorKind.RECURSIVE_TYPE_ALIAS, names);
                            return new TypeProjectionImpl(errorType, variance);
                        }
                        Iterable arguments = simpleType.getArguments();
                        int argumentIndex = 0;
                        ArrayList expandedArguments = new ArrayList(CollectionSizes.estimate(arguments));
                        for (Object item : arguments) {
                            int nextIndex = argumentIndex + 1;
                            // The index turns negative only after int overflow; that case goes to
                            // IndexChecks.throwOverflow.
                            if (argumentIndex < 0) {
                                IndexChecks.throwOverflow();
                                throw null;
                            }
                            // Each argument is expanded against the constructor parameter at the
                            // same position, one level deeper.
                            expandedArguments.add(expandTypeAlias((TypeProjection) item, expansion, typeConstructor.getParameters().get(argumentIndex), depth + 1));
                            argumentIndex = nextIndex;
                        }
                        Iterable parameters = nestedAlias.typeConstructor.getParameters();
                        ArrayList originals = new ArrayList(CollectionSizes.estimate(parameters));
                        for (TypeParameter typeParameter : (Iterable<TypeParameter>) parameters) {
                            originals.add(typeParameter.getOriginal());
                        }
                        // The nested alias's original parameters are paired in order with the
                        // expanded arguments, to make the mapping for the nested expansion.
                        Map mapping = MapUtils.toMap(ListUtils.zip(originals, expandedArguments));
                        // The nested alias is expanded with its use site's attributes and
                        // nullability, and its abbreviation keeps the use site with its arguments
                        // substituted.
                        SimpleType expanded = AbbreviatedTypes.withAbbreviation(expandType(new AliasExpansion(expansion, nestedAlias, expandedArguments, mapping, 12), simpleType.getAttributes(), simpleType.isMarkedNullable(), depth + 1, false), substituteArguments(simpleType, expansion, depth));
                        return new TypeProjectionImpl(expanded, projection.getProjectionKind());
                    }
                    // A non-alias type that still contains something to expand has its arguments
                    // substituted, and the result is checked with TypeChecks.verify.
                    KotlinType substituted = substituteArguments(simpleType, expansion, depth);
                    TypeChecks.verify(substituted);
                    return new TypeProjectionImpl(substituted, projection.getProjectionKind());
                }
            }
            return projection;
        }
        if (argument.isStarProjection()) {
            return TypeOps.starProjection(parameter);
        }
        // unwrap gets the underlying type of the mapped argument before its nullability and
        // attributes are adjusted.
        KotlinType argumentType = argument.getType().unwrap();
        Variance argumentVariance = argument.getProjectionKind();
        Variance projectionVariance = projection.getProjectionKind();
        // An invariant argument takes a non-invariant use-site projection. For example, use site
        // "out T" with T mapped to invariant String gives "out String".
        if (projectionVariance != argumentVariance && projectionVariance != variance && argumentVariance == variance) {
            argumentVariance = projectionVariance;
        }
        Variance parameterVariance;
        if (parameter == null || (parameterVariance = parameter.getVariance()) == null) {
            parameterVariance = variance;
        }
        // In every case this leaves variance equal to argumentVariance. When that is non-invariant
        // the test is true, and when it is invariant variance is already invariant.
        if (parameterVariance == argumentVariance || parameterVariance == variance || argumentVariance != variance) {
            variance = argumentVariance;
        }
        collectIdentifiers(type.getAnnotations(), argumentType.getAnnotations());
        // The use site's nullability is applied to the argument, so "T?" with T mapped to String
        // gives "String?".
        SimpleType result = TypeOps.makeSimpleNullable(TypeUtils.asSimpleType(argumentType), type.isMarkedNullable());
        TypeAttrs attributes = type.getAttributes();
        if (!ErrorTypes.isError(result)) {
            if (ErrorTypes.isError(result)) {
                attributes = result.getAttributes();
            } else {
                TypeAttrs resultAttributes = result.getAttributes();
                // Same per-index merge as in expandType, except that here the use site's
                // attributes come first and the argument type's second.
                if (!attributes.isEmpty() || !resultAttributes.isEmpty()) {
                    ArrayList merged = new ArrayList();
                    Collection<Integer> indices = TypeAttrs.REGISTRY.indices.values();
                    for (Number number : indices) {
                        int attrIndex = number.intValue();
                        AnnotationsAttr own = (AnnotationsAttr) attributes.entries.get(attrIndex);
                        AnnotationsAttr other = (AnnotationsAttr) resultAttributes.entries.get(attrIndex);
                        if (own == null) {
                            if (other != null) {
                                if (own != null) {
                                    AnnotationSet annotations = other.annotations;
                                    AnnotationSet otherAnnotations = own.annotations;
                                    if (annotations.isEmpty()) {
                                        annotations = otherAnnotations;
                                    } else if (!otherAnnotations.isEmpty()) {
                                        annotations = new CompositeAnnotations(new AnnotationSet[] {annotations, otherAnnotations});
                                    }
                                    other = new AnnotationsAttr(annotations);
                                }
                            } else {
                                other = null;
                            }
                        } else {
                            if (other != null) {
                                AnnotationSet annotations = own.annotations;
                                AnnotationSet otherAnnotations = other.annotations;
                                if (annotations.isEmpty()) {
                                    annotations = otherAnnotations;
                                } else if (!otherAnnotations.isEmpty()) {
                                    annotations = new CompositeAnnotations(new AnnotationSet[] {annotations, otherAnnotations});
                                }
                                own = new AnnotationsAttr(annotations);
                            }
                            other = own;
                        }
                        if (other != null) {
                            merged.add(other);
                        }
                    }
                    attributes = AttrsRegistry.create(merged);
                }
            }
            result = TypeUtils.replace(result, null, attributes, 1);
        }
        return new TypeProjectionImpl(result, variance);
    }

    /**
     * Rebuilds a non-alias type with each argument expanded one level deeper against its
     * constructor parameter. Error types and the other edge cases are left to expandTypeAlias.
     */
    public final SimpleType substituteArguments(SimpleType type, AliasExpansion expansion, int depth) {
        TypeConstructor constructor = type.getConstructor();
        Iterable arguments = type.getArguments();
        ArrayList substituted = new ArrayList(CollectionSizes.estimate(arguments));
        int index = 0;
        for (Object item : arguments) {
            int nextIndex = index + 1;
            if (index < 0) {
                IndexChecks.throwOverflow();
                throw null;
            }
            TypeProjection argument = (TypeProjection) item;
            TypeProjection expanded = expandTypeAlias(argument, expansion, constructor.getParameters().get(index), depth + 1);
            if (!expanded.isStarProjection()) {
                Variance kind = expanded.getProjectionKind();
                // Applies the original argument's marked-nullable flag again to the expanded type,
                // so a "T?" argument keeps its question mark after substitution.
                KotlinType expandedType = TypeOps.makeNullable(expanded.getType(), argument.getType().isMarkedNullable());
                expanded = new TypeProjectionImpl(expandedType, kind);
            }
            substituted.add(expanded);
            index = nextIndex;
        }
        // The arguments are swapped in and attributes are left unchanged (null).
        return TypeUtils.replace(type, substituted, null, 2);
    }

    @Override
    public final boolean next() {
        // Always false, so a caller's loop over this cursor ends at once, without reading any
        // bounds.
        return false;
    }

    @Override
    public final void zze() {
    }

    @Override
    public final void zza(Throwable error) {
    }

    @Override
    public final Object asClearcutInterface(Object binderObject) {
        IBinder iBinder = (IBinder) binderObject;
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        // When the service is in the same process, the local object is returned directly.
        // Otherwise calls go through a proxy that wraps the binder under the same descriptor
        // string.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if (queryLocalInterface instanceof ClearcutService) {
            return queryLocalInterface;
        }
        return new ClearcutProxy(iBinder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    @Override
    public final String getListenerName() {
        return "omidJsAttestationListener";
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void release(Object target) {
        // Throws ClassCastException if target is not Destroyable.
        Destroyable destroyable = (Destroyable) target;
        destroyable.destroy();
    }

    @Override
    public final zzea getAdError() {
        // Always reports no error.
        return null;
    }

    // Delivers the event that matches this handler's variant.
    @Override
    public final void dispatchEvent(Object target) {
        // The target must be of the type its variant expects, or the cast throws
        // ClassCastException. Variants 16–20 each have their own branch. Every other value,
        // including all the shared constants except 16, 17, 18 and 20, takes the default branch.
        switch (this.variant) {
            case 16:
                EventTarget eventTarget = (EventTarget) target;
                eventTarget.notifyEvent();
                return;

            case 17:
                zzr overlay = (zzr) target;
                overlay.zzdp();
                return;

            case 18:
                zzr overlayHidden = (zzr) target;
                overlayHidden.zzh();
                return;

            case 19:
                ErrorSink errorSink = (ErrorSink) target;
                errorSink.reportError("MalformedJson");
                return;

            case 20:
                PendingTask pendingTask = (PendingTask) target;
                pendingTask.complete();
                return;

            default:
                zzr overlayClosed = (zzr) target;
                overlayClosed.zzdw();
        }
    }

    @Override
    public final Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        AeadKey aeadKey = (AeadKey) key;
        try {
            // The first call only checks whether a cipher can be created; its result is discarded.
            CipherAead.newCipher();
        } catch (GeneralSecurityException e) {
            // No cipher could be created: use the fallback implementation
            return new FallbackAead(2, aeadKey.keyBytes.bytes.toByteArray(), aeadKey.outputPrefix.toByteArray());
        }
        // A second cipher is created so that its provider can be passed to CipherAead, together
        // with copies of the key bytes and the output prefix.
        Cipher cipher = CipherAead.newCipher();
        return new CipherAead(aeadKey.keyBytes.bytes.toByteArray(), aeadKey.outputPrefix.toByteArray(), cipher.getProvider());
    }
}
