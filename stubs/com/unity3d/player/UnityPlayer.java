// Stand-in for the Unity engine: prints each message the game receives.
package com.unity3d.player;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Only prints; Unity's own call delivers the message to the named GameObject's method.
		System.out.println("------Unity " + gameObject + "." + method + "(" + message + ")");
	}
}
