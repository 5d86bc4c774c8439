/*
 * Declares eleven static native hooks, each taking a Class, whose bodies come from native code;
 * classes in mhmd.update call the one whose number matches their registration index from their
 * static initializer, passing their own class, right after ismail.registerNativesForClass.
 */
package beltarex.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

public class Hidden0 {
 /**
  * Both annotations mark a method as hidden to the JVM, so its frames are left out of stack
  * traces.
  */
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_0_540(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_10_140(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_1_00(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_2_20(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_3_20(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_4_20(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_5_20(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_6_20(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_7_70(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_8_200(Class target);
 @LambdaForm$Hidden
 @Hidden
 public static native void special_clinit_9_50(Class target);
}
