// Stand-in for the publisher SDK's activation-code listener.
package com.drateno.sdk.game.activationcode;

public interface Drateno4GameCommonMethodListener {

	void callback(String result);
}
