/*
 * Names four array resource ids whose values do not follow declaration order: storehouse is
 * 2131099650 and love_question is 2131099651.
 */
package com.brireza.TripleFight;

public final class R$array {
		public static final int akta = 2131099648;
		public static final int google_colors = 2131099649;
		public static final int love_question = 2131099651;
		public static final int storehouse = 2131099650;
	}
