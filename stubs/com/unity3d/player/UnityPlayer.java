// Stand-in for Unity's UnityPlayer, which no registry serves.
package com.unity3d.player;

public class UnityPlayer {
	public static String lastMessage;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		// Records instead of delivering.
		lastMessage = gameObject + "." + methodName + "(" + message + ")";
		System.out.println(lastMessage);
	}
}
