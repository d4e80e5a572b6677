/*
 * Checks how the `ShutdownRequest` factories fill the cause, the full caller name, the error and
 * fast flags, and the creation moment. Each test builds requests through the static factories and
 * compares their getters with expected values.
 */
package com.e1c.chassis.app.runtime.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.jupiter.api.Test;

class ShutdownRequestTest {

    @Test
    void describesRequestFromReasonClassAndCaller() {
        // Truncating lowers the lower bound, so the check holds whether or not the moment itself
        // keeps sub-millisecond precision.
        final LocalDateTime before = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
        final ShutdownRequest request = ShutdownRequest.ofReason("disk full", String.class, "bootstrap");

        assertEquals("disk full", request.getCause());
        // The full name is the caller name followed by the class's `toString` in brackets.
        assertEquals("bootstrap(class java.lang.String)", request.getFullName());
        assertFalse(request.isCausedByError());
        assertFalse(request.isFast());
        assertFalse(request.getMoment().isBefore(before));
        assertFalse(request.getMoment().isAfter(LocalDateTime.now()));
    }

    @Test
    void missingReasonBecomesUnknownReason() {
        // A null or empty reason, no reason at all, or an exception with a null message each give
        // "unknown reason".
        for (ShutdownRequest request : List.of(ShutdownRequest.ofReason(null), ShutdownRequest.ofReason(""),
                ShutdownRequest.fastOfUnknownReason(),
                ShutdownRequest.ofException(new IllegalStateException(), null, null),
                ShutdownRequest.fastOfException(null, null, null))) {
            assertEquals("unknown reason", request.getCause());
        }
        // An exception's message becomes the cause.
        assertEquals("boom", ShutdownRequest.ofException(new Error("boom"), null, null).getCause());
    }

    @Test
    void onlyExceptionFactoriesSetCausedByErrorAndOnlyFastOnesSetFast() {
        final Throwable e = new RuntimeException("e");
        final List<ShutdownRequest> plain = List.of(ShutdownRequest.ofReason("r"),
                ShutdownRequest.ofReason("r", getClass()), ShutdownRequest.ofReason("r", getClass(), "c"),
                ShutdownRequest.ofUnknownReason());
        final List<ShutdownRequest> fast = List.of(ShutdownRequest.fastOfReason("r"),
                ShutdownRequest.fastOfReason("r", getClass()), ShutdownRequest.fastOfReason("r", getClass(), "c"),
                ShutdownRequest.fastOfUnknownReason());

        // Plain factories set neither flag; the fast ones set only the fast flag.
        plain.forEach(r -> assertFalse(r.isFast() || r.isCausedByError()));
        fast.forEach(r -> assertTrue(r.isFast() && !r.isCausedByError()));
        final ShutdownRequest error = ShutdownRequest.ofException(e, getClass(), "c");
        assertTrue(error.isCausedByError() && !error.isFast());
        final ShutdownRequest fastError = ShutdownRequest.fastOfException(e, getClass(), "c");
        assertTrue(fastError.isCausedByError() && fastError.isFast());
    }

    @Test
    void fullNameJoinsCallerAndClassName() {
        // When the caller name equals the class name, it appears once without the bracketed class.
        assertEquals("java.lang.String",
                ShutdownRequest.ofReason("r", String.class, "java.lang.String").getFullName());
        // A null class leaves just the caller; a class alone gives its name; neither gives an
        // empty string.
        assertEquals("hook", ShutdownRequest.ofReason("r", null, "hook").getFullName());
        assertEquals("java.lang.String", ShutdownRequest.ofReason("r", String.class).getFullName());
        assertEquals("", ShutdownRequest.ofReason("r").getFullName());
    }

    @Test
    void formattedMomentIsIsoLocalDateTimeOfMoment() {
        final ShutdownRequest request = ShutdownRequest.ofUnknownReason();

        final String formatted = request.getMomentAsLocaleAwareFormattedString();
        // Parsing back to the same moment shows the "locale aware" string is really ISO local
        // date-time.
        assertEquals(request.getMoment(), LocalDateTime.parse(formatted, DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        // Seconds are always present; fractional seconds are optional.
        assertTrue(formatted.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d+)?"), formatted);
    }
}
