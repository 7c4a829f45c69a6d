package com.torlalin.jigsawmaster.resources;

public final class R {

	public static final class string {

		public static final int app_name = 0x7f050045;
		public static final int smart_localization_presence = 0x7f050046;
	}
}
