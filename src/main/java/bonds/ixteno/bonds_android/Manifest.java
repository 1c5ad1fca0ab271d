/*
 * Declares the custom permission string used for cloud-to-device messages.
 */
package bonds.ixteno.bonds_android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "bonds.ixteno.bonds_android.permission.C2D_MESSAGE";
  }
}
