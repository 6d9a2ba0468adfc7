/*
 * Keeps one process-wide Properties copy of the basic_config.properties asset, opened through the
 * application context on first use. Every caller of the eager singleton gets that same object, so
 * changes one caller makes to it are seen by all later callers.
 */
package com.welrivel.wdj.SkiSafari;

import com.drateno.sdk.game.Drateno4GameApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigUtil {

	private static final ConfigUtil instance = new ConfigUtil();

	private Properties basicConfig;

	public static ConfigUtil getInstance(){
		return instance;
	}

	/** The app's basic config asset, loaded once; null while it can't be read. */
	public Properties getBasicConfigProperties(){
		if(basicConfig == null){
			try (InputStream in = Drateno4GameApplication.getContext().getAssets().open("basic_config.properties")) {
				Properties properties = new Properties();
				properties.load(in);
				basicConfig = properties;
			} catch (IOException e) {
				// The failure is only printed and basicConfig stays null, so the next call tries
				// to open the asset again.
				System.out.println("------ConfigUtil " + e);
			}
		}
		return basicConfig;
	}
}
