package o2;

import java.io.File;

public class b_2 extends l2.a_2<File> {
  /**
   * Passes the file to the l2.a_2 base as given.
   */
  public b_2(File data) {
    super(data);
  }
}
