package o2;

import java.io.File;

public class b_2 extends com.bumptech.glide.load.resource.SimpleResource<File> {
  /**
   * Passes the file to the SimpleResource base as given.
   */
  public b_2(File data) {
    super(data);
  }
}
