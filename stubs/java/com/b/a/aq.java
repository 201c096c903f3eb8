// Stands in for the "loaded from" type of an obfuscated image loader (com.b.a), Picasso's LoadedFrom
// (same constant names, so one maps to the other by name).
package com.b.a;

public enum aq {
    MEMORY, DISK, NETWORK
}
