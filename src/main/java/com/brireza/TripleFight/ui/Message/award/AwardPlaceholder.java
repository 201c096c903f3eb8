/*
 * Empty public class with no members or behavior.
 */
package com.brireza.TripleFight.ui.Message.award;

public class AwardPlaceholder {
}
