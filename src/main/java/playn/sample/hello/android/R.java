package playn.sample.hello.android;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int icon = 0x7f07008d;

    private drawable() {
    }
  }
  public static final class id {
    public static final int molecule_view_1 = 0x7f0800ae;
    public static final int molecule_view_2 = 0x7f0800af;
    public static final int molecule_view_3 = 0x7f0800b0;

    private id() {
    }
  }
  public static final class layout {
    public static final int activity_main = 0x7f0b001c;

    private layout() {
    }
  }
  public static final class string {
    public static final int app_name = 0x7f0f001c;

    private string() {
    }
  }
}
