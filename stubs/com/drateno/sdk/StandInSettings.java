// Stand-in support: the stand-ins' settings, stubs/standins.properties or -Dstandins.settings=FILE, read on each call.
package com.drateno.sdk;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public final class StandInSettings {

	public static String get(String key, String fallback) {
		String path = System.getProperty("standins.settings", "stubs/standins.properties");
		Properties settings = new Properties();
		try (Reader in = new FileReader(path)) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in settings " + path, e);
		}
		return settings.getProperty(key, fallback);
	}
}
