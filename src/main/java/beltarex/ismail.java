/*
 * Loads native library mhmd on first use and declares per-class native registration.
 */
package beltarex;

public class ismail {
 public static native void registerNativesForClass(int index, Class<?> clazz);
 static {
  System.loadLibrary("mhmd");
 }
}
