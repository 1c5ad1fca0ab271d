package playn.sample.hello.android;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
