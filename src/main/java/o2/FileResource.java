package o2;

import java.io.File;

public class FileResource extends com.bumptech.glide.load.resource.SimpleResource<File> {
  /**
   * Passes the file to the SimpleResource base as given.
   */
  public FileResource(File data) {
    super(data);
  }
}
