/*
 * Keeps the controller UI texts in one fixed array behind a single shared instance. Callers take
 * the instance from getStrings, then read a text by index, optionally filling its numbered
 * placeholders.
 */
package com.ixrilia.util;

/**
 * The texts the controller UI shows, looked up by index. "{0}" in a text stands for the first
 * argument given to {@link #get(int, String[])}. Choice entries (1, 2, 3, 4, 19, 20, 24) are told
 * apart by their text, so they must stay distinct.
 */
public final class Strings {

    /**
     * The array position is the index, as the markers show. An index outside 0..30 makes get throw
     * ArrayIndexOutOfBoundsException. Entries 6, 7, 28 and 29 hold null, which get(int) returns as
     * is.
     */
    private static final String[] TEXTS = {
        /* 0 */ "Game controller",
        /* 1 */ "Connect to last controller",
        /* 2 */ "Quick connect",
        /* 3 */ "Search for controllers",
        /* 4 */ "Disconnect",
        /* 5 */ "Searching for controllers...",
        /* 6 */ null,
        /* 7 */ null,
        /* 8 */ "Cancelling search...",
        /* 9 */ "No controllers found",
        /* 10 */ "Connecting to {0}...",
        /* 11 */ "Connected to {0}",
        /* 12 */ "Could not connect to the controller",
        /* 13 */ "Disconnecting from {0}...",
        /* 14 */ "Disconnected from {0}",
        /* 15 */ "Could not disconnect",
        /* 16 */ "OK",
        /* 17 */ "Cancel",
        /* 18 */ "Back",
        /* 19 */ "Turn auto-connect on",
        /* 20 */ "Turn auto-connect off",
        /* 21 */ "Auto-connect is on",
        /* 22 */ "Auto-connect is off",
        /* 23 */ "Select",
        /* 24 */ "Try again",
        /* 25 */ "Controller search failed",
        /* 26 */ "Not allowed to search for controllers",
        /* 27 */ "Not allowed to connect to the controller",
        /* 28 */ null,
        /* 29 */ null,
        /* 30 */ "The controller disconnected unexpectedly",
    };

    /**
     * Built when the class loads; the private constructor keeps it the only instance.
     */
    private static final Strings strings = new Strings();

    private Strings() {
    }

    public static Strings getStrings() {
        return strings;
    }

    public String get(int index) {
        return TEXTS[index];
    }

    public String get(int index, String[] args) {
        String text = TEXTS[index];
        // Each argument i replaces every "{i}" in turn: get(10, {"Pad"}) turns "Connecting to
        // {0}..." into "Connecting to Pad...". Placeholders with no argument stay as written, and
        // extra arguments change nothing.
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", args[i]);
        }
        return text;
    }
}
