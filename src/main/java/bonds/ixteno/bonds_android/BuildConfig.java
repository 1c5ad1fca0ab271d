package bonds.ixteno.bonds_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bonds.ixteno.bonds_android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2759;
  public static final String VERSION_NAME = "3.35.12";
  public static final String CODEPUSH_KEY = "null";
}
