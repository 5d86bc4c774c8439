/*
 * Compile-time stand-in: beltarex.hidden.Hidden0 is annotated with java.lang.invoke.LambdaForm$Hidden,
 * which neither the JDK nor android-all holds. javac reads it through --patch-module; it is never
 * loaded at run time.
 */
package java.lang.invoke;

public @interface LambdaForm$Hidden {
}
