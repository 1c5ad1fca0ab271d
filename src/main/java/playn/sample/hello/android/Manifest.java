/*
 * Empty marker class in the Android package; it declares no members.
 */
package playn.sample.hello.android;

public final class Manifest {
}
