package com.e1c.chassis.app.runtime.api;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import net.jcip.annotations.Immutable;

/**
 * Immutable record of one shutdown request: reason, origin, whether an error caused it, creation
 * time and the fast flag. Instances come only from the static factories.
 */
@Immutable
public final class ShutdownRequest {

    /**
     * Create request.
     *
     * @param cause  request identifier/reason, if null or empty replaced by {@code unknown reason}.
     * @param clazz  class, which initiative was.
     * @param caller caller category, like {@code bootstrap}, {@code shutdown hook application} and so on.
     * @return created non-fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest ofReason(@Nullable String cause, @Nullable Class<?> clazz,
                                           @Nullable String caller) {
        final String className = clazz == null ? null : clazz.getName();
        // Constructor argument order is cause, class name, caller, causedByError, fast;
        // reason-based factories never set causedByError.
        return new ShutdownRequest(cause, className, caller, false, false);
    }

    /**
     * Create request.
     *
     * @param cause  request identifier/reason, if null or empty replaced by {@code unknown reason}.
     * @param clazz  class, which initiative was.
     * @param caller caller category, like {@code bootstrap}, {@code shutdown hook application} and so on.
     * @return created fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest fastOfReason(@Nullable String cause, @Nullable Class<?> clazz,
                                               @Nullable String caller) {
        final String className = clazz == null ? null : clazz.getName();
        return new ShutdownRequest(cause, className, caller, false, true);
    }

    /**
     * Create request.
     *
     * @param cause request identifier/reason, if null or empty replaced by {@code unknown reason}.
     * @return created non-fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest ofReason(@Nullable String cause) {
        return new ShutdownRequest(cause, null, null, false, false);
    }

    /**
     * Create request.
     *
     * @param cause request identifier/reason, if null or empty replaced by {@code unknown reason}.
     * @return created fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest fastOfReason(@Nullable String cause) {
        return new ShutdownRequest(cause, null, null, false, true);
    }

    /**
     * Create request.
     *
     * @param cause request identifier/reason, if null or empty replaced by {@code unknown reason}.
     * @param clazz class, which initiative was.
     * @return created non-fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest ofReason(@Nullable String cause, @Nullable Class<?> clazz) {
        final String className = clazz == null ? null : clazz.getName();
        return new ShutdownRequest(cause, className, null, false, false);
    }

    /**
     * Create request.
     *
     * @param cause request identifier/reason, if null or empty replaced by {@code unknown reason}.
     * @param clazz class, which initiative was.
     * @return created fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest fastOfReason(@Nullable String cause, @Nullable Class<?> clazz) {
        final String className = clazz == null ? null : clazz.getName();
        return new ShutdownRequest(cause, className, null, false, true);
    }

    /**
     * Create request.
     *
     * @return created non-fast shutdown request with {@code unknown reason}.
     */
    @Nonnull
    public static ShutdownRequest ofUnknownReason() {
        return new ShutdownRequest(null, null, null, false, false);
    }

    /**
     * Create request.
     *
     * @return created fast shutdown request with {@code unknown reason}.
     */
    @Nonnull
    public static ShutdownRequest fastOfUnknownReason() {
        return new ShutdownRequest(null, null, null, false, true);
    }

    /**
     * Create request.
     *
     * @param cause  throwable whose message is used as reason; if null or without message replaced by
     *               {@code unknown reason}.
     * @param clazz  class, which initiative was.
     * @param caller caller category, like {@code bootstrap}, {@code shutdown hook application} and so on.
     * @return created non-fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest ofException(@Nullable Throwable cause, @Nullable Class<?> clazz,
                                              @Nullable String caller) {
        // A throwable without a message gives null here, which the constructor turns into unknown
        // reason; the exception type itself is not kept.
        final String message = cause == null ? null : cause.getMessage();
        final String className = clazz == null ? null : clazz.getName();

        // Only the exception factories mark the request as caused by an error.
        return new ShutdownRequest(message, className, caller, true, false);
    }

    /**
     * Create request.
     *
     * @param cause  throwable whose message is used as reason; if null or without message replaced by
     *               {@code unknown reason}.
     * @param clazz  class, which initiative was.
     * @param caller caller category, like {@code bootstrap}, {@code shutdown hook application} and so on.
     * @return created fast shutdown request.
     */
    @Nonnull
    public static ShutdownRequest fastOfException(@Nullable Throwable cause, @Nullable Class<?> clazz,
                                                  @Nullable String caller) {
        final String message = cause == null ? null : cause.getMessage();
        final String className = clazz == null ? null : clazz.getName();

        return new ShutdownRequest(message, className, caller, true, true);
    }

    private final String className;

    /**
     * Shutdown request reason. Cannot be null or empty.
     */
    private final String cause;

    private final String caller;

    private final boolean causedByError;

    /**
     * Epoch milliseconds taken when the request is built, not when shutdown happens.
     */
    private final long moment;

    /**
     * Whether the shutdown should be fast.
     */
    private final boolean fast;

    private ShutdownRequest(@Nullable String cause, @Nullable String className, @Nullable String caller,
                            boolean causedByError, boolean fast) {
        // Empty counts as missing, so getCause() never returns null or empty.
        this.cause = isNullOrEmpty(cause) ? "unknown reason" : cause;
        this.className = className;
        this.caller = caller;
        this.causedByError = causedByError;
        // Stored once; getMoment() converts it in the system default zone on each call.
        this.moment = System.currentTimeMillis();
        this.fast = fast;
    }

    @Nonnull
    public String getCause() {
        return cause;
    }

    @Nullable
    public String getClassName() {
        return className;
    }

    /**
     * Caller category, which requested shutdown.
     */
    @Nullable
    public String getCaller() {
        return caller;
    }

    public boolean isCausedByError() {
        return causedByError;
    }

    @Nonnull
    public LocalDateTime getMoment() {
        // Uses the default zone at call time, so the result can change if that zone changes.
        return Instant.ofEpochMilli(moment).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    @Nonnull
    public String getMomentAsLocaleAwareFormattedString() {
        // Fixed ISO-8601 local date-time pattern without zone or offset; the default locale is not
        // consulted.
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(getMoment());
    }

    /**
     * Describes who asked for shutdown. Caller bootstrap and class a.B give bootstrap(class a.B);
     * equal values give one copy; neither gives an empty string.
     */
    @Nonnull
    public String getFullName() {
        if (!isNullOrEmpty(caller) && !isNullOrEmpty(className)) {
            // Avoids repeating the name when caller category and class name are the same string.
            if (caller.equals(className)) {
                return className;
            } else {
                return caller + "(class " + className + ")";
            }
        } else if (!isNullOrEmpty(caller) && isNullOrEmpty(className)) {
            return caller;
        } else if (isNullOrEmpty(caller) && !isNullOrEmpty(className)) {
            return className;
        }

        // Both caller and class name are null or empty.
        return "";
    }

    public boolean isFast() {
        return fast;
    }

    private static boolean isNullOrEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
