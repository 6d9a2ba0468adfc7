package com.drateno.forgamelib;

public final class R {
	public static final class drawable {
		public static final int yodo1_4_game_logo_replaceyodo1_test=0x7f020075;
		public static final int drateno_logo=0x7f020078;
		public static final int drateno_logo_custom=0x7f020079;
	}
}
