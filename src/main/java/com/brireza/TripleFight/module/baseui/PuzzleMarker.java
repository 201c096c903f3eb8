/*
 * Empty marker interface with no members to implement.
 */
package com.brireza.TripleFight.module.baseui;

public interface PuzzleMarker {
}
